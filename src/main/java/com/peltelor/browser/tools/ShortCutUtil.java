/*
 * Asks the launcher to pin a home-screen shortcut that reopens a page: the shortcut's intent
 * starts launcherActivity with the page URL as an extra, and its label, icon and id are derived
 * from the page.
 */
package com.peltelor.browser.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.peltelor.browser.R;

public class ShortCutUtil {

    /**
     * Pins a home-screen shortcut named title that opens url in launcherActivity (extra
     * key_searching_url), with icon or, when it is null, the app icon.
     */
    public static void AddShortCut(Context context, Class<?> launcherActivity, Class<?> targetActivity, int type,
                                   String title, String url, Bitmap icon) {
        // Launchers without pin support get a toast, and no request is made.
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            Toast.makeText(context, "当前桌面不支持添加快捷方式", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, launcherActivity);
        // A shortcut intent must carry an action, so ACTION_VIEW is set.
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("key_searching_url", url);
        // CLEAR_TOP reuses a launcher activity already in the task and closes the screens above
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String label = title == null || title.isEmpty() ? url : title;
        // The id comes from the URL's hash, so pinning the same URL twice gives the same id.
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, "page_" + url.hashCode())
                .setShortLabel(label)
                .setIcon(icon == null ? IconCompat.createWithResource(context, R.mipmap.ic_launcher)
                        : IconCompat.createWithBitmap(icon))
                .setIntent(intent)
                .build();
        ShortcutManagerCompat.requestPinShortcut(context, info, null);
        // Shown as soon as the request is sent; the launcher may still ask the user to confirm the
        // pin.
        Toast.makeText(context, "已添加到桌面", Toast.LENGTH_SHORT).show();
    }
}
