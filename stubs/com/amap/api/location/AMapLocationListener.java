// Stand-in for the AMap location SDK's AMapLocationListener (com.amap.api.location): an Android
// LocationListener that also receives AMap fixes. Only what this program uses.
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

	void onLocationChanged(AMapLocation location);
}
