/*
 * Gathers static helpers that need a Context: device and package facts, string preferences kept in
 * two files, and a guarded post to an activity's UI thread. Every preference helper opens its file
 * by name on each call and saves with apply, which writes to disk in the background. The new value
 * is still readable straight away in this process, so a read right after a save sees it.
 */
package com.peltelor.browser.tools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.webkit.WebSettings;

import java.util.UUID;

/**
 * App-wide helpers: the device id, user agent and version, the settings and the login data kept in
 * SharedPreferences, and posting work to the UI thread.
 */
public class tool {
    // The same file Setting uses, so every app setting lives in one place.
    private static final String SP_FILE_NAME = "data";
    // Login data (keys isLogin, name, phone, token) is kept apart from the settings.
    private static final String SP_USER_FILE_NAME = "user_info";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * A stable id for this install: made once from a random UUID and kept in the settings file.
     */
    public static synchronized String getDeviceId(Context context) {
        // Reading and saving under the class lock means two first calls cannot each make and store
        // a different id.
        SharedPreferences sp = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_DEVICE_ID, "");
        if ("".equals(id)) {
            // A UUID without its dashes is 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /**
     * Returns the same value as getDeviceId.
     */
    public static String getDeviceCode(Context context) {
        return getDeviceId(context);
    }

    /**
     * The web view's user agent.
     */
    public static String getUAInfo(Context context) {
        try {
            // getDefaultUserAgent can throw a runtime exception when no WebView is available; the
            // JVM's http.agent property is used instead, or "" when that is unset too.
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            String agent = System.getProperty("http.agent");
            return agent == null ? "" : agent;
        }
    }

    /**
     * The versionName of the package; "" when it has none.
     */
    public static String getVerName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags of 0 ask only for the basic package info, which already holds the version
            // fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A null result here makes both version helpers return their empty values instead of
            // throwing.
            return null;
        }
    }

    /**
     * A setting; "" when it was never saved (callers test for "" before parsing it).
     */
    public static String spGetString(Context context, String key) {
        return context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void spSaveString(Context context, String key, String value) {
        context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * A login value (isLogin, name, phone, token); "" when it was never saved.
     */
    public static String spGetUserInfo(Context context, String key) {
        return context.getSharedPreferences(SP_USER_FILE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void spSaveUserInfo(Context context, String key, String value) {
        context.getSharedPreferences(SP_USER_FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Runs r on the UI thread of activity; dropped when the activity is gone.
     */
    public static void updateUi(Activity activity, Runnable r) {
        // isDestroyed covers an activity that closed while background work was running, so r never
        // touches the views of a screen that is gone.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // runOnUiThread runs r at once when called on the UI thread, and otherwise posts it.
        activity.runOnUiThread(r);
    }
}
