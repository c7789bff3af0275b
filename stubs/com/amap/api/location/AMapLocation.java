// Stand-in for the AMap location SDK's AMapLocation (com.amap.api.location): a plain Android
// Location, as the AMap SDK's fixes are. Only what this program uses.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

	public AMapLocation(Location l) {
		super(l);
	}
}
