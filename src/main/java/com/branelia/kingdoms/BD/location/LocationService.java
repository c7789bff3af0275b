/*
 * Starts and stops one LocationTracker created with a 5000 update interval. The running flag makes
 * repeated start or stop calls no-ops.
 */
package com.branelia.kingdoms.BD.location;

import android.location.Location;

public class LocationService {
	private boolean ready = false;
	private Location location = null;
	private boolean running = false;
	
	private LocationTracker tracker = new LocationTracker(5000);
	
	public void start(){
		if(running) return;
		
		running = true;
		tracker.startUpdates();
	}
	
	public void stop(){
		if(!running) return;
		
		running = false;
		// Passing false keeps the location manager, so a later start can resume updates.
		tracker.stop(false);
	}
}
