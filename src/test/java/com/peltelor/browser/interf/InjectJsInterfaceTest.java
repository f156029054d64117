/*
 * Hands the page bridge three image sources and waits for its success toast. It then reads back
 * the requests the shadow DownloadManager recorded and checks two things: each destination's
 * canonical parent is the pictures subfolder, and the expected file names were produced.
 */
package com.peltelor.browser.interf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Environment;

import com.peltelor.browser.ServerRule;
import com.peltelor.browser.activity.HelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** "Save all pictures" bridge of the web page: web pictures go to Pictures/duoyu/, never outside it. */
@RunWith(RobolectricTestRunner.class)
public class InjectJsInterfaceTest {

    @Test
    public void savesPagePicturesInsideThePicturesFolderOnly() throws Exception {
        // The bridge is built on a fully set-up activity, which gives it a context for the
        // download service and for toasts.
        Activity page = Robolectric.buildActivity(HelpActivity.class).setup().get();
        DownloadManager dm = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(dm);

        // what the page's script hands over: every <img> src, whatever it is
        new InjectJsInterface(page).batchSavePicList(new String[]{
                "https://img.example/a/cat.png?w=200",
                "https://img.example/a/..%2F..%2F..%2FDCIM%2Fevil.jpg",
                "blob:https://img.example/1234"});
        // Saving finishes off the calling thread, so the test polls for the success toast before
        // reading any requests.
        ServerRule.await(() -> "批量保存图片成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(2, shadow.getRequestCount()); // the blob: source is skipped
        // The canonical form resolves any ".." segments, so a path that only looks nested cannot
        // pass the parent comparison below.
        File base = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "duoyu").getCanonicalFile();
        List<String> names = new ArrayList<>();
        // Scans ids 0 through the request count inclusive and skips ids with no request, so both
        // requests are found whether ids start at 0 or at 1.
        for (long id = 0; id <= shadow.getRequestCount(); id++) {
            DownloadManager.Request r = shadow.getRequest(id);
            if (r == null) {
                continue;
            }
            File dest = new File(shadowOf(r).getDestination().getPath()).getCanonicalFile();
            assertEquals(base, dest.getParentFile());
            names.add(dest.getName());
        }
        // The query string is dropped: "cat.png?w=200" yields cat.png.
        assertTrue(names.toString(), names.contains("cat.png"));
        // Each %2F in the second source ends up as an underscore. The result is one flat name
        // inside the folder rather than a path that climbs out of it.
        assertTrue(names.toString(), names.contains(".._.._.._DCIM_evil.jpg")); // separators neutralised
    }
}
