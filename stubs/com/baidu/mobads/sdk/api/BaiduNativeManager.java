// Stand-in for the Baidu mobile ads SDK (ad/content SDK, not served by any registry): feed (express) ads. There
// is no ad to give, so loadExpressAd reports onNoAd, posted to the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BaiduNativeManager {
    public static final int NO_AD = 1;

    public BaiduNativeManager(Context context, String adPlaceId) {
    }

    public void setBidFloor(int bidFloor) {
    }

    /**
     * The parameters are ignored and onNativeLoad is never called, unlike the SDK, which requests
     * feed ads and returns them.
     */
    public void loadExpressAd(RequestParameters parameters, final ExpressAdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onNoAd(NO_AD, "no ad: advertising service not available"));
        }
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNoAd(int errorCode, String message);

        void onNativeFail(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
