package com.renberix.model;

/**
 * One absent reason as the attendance spinner shows it: its text and the value sent for it.
 */
public class AttendanceModel {
	public String text;
	public String value;

	public AttendanceModel(String text, String value) {
		this.text = text;
		this.value = value;
	}
}
