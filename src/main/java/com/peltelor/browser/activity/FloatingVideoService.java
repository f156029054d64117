/*
 * Shows a floating window with a VideoView that plays the url SoundCode currently holds, over
 * other apps, until its close button stops the service. Each start request adds the window only if
 * none is shown, overlay permission is granted, and the url is neither empty nor "null". onDestroy
 * removes the window, and isStarted lets other code see whether the service is alive.
 */
package com.peltelor.browser.activity;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

import com.peltelor.browser.R;
import com.peltelor.browser.tools.SoundCode;

/**
 * Plays the video found on the current page (SoundCode) in an overlay window; close it to stop.
 */
public class FloatingVideoService extends Service {
    /**
     * Set in onCreate and cleared in onDestroy, so it tracks the service's life, not whether a
     * window is shown.
     */
    public static boolean isStarted = false;

    private WindowManager windowManager;
    private View floatView;

    @Override
    public void onCreate() {
        super.onCreate();
        isStarted = true;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = SoundCode.getVideoUrl();
        // floatView == null keeps repeated starts from stacking a second window. Without the
        // overlay permission, addView of an overlay window would throw.
        if (floatView == null && Settings.canDrawOverlays(this) && !"".equals(url) && !"null".equals(url)) {
            // A fixed 800x450 pixel window at the top-left corner. FLAG_NOT_FOCUSABLE lets key
            // input keep going to whatever is below it.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(800, 450,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.RGBA_8888);
            params.gravity = Gravity.START | Gravity.TOP;
            floatView = View.inflate(this, R.layout.video_display, null);
            VideoView videoView = floatView.findViewById(R.id.video_view);
            floatView.findViewById(R.id.close_floating_view).setOnClickListener(v -> stopSelf());
            videoView.setVideoPath(url);
            videoView.start();
            windowManager.addView(floatView, params);
        }
        // If the process is killed, the system does not recreate the service.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (floatView != null) {
            windowManager.removeView(floatView);
            floatView = null;
        }
        isStarted = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
