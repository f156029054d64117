// Stand-in for the Baidu mobile ads SDK (ad/content SDK, not served by any registry): parameters of a content-feed request.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class CPUAdRequest {
    private int downloadAppConfirmPolicy;
    private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
    private boolean lpDarkMode;
    private String customUserId;
    private String subChannelId;
    private final Map<String, String> extras = new HashMap<>();

    public static class Builder {
        private final CPUAdRequest request = new CPUAdRequest();

        public Builder setDownloadAppConfirmPolicy(int policy) {
            request.downloadAppConfirmPolicy = policy;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            request.lpFontSize = size;
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            request.lpDarkMode = dark;
            return this;
        }

        public Builder setCustomUserId(String id) {
            request.customUserId = id;
            return this;
        }

        public Builder setSubChannelId(String id) {
            request.subChannelId = id;
            return this;
        }

        public Builder addExtra(String key, String value) {
            request.extras.put(key, value);
            return this;
        }

        public CPUAdRequest build() {
            return request;
        }
    }
}
