/*
 * Switches the colour of the status-bar icons by setting or clearing one system-UI flag on the
 * window's decor view, keeping every other flag as it was.
 */
package com.peltelor.browser.tools;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {

    /**
     * Light status-bar icons and text, for a dark screen (night mode).
     */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The light-status-bar flag takes effect only on Android 6.0 and later.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Dark status-bar icons and text, for a light screen.
     */
    public static void setDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
