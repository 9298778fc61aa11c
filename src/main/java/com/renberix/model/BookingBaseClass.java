/*
 * Collects the fields of one booking as plain strings, each written by its own setter. There are
 * no getters and every field is package-private, so only code in com.renberix.model can read the
 * values back. Callers fill an instance field by field, and nothing checks that every field was
 * set.
 */
package com.renberix.model;

/**
 * One booking row of booking_details_table.
 */
public class BookingBaseClass {
	/**
	 * Numbers, coordinates and dates are all kept as unparsed strings, so no setter checks format
	 * or range and null is stored as given; setWeight("1.5") and setWeight("abc") are both
	 * accepted.
	 */
	String customerid, destinationid, carrier, service, doctype, no_of_pieces, weight, consignment_no, consignee, telephone, address, host, requestfrom, mobilenumber, imei, lat, lng, currentdate, gmt, originid, userid, username;

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	public void setDestinationid(String destinationid) {
		this.destinationid = destinationid;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public void setService(String service) {
		this.service = service;
	}

	public void setDoctype(String doctype) {
		this.doctype = doctype;
	}

	public void setNo_of_pieces(String no_of_pieces) {
		this.no_of_pieces = no_of_pieces;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public void setConsignment_no(String consignment_no) {
		this.consignment_no = consignment_no;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setRequestfrom(String requestfrom) {
		this.requestfrom = requestfrom;
	}

	public void setMobilenumber(String mobilenumber) {
		this.mobilenumber = mobilenumber;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public void setCurrentdate(String currentdate) {
		this.currentdate = currentdate;
	}

	public void setGmt(String gmt) {
		this.gmt = gmt;
	}

	public void setOriginid(String originid) {
		this.originid = originid;
	}

	/**
	 * userid and username are set separately, and nothing here keeps the two consistent with each
	 * other.
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
