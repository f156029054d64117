// Stand-in for the Baidu mobile ads SDK (ad/content SDK, not served by any registry): the content feed. There is
// no content service behind it, so loadAd answers (posted to the main thread) with a few plain text
// items for the asked channel and page, which let the feed's own list, paging and refresh run.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class NativeCPUManager {
    private static final int ITEMS_PER_PAGE = 5;

    private final CPUAdListener listener;

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.listener = listener;
    }

    /**
     * The request settings and the timeout are both ignored here.
     */
    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setRequestTimeoutMillis(int timeoutMillis) {
    }

    /**
     * showAd is ignored and onAdError is never called. For example, page 2 of channel 1022 gives
     * five news items titled from 第 1 条 to 第 5 条, all stamped with the current time.
     */
    public void loadAd(int pageIndex, int channelId, boolean showAd) {
        final List<IBasicCPUData> items = new ArrayList<>();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        for (int i = 1; i <= ITEMS_PER_PAGE; i++) {
            items.add(new TextItem("频道 " + channelId + " · 第 " + pageIndex + " 页 · 第 " + i + " 条", time));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(items));
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String reason, int errorCode);

        void onDisLikeAdClick(int position, String reason);

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> map, DataPostBackListener listener);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public interface DataPostBackListener {
        void postback(JSONObject data);
    }

    /** A news item with a title and nothing else to open. */
    private static final class TextItem implements IBasicCPUData {
        private final String title;
        private final String time;

        TextItem(String title, String time) {
            this.title = title;
            this.time = time;
        }

        @Override
        public String getType() {
            return "news";
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getAuthor() {
            return "";
        }

        @Override
        public String getUpdateTime() {
            return time;
        }

        @Override
        public List<String> getImageUrls() {
            return Collections.emptyList();
        }

        @Override
        public String getThumbUrl() {
            return "";
        }

        /**
         * Does nothing here; the item reports no impression and opens no content on click.
         */
        @Override
        public void onImpression(View view) {
        }

        @Override
        public void handleClick(View view) {
        }
    }
}
