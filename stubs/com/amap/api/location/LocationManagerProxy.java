// Stand-in for the AMap location SDK's LocationManagerProxy (com.amap.api.location): hands the
// calls this program makes on to Android's LocationManager. The AMap provider "lbs" is served by
// the network provider, and by GPS too while GPS is enabled.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {

	private static LocationManagerProxy instance;

	private final Context application;
	private LocationManager manager;
	private boolean gpsEnabled;
	private final Map<AMapLocationListener, LocationListener> listeners = new HashMap<AMapLocationListener, LocationListener>();

	private LocationManagerProxy(Context context) {
		application = context.getApplicationContext();
		manager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
	}

	/** One proxy for the application (a new application, as in a new test, gets its own). */
	public static synchronized LocationManagerProxy getInstance(Context context) {
		if (instance == null || instance.application != context.getApplicationContext())
			instance = new LocationManagerProxy(context);
		return instance;
	}

	public void setGpsEnable(boolean enable) {
		gpsEnabled = enable;
	}

	public void requestLocationUpdates(String provider, long minTime, float minDistance,
			final AMapLocationListener listener) {
		if (manager == null)
			return;
		LocationListener forward = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				listener.onLocationChanged(new AMapLocation(location));
			}

			@Override
			public void onStatusChanged(String p, int status, Bundle extras) {
				listener.onStatusChanged(p, status, extras);
			}

			@Override
			public void onProviderEnabled(String p) {
				listener.onProviderEnabled(p);
			}

			@Override
			public void onProviderDisabled(String p) {
				listener.onProviderDisabled(p);
			}
		};
		removeUpdates(listener);
		listeners.put(listener, forward);
		String android = "lbs".equals(provider) ? LocationManager.NETWORK_PROVIDER : provider;
		request(android, minTime, minDistance, forward);
		if (gpsEnabled && !LocationManager.GPS_PROVIDER.equals(android))
			request(LocationManager.GPS_PROVIDER, minTime, minDistance, forward);
	}

	private void request(String provider, long minTime, float minDistance, LocationListener l) {
		// The AMap SDK does not throw when a provider is missing or not permitted: it stays silent.
		try {
			manager.requestLocationUpdates(provider, minTime, minDistance, l, Looper.getMainLooper());
		} catch (SecurityException e) {
			Log.w("LocationManagerProxy", provider + ": " + e.getMessage());
		} catch (IllegalArgumentException e) {
			Log.w("LocationManagerProxy", provider + ": " + e.getMessage());
		}
	}

	public void removeUpdates(AMapLocationListener listener) {
		LocationListener forward = listeners.remove(listener);
		if (forward != null && manager != null)
			manager.removeUpdates(forward);
	}

	public void destory() {
		for (LocationListener forward : listeners.values())
			manager.removeUpdates(forward);
		listeners.clear();
		synchronized (LocationManagerProxy.class) {
			instance = null;
		}
		manager = null;
	}
}
