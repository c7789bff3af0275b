package com.branelia.kingdoms.BD.display;

import android.util.DisplayMetrics;

public class DisplayUtil {

    // Rescales the metrics so that a 480px-wide screen is treated as 240dpi.
    public static void applyDensity(DisplayMetrics dm) {
    	
        final int designWidth = 480;

        // Integer math truncates: 720px wide gives 720*240/480 = 360 dpi, then density 2.25.
        dm.densityDpi = (dm.widthPixels * 240) / designWidth;
        dm.density = (float) (dm.densityDpi) / 160;
        dm.scaledDensity = dm.density;

    }

}
