// Stand-in for the TimoMenu library (not served by any registry): view helpers.
package me.samlss.timomenu.util;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Static helpers only; the private constructor keeps it from being instantiated.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Sets the view's background. */
    public static void setDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
