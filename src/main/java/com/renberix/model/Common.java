/*
 * Holds four strings; toString returns status, so status must be set before an instance is turned
 * into a string.
 */
package com.renberix.model;

public class Common {
	public String status;
	public String id;
	public String value;
	public String selected;
	
	@Override
	public String toString() {
		return status.toString();
	}

	public Common() {
	}

	public Common(String status, String value, String selected) {
		super();
		this.status = status;
		this.value = value;
		this.selected = selected;

	}
}
