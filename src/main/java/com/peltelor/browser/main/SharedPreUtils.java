/*
 * Keeps one SharedPreferences file through a lazily created singleton that is opened on
 * App.getContext(), and offers plain string reads and writes on it.
 */
package com.peltelor.browser.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltelor.browser.App;

/**
 * Process-wide preferences (e.g. the content SDK's "outerId"), on the application context.
 */
public class SharedPreUtils {
    private static final String SP_FILE_NAME = "shared_pre";
    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile SharedPreUtils instance;
    private final SharedPreferences preferences;

    private SharedPreUtils(Context context) {
        preferences = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call takes the lock and opens the file. Once instance is set, later calls
     * return it directly.
     */
    public static SharedPreUtils getInstance() {
        if (instance == null) {
            synchronized (SharedPreUtils.class) {
                if (instance == null) {
                    instance = new SharedPreUtils(App.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * "" when the key was never saved.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background. A
        // following getString on this instance therefore sees the new value before it is saved.
        preferences.edit().putString(key, value).apply();
    }
}
