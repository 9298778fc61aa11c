/*
 * Holds a destination id and name, written only through its setters.
 */
package com.renberix.model;

public class DestinationBaseClass {
	String id, name;

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
