// Stand-in for the YCWebView library (X5 web view wrapper, not served by any registry): short
// toasts with the application context saved by X5WebUtils.init, shown on the main thread (posted
// there when called from another thread). Nothing is shown before init.
package com.ycbjie.webviewlib.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showToast(final String message) {
        if (X5WebUtils.application == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(X5WebUtils.application, message, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> showToast(message));
        }
    }

    /** Same short toast (the library draws it with rounded corners). */
    public static void showRoundRectToast(String message) {
        showToast(message);
    }
}
