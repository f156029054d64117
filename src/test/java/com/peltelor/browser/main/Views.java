/*
 * Helpers for Robolectric tests that inspect and drive what a window shows. settle drains the main
 * looper over a 200 ms span. root calls settle before it returns the decor view. find, withId and
 * withText flatten the tree through collect in depth-first pre-order and keep the last match, so a
 * view added later, such as a popup appended to the content view, wins over an earlier one. tap
 * climbs to the nearest clickable ancestor before it clicks. forgetOtherScreens prunes AppCompat's
 * static delegate registry so that a night-mode switch only recreates the screens under test.
 */
package com.peltelor.browser.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.collection.ArraySet;

import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

/** Finding what a screen shows: popups live in the activity's content view, pages attach on layout. */
public final class Views {
    private Views() {
    }

    /** Runs what is due on the main looper, frames included. */
    public static void settle() {
        // idleFor moves the fake clock ahead by 200 ms and runs every task that falls due up to
        // that point, not only those due now; tasks posted for later than that stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    public static View root(Activity activity) {
        // Settling first lets pending layouts and newly added views land before the caller walks
        // the tree.
        settle();
        return activity.getWindow().getDecorView();
    }

    /** The last view of this class under root (popups are added last), or null. */
    public static <T> T find(View root, Class<T> type) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        T found = null;
        // found is overwritten on every hit, so with matches A (earlier in pre-order) and B
        // (later) the result is B; no match leaves it null.
        for (View v : all) {
            if (type.isInstance(v)) {
                found = type.cast(v);
            }
        }
        return found;
    }

    /** The last view with this id under root, or null. */
    public static View withId(View root, int id) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        View found = null;
        for (View v : all) {
            if (v.getId() == id) {
                found = v;
            }
        }
        return found;
    }

    /** The last shown TextView whose text is exactly this, or null. */
    public static TextView withText(View root, String text) {
        TextView found = null;
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            // Leading and trailing whitespace is ignored, and isShown also rejects a view hidden
            // by an ancestor; text itself must not be null.
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()) && v.isShown()) {
                found = (TextView) v;
            }
        }
        return found;
    }

    /** Taps the clickable view holding v (a row, a tile), then settles. */
    public static void tap(View v) {
        View target = v;
        // The loop stops at the first view with a click listener, or at the top view whose parent
        // is not a View; with no listener anywhere, that top view gets the click.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        settle();
    }

    /**
     * Activities of earlier tests in this JVM are never destroyed, so AppCompat still counts them as live and a
     * night-mode switch would recreate them all; only the screens under test stay registered.
     */
    public static void forgetOtherScreens(AppCompatActivity... keep) {
        // The private static registry is read by its field name.
        ArraySet<WeakReference<AppCompatDelegate>> delegates =
                ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates");
        // Every weak reference whose delegate is not one of the kept activities' delegates is
        // removed, and so is a cleared reference, since its get() returns null and matches none of
        // them.
        delegates.removeIf(r -> Arrays.stream(keep).noneMatch(a -> a.getDelegate() == r.get()));
    }

    /**
     * Pre-order: a parent is added before its children, and the children are added in index order.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
