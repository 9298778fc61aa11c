/*
 * Carries one run sheet entry as 34 public string fields covering consignment, consignee,
 * delivery, receiver, ID proof, location and timing data. It only stores values: the constructor
 * fills every field at once, and each field has a plain getter and setter. Because the fields are
 * public, code can also read or change them without the accessors.
 */
package com.renberix.model;

public class RunsheetModel {
	/**
	 * Field names start with a capital letter and match the constructor parameters one to one;
	 * numeric or date-like values such as Weight, Pcs, Latitude and TDate are all kept as text.
	 */
	public String Address;
	public String AreaName;
	public String BCode;
	public String CNo;
	public String Cnee;
	public String DRmks;
	public String DTime;
	public String DUser;
	public String Delivered;
	public String DrsNo;
	public String Flag;
	public String IdProofName;
	public String IdProofNumber;
	public String Latitude;
	public String Longitude;
	public String Mprn;
	public String OpCode;
	public String Origin;
	public String Pcs;
	public String Phno;
	public String RCode;
	public String RcvdBy;
	public String Relation;
	public String Result;
	public String Route;
	public String SNo;
	public String SectNo;
	public String Staff;
	public String Stamp;
	public String StnCode;
	public String TDate;
	public String UDate;
	public String Version;
	public String Weight;

	/**
	 * Parameters follow the field order exactly. Since all 34 are String, a call that swaps two
	 * arguments, say CNo and Cnee, still compiles and stores each value in the other's field, so
	 * callers must keep this order.
	 */
	public RunsheetModel(String Address, String AreaName, String BCode,
			String CNo, String Cnee, String DRmks, String DTime,
			String DUser,

			String Delivered, String DrsNo, String Flag, String IdProofName,
			String IdProofNumber, String Latitude, String Longitude,
			String Mprn, String OpCode,

			String Origin, String Pcs, String Phno, String RCode,
			String RcvdBy, String Relation, String Result, String Route,
			String SNo, String SectNo,

			String Staff, String Stamp, String StnCode, String TDate,
			String UDate, String Version, String Weight) {
		// The this. prefix is needed because each parameter has the same name as its field;
		// without it the assignment would write the parameter to itself and leave the field null.
		this.Address = Address;
		this.AreaName = AreaName;
		this.BCode = BCode;
		this.CNo = CNo;
		this.Cnee = Cnee;
		this.DRmks = DRmks;

		this.DTime = DTime;
		this.DUser = DUser;

		this.Delivered = Delivered;
		this.DrsNo = DrsNo;
		this.Flag = Flag;
		this.IdProofName = IdProofName;
		this.IdProofNumber = IdProofNumber;
		this.Latitude = Latitude;
		this.Longitude = Longitude;
		this.Mprn = Mprn;
		this.OpCode = OpCode;

		this.Origin = Origin;
		this.Pcs = Pcs;
		this.Phno = Phno;
		this.RCode = RCode;
		this.RcvdBy = RcvdBy;
		this.Relation = Relation;
		this.Result = Result;
		this.Route = Route;
		this.SNo = SNo;
		this.SectNo = SectNo;

		this.Staff = Staff;
		this.Stamp = Stamp;
		this.StnCode = StnCode;
		this.TDate = TDate;
		this.UDate = UDate;
		this.Version = Version;
		this.Weight = Weight;
	}

	public String getAddress() {
		return Address;
	}

	/**
	 * Setters use lower-case parameter names, so the plain assignment reaches the capitalised
	 * field; renaming the parameter to match its field would turn the assignment into a no-op.
	 */
	public void setAddress(String address) {
		Address = address;
	}

	public String getAreaName() {
		return AreaName;
	}

	public void setAreaName(String areaName) {
		AreaName = areaName;
	}

	public String getBCode() {
		return BCode;
	}

	public void setBCode(String bCode) {
		BCode = bCode;
	}

	public String getCNo() {
		return CNo;
	}

	public void setCNo(String cNo) {
		CNo = cNo;
	}

	public String getCnee() {
		return Cnee;
	}

	public void setCnee(String cnee) {
		Cnee = cnee;
	}

	public String getDRmks() {
		return DRmks;
	}

	public void setDRmks(String dRmks) {
		DRmks = dRmks;
	}

	public String getDTime() {
		return DTime;
	}

	public void setDTime(String dTime) {
		DTime = dTime;
	}

	public String getDUser() {
		return DUser;
	}

	public void setDUser(String dUser) {
		DUser = dUser;
	}

	/**
	 * Delivered is a string, not a boolean; it holds whatever text the caller stored.
	 */
	public String getDelivered() {
		return Delivered;
	}

	public void setDelivered(String delivered) {
		Delivered = delivered;
	}

	public String getDrsNo() {
		return DrsNo;
	}

	public void setDrsNo(String drsNo) {
		DrsNo = drsNo;
	}

	public String getFlag() {
		return Flag;
	}

	public void setFlag(String flag) {
		Flag = flag;
	}

	public String getIdProofName() {
		return IdProofName;
	}

	public void setIdProofName(String idProofName) {
		IdProofName = idProofName;
	}

	public String getIdProofNumber() {
		return IdProofNumber;
	}

	public void setIdProofNumber(String idProofNumber) {
		IdProofNumber = idProofNumber;
	}

	/**
	 * Coordinates are returned as stored text, with no parsing or range check.
	 */
	public String getLatitude() {
		return Latitude;
	}

	public void setLatitude(String latitude) {
		Latitude = latitude;
	}

	public String getLongitude() {
		return Longitude;
	}

	public void setLongitude(String longitude) {
		Longitude = longitude;
	}

	public String getMprn() {
		return Mprn;
	}

	public void setMprn(String mprn) {
		Mprn = mprn;
	}

	public String getOpCode() {
		return OpCode;
	}

	public void setOpCode(String opCode) {
		OpCode = opCode;
	}

	public String getOrigin() {
		return Origin;
	}

	public void setOrigin(String origin) {
		Origin = origin;
	}

	public String getPcs() {
		return Pcs;
	}

	public void setPcs(String pcs) {
		Pcs = pcs;
	}

	public String getPhno() {
		return Phno;
	}

	public void setPhno(String phno) {
		Phno = phno;
	}

	public String getRCode() {
		return RCode;
	}

	public void setRCode(String rCode) {
		RCode = rCode;
	}

	public String getRcvdBy() {
		return RcvdBy;
	}

	public void setRcvdBy(String rcvdBy) {
		RcvdBy = rcvdBy;
	}

	public String getRelation() {
		return Relation;
	}

	public void setRelation(String relation) {
		Relation = relation;
	}

	public String getResult() {
		return Result;
	}

	public void setResult(String result) {
		Result = result;
	}

	public String getRoute() {
		return Route;
	}

	public void setRoute(String route) {
		Route = route;
	}

	public String getSNo() {
		return SNo;
	}

	public void setSNo(String sNo) {
		SNo = sNo;
	}

	public String getSectNo() {
		return SectNo;
	}

	public void setSectNo(String sectNo) {
		SectNo = sectNo;
	}

	public String getStaff() {
		return Staff;
	}

	public void setStaff(String staff) {
		Staff = staff;
	}

	public String getStamp() {
		return Stamp;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public String getStnCode() {
		return StnCode;
	}

	public void setStnCode(String stnCode) {
		StnCode = stnCode;
	}

	/**
	 * TDate and UDate are plain strings, and no date format is enforced here.
	 */
	public String getTDate() {
		return TDate;
	}

	public void setTDate(String tDate) {
		TDate = tDate;
	}

	public String getUDate() {
		return UDate;
	}

	public void setUDate(String uDate) {
		UDate = uDate;
	}

	public String getVersion() {
		return Version;
	}

	public void setVersion(String version) {
		Version = version;
	}

	/**
	 * Weight is text too, so callers that compute with it must parse it themselves.
	 */
	public String getWeight() {
		return Weight;
	}

	public void setWeight(String weight) {
		Weight = weight;
	}

}
