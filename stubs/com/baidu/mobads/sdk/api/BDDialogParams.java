// Stand-in for the Baidu mobile ads SDK (ad/content SDK, not served by any registry): download-dialog settings.
package com.baidu.mobads.sdk.api;

public class BDDialogParams {
    public static class Builder {
        private final BDDialogParams params = new BDDialogParams();

        public Builder setDlDialogType(int type) {
            return this;
        }

        public Builder setDlDialogAnimStyle(int style) {
            return this;
        }

        public BDDialogParams build() {
            return params;
        }
    }
}
