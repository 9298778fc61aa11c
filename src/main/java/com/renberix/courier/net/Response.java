/*
 * Wraps a server reply. The one-argument constructor parses the body as JSON, and isError and
 * getErrorMsg prefer fields from that JSON, falling back to the values the constructors set.
 */
package com.renberix.courier.net;

import org.json.JSONObject;

public class Response {

	public static final String KEY_MESSAGE = "message";
	String data;
	public JSONObject resp;
	protected String successmsg;
	protected String msg;
	boolean isError = false;

	public Response(String data) {
		resp = null;
		this.data = data;
		// The reply counts as an error unless the parsed JSON has success equal to 1. resp stays
		// null if parsing fails.
		isError = true;

		try {
			resp = new JSONObject(data);
		} catch (Exception e) {

		}
	}

	public Response(String msg, boolean isError) {
		this.msg = msg;
		this.isError = isError;
	}

	public boolean isError() {
		boolean isError = this.isError;
		try {
			if (resp.getInt("success") == 1) {
				isError = false;
			}
		} catch (Exception e) {

		}
		return isError;
	}

	public String getErrorMsg() {
		String msg = this.msg;
		try {
			msg = resp.getString("error_msg");
		} catch (Exception e) {

		}
		return msg;
	}

	public String getData() {
		return data;
	}

}
