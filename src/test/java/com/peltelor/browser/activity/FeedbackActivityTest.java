/*
 * Drives the feedback form end to end against the test server: choosing a type tab, filling the
 * text fields and adding pictures handed back as if the PictureSelector gallery returned them,
 * then submitting. The feedback record the server stores is read back through
 * rule.server.records("feedback") to check the type, content, contact and picture URL. grid()
 * forces a layout of the picture list before any child is counted or tapped. pick() moves the
 * clock forward so each gallery tap is accepted. When the picture upload is refused, no feedback
 * record reaches the server.
 */
package com.peltelor.browser.activity;

import static com.peltelor.browser.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** Feedback: type, text, contact and picked pictures (uploaded with the server's upload ticket) reach the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Counts gallery taps across the whole class, so each pick moves the clock to a later whole
     * hour than the one before.
     */
    private static int picks;

    /**
     * Measures and lays out the list at 480×800 so its children exist. The tests treat the last
     * child as the add tile while fewer than five pictures are picked.
     */
    private static RecyclerView grid(FeedbackActivity a) {
        RecyclerView rv = a.findViewById(R.id.rv_image);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    /** Taps the "add" tile and hands the gallery's answer back the way PictureSelector delivers it. */
    private static void pick(FeedbackActivity a, File... images) {
        RecyclerView rv = grid(a);
        // PictureSelector ignores a tap within 600 ms of its last one (a static time; the clock restarts per test)
        ShadowSystemClock.advanceBy(Duration.ofHours(++picks).minusMillis(SystemClock.elapsedRealtime()));
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), gallery.getComponent().getClassName());
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File f : images) {
            LocalMedia m = LocalMedia.create();
            // Each gallery result uses the file path as both its path and its real path, and an id
            // taken from the hash of the file name.
            m.setId(f.getName().hashCode());
            m.setPath(f.getPath());
            m.setRealPath(f.getPath());
            result.add(m);
        }
        // The result is delivered through the result listener on the shared selector config, and
        // the looper is then idled so the adapter shows the new pictures.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File file(String name, boolean png) throws Exception {
        File f = new File(ctx.getCacheDir(), name);
        if (png) {
            ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", f);
        } else {
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write("not a picture".getBytes());
            }
        }
        return f;
    }

    /**
     * Sets the content text and the contact text; an empty contact is used below to trigger the
     * second refusal.
     */
    private static void fill(FeedbackActivity a, String content, String contact) {
        ((EditText) a.findViewById(R.id.et_content)).setText(content);
        ((EditText) a.findViewById(R.id.et_phone)).setText(contact);
    }

    @Test
    public void bugReportWithPictureReachesServer() throws Exception {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // tv_bug is the tab that must send type 3, which is asserted below.
        a.findViewById(R.id.tv_bug).performClick();
        File shot = file("shot.png", true);
        pick(a, shot);
        assertEquals(2, grid(a).getChildCount()); // the picture and the add tile
        fill(a, "页面打不开", "13912345678");
        a.findViewById(R.id.tv_submit).performClick();

        // The upload and the feedback post finish after the click returns, so the test waits until
        // the server holds exactly one record.
        await(() -> rule.server.records("feedback").size() == 1);
        JSONObject fb = rule.server.records("feedback").get(0);
        assertEquals(3, fb.getIntValue("type"));
        assertEquals("页面打不开", fb.getString("content"));
        assertEquals("13912345678", fb.getString("contact"));
        String picture = fb.getString("pictures");
        // The picture field must be the server's /files/ URL for the upload, which is fetched back
        // to compare its size with the original file.
        assertTrue(picture, picture.startsWith(rule.server.baseUrl() + "/files/"));
        try (InputStream in = new URL(picture).openStream()) {
            assertEquals(shot.length(), in.readAllBytes().length);
        }
        // An emptied content field marks the form as reset after success, and only then are the
        // toast and the emptied picture list checked.
        await(() -> ((EditText) a.findViewById(R.id.et_content)).getText().length() == 0);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals(1, grid(a).getChildCount()); // only the add tile left
    }

    @Test
    public void emptyFieldsAreRefusedAndRejectedUploadRestoresTheButton() throws Exception {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        fill(a, "建议", "");
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());

        pick(a, file("notes.png", false)); // not an image: the upload server refuses it
        fill(a, "建议", "qq 10001");
        a.findViewById(R.id.tv_submit).performClick();
        // tv_confirm becoming visible again marks the failed upload as finished, with the button
        // restored and the loading view hidden.
        await(() -> a.findViewById(R.id.tv_confirm).getVisibility() == View.VISIBLE);
        assertEquals("图片上传失败,请检查网络或文件是否小于2M", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.iv_loading).getVisibility());
        assertEquals(0, rule.server.records("feedback").size());

        RecyclerView rv = grid(a);
        // Removing the refused picture lets the same form submit; with no tab chosen the type sent
        // is 1 and pictures is an empty string.
        rv.getChildAt(0).findViewById(R.id.iv_del).performClick(); // drop the picture, send without
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid(a).getChildCount());
        a.findViewById(R.id.tv_submit).performClick();
        await(() -> rule.server.records("feedback").size() == 1);
        assertEquals(1, rule.server.records("feedback").get(0).getIntValue("type"));
        assertEquals("", rule.server.records("feedback").get(0).getString("pictures"));
    }

    @Test
    public void fivePicturesAtMost() throws Exception {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        pick(a, file("p1.png", true), file("p2.png", true), file("p3.png", true));
        // Three pictures plus the add tile make four children.
        assertEquals(4, grid(a).getChildCount());
        pick(a, file("p4.png", true), file("p5.png", true));
        // After the second pick the selector config holds a limit of 2, which is what remains
        // after the first three pictures of the five allowed.
        assertEquals(2, SelectorProviders.getInstance().getSelectorConfig().maxSelectNum); // 5 - 3 already picked
        RecyclerView rv = grid(a);
        assertEquals(5, rv.getChildCount()); // no add tile any more
        for (int i = 0; i < 5; i++) {
            assertEquals(View.VISIBLE, rv.getChildAt(i).findViewById(R.id.iv_del).getVisibility());
        }
    }
}
