/*
 * Receives position fixes from the AMap location proxy and forwards valid ones to GameContext
 * through a Handler. The listener turns each accepted fix into a plain Location stored in
 * lastLocation. It then posts a task that hands that field to GameContext.updateLocation. Once
 * GameContext already holds a location from a provider other than custom, last or server, the
 * listener ends tracking for good by destroying the proxy.
 */
package com.branelia.kingdoms.BD.location;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.branelia.kingdoms.BD.display.GameContext;

public class LocationTracker{
	private int updateInterval;
	private Location lastLocation = null;
	
	private LocationManagerProxy locationManager;
	private LocationListener listener = new LocationListener();
	private Handler handler;
	private Runnable updateTask;
	
	public static long lastUpdateTime = 0L;
	
	public LocationTracker(int updateInterval){
		this.updateInterval = updateInterval;
		
		// The Handler binds to the constructing thread's Looper, so the update task runs on that
		// thread.
		handler = new Handler();
		locationManager = LocationManagerProxy.getInstance(GameContext.getInstance().getContext());
		updateTask = new LocationUpdateTask();
	}
	
	private boolean isValidLocation(Location location){
		if(location == null) return false;
		// Both coordinates must exceed 1.0. For example, latitude 0.5 with longitude 120 is
		// rejected.
		return location.getLatitude() > 1.0 && location.getLongitude() > 1.0;
	}

	private class LocationUpdateTask implements Runnable{

		@Override
		public void run() {
			GameContext.getInstance().updateLocation(lastLocation);
		}
	}
	
	private class LocationListener implements AMapLocationListener{

		@Override
		public void onProviderDisabled(String provider) {}
		@Override
		public void onProviderEnabled(String provider) {}
		
		@Override
		public void onLocationChanged(Location location) {}
		
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {}
		
		@Override
		public void onLocationChanged(AMapLocation location) {
			// This local shadows the field and holds the location GameContext already has.
			Location lastLocation = GameContext.getInstance().getLocation();
			// a location from a real provider is already known, so listening is no longer needed
			if(lastLocation != null && !"custom".equals(lastLocation.getProvider()) && !"last".equals(lastLocation.getProvider()) && !"server".equals(lastLocation.getProvider())){
				// Clearing destroys the proxy and nulls it, so any later startUpdates returns at
				// once.
				stop(true);
				return;
			}
			if(isValidLocation(location)){
				if(location.getProvider()!=null&&location.getProvider().trim().length()>0){
					LocationTracker.this.lastLocation = new Location(location.getProvider());
				}else{
					LocationTracker.this.lastLocation = new Location("custom");
				}
				LocationTracker.this.lastLocation.setLatitude(location.getLatitude());
				LocationTracker.this.lastLocation.setLongitude(location.getLongitude());
				LocationTracker.this.lastLocation.setAltitude(location.getAltitude());
				// The task reads the field when it runs, so if a newer fix arrives first, the
				// newer one is delivered.
				handler.post(updateTask);
			}
		}
		
	}
	
	private void stopUpdates(boolean clear) {
		if (locationManager != null) {
			locationManager.removeUpdates(listener);
			if (clear) {
				locationManager.destory();
				locationManager = null;
			}
		}
	}
	
	public void startUpdates(){
		if(locationManager == null) return;
		
		locationManager.setGpsEnable(true);
		locationManager.requestLocationUpdates("lbs", updateInterval, 10.0F, listener);
		lastUpdateTime = GameContext.currentTimeMillis();
	}
	
	public void stop(boolean clear){
		stopUpdates(clear);
	}
}
