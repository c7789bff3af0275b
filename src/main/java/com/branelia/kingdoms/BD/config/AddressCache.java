package com.branelia.kingdoms.BD.config;

import android.location.Address;
import android.location.Geocoder;

import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.display.GameContext;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Real-world addresses of map positions (x is the longitude and y the latitude, in millionths of
 * a degree over GameContext.coordScale), looked up through the platform geocoder and kept in
 * memory.
 */
public class AddressCache {

	/**
	 * Holds at most 100 entries, keyed by position.
	 */
	private int cacheSize = 100;
	private LruCache<Long, Address> cache = new LruCache<Long, Address>(cacheSize);

	/**
	 * The address fetched earlier for this position, or null.
	 */
	public Address getAddress(long position) {
		return cache.get(position);
	}

	/**
	 * The cached address, else the geocoder's first answer, which is then cached. Null when the
	 * geocoder knows none; a failed lookup throws.
	 */
	public Address fetchAddress(long position) {
		Address address = getAddress(position);
		if (address != null)
			return address;
		double latitude = PositionUtil.getY(position) * (double) GameContext.coordScale / 1000000;
		double longitude = PositionUtil.getX(position) * (double) GameContext.coordScale / 1000000;
		try {
			List<Address> found = new Geocoder(GameContext.getInstance().getContext(), Locale.CHINA)
					.getFromLocation(latitude, longitude, 1);
			if (found != null && !found.isEmpty()) {
				address = found.get(0);
				cache.put(position, address);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return address;
	}
}
