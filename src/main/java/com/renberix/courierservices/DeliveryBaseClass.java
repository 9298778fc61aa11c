/*
 * Holds one delivery's details as plain string fields with a getter and a setter for each, plus a
 * public ischeckd flag. No method checks or converts values, so dates, coordinates, ids and the
 * signaturestring, personstring, podstring and otherstring values are kept exactly as set. Any
 * field that was never set reads as null.
 */
package com.renberix.courierservices;

public class DeliveryBaseClass {
	/**
	 * Fields have package access, so classes in this package can read or write them directly
	 * without the accessors.
	 */
	String userid;
	String username;
	String consignmentno;
	String currentdate;
	String deliverydate;
	String originid;
	String reasonid;
	String relationshipid;
	String receivedby;
	String hostid;
	/**
	 * These four string fields are plain text; nothing here limits their length or checks their
	 * content.
	 */
	String signaturestring;
	String personstring;
	String podstring;
	String otherstring;
	String mobileno;
	String mobileid;
	/**
	 * Coordinates are kept as text, so any parsing or formatting is up to the code that sets and
	 * reads them.
	 */
	String lat;
	String lng;
	String gmt;
	String con_year;
	
	/**
	 * Public and has no accessors; it starts false, and nothing in this class reads or changes it.
	 */
	public boolean ischeckd;
	

	/**
	 * Returns con_year as it was set, so it is null until setCon_year is called.
	 */
	public String getCon_year() {
		return con_year;
	}

	public void setCon_year(String con_year) {
		this.con_year = con_year;
	}



	public String getOriginid() {
		return originid;
	}

	public void setOriginid(String originid) {
		this.originid = originid;
	}

	public String getConsignmentno() {
		return consignmentno;
	}

	public void setConsignmentno(String consignmentno) {
		this.consignmentno = consignmentno;
	}

	public String getCurrentdate() {
		return currentdate;
	}

	public void setCurrentdate(String currentdate) {
		this.currentdate = currentdate;
	}

	public String getReceivedby() {
		return receivedby;
	}

	public void setReceivedby(String receivedby) {
		this.receivedby = receivedby;
	}

	public String getDeliverydate() {
		return deliverydate;
	}

	public void setDeliverydate(String deliverydate) {
		this.deliverydate = deliverydate;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getRelationshipid() {
		return relationshipid;
	}

	public void setRelationshipid(String relationshipid) {
		this.relationshipid = relationshipid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getReasonid() {
		return reasonid;
	}

	public void setReasonid(String reasonid) {
		this.reasonid = reasonid;
	}

	public String getSignaturestring() {
		return signaturestring;
	}

	public void setSignaturestring(String signaturestring) {
		this.signaturestring = signaturestring;
	}

	public String getPodstring() {
		return podstring;
	}

	public void setPodstring(String podstring) {
		this.podstring = podstring;
	}

	public String getPersonstring() {
		return personstring;
	}

	public void setPersonstring(String personstring) {
		this.personstring = personstring;
	}

	public String getOtherstring() {
		return otherstring;
	}

	public void setOtherstring(String otherstring) {
		this.otherstring = otherstring;
	}

	public String getHostid() {
		return hostid;
	}

	public void setHostid(String hostid) {
		this.hostid = hostid;
	}

	public String getMobileno() {
		return mobileno;
	}

	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}

	public String getMobileid() {
		return mobileid;
	}

	public void setMobileid(String mobileid) {
		this.mobileid = mobileid;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getGmt() {
		return gmt;
	}

	public void setGmt(String gmt) {
		this.gmt = gmt;
	}

}
