package com.renberix.model;

/**
 * One request queued while offline: its id and the URL to replay.
 */
public class Pending_Url {
	String idd, url;

	public Pending_Url(String idd, String url) {
		this.idd = idd;
		this.url = url;
	}

	public String getidd() {
		return idd;
	}

	public String geturl() {
		return url;
	}
}
