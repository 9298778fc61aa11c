package com.renberix.model;

/**
 * One attendance request queued while offline, with the date it was marked.
 */
public class Pending_Attendance {
	String idd, url, date;

	public Pending_Attendance(String idd, String url, String date) {
		this.idd = idd;
		this.url = url;
		this.date = date;
	}

	public String getidd() {
		return idd;
	}

	public String geturl() {
		return url;
	}
}
