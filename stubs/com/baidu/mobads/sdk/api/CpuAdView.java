// Stand-in for the Baidu mobile ads SDK (ad/content SDK, not served by any registry): the content-feed view; a
// plain empty container here.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class CpuAdView extends FrameLayout {
    public CpuAdView(Context context) {
        super(context);
    }
}
