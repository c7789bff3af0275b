package com.branelia.kingdoms.BD.ui.map.core;

/**
 * A point on the world map in microdegrees (degrees × 1,000,000), latitude first.
 */
public class MapPoint {
	private final int latitudeE6;
	private final int longitudeE6;

	public MapPoint(int latitudeE6, int longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	public int getLatitudeE6() {
		return latitudeE6;
	}

	public int getLongitudeE6() {
		return longitudeE6;
	}
}
