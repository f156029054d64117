/*
 * Drives a RecyclerView in which each row hosts a refresh-and-load-more list of native content
 * items supplied by NativeCPUManager. Binding a row wires its refresh and load-more callbacks to
 * loadAd, creates a fresh manager and request builder, and attaches a CpuAdapter over the shared
 * nrAdList. Results come back through the CPUAdListener callbacks, which refresh or extend
 * nrAdList and end the row's loading state through the static mRefreshLoadView. loadAd depends on
 * builder and mCpuManager, so a row must be bound before it can request content. Landing-page
 * events are logged, and some of them get a fixed JSON reply.
 */
package com.peltelor.browser.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.ActionBarColorTheme;
import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.peltelor.browser.R;
import com.peltelor.browser.main.SharedPreUtils;
import com.peltelor.browser.main.video.RefreshAndLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as both the row click listener and the content listener, so row clicks and
 * SDK callbacks all reach the same adapter state.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder>
        implements View.OnClickListener, NativeCPUManager.CPUAdListener {
    private static final String TAG = "RecyclerViewAdapter";
    /**
     * Static, so every instance shares it; each bind overwrites it, and the load callbacks finish
     * loading on the most recently bound row's view.
     */
    private static RefreshAndLoadMoreView mRefreshLoadView;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Post-incremented on every refresh or load-more, so the first request asks for page 1, the
     * next for page 2, and so on.
     */
    private int mPageIndex = 1;
    //要显示的内容
    private List<String> items;
    private Context context;
    private ListView mListView;
    private NativeCPUManager mCpuManager;
    /**
     * The same list object is handed to CpuAdapter and changed in place by the load and dislike
     * callbacks.
     */
    private List<IBasicCPUData> nrAdList = new ArrayList<>();
    private CpuAdapter myAdapter;
    private CPUAdRequest.Builder builder;
    /**
     * loadAd maps the values 13, 18 and 23 to small, regular and large landing-page fonts.
     */
    private int mDefaultTextSize = 18;
    private int mDefaultBgColor = 0xffffffff;
    //locknews 扩展参数
    private String mLocknews = "0";
    private int mChannelId;
    private boolean isDark;

    /**
     * Only the size of items matters here; getItemCount uses it to decide how many rows to show.
     */
    public RecyclerViewAdapter(List<String> items, Context context, int channelId) {
        this.items = items;
        this.context = context;
        this.mChannelId = channelId;
    }
    public RecyclerViewAdapter setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        return this;
    }

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each row view reports clicks to this adapter, whose onClick reads the position tag set
        // in onBindViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cpu_list, parent, false);
        view.setOnClickListener(this);
        RecyclerViewAdapter.ViewHolder vh;
        if(view!=null){
            vh =    new ViewHolder(view);
        }

        return new RecyclerViewAdapter.ViewHolder(view);
    }
    /**
     * Needs builder and mCpuManager, which only onBindViewHolder creates. The builder is reused
     * across calls, so each setter overwrites the value from the previous request.
     */
    private void loadAd(int page) {
        builder.setDownloadAppConfirmPolicy(1);

        if (mDefaultTextSize == 13) {
            builder.setLpFontSize(CpuLpFontSize.SMALL);
        } else if (mDefaultTextSize == 18) {
            builder.setLpFontSize(CpuLpFontSize.REGULAR);
        } else if (mDefaultTextSize == 23) {
            builder.setLpFontSize(CpuLpFontSize.LARGE);
        }
        builder.setLpFontSize(CpuLpFontSize.REGULAR);
        builder.setLpDarkMode(isDark);//详情页是否使用夜间模式
        SharedPreUtils shareIns = SharedPreUtils.getInstance();
        // The user id is made once and persisted: a random UUID with its dashes removed gives 32
        // hex characters, and the first 16 are kept, so later requests send the same id.
        String cacheOuterId = shareIns.getString("outerId");
        if (TextUtils.isEmpty(cacheOuterId)) {
            cacheOuterId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            shareIns.putString("outerId", cacheOuterId);
        }
        builder.setCustomUserId(cacheOuterId);

        //广告素材对应的联盟子渠道id
        builder.setSubChannelId("107780");
        //设置请求参数定向标签
        builder.addExtra("locknews", mLocknews);
        CPUAdRequest cpuAdRequest = builder.build();
        mCpuManager.setRequestParameter(cpuAdRequest);
        //设置ad请求超时（单位：毫秒）
        mCpuManager.setRequestTimeoutMillis(5000);
        //调用此方法加载广告
        mCpuManager.loadAd(page, mChannelId, true);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewAdapter.ViewHolder viewHolder, int i) {
        // Stored for onAdLoaded and onAdError, which need the view to end its loading state.
        mRefreshLoadView = viewHolder.getRefreshAndLoadMoreView();
        // The position tag is what onClick unboxes as the clicked position.
        viewHolder.itemView.setTag(i);
        viewHolder.getRefreshAndLoadMoreView().setLoadAndRefreshListener(new RefreshAndLoadMoreView.LoadAndRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh also advances the page rather than resetting it, so after two loads a
                // refresh requests page 3.
                loadAd(mPageIndex++);
            }

            @Override
            public void onLoadMore() {
                loadAd(mPageIndex++);
            }
        });
        // 设置ActionBar主题色
        AppActivity.setActionBarColorTheme(ActionBarColorTheme.ACTION_BAR_GREEN_THEME);
        AppActivity.setIsShowActionBarTitle(true);
        mListView = viewHolder.refreshAndLoadMoreView.getListView();
        mListView.setCacheColorHint(0xffffffff);
        // A new manager is built on every bind, with this adapter as its listener, and it replaces
        // the one loadAd uses.
        mCpuManager = new NativeCPUManager(context, "YOUR_APP_SID", this);  //百度内容联盟 appsid
        //构造百度广告请求实例
        builder = new CPUAdRequest.Builder();

        myAdapter = new CpuAdapter(context);
        // Passing nrAdList itself lets later in-place changes from the callbacks reach this
        // adapter.
        myAdapter.setData(nrAdList);
        mListView.setAdapter(myAdapter);

    }

    //获取需要显示的item 的数量
    @Override
    public int getItemCount() {
        return items.size();
    }

    //如果设置了回调，则回调点击事件
    @Override
    public void onClick(final View v) {
        // The cast unboxes the Integer tag set during binding.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }

    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        // During a refresh the old items are dropped so the new batch replaces them; a load-more
        // keeps them and appends.
        if (mRefreshLoadView.isRefreshing()) {
            nrAdList.clear();
        }
        if (list != null && list.size() > 0) {
            nrAdList.addAll(list);
            // setData is called only when nrAdList holds just this batch. Receiving 10 items into
            // an empty list gives 10 == 10 and calls it; receiving 10 more on top of 10 gives 20
            // != 10 and skips it.
            if (nrAdList.size() == list.size()) {
                myAdapter.setData(nrAdList);
            }
        }
        // Runs for empty or null results too, so the loading indicator always stops.
        mRefreshLoadView.onLoadFinish();
    }

    @Override
    public void onAdError(String reason, int errorCode) {
        // Ending the load here stops the indicator on failure, and the user can pull again to
        // retry.
        mRefreshLoadView.onLoadFinish();
        Log.w(TAG, "onAdError reason:" + reason);
    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onVideoDownloadFailed() {

    }

    @Override
    public void onLpCustomEventCallBack(HashMap<String, Object> map, NativeCPUManager.DataPostBackListener dataPostBackListener) {
        boolean needPostBack = false;
        boolean isLike = false, isCollect = false;
        if (map != null) {
            AppActivity.getActivity();
            Object type = map.get("type");
            Object contentId = map.get("contentId");
            Object act = map.get("act");
            Object vduration = map.get("vduration");
            Object vprogress = map.get("vprogress");
            Object webContentH = map.get("webContentH");
            Object webScroolY = map.get("webScroolY");
            Object args = map.get("args");
            Object activityObj = map.get("activity");
            Log.d("devlog", "onLpCustomEventCallBack: " + act);
            if (activityObj instanceof Activity) {
                Log.d(TAG, "onLpCustomEventCallBack: " + activityObj);
            }
            StringBuilder sb = new StringBuilder();
            // Each key is logged only when its value has the expected type; values of other types
            // or missing keys are skipped.
            if (args instanceof JSONObject) {
                JSONObject argsJSONObject = (JSONObject) args;
                String contentUrl = argsJSONObject.optString("contentUrl");
                Log.d(TAG, "onLpCustomEventCallBack:contentUrl  = " + contentUrl);
                sb.append("args = ").append(args);
            }
            if (type instanceof String) {
                sb.append("type = ").append(type);
            }
            if (contentId instanceof String) {
                sb.append(",contentId = ").append(contentId);
            }
            if (act instanceof String) {
                // Only the actions "load", "thumbUp" and "collect" lead to a reply to the landing
                // page.
                needPostBack = "load".equals(act);
                isLike = "thumbUp".equals(act);
                isCollect = "collect".equals(act);
                sb.append(",act =  ").append(act);
            }
            if (vduration instanceof Integer) {
                sb.append(",vduration =  ").append(vduration);
            }
            if (vprogress instanceof Integer) {
                sb.append(",vprogress = ").append(vprogress);
            }
            if (webContentH instanceof Integer) {
                sb.append(", webContentH = ").append(webContentH);
            }
            if (webScroolY instanceof Integer) {
                sb.append(",webScroolY = ").append(webScroolY);
            }
            Log.d(TAG, "onLpCustomEventCallBack: " + sb);
        }
        // 是否需要往详情页回传数据
        if (needPostBack || isLike || isCollect) {
            // The reply is fixed whatever the content: status "0", with data reporting 10 likes
            // and marking the item liked and collected.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("status", "0");
                JSONObject jsonObjectData = new JSONObject();
                jsonObjectData.put("updateStatus", 1);
                jsonObjectData.put("likeNum", 10);
                jsonObjectData.put("isLiked", true);
                jsonObjectData.put("isCollected", true);
                jsonObject.put("data", jsonObjectData);
                // A null listener means nothing is sent, but the payload is still built.
                if (dataPostBackListener != null) {
                    Log.e("@@@@@@@", "onLpCustomEventCallBack: 媒体回传数据" + jsonObject);
                    dataPostBackListener.postback(jsonObject);
                }
            } catch (
                    JSONException e) {
                // If building the JSON fails, the trace is printed and no reply is sent.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDisLikeAdClick(int position, String reason) {
        Log.d(TAG, "onMisLikeAdClick: position = " + position + ", reaason = " + reason);
        // Removes by index, so position must be within nrAdList or remove throws
        // IndexOutOfBoundsException.
        nrAdList.remove(position);
        myAdapter.setData(nrAdList);
    }

    @Override
    public void onExitLp() {
        Log.d(TAG, "onExitLp: 退出sdk详情页");
    }


    //监听的回调接口
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Looks up the row's refresh-and-load-more view once, when the holder is created, so binding
     * does not repeat the search.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        public RefreshAndLoadMoreView refreshAndLoadMoreView;

        public ViewHolder(View view) {
            super(view);
            refreshAndLoadMoreView = view.findViewById(R.id.native_list_view);
        }

        public RefreshAndLoadMoreView getRefreshAndLoadMoreView() {
            return refreshAndLoadMoreView;
        }

    }
}
