/*
 * Writes one info line to the log from its constructor, so creating an instance is all a caller
 * does; the id comes from tool.getDeviceId, which makes and saves one on first use.
 */
package com.peltelor.browser.tools;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * Logs the device's id, screen size and density when a browser screen starts.
 */
public class DeviceUtils {
    private static final String TAG = "DeviceUtils";

    public DeviceUtils(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Log.i(TAG, "device " + tool.getDeviceId(activity) + " screen " + metrics.widthPixels + "x"
                + metrics.heightPixels + " density " + metrics.density);
    }
}
