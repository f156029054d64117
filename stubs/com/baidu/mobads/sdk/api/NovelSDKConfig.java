// Stand-in for the Baidu mobile ads SDK (ad/content SDK, not served by any registry): start-up of the novel
// channel; remembers that it was attached.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public final class NovelSDKConfig {
    private static boolean initialised;

    private NovelSDKConfig() {
    }

    /**
     * Only sets the flag; the context, appsid and appName are ignored.
     */
    public static void attachBaseContext(Context context, String appsid, String appName) {
        initialised = true;
    }

    public static boolean isInitNovelSDK() {
        return initialised;
    }
}
