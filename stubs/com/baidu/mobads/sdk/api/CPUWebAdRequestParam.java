// Stand-in for the Baidu mobile ads SDK (ad/content SDK, not served by any registry): parameters of the novel channel.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    private String customUserId;
    private String subChannelId;

    public static class Builder {
        private final CPUWebAdRequestParam param = new CPUWebAdRequestParam();

        public Builder setCustomUserId(String id) {
            param.customUserId = id;
            return this;
        }

        public Builder setSubChannelId(String id) {
            param.subChannelId = id;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return param;
        }
    }
}
