/*
 * Callback that receives a Response along with the request id given when the request was started.
 */
package com.renberix.courier.net;

public interface ResponseListener {
	public static final int REQUEST_UPDATE = 0;

	public void onResponse(Response response, int rid);
}
