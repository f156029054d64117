/*
 * Hands OcrResultLogActivity a list of picture paths in its "list" extra and checks what the
 * recognition service on the test server returns. There must be one result row per picture and the
 * progress bar must be hidden. A row opens in OcrResultItemActivity, whose copy button puts the
 * text on the clipboard. The failure test points the app at a closed port through the
 * peltelor.server system property, then expects a toast and no rows.
 */
package com.peltelor.browser.activity;

import static com.peltelor.browser.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** Text recognition results: the picked pictures go to the OCR service, one result each; one opens to copy. */
@RunWith(RobolectricTestRunner.class)
public class OcrResultLogActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    private final Context ctx = RuntimeEnvironment.getApplication();

    private OcrResultLogActivity open(String... names) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (String n : names) {
            File f = new File(ctx.getCacheDir(), n);
            // Writes a real 4x3 PNG into the cache directory, so the result for it can carry the
            // format and size that the row text is checked for.
            ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", f);
            paths.add(f.getPath());
        }
        Intent i = new Intent(ctx, OcrResultLogActivity.class).putStringArrayListExtra("list", paths);
        return Robolectric.buildActivity(OcrResultLogActivity.class, i).setup().get();
    }

    private static RecyclerView results(OcrResultLogActivity a) {
        RecyclerView rv = a.findViewById(R.id.rv_ocr_log);
        // Measures and lays the list out at 480 by 2000 pixels, so it creates a child view per row
        // and getChildCount counts the results. This is redone on each call because rows can
        // arrive after an earlier layout.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    @Test
    public void recognisedTextIsListedAndOneOpensToCopy() throws Exception {
        OcrResultLogActivity a = open("menu.png", "sign.png");
        // Two pictures must give two rows once both results are in.
        await(() -> results(a).getChildCount() == 2);
        assertEquals(View.GONE, a.findViewById(R.id.pb_load).getVisibility());
        String second = ((TextView) results(a).getChildAt(1).findViewById(R.id.tv_item_title)).getText().toString();
        // Rows keep the order of the paths: the second row starts with its file name, then "PNG
        // 4x3". The text is also the failure message, so a mismatch shows what was received.
        assertTrue(second, second.startsWith("sign.png\nPNG 4x3\n"));

        results(a).getChildAt(1).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(OcrResultItemActivity.class.getName(), open.getComponent().getClassName());
        // The item screen is built from the exact intent the row started, so it gets the same
        // extras.
        OcrResultItemActivity item = Robolectric.buildActivity(OcrResultItemActivity.class, open).setup().get();
        assertEquals(second, ((TextView) item.findViewById(R.id.ocr_text)).getText().toString());
        item.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) item.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the text trimmed, while the screen shows it unchanged.
        assertEquals(second.trim(), clip.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableServiceSaysRecognitionFailed() throws Exception {
        int dead;
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening there,
        // so connections to it fail.
        try (ServerSocket s = new ServerSocket(0)) {
            dead = s.getLocalPort();
        }
        // Redirects the app's server address for this test. The system property stays set for the
        // rest of the JVM run.
        System.setProperty("peltelor.server", "http://127.0.0.1:" + dead);
        OcrResultLogActivity a = open("menu.png");
        // The progress bar is hidden on failure too, so it marks the moment to read the toast.
        await(() -> a.findViewById(R.id.pb_load).getVisibility() == View.GONE);
        assertEquals("识别失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, results(a).getChildCount());
    }
}
