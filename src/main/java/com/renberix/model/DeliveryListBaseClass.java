/*
 * Plain data holder for one delivery list row: consignment, consignee, weight, pieces and sheet
 * details, all kept as strings, plus a tick flag. It has no logic. Each field is read and written
 * through its own getter and setter, except ischecked, which callers read and set directly.
 */
package com.renberix.model;

public class DeliveryListBaseClass {

	/**
	 * Package-private fields, all strings, so numbers such as weight or pieces are kept as text
	 * and must be parsed by whoever needs them; each stays null until its setter is called.
	 */
	String sno,origin,consignment_no,consignee_name,consignee_address,weight,telephone;
	String pieces;
	/**
	 * Public and without accessors; it defaults to false, so a new row starts unticked.
	 */
	public boolean ischecked;
	String con_year;
	
	public String getCon_year() {
		return con_year;
	}

	public void setCon_year(String con_year) {
		this.con_year = con_year;
	}

	public String getPieces() {
		return pieces;
	}

	public void setPieces(String pieces) {
		this.pieces = pieces;
	}

	public String getConsignment_no() {
		return consignment_no;
	}

	public void setConsignment_no(String consignment_no) {
		this.consignment_no = consignment_no;
	}

	public String getConsignee_name() {
		return consignee_name;
	}

	public void setConsignee_name(String consignee_name) {
		this.consignee_name = consignee_name;
	}

	public String getConsignee_address() {
		return consignee_address;
	}

	public void setConsignee_address(String consignee_address) {
		this.consignee_address = consignee_address;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getorigin(){
		return origin;
	}
	public void setorigin(String origin){
		this.origin=origin;
	}String drsno;
	public String getdrsno(){
		return drsno;
	}
	public void setdrsno(String drsno){
		this.drsno=drsno;
	}
	public String getsno(){
		return sno;
	}
	public void setsno(String sno){
		this.sno=sno;
	}String rcode;
	public String getrcode(){
		return rcode;
	}
	public void setrcode(String rcode ){
		this.rcode=rcode;
	}String bcode;
	public String getbcode(){
		return bcode;
	}
	public void setbcode(String bcode){
		this.bcode=bcode;
	}String staff;
	public String getstaff(){
		return staff;
	}
	public void setstaff(String staff){
		this.staff=staff;
	}String route;
	public String getroute(){
		return route;
	}
	public void setroute(String route){
		this.route=route;
	}String opcode;
	public String getopcode(){
		return opcode;
	}
	public void setopcode(String opcode){
		this.opcode=opcode;
	}String drmks;
	public String getdrmks(){
		return drmks;
	}
	public void setdrmks(String drmks){
		this.drmks=drmks;
	}String dtime;
	public String getdtime(){
		return dtime;
	}
	public void setdtime(String dtime){
		this.dtime=dtime;
	}String stamp;
	public String getstamp(){
		return stamp;
	}
	public void setstamp(String stamp){
		this.stamp=stamp;
	}String stncode;
	public String getstncode(){
		return stncode;
	}
	public void setstncode(String stncode){
		this.stncode=stncode;
	}
	/**
	 * Like every other string field here, both start as null.
	 */
	String idproofname,idproofnumber;
	public String getidproofname(){
		return idproofname;
	}
	public void setidproofname(String idproofname){
		this.idproofname=idproofname;
	}
	public String getidproofnumber(){
		return idproofnumber;
	}
	public void setidproofnumber(String idproofnumber){
		this.idproofnumber=idproofnumber;
	}
}
