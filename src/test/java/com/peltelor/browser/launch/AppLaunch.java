/*
 * Starts one activity in Robolectric: the launcher activity, or the class named by the
 * launch.activity property. It lets queued main-thread work run, then prints the visible texts and
 * renders a PNG. windows() collects every window root, so dialogs and popups are included. dump()
 * walks each tree for text, and capture() paints the windows in order onto a bitmap sized by the
 * activity's window.
 */
package com.peltelor.browser.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: Robolectric, the host here, loads App and the manifest's launcher activity (as a phone's launcher
 * would), idles the main looper, prints the texts on the screen and writes target/launch/screen.png.
 * Run with `mvn -q test-compile exec:exec@launch [-Dlaunch.activity=CLASS]` (see README); surefire skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLaunch {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The empty default means no class was asked for, so the launcher intent picks the
        // activity.
        String name = System.getProperty("launch.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            name = intent.getComponent().getClassName();
        } else {
            // A named class gets a bare explicit intent with no action and no extras.
            intent = new Intent().setClassName(app, name);
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // setup() drives the activity through create, start and resume, and the controller is
        // closed when the block ends.
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup()) {
            // Idling runs messages posted during start-up, such as delayed dialogs, before
            // anything is read or drawn.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("[launch] " + name);
            List<View> windows = windows(c.get().getWindow().getDecorView());
            for (View w : windows) {
                dump(w, "");
            }
            File png = new File("target/launch/screen.png");
            capture(windows, png);
            System.out.println("[launch] screenshot " + png.getAbsolutePath());
        }
    }

    /**
     * Depth-first. A view that isn't VISIBLE hides its whole subtree, and each level adds two
     * spaces of indent.
     */
    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are skipped so blank labels add no lines.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("[launch] " + indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    /** The root views of every window shown: the activity's first, then its dialogs and popups. */
    @SuppressWarnings("unchecked")
    private static List<View> windows(View activityRoot) throws Exception {
        // WindowManagerGlobal is not public API, so it is reached by reflection. Its mViews list
        // holds the root view of every window added in the process.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        // Copied so the reordering below leaves the framework's own list untouched.
        List<View> windows = new ArrayList<>((List<View>) views.get(global));
        // Removing and then inserting at index 0 puts the activity's root first even if it was
        // absent from the list. capture() relies on that order for the bitmap size.
        windows.remove(activityRoot);
        windows.add(0, activityRoot);
        return windows;
    }

    /** Draws the windows onto one screen: a smaller window (a dialog) centred over a dimmed screen. */
    private static void capture(List<View> windows, File out) throws Exception {
        View root = windows.get(0);
        // Sized from the activity's root, which must already be laid out; a zero width or height
        // makes createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        for (View w : windows) {
            // save/restore keeps one window's translation from shifting the next window.
            canvas.save();
            // Only a window smaller than the root in some dimension is dimmed and centred. For
            // example, with a 720x1280 px root (360x640 dp at xhdpi) and a 600x400 px dialog, the
            // offset is (60, 440).
            if (w != root && (w.getWidth() < root.getWidth() || w.getHeight() < root.getHeight())) {
                // Half-opaque black over everything drawn so far, so the earlier windows appear
                // dimmed beneath the smaller one.
                canvas.drawColor(0x80000000);
                canvas.translate((root.getWidth() - w.getWidth()) / 2f, (root.getHeight() - w.getHeight()) / 2f);
            }
            w.draw(canvas);
            canvas.restore();
        }
        // The relative path resolves against the working directory, and its parent folders are
        // created before writing.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }
}
