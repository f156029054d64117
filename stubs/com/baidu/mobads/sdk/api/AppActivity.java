// Stand-in for the Baidu mobile ads SDK (ad/content SDK, not served by any registry): settings of the SDK's
// landing page, which the stand-in never opens.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public final class AppActivity {
    private AppActivity() {
    }

    public static void setActionBarColorTheme(ActionBarColorTheme theme) {
    }

    public static void setIsShowActionBarTitle(boolean show) {
    }

    /** The landing page on screen: never one here. */
    public static Activity getActivity() {
        return null;
    }
}
