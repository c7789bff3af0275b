/*
 * Builds a map point from one text record: parse hands one StringBuilder to successive
 * TextUtil.readString calls, each taking the next field, and stores the results through the
 * setters.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class GeoPoint {

	private byte subtype;
	
	private byte typeCode;
	
	/**
	 * Latitude and longitude hold micro-degrees as set by parse, so a coordinate of ±180 degrees
	 * gives ±180000000, which fits in an int.
	 */
	private int latitude;
	
	private int longitude;
	
	private String name;
	
	private String description;
	
	/**
	 * Fields are taken in this order: subtype, type code, longitude, latitude, name, description.
	 * Longitude comes before latitude.
	 */
	public static GeoPoint parse(String data) {
		StringBuilder sbs = new StringBuilder(data);
		GeoPoint pin = new GeoPoint();
		// Byte.valueOf throws NumberFormatException when the subtype or type code text is not a
		// whole number from -128 to 127.
		pin.setSubtype(Byte.valueOf(TextUtil.readString(sbs)));
		pin.setTypeCode(Byte.valueOf(TextUtil.readString(sbs)));
		// Degrees × 1,000,000 truncated to int, e.g. 121.5 becomes 121500000. Float precision
		// limits the lowest digits.
		pin.setLongitude((int)(1000000*Float.valueOf(TextUtil.readString(sbs))));
		// Latitude is scaled by the same factor, so both coordinates share one unit.
		pin.setLatitude((int)(1000000*Float.valueOf(TextUtil.readString(sbs))));
		pin.setName(TextUtil.readString(sbs));
		pin.setDescription(TextUtil.readString(sbs));
		return pin;
	}

	public byte getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(byte type) {
		this.typeCode = type;
	}

	public void setLatitude(int lat) {
		this.latitude = lat;
	}

	public int getLatitude() {
		return latitude;
	}

	public void setDescription(String d) {
		this.description = d;
	}

	public void setSubtype(byte subtype) {
		this.subtype = subtype;
	}

	public void setLongitude(int longi) {
		this.longitude = longi;
	}

	public int getLongitude() {
		return longitude;
	}

	public void setName(String name) {
		this.name = name;
	}

	public byte getSubtype() {
		return subtype;
	}

	public String getName() {
		return name;
	}
}
