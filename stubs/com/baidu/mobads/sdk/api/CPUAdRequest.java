// Stand-in for the Baidu mobile ads SDK (ad/content SDK, not served by any registry): parameters of a content-feed request.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    public static class Builder {
        private final CPUAdRequest request = new CPUAdRequest();

        /**
         * These setters drop their arguments, so the built request carries nothing.
         */
        public Builder setDownloadAppConfirmPolicy(int policy) {
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            return this;
        }

        public Builder setCustomUserId(String id) {
            return this;
        }

        public Builder setSubChannelId(String id) {
            return this;
        }

        public Builder addExtra(String key, String value) {
            return this;
        }

        public CPUAdRequest build() {
            return request;
        }
    }
}
