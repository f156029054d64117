// Stand-in for the YCWebView library (X5 web view wrapper, not served by any registry): keeps the
// application context for ToastUtils and answers whether the device is online.
package com.ycbjie.webviewlib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class X5WebUtils {
    static Context application;

    private X5WebUtils() {
    }

    public static void init(Context context) {
        application = context.getApplicationContext();
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
