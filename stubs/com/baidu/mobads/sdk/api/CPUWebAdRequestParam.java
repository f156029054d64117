// Stand-in for the Baidu mobile ads SDK (ad/content SDK, not served by any registry): parameters of the novel channel.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    public static class Builder {
        private final CPUWebAdRequestParam param = new CPUWebAdRequestParam();

        /**
         * These setters drop their arguments here.
         */
        public Builder setCustomUserId(String id) {
            return this;
        }

        public Builder setSubChannelId(String id) {
            return this;
        }

        public CPUWebAdRequestParam build() {
            return param;
        }
    }
}
