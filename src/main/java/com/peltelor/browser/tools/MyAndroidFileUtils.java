/*
 * Hands a local file to another app for viewing. It guesses the MIME type from the file's
 * extension, wraps the file in a content URI from the app's FileProvider and starts an ACTION_VIEW
 * activity. When no app can take the file, or the provider cannot give it a URI, a toast is shown
 * instead.
 */
package com.peltelor.browser.tools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.peltelor.browser.Config;

import java.io.File;
import java.util.Locale;

public class MyAndroidFileUtils {

    /**
     * Opens the file at path with an app for its type, through the app's FileProvider. May be
     * called off the main thread.
     */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        try {
            // A file outside the paths the provider declares makes getUriForFile throw
            // IllegalArgumentException, which the catch below handles.
            Uri uri = FileProvider.getUriForFile(context, Config.APP_AUTHORITIES, file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, type == null ? "*/*" : type);
            // The read grant lets the chosen app open the content URI; NEW_TASK is needed because
            // context may not be an activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            // Posted to the main looper because a toast needs a looper thread and this method may
            // be running on a worker thread.
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(context, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show());
        }
    }
}
