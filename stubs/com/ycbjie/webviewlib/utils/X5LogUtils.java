// Stand-in for the YCWebView library (X5 web view wrapper, not served by any registry): the
// wrapper's switchable log.
package com.ycbjie.webviewlib.utils;

import android.util.Log;

public final class X5LogUtils {
    private static final String TAG = "X5LogUtils";
    private static boolean isLog;

    private X5LogUtils() {
    }

    public static void setIsLog(boolean log) {
        isLog = log;
    }

    public static void i(String message) {
        if (isLog) {
            Log.i(TAG, message);
        }
    }
}
