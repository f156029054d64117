// Stand-in for the Baidu mobile ads SDK (ad/content SDK, not served by any registry): the novel channel. There is
// no novel service behind it: getNovelView gives a plain view saying so, and no reading is reported.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class CPUNovelAd {
    private final Activity activity;

    /**
     * appsid, param and the listener are dropped, so no listener method is ever called.
     */
    public CPUNovelAd(Activity activity, String appsid, CPUWebAdRequestParam param, CpuNovelListener listener) {
        this.activity = activity;
    }

    public View getNovelView() {
        TextView view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setText("暂无小说内容");
        return view;
    }

    public interface CpuNovelListener {
        void onAdClick();

        void onAdImpression();

        void onReadTime(long millis);
    }
}
