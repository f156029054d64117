// Stand-in for the Baidu mobile ads SDK (ad/content SDK, not served by any registry): SDK information.
package com.baidu.mobads.sdk.api;

public final class AdSettings {
    private AdSettings() {
    }

    /**
     * Always gives this fixed text, not the SDK's version number.
     */
    public static String getSDKVersion() {
        return "stand-in";
    }
}
