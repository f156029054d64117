/*
 * Reads boolean ad switches from the private preferences file ad_setting through the application
 * context, behind one lazily made instance.
 */
package com.peltelor.browser.tools;

import android.content.Context;

import com.peltelor.browser.App;

/**
 * The ad SDK's privacy and behaviour switches, kept in their own preferences file.
 */
public class AdSettingHelper {
    private static final String SP_FILE_NAME = "ad_setting";
    private static volatile AdSettingHelper instance;

    private AdSettingHelper() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first read see a fully built
     * instance, and the second check inside the lock stops two threads from each making one.
     */
    public static AdSettingHelper getInstance() {
        if (instance == null) {
            synchronized (AdSettingHelper.class) {
                if (instance == null) {
                    instance = new AdSettingHelper();
                }
            }
        }
        return instance;
    }

    public boolean getBooleanFromSetting(String key, boolean defaultValue) {
        return App.getContext().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
