/*
 * shown() starts a depth-first search at the window's decor view through last(), which returns the
 * first visible view whose id matches.
 */
package com.peltelor.browser.account;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Popups are added to the activity's content view: finds a view of the one shown last. */
public final class Popups {
    private Popups() {
    }

    /** The shown view with this id that was added last under the activity's window, or null. */
    public static View shown(Activity activity, int id) {
        return last(activity.getWindow().getDecorView(), id);
    }

    private static View last(View v, int id) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Visiting children from the highest index down means a later-added view, such as a
            // popup on top, is found before an older one.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View hit = last(g.getChildAt(i), id);
                if (hit != null) {
                    return hit;
                }
            }
        }
        // A group is checked itself only when none of its children matched, and views that are not
        // shown never match.
        return v.getId() == id && v.isShown() ? v : null;
    }
}
