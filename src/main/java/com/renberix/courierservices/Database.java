/*
 * Keeps three SQLite tables of text columns for work saved offline: queued id/url pairs,
 * attendance entries with a date, and pending images keyed by avcvID. Most methods open the
 * database, run one insert, delete, query or count, and close it before returning. Pending rows
 * are split into booking and delivery sets only by whether the id starts with book, matched with
 * LIKE. The readers build model objects by column position, so they depend on the column order set
 * in onCreate.
 */
package com.renberix.courierservices;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.renberix.model.PendingImageModel;
import com.renberix.model.Pending_Attendance;
import com.renberix.model.Pending_Url;

import java.util.ArrayList;

public class Database extends SQLiteOpenHelper {

	private static final String DATABASE = "pending_database";
	private static final String PENDING_TABLE = "pending_table";
	private static final String ATTENDANCE_DATE_TABLE = "attendance_date_table";
	private static final String IMAGE_PENDING_TABLE = "image_pending_table";

	/**
	 * Raising this makes onUpgrade drop and recreate every table, which discards all queued rows.
	 */
	private static final int VERSION = 1;

	private static String ID = "id";
	private static String URL = "url";
	private static String ATTENDANCE_DATE = "attendance_date";

	// Image Querry
	private static String CNo = "avcvID";
	private static String IMAGE_FILE_TYPE = "imageFileType";
	private static String ByteImage = "fileStream";
	private static String ByteImageBlob = "byteImageBlob";
	private static String IMAGE_EXTENSION = "imageExtension";

	public Database(Context context) {
		super(context, DATABASE, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// No key or uniqueness constraint, so the same id can be inserted many times; deleteData
		// then removes all of those rows at once.
		String create_table_query = "create table " + PENDING_TABLE + " (" + ID
				+ " text, " + URL + " text)";
		db.execSQL(create_table_query);

		String create_table_attendence_date = "create table "
				+ ATTENDANCE_DATE_TABLE + " (" + ID + " text, " + URL
				+ " text, " + ATTENDANCE_DATE + " text)";
		db.execSQL(create_table_attendence_date);

		String create_table_pending_image_query = "create table "
				+ IMAGE_PENDING_TABLE + " (" + CNo + " text, " + IMAGE_FILE_TYPE
				+ " text, " + ByteImage + " text, " + IMAGE_EXTENSION
				+ " text)";
		db.execSQL(create_table_pending_image_query);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Drops all three tables and rebuilds them through onCreate, so an upgrade keeps no data.
		db.execSQL("DROP TABLE IF EXISTS " + PENDING_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + ATTENDANCE_DATE_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + IMAGE_PENDING_TABLE);
		onCreate(db);
	}

	/**
	 * Logs each pending row's id and url at debug level; showDataRed does the same at error level.
	 */
	public void showData() {
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor c = db.query(PENDING_TABLE, null, null, null, null, null, null);
		if (c.moveToFirst()) {
			do {
				Log.d("show", c.getString(0));
				Log.d("show", c.getString(1));
			} while (c.moveToNext());
		}

		c.close();
		db.close();
	}

	public void showDataRed() {
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor c = db.query(PENDING_TABLE, null, null, null, null, null, null);
		if (c.moveToFirst()) {
			do {
				Log.e("show", c.getString(0));
				Log.e("show", c.getString(1));
			} while (c.moveToNext());
		}

		c.close();
		db.close();
	}

	public ArrayList<Pending_Url> returnData() {
		ArrayList<Pending_Url> pending = new ArrayList<Pending_Url>();
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor c = db.query(PENDING_TABLE, null, null, null, null, null, null);
		if (c.moveToFirst()) {
			do {
				Log.d("show", c.getString(0));
				Log.d("show", c.getString(1));
				// Columns 0 and 1 are id and url, in the order onCreate defines them.
				pending.add(new Pending_Url(c.getString(0), c.getString(1)));
			} while (c.moveToNext());
		}

		c.close();
		db.close();
		return pending;
	}

	public void insertAttendanceWithDate(String id, String url,
			String attendanceDate) {

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(ID, id);
		values.put(URL, url);
		values.put(ATTENDANCE_DATE, attendanceDate);
		db.insert(ATTENDANCE_DATE_TABLE, null, values);
		db.close();
	}

	/**
	 * Returns every attendance row as id, url and date in table order; an empty table gives an
	 * empty list.
	 */
	public ArrayList<Pending_Attendance> returnPendingAttendance() {

		ArrayList<Pending_Attendance> pendingAttendance = new ArrayList<Pending_Attendance>();

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.query(ATTENDANCE_DATE_TABLE, null, null, null, null,
				null, null);

		if (c.moveToFirst()) {
			do {
				Log.d("show", c.getString(0));
				Log.d("show", c.getString(1));
				Log.d("show", c.getString(2));
				pendingAttendance.add(new Pending_Attendance(c.getString(0), c
						.getString(1), c.getString(2)));
			} while (c.moveToNext());
		}

		c.close();
		db.close();

		return pendingAttendance;
	}

	// insert a row in database
	public void insertData(String id, String url) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(ID, id);
		values.put(URL, url);
		// insert signals failure only by returning -1, which is discarded here, so the caller
		// cannot tell whether the row was stored.
		db.insert(PENDING_TABLE, null, values);
		db.close();
	}

	public void insertPendingImage(String ConNo, String imageFileType,
			String fileStream, String imageExtension) {

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(CNo, ConNo);
		values.put(IMAGE_FILE_TYPE, imageFileType);
		// The image data goes into a text column and is stored as the string the caller passes.
		values.put(ByteImage, fileStream);
		values.put(IMAGE_EXTENSION, imageExtension);
		db.insert(IMAGE_PENDING_TABLE, null, values);
		db.close();

	}

	public void deletePendingImageData(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Removes every image row whose avcvID equals id exactly.
		db.delete(IMAGE_PENDING_TABLE, CNo + " = ?",
				new String[] { String.valueOf(id) });
		db.close();
	}

	public ArrayList<PendingImageModel> returnPendingImageData() {
		ArrayList<PendingImageModel> pending = new ArrayList<PendingImageModel>();
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor c = db.query(IMAGE_PENDING_TABLE, null, null, null, null, null,
				null);
		if (c.moveToFirst()) {
			do {
				Log.d("show", c.getString(0));
				Log.d("show", c.getString(1));
				// Reads four columns in creation order: avcvID, file type, data and extension.
				pending.add(new PendingImageModel(c.getString(0), c
						.getString(1), c.getString(2), c.getString(3)));
			} while (c.moveToNext());
		}

		c.close();
		db.close();
		return pending;
	}

	public ArrayList<PendingImageModel> returnPendingImageDataOfGivenId(
			String imageId) {
		ArrayList<PendingImageModel> pending = new ArrayList<PendingImageModel>();
		// Selects rows whose avcvID does not begin with imageId. With imageId C1, rows C1 and C10
		// are left out and D2 is returned. A % or _ inside imageId acts as a LIKE wildcard.
		String s = "Select * from " + IMAGE_PENDING_TABLE + " where " + CNo
				+ " not like ?;";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(s, new String[] { imageId + "%" });
		if (c.moveToFirst()) {
			do {
				Log.d("show", c.getString(0));
				Log.d("show", c.getString(1));
				pending.add(new PendingImageModel(c.getString(0), c
						.getString(1), c.getString(2), c.getString(3)));
			} while (c.moveToNext());
		}

		c.close();
		db.close();
		return pending;
	}

	public void viewPendingImages() {

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor c = db.query(IMAGE_PENDING_TABLE, null, null, null, null, null,
				null);
		if (c.moveToFirst()) {
			do {
				Log.i("show", c.getString(0));
				Log.i("show", c.getString(1));
			} while (c.moveToNext());
		}

		c.close();
		db.close();
	}

	// delete a row
	public void deleteData(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(PENDING_TABLE, ID + " = ?", new String[] { String.valueOf(id) });
		db.close();
	}

	public void deleteAttendanceData(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(ATTENDANCE_DATE_TABLE, ID + " = ?",
				new String[] { String.valueOf(id) });
		db.close();
	}

	// logs number of rows
	public void countData() {
		String s = "Select * from " + PENDING_TABLE;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(s, null);
		// Counts by walking the full result set instead of using a COUNT query; the number is only
		// logged.
		int count = c.getCount();
		c.close();
		db.close();
		Log.d("count", count + "");
	}

	public String countDataBooking() {
		// SQLite LIKE ignores ASCII case, so ids such as book7 and BOOK7 both count as bookings;
		// the total is returned as a string, e.g. "3".
		String s = "Select * from " + PENDING_TABLE + " where " + ID
				+ " like 'book%';";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(s, null);
		int count = c.getCount();
		c.close();
		db.close();
		Log.d("count", count + "");
		return count + "";
	}

	public String countDataDelivery() {
		String s = "Select * from " + PENDING_TABLE + " where " + ID
				+ " not like 'book%';";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(s, null);
		int count = c.getCount();
		c.close();
		db.close();
		Log.d("count", count + "");
		return count + "";
	}

	// retrieve offline data for booking that is stored in database
	public ArrayList<Pending_Url> getOfflineBookingData() {
		ArrayList<Pending_Url> pending = new ArrayList<Pending_Url>();
		String s = "Select * from " + PENDING_TABLE + " where " + ID
				+ " like 'book%';";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(s, null);
		if (c.moveToFirst()) {
			do {
				Log.d("show", c.getString(0));
				Log.d("show", c.getString(1));
				pending.add(new Pending_Url(c.getString(0), c.getString(1)));
			} while (c.moveToNext());
		}

		c.close();
		db.close();
		return pending;
	}

	// retrieve offline data for delivery that is stored in database
	public ArrayList<Pending_Url> getOfflineDeliveryData() {
		ArrayList<Pending_Url> pending = new ArrayList<Pending_Url>();
		// Uses the same filter as countDataDelivery; BulkDeliveryListActivity only checks whether
		// this list is empty.
		String s = "Select * from " + PENDING_TABLE + " where " + ID
				+ " not like 'book%';";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(s, null);
		if (c.moveToFirst()) {
			do {
				Log.d("show", c.getString(0));
				Log.d("show", c.getString(1));
				pending.add(new Pending_Url(c.getString(0), c.getString(1)));
			} while (c.moveToNext());
		}

		c.close();
		db.close();
		return pending;
	}

	// delete all data of attedance date wise
	public void deleteAllDate() {
		SQLiteDatabase db = this.getWritableDatabase();
		// Clears only the attendance table; the pending and image tables keep their rows.
		db.execSQL("delete from " + ATTENDANCE_DATE_TABLE);
	}

	// deletes all data of the pending, image and attendance tables
	public void deleteAllData() {
		SQLiteDatabase db = this.getWritableDatabase();
		// The three deletes run as separate statements with no transaction around them.
		db.execSQL("delete from " + PENDING_TABLE);
		//delete image table data 
		db.execSQL("delete from " + IMAGE_PENDING_TABLE);

		db.execSQL("delete from " + ATTENDANCE_DATE_TABLE);
	}

}
