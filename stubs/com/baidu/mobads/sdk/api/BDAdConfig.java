// Stand-in for the Baidu mobile ads SDK (ad/content SDK, not served by any registry): SDK start-up. There is no
// ad service behind the stand-in, so init() reports fail() (posted to the main thread).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BDAdConfig {
    private BDAdInitListener initListener;

    private BDAdConfig() {
    }

    /**
     * Reaches fail() even when no setter was called; success() is never called, unlike the SDK,
     * which starts its ad service here.
     */
    public void init() {
        final BDAdInitListener listener = initListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::fail);
        }
    }

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();

        /**
         * Every setter except setBDAdInitListener drops its argument; the SDK uses these settings
         * when it starts.
         */
        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appsid) {
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public Builder setHttps(boolean https) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setWXAppid(String wxAppid) {
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            config.initListener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return config;
        }
    }
}
