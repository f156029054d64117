// Stand-in for the Baidu mobile ads SDK (ad/content SDK, not served by any registry): which device data the SDK
// may read; the stand-in reads none.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    private MobadsPermissionSettings() {
    }

    /**
     * Each setter here ignores its flag.
     */
    public static void setPermissionReadDeviceID(boolean allowed) {
    }

    public static void setPermissionAppList(boolean allowed) {
    }

    public static void setPermissionLocation(boolean allowed) {
    }

    public static void setPermissionStorage(boolean allowed) {
    }
}
