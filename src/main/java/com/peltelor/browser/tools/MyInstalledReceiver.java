/*
 * Logs the action and data string of every broadcast it receives; for package broadcasts the data
 * is a package: URI naming the package, and the receiver changes no state.
 */
package com.peltelor.browser.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Logs packages being added or removed.
 */
public class MyInstalledReceiver extends BroadcastReceiver {
    private static final String TAG = "MyInstalledReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, intent.getAction() + " " + intent.getDataString());
    }
}
