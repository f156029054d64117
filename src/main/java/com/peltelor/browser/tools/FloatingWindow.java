/*
 * Puts a view given by the caller into its own system window above other apps, two thirds of the
 * screen width wide at 16:9 and flush with the right edge, and lets the user drag it by touch.
 * showFloatingWindowView keeps the WindowManager and the view in fields, which dismiss later uses
 * to remove the window, so one instance tracks one window at a time. setTopApp stands apart and
 * only brings the app's task to the front.
 */
package com.peltelor.browser.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * A small video window above other apps, dragged by touch. The overlay permission is checked by
 * the callers.
 */
public class FloatingWindow {
    private WindowManager windowManager;
    private View floatingView;

    @SuppressLint("ClickableViewAccessibility")
    public void showFloatingWindowView(Activity activity, View view) {
        windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // From Android 8.0 a window drawn over other apps must use TYPE_APPLICATION_OVERLAY; older
        // versions use TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so keys and the keyboard stay with whatever is underneath; no layout
        // limits lets the window be dragged partly off the screen.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // With top-left gravity, x and y are offsets from the screen's top-left corner.
        params.gravity = Gravity.START | Gravity.TOP;
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080 px wide screen gives a 720 x 405 window placed at x 360, so its right
        // side meets the screen's right edge.
        params.width = width * 2 / 3;
        params.height = params.width * 9 / 16;
        params.x = width - params.width;
        params.y = 300;
        view.setOnTouchListener(new View.OnTouchListener() {
            // Raw coordinates are screen-based, so they do not shift when the window itself moves
            // under the finger.
            private float lastX;
            private float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        // A press only records where it started; returning false leaves the view's
                        // own touch handling free to see it.
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        // Each move adds the change since the previous event; for example a finger
                        // going from 500 to 530 shifts x by 30, and 530 becomes the new reference
                        // point.
                        params.x += (int) (event.getRawX() - lastX);
                        params.y += (int) (event.getRawY() - lastY);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        windowManager.updateViewLayout(v, params);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Adding the window requires the overlay permission; without it the window manager throws.
        windowManager.addView(view, params);
        floatingView = view;
    }

    /**
     * Removes the window; nothing happens when it is already gone.
     */
    public void dismiss() {
        // Both fields are set only by showFloatingWindowView, so calling this before a window was
        // shown does nothing as well.
        if (windowManager != null && floatingView != null) {
            windowManager.removeView(floatingView);
            floatingView = null;
        }
    }

    /**
     * Brings the app's task back to the front.
     */
    public void setTopApp(Activity activity) {
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // MOVE_TASK_WITH_HOME also places the home screen under the task, so going back from it
        // leads home.
        activityManager.moveTaskToFront(activity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
    }
}
