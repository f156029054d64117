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
        String name = System.getProperty("launch.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            name = intent.getComponent().getClassName();
        } else {
            intent = new Intent().setClassName(app, name);
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            Activity a = c.get();
            System.out.println("[launch] " + name);
            dump(a.getWindow().getDecorView(), "");
            File png = new File(System.getProperty("launch.out", "target/launch/screen.png"));
            capture(a.getWindow().getDecorView(), png);
            System.out.println("[launch] screenshot " + png.getAbsolutePath());
        }
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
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

    private static void capture(View root, File out) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }
}
