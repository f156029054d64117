// Stand-in for the Baidu mobile statistics SDK (not served by any registry): the app's usage
// statistics calls; nothing is collected or sent.
package com.baidu.mobstat;

import android.content.Context;

public final class StatService {
    private StatService() {
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void setAppChannel(Context context, String channel, boolean saveChannel) {
    }

    public static void autoTrace(Context context) {
    }

    public static void setDebugOn(boolean debug) {
    }

    /**
     * Always empty here rather than a device ID.
     */
    public static String getTestDeviceId(Context context) {
        return "";
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
