// Stand-in for the Baidu mobile ads SDK (ad/content SDK, not served by any registry): the splash ad. There is no
// ad to show, so loadAndShow reports onAdFailed, posted to the main thread, and the splash screen
// moves on; destroy() before that withdraws the report.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SplashInteractionListener listener;
    private final Runnable reportFailure;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters,
                    SplashInteractionListener listener) {
        this.listener = listener;
        this.reportFailure = () -> this.listener.onAdFailed("no ad: advertising service not available");
    }

    public void setBidFloor(int bidFloor) {
    }

    public void loadAndShow(ViewGroup container) {
        if (listener != null) {
            main.post(reportFailure);
        }
    }

    /**
     * Always empty here, because no ad is ever loaded.
     */
    public String getECPMLevel() {
        return "";
    }

    public void destroy() {
        main.removeCallbacks(reportFailure);
    }
}
