/*
 * Drives the check-for-updates row of the settings screen against a release set on the test
 * server. A newer release raises a dialog titled with its version name. Its positive button
 * downloads the package to the app's external files directory as the version name plus .apk. A
 * release equal to the app's own only brings a toast.
 */
package com.peltelor.browser.activity;

import static com.peltelor.browser.ServerRule.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** "Check for updates" in the settings: a newer release is offered and downloads; the same one says so. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void newerReleaseIsOfferedAndDownloaded() throws Exception {
        byte[] apk = "new package".getBytes();
        // Version code 25 is above the app's 24, so this release counts as newer. The bytes are
        // what the server will serve as the package.
        rule.server.setRelease("2.0.0", 25, "更快更稳", apk);
        SettingListActivity a = Robolectric.buildActivity(SettingListActivity.class).setup().get();
        a.findViewById(R.id.ll_check).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 2.0.0", shadowOf(prompt).getTitle().toString());

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The file name is the offered version name with .apk added.
        File got = new File(a.getExternalFilesDir(null), "2.0.0.apk");
        // The download runs in the background. The wait ends once the file is as long as the
        // served bytes, and the content is compared only then.
        await(() -> got.length() == apk.length);
        assertArrayEquals(apk, Files.readAllBytes(got.toPath()));
    }

    @Test
    public void sameReleaseSaysAlreadyNewest() throws Exception {
        // the server's release is the app's own 1.9.8 (versionCode 24)
        SettingListActivity a = Robolectric.buildActivity(SettingListActivity.class).setup().get();
        a.findViewById(R.id.ll_check).performClick();
        await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // Only the toast may appear, with no dialog built.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
