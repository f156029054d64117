/*
 * Holds one shared instance that can carry an Activity, plus a static helper that builds the app's
 * external Downloads path; the path helper needs only a Context and never touches the instance.
 */
package com.peltelor.browser.storage.download;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Helpers for downloads handed to the system DownloadManager.
 */
public class PublicUtile {

    /**
     * Built eagerly when the class loads, so getInstance always returns this same object.
     */
    private static final PublicUtile INSTANCE = new PublicUtile();

    /**
     * The Activity to open the system download list from; null when none is set.
     */
    private Activity mActivity;

    public static PublicUtile getInstance() {
        return INSTANCE;
    }

    public Activity getmActivity() {
        return mActivity;
    }

    /**
     * The app's external Downloads directory, ending with a separator so a file name can be
     * appended directly. DownloadManager may write there.
     */
    public static String getApkDownPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir.getAbsolutePath() + File.separator;
    }
}
