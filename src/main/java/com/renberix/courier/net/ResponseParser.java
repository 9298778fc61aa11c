/*
 * Turns JSON replies into lists of Common items for selection lists. Each of the six methods
 * parses the string as an object, reads one named array and maps each element's Selected, Text and
 * Value onto a new Common. The methods differ only in the array key they read.
 */
package com.renberix.courier.net;

import com.renberix.model.Common;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

	/**
	 * Absent reasons are read from the ReasonsList array.
	 */
	public static ArrayList<Common> getAbsentReason(String data) {
		String selected;
		String text;
		String value;
		ArrayList<Common> lst = new ArrayList<Common>();
		try {
			// If the string is not JSON or the key is missing, the exception is printed and an
			// empty list is returned. An error partway through the loop returns the items added
			// before it.
			JSONObject resp = new JSONObject(data);
			JSONArray ja = resp.getJSONArray("ReasonsList");
			for (int i = 0; i < ja.length(); i++) {
				JSONObject oj = ja.getJSONObject(i);
				// optBoolean gives false when Selected is absent or not a boolean, so selected
				// always holds the string "true" or "false".
				selected = oj.optBoolean("Selected") + "";
				// A missing Text or Value becomes an empty string. Text is stored in the status
				// field, not a text field.
				text = oj.optString("Text");
				value = oj.optString("Value");
				Common item = new Common();
				item.selected = selected;
				item.status = text;
				item.value = value;
				lst.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return lst;
	}

	/**
	 * Reads the same ReasonsList key as getAbsentReason, so for the same input both return lists
	 * with equal contents.
	 */
	public static ArrayList<Common> getUndeliveryReason(String data) {
		String selected;
		String text;
		String value;
		ArrayList<Common> lst = new ArrayList<Common>();
		try {
			JSONObject resp = new JSONObject(data);
			JSONArray ja = resp.getJSONArray("ReasonsList");
			for (int i = 0; i < ja.length(); i++) {
				JSONObject oj = ja.getJSONObject(i);
				// The same conversion applies: a missing Selected becomes "false".
				selected = oj.optBoolean("Selected") + "";
				text = oj.optString("Text");
				value = oj.optString("Value");
				Common item = new Common();
				item.selected = selected;
				item.status = text;
				item.value = value;
				lst.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return lst;
	}

	/**
	 * ID proof options come from the IdProofsList array.
	 */
	public static ArrayList<Common> getIdProofs(String data) {
		String selected;
		String text;
		String value;
		ArrayList<Common> lst = new ArrayList<Common>();
		try {
			JSONObject resp = new JSONObject(data);
			JSONArray ja = resp.getJSONArray("IdProofsList");
			for (int i = 0; i < ja.length(); i++) {
				JSONObject oj = ja.getJSONObject(i);
				selected = oj.optBoolean("Selected") + "";
				text = oj.optString("Text");
				value = oj.optString("Value");
				Common item = new Common();
				item.selected = selected;
				item.status = text;
				item.value = value;
				lst.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return lst;
	}

	/**
	 * Relation options come from the RelationsList array.
	 */
	public static ArrayList<Common> getRelationShip(String data) {
		String selected;
		String text;
		String value;
		ArrayList<Common> lst = new ArrayList<Common>();
		try {
			JSONObject resp = new JSONObject(data);
			JSONArray ja = resp.getJSONArray("RelationsList");
			for (int i = 0; i < ja.length(); i++) {
				JSONObject oj = ja.getJSONObject(i);
				selected = oj.optBoolean("Selected") + "";
				text = oj.optString("Text");
				value = oj.optString("Value");
				Common item = new Common();
				item.selected = selected;
				item.status = text;
				item.value = value;
				lst.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return lst;
	}

	/**
	 * Customer entries come from CustomersList. Each one's Text goes into status and its Value
	 * into value.
	 */
	public static ArrayList<Common> getCustomerName(String data) {
		String selected;
		String text;
		String value;
		ArrayList<Common> lst = new ArrayList<Common>();
		try {
			JSONObject resp = new JSONObject(data);
			JSONArray ja = resp.getJSONArray("CustomersList");
			for (int i = 0; i < ja.length(); i++) {
				JSONObject oj = ja.getJSONObject(i);
				selected = oj.optBoolean("Selected") + "";
				text = oj.optString("Text");
				value = oj.optString("Value");
				Common item = new Common();
				item.selected = selected;
				item.status = text;
				item.value = value;
				lst.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return lst;
	}

	/**
	 * Destination entries come from DestinationsList, mapped the same way as the other lists.
	 */
	public static ArrayList<Common> getDestinationName(String data) {
		String selected;
		String text;
		String value;
		ArrayList<Common> lst = new ArrayList<Common>();
		try {
			JSONObject resp = new JSONObject(data);
			JSONArray ja = resp.getJSONArray("DestinationsList");
			for (int i = 0; i < ja.length(); i++) {
				JSONObject oj = ja.getJSONObject(i);
				selected = oj.optBoolean("Selected") + "";
				text = oj.optString("Text");
				value = oj.optString("Value");
				Common item = new Common();
				item.selected = selected;
				item.status = text;
				item.value = value;
				lst.add(item);
			}
		} catch (JSONException e) {
			// On a parse error only the stack trace is printed, and the caller receives whatever
			// was collected.
			e.printStackTrace();
		}
		return lst;
	}

}
