/*
 * Stores the courier app's lookup lists, delivery run sheets, bookings and delivery results in one
 * local SQLite database, and reads them back as model objects. The nested DatabaseHelper builds
 * the schema the first time open() asks for a writable database, and every later call shares that
 * one handle in db. The getters, the delete methods and three of the inserts call open() and
 * close() around their own work. The other inserts write through db as it stands, so the caller
 * must have called open() first, and may wrap a batch in beginTrans/setTrans/endTrans. deleteTable
 * and deleteData skip the helper and use a second handle, _db, opened straight on the same
 * database file; getInstance keeps one shared object in a static field.
 */
package com.renberix.courierservices;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.renberix.model.BookingBaseClass;
import com.renberix.model.CarrierBaseClass;
import com.renberix.model.Common;
import com.renberix.model.CustomerBaseClass;
import com.renberix.model.DeliveryListBaseClass;
import com.renberix.model.DestinationBaseClass;
import com.renberix.model.DoctypeBaseClass;
import com.renberix.model.HostBaseClass;
import com.renberix.model.ReasonBaseClass;
import com.renberix.model.RelationsBaseClass;
import com.renberix.model.ServiceBaseClass;

import java.util.ArrayList;
import java.util.List;

public class DataBaseClass
{
	/**
	 * Column-name constants shared by the inserts and queries below. Each must spell a column
	 * exactly as the DatabaseHelper create statements do. An unknown ContentValues key makes
	 * insert return -1 rather than throw, while an unknown projection column makes the query
	 * throw.
	 */
	public static final String CUSTOMER_ID = "customer_id";
	public static final String DESTINATION_ID = "destination_id";
	public static final String CARRIERID = "carrierid";
	public static final String CARRIERNAME = "carriername";
	public static final String SERVICEID = "serviceid";
	public static final String SERVICENAME = "servicename";
	public static final String CARRIERSERVICEID = "carrierserviceid";
	public static final String SNO = "sno";
	public static final String CARRIER_ID = "carrier_id";
	public static final String SERVICE_ID = "service_id";
	public static final String DOC_ID = "doc_id";
	public static final String NOOFPIECES = "no_of_pieces";
	public static final String WEIGHT = "weight";
	public static final String CONSIGNMENT_NO = "consignment_no";
	public static final String CONSIGNEE_NAME = "consignee_name";
	public static final String TELEPHONE = "telephone_number";
	public static final String CONSIGNEE_ADDRESS = "consignee_address";
	public static final String HOST = "host_no";
	public static final String REQUEST_FROM = "request_from";
	public static final String MOBILE_NUMBER = "mobile_no";
	public static final String IMEI_NUMBER = "imei_no";
	public static final String LAT = "lat";
	public static final String GMT_DIFF = "gmt";
	public static final String LNG = "lng";
	public static final String CURR_DATE = "curr_date";
	public static final String ORIGIN_ID = "origin_id";
	public static final String USERID = "userid";
	public static final String USERNAME = "username";
	public static final String ID = "id";
	/**
	 * Matches the autoincrement key of the id/name tables. The tables with the
	 * selected/status/value layout use id as their key instead.
	 */
	public static final String KEY_ROWID = "_id";
	public static final String STAMP = "stamp";
	public static final String BCODE = "bcode";
	public static final String ORIGIN = "origin";
	public static final String ROUTE = "route";
	/**
	 * CONYEAR and CON_YEAR hold the same text. CON_YEAR is the column delivery_details_table uses,
	 * while deliverylist_table stores the year under CONYEAR1 further down.
	 */
	public static final String CONYEAR = "con_year";
	public static final String CON_YEAR = "con_year";
	public static final String DRSNO = "drsno";
	public static final String RCODE = "rcode";
	public static final String STAFF = "staff";
	public static final String OPCODE = "opcode";
	public static final String DRMKS = "drmks";
	public static final String DTIME = "dtime";
	public static final String NAME = "name";
	public static final String STNCODE = "stncode";

	public static final String ID_PROOF_NAME = "idproofname";
	public static final String ID_PROOF_NUMBER = "idproofnumber";

	/**
	 * The helper and openDB both use this name, so the two handles reach the same database file.
	 */
	private static final String DATABASE_NAME = "CourierDatabase";
	/**
	 * The helper compares this with the version stored in the file. Raising it makes onUpgrade run
	 * on the next open, and that drops the tables and their rows.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String CUSTOMER_TABLE = "customer_table";
	private static final String DESTINATION_TABLE = "destination_table";
	private static final String CARRIERSERVICE_TABLE = "carrier_service_table";
	private static final String DOCTYPE_TABLE  = "doctype_table";
	private static final String DELIVERYLIST_TABLE  = "deliverylist_table";
	private static final String REASON_TABLE  = "reason_table";
	private static final String RELATION_TABLE = "relation_table";
	private static final String HOST_TABLE = "host_table";
	private static final String BOOKING_DETAILS_TABLE = "booking_details_table";
	private static final String DELIVERY_DETAILS_TABLE = "delivery_details_table";
	private static final String PENDING_BOOKING_TABLE = "pending_booking_table";
	private static final String PENDING_ATTENDANCE_TABLE = "pending_attendance_table"; 
	private static final String PENDING_DELIVERY_TABLE = "pending_delivery_table";
	private static final String PENDING_BULK_DELIVERY_TABLE = "pending_bulk_delivery_table";
	/**
	 * Created with an integer id key and a url column, in that order; getUrls reads them by
	 * position.
	 */
	private static final String PENDING_URL_TABLE = "pending_url_table";
	private static final String ABSENT_REASON_TABLE = "absent_reason_table";
	private static final String RELATION_SHIP_TABLE = "relation_ship_table";
	private static final String ID_PROOF_TABLE ="id_proof_table";
	private static final String UNDELIVERY_REASON_TABLE ="undelivery_reason_table";
	/**
	 * These two tables use the selected/status/value layout keyed on id, not the id/name layout of
	 * customer_table and destination_table.
	 */
	private static final String CUSTOMER_TABLE_LATER = "customer_table_later";
	private static final String DESTINATION_TABLE_LATER = "destination_table_later";

	/**
	 * Column names of delivery_details_table. Some share their text with booking columns (userid,
	 * lat, lng, gmt); that is harmless because each set is only used against its own table.
	 */
	public static final String CONSIGNMENT_NO_DEIVERY = "consignment_no_delivery";
	public static final String CURRDATE_DELIVERY = "currdate_delivery";
	public static final String RECEIVEDBY_DELIVERY = "receivedby_delivery";
	public static final String DELIVERYCODE = "deliverycode";
	public static final String USERID_DELIVEY = "userid";
	public static final String ORIGINID_DELIVERY = "originid";
	public static final String RELATIONID_DELIVERY = "relationid";
	public static final String REASONID_DELIVERY = "reasonid";
	public static final String USERNAME_DELIVERY = "username";
	public static final String SIGNATURESTRING_DELIVERY = "signaturestring";
	public static final String PERSONIMAGESTRING_DELIVERY = "personstring";
	public static final String PODSTRING_DELIBERY = "podstring";
	public static final String OTHERIMAGESTRING_DELIVERY = "otherimagestring";
	public static final String HOSTID_DELIVERY = "hostid";
	public static final String MOBILENO_DELIVERY = "mobileno";
	public static final String MOBILEID_DELIVERY = "mobileid";
	public static final String LAT_DELIVERY = "lat";
	public static final String LNG_DELIVERY = "lng";
	public static final String GMT_DELIVERY = "gmt";
	public static final String CONYEAR1 = "con_year1";

	private static final String COLUMN_CUSTOMER = "customer";
	private static final String COLUMN_STATUS_GET_CUTOMER ="status";
	private static final String COLUMN_SELECTED_GET_CUTOMER ="selected";
	private static final String COLUMN_VALUE_GET_CUTOMER ="value";
	private static final String COLUMN_IDPROOFNAME = "idproofname";
	private static final String COLUMN_IDPROOFNUMBER = "idproofnumber";


	private static final String COLUMN_NAME = "cName"; //  Name
	private static final String COLUMN_PHONE_NUMBER = "cPhoneNumber"; //  phONENUMBER
	private static final String COLUMN_CONSIGNMENT_NUMBER = "cConsignmentNo";

	private static final String COLUMN_SHIPPER_EMAIL = "shipperEmail";
	private static final String COLUMN_CONSIGNEE = "consignee";
	private static final String COLUMN_ADDRESS = "address";
	private static final String COLUMN_RELATION = "relation";
	private static final String COLUMN_CONSIGNEE_PHONE ="consigneePhone";
	private static final String COLUMN_CONSIGNEE_EMAIL ="consigneeEmail";
	private static final String COLUMN_CONSIGNEE_ADDRESS ="consigneeAddress";
	private static final String COLUMN_RECIEVEDBY ="sReceivedBy";
	private static final String COLUMN_REFNO ="refNo";
	private static final String COLUMN_STAMP = "stamp";
	private static final String COLUMN_BCODE = "bcode";
	private static final String COLUMN_STATUS_ID_PROOF ="status";
	private static final String COLUMN_SELECTED_ID_PROOF ="selected";
	private static final String COLUMN_VALUE_ID_PROOF ="value";

	private static final String COLUMN_SELECTED_RELATIONSHIP ="selected";
	private static final String COLUMN_VALUE_RELATIONSHIP ="value";
	private static final String COLUMN_STATUS_RELATIONSHIP ="status";


	private static final String COLUMN_STATUS_UNDELIVERY_REASON ="status";
	private static final String COLUMN_SELECTED_UNDELIVERY_REASON ="selected";
	private static final String COLUMN_VALUE_UNDELIVERY_REASON ="value";

	private static final String COLUMN_STATUS_GET_DESTINATION ="status";
	private static final String COLUMN_SELECTED_GET_DESTINATION ="selected";
	private static final String COLUMN_VALUE_GET_DESTINATION ="value";


	private static final String COLUMN_STNCODE ="stnCode"; //  stncode


	private static final String COLUMN_ORIGIN = "origin"; //  origin
	private static final String COLUMN_ROUTE = "route"; //route
	private static final String COLUMN_STNCODEA = "stncode"; //stncode
	private static final String COLUMN_DRSNO = "drsno"; // drsno
	private static final String COLUMN_SNO = "sno"; // sno
	private static final String COLUMN_TDATE = "TDate"; //   Tdate
	private static final String COLUMN_AREANAME = "AreaName"; //  area name
	private static final String COLUMN_BTIME = "BTime";
	private static final String COLUMN_OPCODE = "opcode"; //opcode
	private static final String COLUMN_ORIGINA = "origin"; // origin
	private static final String COLUMN_RCODE = "rcode"; //  RCode
	private static final String COLUMN_CONYEAR = "con_year"; //con_year
	private static final String COLUMN_LONGITUDE = "ln";
	private static final String COLUMN_LATTITUDE = "lt";
	private static final String COLUMN_AREANAMEA = "AreaName";
	private static final String COLUMN_OPCODEA = "opcode"; // opcode
	private static final String COLUMN_CONSIGNMENT_NO = "consignmentno"; // consignmentno

	/**
	 * Built once in the constructor; open() and close() both go through it.
	 */
	private DatabaseHelper mDbHelper;
	/**
	 * Writable handle filled by open(). close() closes it, but the field still points at the
	 * closed object until the next open().
	 */
	private SQLiteDatabase db;
	/**
	 * Separate handle used only by deleteTable and deleteData, opened and closed by openDB and
	 * closeDB.
	 */
	private SQLiteDatabase _db;
	/**
	 * The same Context is kept twice: _ctx feeds openDB and mCtx feeds the helper.
	 */
	private Context _ctx;
	private final Context mCtx;
	/**
	 * Each getter replaces its field with a new list before filling it and returns that list. A
	 * list handed out earlier is therefore not changed by a later call to the same getter.
	 */
	List<CustomerBaseClass> customerList = new ArrayList<CustomerBaseClass>();
	List<DestinationBaseClass> destinationList = new ArrayList<DestinationBaseClass>();
	List<CarrierBaseClass> carrierList = new ArrayList<CarrierBaseClass>();
	List<DoctypeBaseClass> doctypeList = new ArrayList<DoctypeBaseClass>();
	List<ServiceBaseClass> serviceList = new ArrayList<ServiceBaseClass>();
	List<DeliveryListBaseClass> deliveryList = new ArrayList<DeliveryListBaseClass>();
	List<ReasonBaseClass> reasonList = new ArrayList<ReasonBaseClass>();
	List<RelationsBaseClass> relationList = new ArrayList<RelationsBaseClass>();
	List<HostBaseClass> hostList = new ArrayList<HostBaseClass>();
	List<BookingBaseClass> bookingDetailsList = new ArrayList<BookingBaseClass>();
	List<DeliveryBaseClass> deliveryDetailsList = new ArrayList<DeliveryBaseClass>();
	List<Common> CommonList = new ArrayList<Common>();


	/**
	 * On the first call the helper creates the file and runs onCreate, or runs onUpgrade if the
	 * version rose; later calls while it is open return the same cached database. Returns this so
	 * a call can be chained.
	 */
	public DataBaseClass open()
	{
		db = mDbHelper.getWritableDatabase();


		return this;
	}
	/**
	 * Only valid after open(). Writes made through db afterwards are held until endTrans.
	 */
	public void beginTrans()
	{
		db.beginTransaction();

	}
	/**
	 * Marks the current transaction for commit. Without this call before endTrans, every write
	 * since beginTrans is rolled back.
	 */
	public void setTrans()
	{
		db.setTransactionSuccessful();

	}
	/**
	 * Commits if setTrans was called since beginTrans, otherwise rolls back. It must be paired
	 * with beginTrans on the same open handle.
	 */
	public void endTrans()
	{
		db.endTransaction();
	}

	/**
	 * Closes the helper's database. Any caller still holding db, including one in the middle of a
	 * transaction, is left with a closed handle.
	 */
	public DataBaseClass close()
	{
		mDbHelper.close();
		return this;
	}





	/**
	 * Building the helper does not touch the file yet; creating it and the tables waits for the
	 * first open().
	 */
	public DataBaseClass(Context ctx)
	{
		this.mCtx = ctx;
		this._ctx = ctx;
		mDbHelper = new DatabaseHelper(this.mCtx);

	}

	// Stores a fixed row; the arguments are not used
	long insertUrl(String id,String status)
	{

		// The key is fixed at 1 and id is an integer primary key, so once a row exists a second
		// call hits the key conflict: insert logs it and returns -1 instead of adding a row.
		ContentValues values = new ContentValues();
		values.put("id", 1);
		values.put("url", "tester");
		// Uses db without opening it, so the caller must call open() first.
		long rowId = this.db.insert(PENDING_URL_TABLE, null, values);
		Log.d("", "inserted " + rowId);

		return rowId;
	}

	/**
	 * Copies the four Common fields into absent_reason_table. The caller's id goes into the
	 * autoincrement key, so a repeated id makes insert return -1. Needs a prior open().
	 */
	long insertAbsentReason(Common item)
	{
		ContentValues values = new ContentValues();

		values.put(ID, item.id);
		values.put(COLUMN_SELECTED_ABSENT_REASON, item.selected);
		values.put(COLUMN_STATUS_ABSENT_REASON, item.status);
		values.put(COLUMN_VALUE_ABSENT_REASON, item.value);

		long rowId = this.db.insert(ABSENT_REASON_TABLE, null, values);
		Log.d("", "inserted " + rowId);
		return rowId;

	}
	private static final String COLUMN_SELECTED_ABSENT_REASON ="selected";
	private static final String COLUMN_STATUS_ABSENT_REASON = "status";
	private static final String COLUMN_VALUE_ABSENT_REASON = "value";









	/**
	 * Same four-field layout, written to relation_ship_table, which getRelationShipDrop reads
	 * back. A repeated id gives -1; the caller must have opened db.
	 */
	long insertRelationship(Common item)
	{
		ContentValues values = new ContentValues();

		values.put(ID, item.id);
		values.put(COLUMN_SELECTED_RELATIONSHIP, item.selected);
		values.put(COLUMN_STATUS_RELATIONSHIP, item.status);
		values.put(COLUMN_VALUE_RELATIONSHIP, item.value);

		long rowId = this.db.insert(RELATION_SHIP_TABLE, null, values);
		Log.d("relation", ""+rowId);
		return rowId;

	}

	/**
	 * Writes to id_proof_table for getIdProofDrop. The key conflict and open() rules match the
	 * other Common inserts.
	 */
	long insertIdProof(Common item)
	{
		ContentValues values = new ContentValues();
		values.put(ID, item.id);
		values.put(COLUMN_SELECTED_ID_PROOF, item.selected);
		values.put(COLUMN_STATUS_ID_PROOF, item.status);
		values.put(COLUMN_VALUE_ID_PROOF, item.value);

		long rowId = this.db.insert(ID_PROOF_TABLE, null, values);
		Log.d("id_Proof", ""+rowId);
		return rowId;

	}

	/**
	 * Writes to undelivery_reason_table, which getUndeliveryReasonDrop reads. Needs a prior
	 * open(); a repeated id returns -1.
	 */
	long insertUndeliverReason(Common item)
	{
		ContentValues values = new ContentValues();
		values.put(ID, item.id);
		values.put(COLUMN_SELECTED_UNDELIVERY_REASON, item.selected);
		values.put(COLUMN_STATUS_UNDELIVERY_REASON, item.status);
		values.put(COLUMN_VALUE_UNDELIVERY_REASON, item.value);

		long rowId = this.db.insert(UNDELIVERY_REASON_TABLE, null, values);
		Log.d("Undeliver Reason", ""+rowId);
		return rowId;


	}

	/**
	 * Writes to customer_table_later, not customer_table; getCustomer reads this table back as
	 * Common items.
	 */
	long insertGetCustomer(Common item)
	{
		ContentValues values = new ContentValues();
		values.put(ID, item.id);
		values.put(COLUMN_SELECTED_GET_CUTOMER, item.selected);
		values.put(COLUMN_STATUS_GET_CUTOMER, item.status);
		values.put(COLUMN_VALUE_GET_CUTOMER, item.value);

		long rowId = this.db.insert(CUSTOMER_TABLE_LATER, null, values);
		Log.d("Get Customer", ""+rowId);
		return rowId;
	}

	/**
	 * Writes to destination_table_later, the table getDestination reads.
	 */
	long insertGetDestination(Common item)
	{
		ContentValues values = new ContentValues();
		values.put(ID, item.id);
		values.put(COLUMN_SELECTED_GET_DESTINATION, item.selected);
		values.put(COLUMN_STATUS_GET_DESTINATION, item.status);
		values.put(COLUMN_VALUE_GET_DESTINATION, item.value);

		long rowId = this.db.insert(DESTINATION_TABLE_LATER, null, values);
		Log.d("Get Destination",""+rowId);
		return rowId;

	}


	/**
	 * customer_table has no unique rule on id. Inserting the same list twice stores every entry
	 * twice unless deleteCustomerRecords runs first. Needs a prior open().
	 */
	long insertCustomerDetails(String id, String name)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(ID, id);
		initialValues.put(NAME, name);
		return this.db.insert(CUSTOMER_TABLE, null, initialValues);
	}

	/**
	 * Same id/name pattern for destination_table, with the same duplicate behaviour and open()
	 * precondition.
	 */
	long insertDestinationDetails(String id, String name)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(ID, id);
		initialValues.put(NAME, name);
		return this.db.insert(DESTINATION_TABLE, null, initialValues);
	}

	/**
	 * One row per carrier and service pair, so a carrier's name is repeated on each of its service
	 * rows. getCarrierDetails folds those repeats with a distinct query.
	 */
	long insertCarrierServieDetails(String carrierserviceid, String carrierid, String carriername, String serviceid, String servicename)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(CARRIERSERVICEID, carrierserviceid);
		initialValues.put(CARRIERID, carrierid);
		initialValues.put(CARRIERNAME, carriername);
		initialValues.put(SERVICEID, serviceid);
		initialValues.put(SERVICENAME, servicename);
		return this.db.insert(CARRIERSERVICE_TABLE, null, initialValues);
	}

	/**
	 * Id/name row in doctype_table. Caller opens db first.
	 */
	long insertDoctypeDetails(String id, String name)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(ID, id);
		initialValues.put(NAME, name);
		return this.db.insert(DOCTYPE_TABLE, null, initialValues);
	}
	/**
	 * Stores the 21 arguments as text; coYear lands in con_year1. deliverylist_table has no unique
	 * key, so the same consignment can appear more than once. getDeliveryListDetails reads the
	 * columns back in this same order. Needs a prior open().
	 */
	long insertDeliveryDetails(String consignment_no, String consignee_name,String consignee_address,String weight,String telephone,String no_of_pieces,String coYear,String origin, String drsno_number,String sno,String rcode,String bcode,String staff,String route,String opcode,String drmks,String dtime,String stamp,String stncode,String idproofname,String idproofnumber)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(CONSIGNMENT_NO, consignment_no);
		initialValues.put(CONSIGNEE_NAME, consignee_name);
		initialValues.put(CONSIGNEE_ADDRESS, consignee_address);
		initialValues.put(WEIGHT, weight);
		initialValues.put(TELEPHONE, telephone);
		initialValues.put(NOOFPIECES, no_of_pieces);
		initialValues.put(CONYEAR1, coYear);
		initialValues.put(ORIGIN, origin);
		initialValues.put(DRSNO, drsno_number);
		initialValues.put(SNO, sno);
		initialValues.put(RCODE, rcode);
		initialValues.put(BCODE, bcode);
		initialValues.put(STAFF, staff);
		initialValues.put(ROUTE, route);
		initialValues.put(OPCODE, opcode);
		initialValues.put(DRMKS, drmks);
		initialValues.put(DTIME, dtime);
		initialValues.put(STAMP, stamp);
		initialValues.put(STNCODE, stncode);
		initialValues.put(ID_PROOF_NAME, idproofname);
		initialValues.put(ID_PROOF_NUMBER, idproofnumber);
		return this.db.insert(DELIVERYLIST_TABLE, null, initialValues);
	}

	/**
	 * Id/name row in reason_table. Caller opens db first.
	 */
	long insertReasonsDetails(String id, String name)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(ID, id);
		initialValues.put(NAME, name);
		return this.db.insert(REASON_TABLE, null, initialValues);
	}

	/**
	 * Id/name row in relation_table. Caller opens db first.
	 */
	long insertRelationsDetails(String id, String name)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(ID, id);
		initialValues.put(NAME, name);
		return this.db.insert(RELATION_TABLE, null, initialValues);
	}
	/**
	 * Opens and closes the database itself, so a handle the caller got from open() is closed when
	 * this returns.
	 */
	long insertHostDetails(String id, String name)
	{
		this.open();
		ContentValues initialValues = new ContentValues();
		initialValues.put(ID, id);
		initialValues.put(NAME, name);
		long rowId = this.db.insert(HOST_TABLE, null, initialValues);
		this.close();
		return rowId;
	}

	/**
	 * booking_details_table declares consignment_no not null and unique, and curr_date not null. A
	 * repeated consignment number or a null currDate makes insert return -1 instead of throwing.
	 * Like insertHostDetails, it closes the shared handle on return.
	 */
	long insertBookingDetails(String customerid, String destinationid,String carrierid,String serviceid,String docid,String pieces,String weigt,String cons_no,String consignee,String telephone,String address,
							  String host,String requestfrom,String mobile_no,String imei,String lat,String lng,String currDate,String gmt,String originid,String userid,String username)
	{
		this.open();
		ContentValues initialValues = new ContentValues();
		initialValues.put(CUSTOMER_ID, customerid);
		initialValues.put(DESTINATION_ID, destinationid);
		initialValues.put(CARRIER_ID, carrierid);
		initialValues.put(SERVICE_ID, serviceid);
		initialValues.put(DOC_ID, docid);
		initialValues.put(NOOFPIECES, pieces);
		initialValues.put(WEIGHT, weigt);
		initialValues.put(CONSIGNMENT_NO, cons_no);
		initialValues.put(CONSIGNEE_NAME, consignee);
		initialValues.put(TELEPHONE, telephone);
		initialValues.put(CONSIGNEE_ADDRESS, address);
		initialValues.put(HOST, host);
		initialValues.put(REQUEST_FROM, requestfrom);
		initialValues.put(MOBILE_NUMBER,mobile_no);
		initialValues.put(IMEI_NUMBER, imei);
		initialValues.put(LAT, lat);
		initialValues.put(LNG, lng);
		initialValues.put(CURR_DATE, currDate);
		initialValues.put(GMT_DIFF, gmt);
		initialValues.put(ORIGIN_ID, originid);
		initialValues.put(USERID, userid);
		initialValues.put(USERNAME, username);



		long rowId = this.db.insert(BOOKING_DETAILS_TABLE, null, initialValues);
		this.close();
		return rowId;
	}

	/**
	 * consignment_no_delivery is unique, so a second result for the same consignment returns -1
	 * and the first row stays. con_year is stored under CON_YEAR, the plain con_year column of
	 * delivery_details_table.
	 */
	long insertPendingDeliveryDetails(String consignmentno, String currdate, String receivedby,
									  String deliverycode,String userid, String originid,
									  String relationshipid, String username, String reasonid, String signatueimagestring, String podstring, String personstring, String otherimagestring, String hostid, String mobile, String mobileid, String lat, String lng,String gmt,String con_year) {
		this.open();
		ContentValues initialValues = new ContentValues();
		initialValues.put(CONSIGNMENT_NO_DEIVERY, consignmentno);
		initialValues.put(CURRDATE_DELIVERY, currdate);
		initialValues.put(RECEIVEDBY_DELIVERY, receivedby);
		initialValues.put(DELIVERYCODE, deliverycode);
		initialValues.put(USERID_DELIVEY, userid);
		initialValues.put(ORIGINID_DELIVERY, originid);
		initialValues.put(RELATIONID_DELIVERY, relationshipid);
		initialValues.put(USERNAME_DELIVERY, username);
		initialValues.put(REASONID_DELIVERY, reasonid);
		initialValues.put(SIGNATURESTRING_DELIVERY, signatueimagestring);
		initialValues.put(PODSTRING_DELIBERY, podstring);
		initialValues.put(PERSONIMAGESTRING_DELIVERY, personstring);
		initialValues.put(OTHERIMAGESTRING_DELIVERY, otherimagestring);
		initialValues.put(HOSTID_DELIVERY, hostid);
		initialValues.put(MOBILENO_DELIVERY, mobile);
		initialValues.put(MOBILEID_DELIVERY, mobileid);
		initialValues.put(LAT_DELIVERY, lat);
		initialValues.put(LNG_DELIVERY, lng);
		initialValues.put(GMT_DELIVERY,gmt);
		initialValues.put(CON_YEAR, con_year);



		long rowId = this.db.insert(DELIVERY_DETAILS_TABLE, null, initialValues);
		this.close();
		return rowId;
	}


	/**
	 * Each row becomes "id,url": the row insertUrl writes, id 1 and url "tester", comes back as
	 * "1,tester". An empty table gives an empty list.
	 */
	public ArrayList<String> getUrls()
	{
		ArrayList<String> list = new ArrayList<String>();

		this.open();

		Cursor myCursor = this.db.query(PENDING_URL_TABLE,
				null,
				null, null,
				null, null, null);

		// The do-while reads a row before it tests for more, so the count check is what keeps an
		// empty cursor from being read at position -1.
		if (myCursor.getCount() > 0)
		{
			myCursor.moveToFirst();

			do
			{
				String id = myCursor.getString(0);
				String url = myCursor.getString(1);

				list.add(id + "," + url);


			}
			while (myCursor.moveToNext());



		}

		myCursor.close();
		this.close();

		return list;

	}


	/**
	 * With a null projection the columns come back in create order (id, selected, status, value),
	 * which is why fixed positions 0 to 3 map onto the Common fields.
	 */
	public ArrayList<Common> getAbsentReasonDrop()
	{
		ArrayList<Common> list = new ArrayList<Common>();

		this.open();

		Cursor myCursor = this.db.query(ABSENT_REASON_TABLE,
				null,
				null, null,
				null, null, null);

		if (myCursor.getCount() > 0)
		{
			myCursor.moveToFirst();

			do
			{
				Common item = new Common();


				item.id = myCursor.getString(0);
				item.selected = myCursor.getString(1);
				item.status = myCursor.getString(2);
				item.value = myCursor.getString(3);



				list.add(item);


			}
			while (myCursor.moveToNext());



		}

		myCursor.close();
		this.close();

		return list;

	}

	/**
	 * Same read as getAbsentReasonDrop, against relation_ship_table.
	 */
	public ArrayList<Common> getRelationShipDrop()
	{
		ArrayList<Common> list = new ArrayList<Common>();

		this.open();

		Cursor myCursor = this.db.query(RELATION_SHIP_TABLE,
				null,
				null, null,
				null, null, null);

		if (myCursor.getCount() > 0)
		{
			myCursor.moveToFirst();

			do
			{
				Common item = new Common();


				item.id = myCursor.getString(0);
				item.selected = myCursor.getString(1);
				item.status = myCursor.getString(2);
				item.value = myCursor.getString(3);



				list.add(item);


			}
			while (myCursor.moveToNext());



		}

		myCursor.close();
		this.close();

		return list;

	}


	/**
	 * Reads id_proof_table; positions 0 to 3 rely on its create order.
	 */
	public ArrayList<Common> getIdProofDrop()
	{
		ArrayList<Common> list = new ArrayList<Common>();

		this.open();

		Cursor myCursor = this.db.query(ID_PROOF_TABLE,
				null,
				null, null,
				null, null, null);

		if (myCursor.getCount() > 0)
		{
			myCursor.moveToFirst();

			do
			{
				Common item = new Common();


				item.id = myCursor.getString(0);
				item.selected = myCursor.getString(1);
				item.status = myCursor.getString(2);
				item.value = myCursor.getString(3);



				list.add(item);


			}
			while (myCursor.moveToNext());



		}

		myCursor.close();
		this.close();

		return list;

	}

	/**
	 * Reads customer_table_later as Common items, unlike getCustomerDetails, which reads
	 * customer_table as id/name pairs.
	 */
	public ArrayList<Common> getCustomer()
	{
		ArrayList<Common> list = new ArrayList<Common>();

		this.open();

		Cursor myCursor = this.db.query(CUSTOMER_TABLE_LATER,
				null,
				null, null,
				null, null, null);

		if (myCursor.getCount() > 0)
		{
			myCursor.moveToFirst();

			do
			{
				Common item = new Common();


				item.id = myCursor.getString(0);
				item.selected = myCursor.getString(1);
				item.status = myCursor.getString(2);
				item.value = myCursor.getString(3);



				list.add(item);


			}
			while (myCursor.moveToNext());



		}

		myCursor.close();
		this.close();

		return list;

	}

	/**
	 * Reads destination_table_later in the four-column create order.
	 */
	public ArrayList<Common> getDestination()
	{
		ArrayList<Common> list = new ArrayList<Common>();

		this.open();

		Cursor myCursor = this.db.query(DESTINATION_TABLE_LATER,
				null,
				null, null,
				null, null, null);

		if (myCursor.getCount() > 0)
		{
			myCursor.moveToFirst();

			do
			{
				Common item = new Common();


				item.id = myCursor.getString(0);
				item.selected = myCursor.getString(1);
				item.status = myCursor.getString(2);
				item.value = myCursor.getString(3);



				list.add(item);


			}
			while (myCursor.moveToNext());



		}

		myCursor.close();
		this.close();

		return list;

	}

	/**
	 * Reads undelivery_reason_table in the four-column create order.
	 */
	public ArrayList<Common> getUndeliveryReasonDrop()
	{
		ArrayList<Common> list = new ArrayList<Common>();

		this.open();

		Cursor myCursor = this.db.query(UNDELIVERY_REASON_TABLE,
				null,
				null, null,
				null, null, null);

		if (myCursor.getCount() > 0)
		{
			myCursor.moveToFirst();

			do
			{
				Common item = new Common();


				item.id = myCursor.getString(0);
				item.selected = myCursor.getString(1);
				item.status = myCursor.getString(2);
				item.value = myCursor.getString(3);



				list.add(item);


			}
			while (myCursor.moveToNext());



		}

		myCursor.close();
		this.close();

		return list;

	}

	/**
	 * The projection names ID then NAME, so positions 0 and 1 follow it rather than the table's
	 * own order, which starts with _id. With no ORDER BY, rows arrive in the order SQLite returns
	 * them.
	 */
	public List<CustomerBaseClass> getCustomerDetails()
	{
		customerList = new ArrayList<CustomerBaseClass>();
		this.open();

		Cursor myCursor = db.query(CUSTOMER_TABLE, new String[] {

				ID,
				NAME


		}, null, null, null, null, null);

		if (myCursor.getCount() > 0)
		{
			myCursor.moveToFirst();
			do
			{
				// 0 - 1
				CustomerBaseClass sDetails = new CustomerBaseClass();

				sDetails.setId(myCursor.getString(0));
				sDetails.setName(myCursor.getString(1));

				customerList.add(sDetails);
			}
			while (myCursor.moveToNext());
		}

		myCursor.close();
		this.close();

		return customerList;
	}

	/**
	 * Same two-column projection against destination_table.
	 */
	public List<DestinationBaseClass> getDestinationDetails()
	{
		destinationList = new ArrayList<DestinationBaseClass>();
		this.open();

		Cursor myCursor = db.query(DESTINATION_TABLE, new String[] {

				ID,
				NAME

		}, null, null, null, null, null);

		if (myCursor.getCount() > 0)
		{
			myCursor.moveToFirst();
			do {
				// 0 - 1
				DestinationBaseClass sDetails = new DestinationBaseClass();

				sDetails.setId(myCursor.getString(0));
				sDetails.setName(myCursor.getString(1));

				destinationList.add(sDetails);
			}
			while (myCursor.moveToNext());
		}

		myCursor.close();
		this.close();

		return destinationList;
	}

	/**
	 * distinct runs over the carrier id and name pair. Rows (C1, Air, S1) and (C1, Air, S2) give
	 * one carrier, C1; if the two rows spelled the name differently, C1 would appear twice.
	 */
	public List<CarrierBaseClass> getCarrierDetails()
	{
		carrierList = new ArrayList<CarrierBaseClass>();
		this.open();

		String selectQuery = " select distinct " + CARRIERID + ", " + CARRIERNAME + " from " + CARRIERSERVICE_TABLE + " " ;
		Cursor myCursor = db.rawQuery(selectQuery, null);

		if (myCursor.getCount() > 0)
		{
			myCursor.moveToFirst();
			do {
				// 0 - 1
				CarrierBaseClass sDetails = new CarrierBaseClass();

				sDetails.setId(myCursor.getString(0));
				sDetails.setName(myCursor.getString(1));

				carrierList.add(sDetails);
			}
			while (myCursor.moveToNext());
		}

		myCursor.close();
		this.close();

		return carrierList;
	}

	/**
	 * Two-column projection against doctype_table.
	 */
	public List<DoctypeBaseClass> getDoctypeDetails()
	{
		doctypeList = new ArrayList<DoctypeBaseClass>();
		this.open();

		Cursor myCursor = db.query(DOCTYPE_TABLE, new String[] {

				ID,
				NAME

		}, null, null, null, null, null);

		if (myCursor.getCount() > 0)
		{
			myCursor.moveToFirst();
			do {
				// 0 - 1
				DoctypeBaseClass sDetails = new DoctypeBaseClass();

				sDetails.setId(myCursor.getString(0));
				sDetails.setName(myCursor.getString(1));

				doctypeList.add(sDetails);
			}
			while (myCursor.moveToNext());
		}

		myCursor.close();
		this.close();

		return doctypeList;
	}

	/**
	 * The carrier id is bound as a query argument, not pasted into the SQL. String.valueOf turns a
	 * null carrier into the text "null", which matches no row unless a carrier id literally has
	 * that value.
	 */
	public List<ServiceBaseClass> getServiceDetails(String carrier)
	{
		serviceList = new ArrayList<ServiceBaseClass>();
		this.open();

		String selectQuery = "select distinct " + SERVICEID + ", " + SERVICENAME + " from " + CARRIERSERVICE_TABLE + " where " + CARRIERID + " = ? " ;
		Cursor myCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(carrier)});

		if (myCursor.getCount() > 0)
		{
			myCursor.moveToFirst();
			do {
				// 0 - 1
				ServiceBaseClass sDetails = new ServiceBaseClass();

				sDetails.setId(myCursor.getString(0));
				sDetails.setName(myCursor.getString(1));

				serviceList.add(sDetails);
			}
			while (myCursor.moveToNext());
		}

		myCursor.close();
		this.close();

		return serviceList;
	}
	/**
	 * Cursor positions follow the projection below, 0 for consignment_no up to 20 for
	 * idproofnumber. Adding a column means changing both lists at the same position.
	 */
	public List<DeliveryListBaseClass> getDeliveryListDetails()
	{
		deliveryList = new ArrayList<DeliveryListBaseClass>();
		this.open();

		Cursor myCursor = db.query(DELIVERYLIST_TABLE, new String[] {

				CONSIGNMENT_NO,
				CONSIGNEE_NAME,
				CONSIGNEE_ADDRESS,
				WEIGHT,
				TELEPHONE,
				NOOFPIECES,
				CONYEAR1,
				ORIGIN,
				DRSNO,
				SNO,
				RCODE,
				BCODE,
				STAFF,
				ROUTE,
				OPCODE,
				DRMKS,
				DTIME,
				STAMP,
				STNCODE,
				ID_PROOF_NAME,
				ID_PROOF_NUMBER


		}, null, null, null, null, null);

		if (myCursor.getCount() > 0)
		{
			myCursor.moveToFirst();
			do {
				DeliveryListBaseClass sDetails = new DeliveryListBaseClass();

				sDetails.setConsignment_no(myCursor.getString(0));
				sDetails.setConsignee_name(myCursor.getString(1));
				sDetails.setConsignee_address(myCursor.getString(2));
				sDetails.setWeight(myCursor.getString(3));
				sDetails.setTelephone(myCursor.getString(4));
				sDetails.setPieces(myCursor.getString(5));
				sDetails.setCon_year(myCursor.getString(6));
				sDetails.setorigin(myCursor.getString(7));
				sDetails.setdrsno(myCursor.getString(8));
				sDetails.setsno(myCursor.getString(9));
				sDetails.setrcode(myCursor.getString(10));
				sDetails.setbcode(myCursor.getString(11));
				sDetails.setstaff(myCursor.getString(12));
				sDetails.setroute(myCursor.getString(13));
				sDetails.setopcode(myCursor.getString(14));
				sDetails.setdrmks(myCursor.getString(15));
				sDetails.setdtime(myCursor.getString(16));
				sDetails.setstamp(myCursor.getString(17));
				sDetails.setstncode(myCursor.getString(18));
				sDetails.setidproofname(myCursor.getString(19));
				sDetails.setidproofnumber(myCursor.getString(20));
				deliveryList.add(sDetails);
			}
			while (myCursor.moveToNext());
		}

		myCursor.close();
		this.close();

		return deliveryList;
	}
	/**
	 * Two-column projection against reason_table.
	 */
	public List<ReasonBaseClass> getReasonsDetails()
	{
		reasonList = new ArrayList<ReasonBaseClass>();
		this.open();

		Cursor myCursor = db.query(REASON_TABLE, new String[] {

				ID,
				NAME

		}, null, null, null, null, null);

		if (myCursor.getCount() > 0)
		{
			myCursor.moveToFirst();
			do {
				// 0 - 1
				ReasonBaseClass sDetails = new ReasonBaseClass();

				sDetails.setId(myCursor.getString(0));
				sDetails.setName(myCursor.getString(1));

				reasonList.add(sDetails);
			}
			while (myCursor.moveToNext());
		}

		myCursor.close();
		this.close();

		return reasonList;
	}

	/**
	 * Two-column projection against relation_table.
	 */
	public List<RelationsBaseClass> getRelationsDetails()
	{
		relationList = new ArrayList<RelationsBaseClass>();
		this.open();

		Cursor myCursor = db.query(RELATION_TABLE, new String[] {

				ID,
				NAME

		}, null, null, null, null, null);

		if (myCursor.getCount() > 0)
		{
			myCursor.moveToFirst();
			do {
				// 0 - 1
				RelationsBaseClass sDetails = new RelationsBaseClass();

				sDetails.setId(myCursor.getString(0));
				sDetails.setName(myCursor.getString(1));

				relationList.add(sDetails);
			}
			while (myCursor.moveToNext());
		}

		myCursor.close();
		this.close();

		return relationList;
	}
	/**
	 * Two-column projection against host_table.
	 */
	public List<HostBaseClass> getHostDetails()
	{
		hostList = new ArrayList<HostBaseClass>();
		this.open();

		Cursor myCursor = db.query(HOST_TABLE, new String[] {

				ID,
				NAME

		}, null, null, null, null, null);

		if (myCursor.getCount() > 0)
		{
			myCursor.moveToFirst();
			do {
				// 0 - 1
				HostBaseClass sDetails = new HostBaseClass();

				sDetails.setId(myCursor.getString(0));
				sDetails.setName(myCursor.getString(1));

				hostList.add(sDetails);
			}
			while (myCursor.moveToNext());
		}

		myCursor.close();
		this.close();

		return hostList;
	}

	/**
	 * 22 columns, read by position from 0 (customer_id) to 21 (username). Each setter index must
	 * match this projection.
	 */
	public List<BookingBaseClass> getBookingDetails()
	{
		bookingDetailsList = new ArrayList<BookingBaseClass>();
		this.open();

		Cursor myCursor = db.query(BOOKING_DETAILS_TABLE, new String[] {

				CUSTOMER_ID,
				DESTINATION_ID,
				CARRIER_ID,
				SERVICE_ID,
				DOC_ID,
				NOOFPIECES,
				WEIGHT,
				CONSIGNMENT_NO,
				CONSIGNEE_NAME,
				TELEPHONE,
				CONSIGNEE_ADDRESS,
				HOST,
				REQUEST_FROM,
				MOBILE_NUMBER,
				IMEI_NUMBER,
				LAT,
				LNG,
				CURR_DATE,
				GMT_DIFF,
				ORIGIN_ID,
				USERID,
				USERNAME
		}, null, null, null, null, null);

		if (myCursor.getCount() > 0)
		{
			myCursor.moveToFirst();
			do {
				BookingBaseClass sDetails = new BookingBaseClass();

				sDetails.setCustomerid(myCursor.getString(0));
				sDetails.setDestinationid(myCursor.getString(1));
				sDetails.setCarrier(myCursor.getString(2));
				sDetails.setService(myCursor.getString(3));
				sDetails.setDoctype(myCursor.getString(4));
				sDetails.setNo_of_pieces(myCursor.getString(5));
				sDetails.setWeight(myCursor.getString(6));
				sDetails.setConsignment_no(myCursor.getString(7));
				sDetails.setConsignee(myCursor.getString(8));
				sDetails.setTelephone(myCursor.getString(9));
				sDetails.setAddress(myCursor.getString(10));
				sDetails.setHost(myCursor.getString(11));
				sDetails.setRequestfrom(myCursor.getString(12));
				sDetails.setMobilenumber(myCursor.getString(13));
				sDetails.setImei(myCursor.getString(14));
				sDetails.setLat(myCursor.getString(15));
				sDetails.setLng(myCursor.getString(16));
				sDetails.setCurrentdate(myCursor.getString(17));
				sDetails.setGmt(myCursor.getString(18));
				sDetails.setOriginid(myCursor.getString(19));
				sDetails.setUserid(myCursor.getString(20));
				sDetails.setUsername(myCursor.getString(21));



				bookingDetailsList.add(sDetails);
			}
			while (myCursor.moveToNext());
		}

		myCursor.close();
		this.close();

		return bookingDetailsList;
	}

	/**
	 * 20 columns, position 0 (consignment_no_delivery) through 19 (con_year). The setter indexes
	 * below follow this order.
	 */
	public List<DeliveryBaseClass> getDeliveryDetails()
	{
		deliveryDetailsList = new ArrayList<DeliveryBaseClass>();
		this.open();

		Cursor myCursor = db.query(DELIVERY_DETAILS_TABLE, new String[] {

				CONSIGNMENT_NO_DEIVERY,
				CURRDATE_DELIVERY,
				RECEIVEDBY_DELIVERY,
				DELIVERYCODE,
				USERID_DELIVEY,
				ORIGINID_DELIVERY,
				RELATIONID_DELIVERY,
				USERNAME_DELIVERY,
				REASONID_DELIVERY,
				SIGNATURESTRING_DELIVERY,
				PODSTRING_DELIBERY,
				PERSONIMAGESTRING_DELIVERY,
				OTHERIMAGESTRING_DELIVERY,
				HOSTID_DELIVERY,
				MOBILENO_DELIVERY,
				MOBILEID_DELIVERY,
				LAT_DELIVERY,
				LNG_DELIVERY,
				GMT_DELIVERY,
				CON_YEAR

		}, null, null, null, null, null);

		if (myCursor.getCount() > 0)
		{
			myCursor.moveToFirst();
			do {

				DeliveryBaseClass sDetails = new DeliveryBaseClass();

				sDetails.setConsignmentno(myCursor.getString(0));
				sDetails.setCurrentdate(myCursor.getString(1));
				sDetails.setReceivedby(myCursor.getString(2));
				sDetails.setDeliverydate(myCursor.getString(3));
				sDetails.setUserid(myCursor.getString(4));
				sDetails.setOriginid(myCursor.getString(5));

				sDetails.setRelationshipid(myCursor.getString(6));
				sDetails.setUsername(myCursor.getString(7));
				sDetails.setReasonid(myCursor.getString(8));
				sDetails.setSignaturestring(myCursor.getString(9));
				sDetails.setPodstring(myCursor.getString(10));
				sDetails.setPersonstring(myCursor.getString(11));
				sDetails.setOtherstring(myCursor.getString(12));
				sDetails.setHostid(myCursor.getString(13));
				sDetails.setMobileno(myCursor.getString(14));
				sDetails.setMobileid(myCursor.getString(15));
				sDetails.setLat(myCursor.getString(16));
				sDetails.setLng(myCursor.getString(17));
				sDetails.setGmt(myCursor.getString(18));
				sDetails.setCon_year(myCursor.getString(19));


				deliveryDetailsList.add(sDetails);
			}
			while (myCursor.moveToNext());
		}

		myCursor.close();
		this.close();

		return deliveryDetailsList;
	}

	/**
	 * IF EXISTS lets the pending tables the helper never creates drop without error. The helper
	 * runs onCreate only for a file with no stored version, so the dropped tables stay gone until
	 * the version changes or the file is removed.
	 */
	public void deleteTable()
	{
		this.openDB(_ctx);
		_db.execSQL("drop table IF EXISTS " + CUSTOMER_TABLE);
		_db.execSQL("drop table IF EXISTS " + DESTINATION_TABLE);
		_db.execSQL("drop table IF EXISTS " + DOCTYPE_TABLE);
		_db.execSQL("drop table IF EXISTS " + DELIVERYLIST_TABLE);
		_db.execSQL("drop table IF EXISTS " + REASON_TABLE);
		_db.execSQL("drop table IF EXISTS " + RELATION_TABLE);
		_db.execSQL("drop table IF EXISTS " + HOST_TABLE);
		_db.execSQL("drop table IF EXISTS " + BOOKING_DETAILS_TABLE);
		_db.execSQL("drop table IF EXISTS " + DELIVERY_DETAILS_TABLE);
		_db.execSQL("drop table IF EXISTS " + CARRIERSERVICE_TABLE);
		_db.execSQL("drop table IF EXISTS " + PENDING_BOOKING_TABLE);
		_db.execSQL("drop table IF EXISTS " + PENDING_ATTENDANCE_TABLE);
		_db.execSQL("drop table IF EXISTS " + PENDING_DELIVERY_TABLE);
		_db.execSQL("drop table IF EXISTS " + PENDING_BULK_DELIVERY_TABLE);
		_db.execSQL("drop table IF EXISTS " + PENDING_URL_TABLE);
		_db.execSQL("drop table IF EXISTS " + ABSENT_REASON_TABLE);
		_db.execSQL("drop table IF EXISTS " + RELATION_SHIP_TABLE);
		_db.execSQL("drop table IF EXISTS " + ID_PROOF_TABLE);
		_db.execSQL("drop table IF EXISTS " + UNDELIVERY_REASON_TABLE);
		_db.execSQL("drop table IF EXISTS " + CUSTOMER_TABLE_LATER);
		_db.execSQL("drop table IF EXISTS " + DESTINATION_TABLE_LATER);
		this.closeDB();
	}


	/**
	 * Keeps the tables and removes their rows. delete from leaves the autoincrement counters as
	 * they were, so new rows get keys after the highest key used before. Every statement outside
	 * the try block throws if its table is absent.
	 */
	public void deleteData()
	{
		this.openDB(_ctx);
		_db.execSQL("delete from " + CUSTOMER_TABLE);
		_db.execSQL("delete from " + DESTINATION_TABLE);
		_db.execSQL("delete from " + DOCTYPE_TABLE);
		_db.execSQL("delete from " + DELIVERYLIST_TABLE);
		_db.execSQL("delete from " + REASON_TABLE);
		_db.execSQL("delete from " + RELATION_TABLE);
		_db.execSQL("delete from " + HOST_TABLE);
		_db.execSQL("delete from " + BOOKING_DETAILS_TABLE);
		_db.execSQL("delete from " + DELIVERY_DETAILS_TABLE);
		_db.execSQL("delete from " + CARRIERSERVICE_TABLE);
		// The helper does not create these pending tables, so the delete fails when they are
		// absent; the tables after them are still emptied.
		try {
			// These four share one try, so if the first table is absent the other three are
			// skipped as well.
			_db.execSQL("delete from " + PENDING_BOOKING_TABLE);
			_db.execSQL("delete from " + PENDING_ATTENDANCE_TABLE);
			_db.execSQL("delete from " + PENDING_DELIVERY_TABLE);
			_db.execSQL("delete from " + PENDING_BULK_DELIVERY_TABLE);
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		_db.execSQL("delete from " + PENDING_URL_TABLE);
		_db.execSQL("delete from " + ABSENT_REASON_TABLE);
		_db.execSQL("delete from " + RELATION_SHIP_TABLE);
		_db.execSQL("delete from " + ID_PROOF_TABLE);
		_db.execSQL("delete from " + UNDELIVERY_REASON_TABLE);
		_db.execSQL("delete from " + CUSTOMER_TABLE_LATER);
		_db.execSQL("delete from " + DESTINATION_TABLE_LATER);
		this.closeDB();
	}
	/**
	 * Opens the same file by name as a separate connection from the helper's. If opening fails,
	 * the trace is printed and _db keeps whatever value it had before.
	 */
	private void  openDB(Context ctx)
	{
		try
		{
			_db = ctx.openOrCreateDatabase(DATABASE_NAME,Context.MODE_PRIVATE, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Closes the handle but leaves the field set; the next openDB replaces it.
	 */
	private void closeDB()
	{
		if(_db!=null)
		{
			_db.close();
		}
	}











	/**
	 * A null where clause removes every row, so the pending url row is gone and insertUrl can add
	 * id 1 again.
	 */
	public void deleteUrl()
	{
		this.open();
		this.db.delete(PENDING_URL_TABLE, null, null);
		this.close();
	}







	/**
	 * Each of these clears one whole table on its own open/close cycle, and the table stays in
	 * place for the next sync.
	 */
	public void deleteCustomerRecords()
	{
		this.open();
		this.db.delete(CUSTOMER_TABLE, null, null);
		this.close();
	}
	/**
	 * Clears destination_table.
	 */
	public void deleteDestinationRecords()
	{
		this.open();
		this.db.delete(DESTINATION_TABLE, null, null);
		this.close();
	}
	/**
	 * Clears doctype_table.
	 */
	public void deleteDocTypeRecords()
	{
		this.open();
		this.db.delete(DOCTYPE_TABLE, null, null);
		this.close();
	}
	/**
	 * Clears deliverylist_table.
	 */
	public void deleteDeliveryListRecords()
	{
		this.open();
		this.db.delete(DELIVERYLIST_TABLE, null, null);
		this.close();
	}

	/**
	 * Clears reason_table.
	 */
	public void deleteReasonRecords()
	{
		this.open();
		this.db.delete(REASON_TABLE, null, null);
		this.close();
	}
	/**
	 * Clears relation_table.
	 */
	public void deleteRelationRecords()
	{
		this.open();
		this.db.delete(RELATION_TABLE, null, null);
		this.close();
	}

	/**
	 * Clears host_table.
	 */
	public void deleteHostRecords()
	{
		this.open();
		this.db.delete(HOST_TABLE, null, null);
		this.close();
	}
	/**
	 * Clears carrier_service_table, which empties both the carrier list and every service list.
	 */
	public void deleteCarrierServiceRecords()
	{
		this.open();
		this.db.delete(CARRIERSERVICE_TABLE, null, null);
		this.close();
	}

	/**
	 * Clears booking_details_table.
	 */
	public void deleteBookingRecords()
	{
		this.open();
		this.db.delete(BOOKING_DETAILS_TABLE, null, null);
		this.close();
	}

	/**
	 * Clears absent_reason_table.
	 */
	public void deleteAbsentReason()
	{
		this.open();
		this.db.delete(ABSENT_REASON_TABLE, null, null);
		this.close();
	}

	/**
	 * Clears relation_ship_table.
	 */
	public void deleteRelationship()
	{
		this.open();
		this.db.delete(RELATION_SHIP_TABLE, null, null);
		this.close();
	}

	/**
	 * Clears id_proof_table.
	 */
	public void deleteIdproof()
	{
		this.open();
		this.db.delete(ID_PROOF_TABLE, null, null);
		this.close();
	}

	/**
	 * Clears customer_table_later; customer_table is cleared by deleteCustomerRecords instead.
	 */
	public void deleteCustomer()
	{
		this.open();
		this.db.delete(CUSTOMER_TABLE_LATER, null, null);
		this.close();
	}


	/**
	 * Clears destination_table_later.
	 */
	public void deleteDestination()
	{
		this.open();
		this.db.delete(DESTINATION_TABLE_LATER, null, null);
		this.close();
	}


	/**
	 * Clears undelivery_reason_table.
	 */
	public void deleteUndeliverReason()
	{
		this.open();
		this.db.delete(UNDELIVERY_REASON_TABLE, null, null);
		this.close();
	}

	public void deleteSingleRecordInBooking(String consignmentno)
	{
		this.open();
		// SQLite matches column names without regard to case, so CONSIGNMENT_NO finds
		// consignment_no. The unique constraint means at most one booking row goes.
		this.db.delete(BOOKING_DETAILS_TABLE, "CONSIGNMENT_NO = ?", new String[]{consignmentno});
		this.close();
	}
	public void deleteDeliveryToConsigneeRecord(String consignmentno)
	{
		this.open();
		// deliverylist_table has no unique key, so every row with this consignment number is
		// removed.
		this.db.delete(DELIVERYLIST_TABLE, "CONSIGNMENT_NO = ?", new String[]{consignmentno});
		this.close();
	}
	public void deletePendingDeliveryRecord(String consignmentno)
	{
		this.open();
		// consignment_no_delivery is unique, so at most one pending delivery row is removed.
		this.db.delete(DELIVERY_DETAILS_TABLE, "consignment_no_delivery = ?", new String[]{consignmentno});
		this.close();
	}


	/**
	 * Shared instance created on the first getInstance call.
	 */
	private static DataBaseClass _instance;

	/**
	 * Only the first caller's Context is kept; Contexts passed on later calls are ignored.
	 */
	public static DataBaseClass getInstance(Context con)
	{
		if (_instance == null)
		{
			_instance = new DataBaseClass(con);
		}
		return _instance;
	}


	/**
	 * Creates and upgrades the schema. The create strings below spell the column names that the
	 * outer class's constants refer to.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper
	{
		Context context;



		/**
		 * The id/name tables get their own autoincrement _id, so the id text coming from the
		 * server is stored alongside it and is not unique.
		 */
		private static final String createtable_customer = " create table customer_table(_id integer primary key autoincrement, id text, name text );";

		/**
		 * The selected/status/value tables use id itself as the autoincrement key, which is why
		 * the Common inserts can clash on a repeated id.
		 */
		private static final String createtable_get_customer = "create table if not exists customer_table_later( id integer primary key autoincrement, selected text , status text , value text )";

		private static final String createtable_get_destination = "create table if not exists destination_table_later( id integer primary key autoincrement, selected text , status text , value text )";

		private static final String createtable_destination = " create table destination_table(_id integer primary key autoincrement, id text, name text );";

		private static final String createtable_carrierservice = " create table carrier_service_table(_id integer primary key autoincrement, carrierserviceid text, carrierid text, carriername text, serviceid text, servicename text );";

		private static final String createtable_doctype = " create table doctype_table(_id integer primary key autoincrement, id text, name text );";

		private static final String createtable_delivery_list = " create table deliverylist_table(_id integer primary key autoincrement, consignment_no text, consignee_name text, consignee_address text, weight text, telephone_number text, no_of_pieces text,con_year1 text,origin text,drsno text,sno text,rcode text,bcode text,staff text,route text,opcode text,drmks text,dtime text,stamp text,stncode text,idproofname text,idproofnumber text);";

		private static final String createtable_reason = " create table reason_table(_id integer primary key autoincrement, id text, name text );";

		private static final String createtable_relation = " create table relation_table(_id integer primary key autoincrement, id text, name text );";

		private static final String createtable_host = " create table host_table(_id integer primary key autoincrement, id text, name text );";

		/**
		 * Within a run the unique consignment_no is what stops the same booking being stored
		 * twice; curr_date must always be supplied.
		 */
		private static final String createtable_booking_details = " create table booking_details_table(_id integer primary key autoincrement, customer_id text, destination_id text, carrier_id text, service_id text, doc_id text, no_of_pieces text, weight text, consignment_no text not null UNIQUE, consignee_name text, telephone_number text, consignee_address text, host_no text, request_from text, mobile_no text, imei_no text, lat text, lng text, curr_date datetime not null, gmt text, origin_id text, userid text, username text );";

		/**
		 * consignment_no_delivery is unique, so each consignment holds at most one pending
		 * delivery result.
		 */
		private static final String createtable_delivery_details = " create table delivery_details_table(_id integer primary key autoincrement, consignment_no_delivery text not null UNIQUE, currdate_delivery datetime, receivedby_delivery text, deliverycode text, userid text, originid text, relationid text, username text, reasonid text, signaturestring text, podstring text, personstring text, otherimagestring text, hostid text, mobileno text, mobileid text, lat text, lng text, gmt text, con_year text  );";

		private static final String createtable_absent_reason = "create table if not exists absent_reason_table( id integer primary key autoincrement, selected text , status text , value text )";

		private static final String createtable_relationship = "create table if not exists relation_ship_table( id integer primary key autoincrement, selected text , status text , value text )";

		private static final String createtable_id_proof ="create table if not exists id_proof_table( id integer primary key autoincrement, selected text , status text , value text )";

		private static final String createtable_undelivery_reason ="create table if not exists undelivery_reason_table( id integer primary key autoincrement, selected text , status text , value text )";

		private static final String createtableurl = " create table doctype_table(_id integer primary key autoincrement, id text, name text );";

		/**
		 * Integer key plus url, read back by getUrls as positions 0 and 1.
		 */
		private static final String createtable_pending_url ="create table if not exists pending_url_table( id integer primary key autoincrement, url text )";

		DatabaseHelper(Context c)
		{
			// The name and version are what the framework checks when it decides between onCreate,
			// onUpgrade or neither.
			super(c, DATABASE_NAME, null, DATABASE_VERSION);
			context = c;
		}

		/**
		 * Runs once, inside the first open of a file with no stored version. The statements have
		 * no foreign keys, so their order does not matter.
		 */
		@Override
		public void onCreate(SQLiteDatabase db)
		{

			db.execSQL(createtable_customer);
			db.execSQL(createtable_destination);
			db.execSQL(createtable_doctype);
			db.execSQL(createtable_delivery_list);
			db.execSQL(createtable_reason);
			db.execSQL(createtable_relation);
			db.execSQL(createtable_host);
			db.execSQL(createtable_booking_details);
			db.execSQL(createtable_carrierservice);
			db.execSQL(createtable_delivery_details);
			db.execSQL(createtable_absent_reason);
			db.execSQL(createtable_relationship);
			db.execSQL(createtable_id_proof);
			db.execSQL(createtable_undelivery_reason);
			db.execSQL(createtable_pending_url);
			db.execSQL(createtable_get_customer);
			db.execSQL(createtable_get_destination);


		}



		/**
		 * Drops the 17 tables onCreate builds, then rebuilds them, so every stored row is lost on
		 * a version rise.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			db.execSQL("DROP TABLE IF EXISTS " + CUSTOMER_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + DESTINATION_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + DOCTYPE_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + DELIVERYLIST_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + REASON_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + RELATION_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + HOST_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + BOOKING_DETAILS_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + CARRIERSERVICE_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + DELIVERY_DETAILS_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + ABSENT_REASON_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + RELATION_SHIP_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + ID_PROOF_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + UNDELIVERY_REASON_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + CUSTOMER_TABLE_LATER);
			db.execSQL("DROP TABLE IF EXISTS " + DESTINATION_TABLE_LATER);
			db.execSQL("DROP TABLE IF EXISTS " + PENDING_URL_TABLE);


			// Rebuilding through onCreate keeps one schema definition for both a new install and
			// an upgrade.
			onCreate(db);
		}
	}
}
