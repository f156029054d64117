/*
 * Loads one channel of feed items page by page through NativeCPUManager and shows them in a
 * RefreshAndLoadMoreView list. The view's callbacks call loadAd with page 1 or the next page. The
 * manager answers through this fragment's listener methods, which replace or extend mData, the
 * same list the adapter shows. mRequestPage holds the page asked for and mPageIndex the page last
 * received, so a page that fails is asked for again.
 */
package com.peltelor.browser.main.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.peltelor.browser.Config;
import com.peltelor.browser.databinding.CpuListBinding;
import com.peltelor.browser.main.SharedPreUtils;
import com.peltelor.browser.main.adapter.CpuAdapter;
import com.peltelor.browser.tools.Setting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * One channel page of the news feed. Arguments: int "channelId" (the feed channel) and int "type"
 * (the sub-channel id). Pull to refresh reloads page 1, reaching the end appends the next page,
 * tapping an item opens it.
 */
public class ItemFragment extends Fragment implements NativeCPUManager.CPUAdListener {

    private static final String TAG = "ItemFragment";

    private RefreshAndLoadMoreView mRefreshLoadView;
    private NativeCPUManager mCpuManager;
    private CpuAdapter mAdapter;
    /**
     * Shared with mAdapter by reference, and each change here is followed by setData, which
     * notifies the list.
     */
    private final List<IBasicCPUData> mData = new ArrayList<>();
    private int mChannelId;
    private int mType;
    /**
     * Last page received. Load-more asks for the page after it.
     */
    private int mPageIndex = 1;
    /**
     * Page of the latest request. It is copied into mPageIndex only on success: if page 3 fails,
     * mPageIndex stays 2 and the next load-more asks for 3 again.
     */
    private int mRequestPage = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Both keys must be in the arguments bundle. A missing key reads as 0.
        mChannelId = getArguments().getInt("channelId");
        mType = getArguments().getInt("type");
        CpuListBinding binding = CpuListBinding.inflate(inflater, container, false);
        mRefreshLoadView = binding.nativeListView;

        ListView listView = mRefreshLoadView.getListView();
        mAdapter = new CpuAdapter(getContext());
        mAdapter.setData(mData);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The footer row's position lies past the last item, so this check keeps taps on it
            // away from mData.
            if (position < mData.size()) {
                mData.get(position).handleClick(view);
            }
        });

        // Must exist before the first loadAd, which setLoadAndRefreshListener schedules on the
        // next pass of the view's message queue.
        mCpuManager = new NativeCPUManager(getContext(), Config.BDLM_APP_ID, this);
        mRefreshLoadView.setLoadAndRefreshListener(new RefreshAndLoadMoreView.LoadAndRefreshListener() {
            @Override
            public void onRefresh() {
                loadAd(1);
            }

            @Override
            public void onLoadMore() {
                loadAd(mPageIndex + 1);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting this to null marks the view as gone. Results that arrive later then return early
        // in the callbacks below.
        mRefreshLoadView = null;
    }

    private void loadAd(int page) {
        mRequestPage = page;
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1);
        builder.setLpFontSize(CpuLpFontSize.REGULAR);
        builder.setLpDarkMode(Setting.loadNightMode(requireActivity()));
        // One outerId is kept in preferences and sent as the custom user id on every request. A
        // random UUID without hyphens has 32 hex characters, and the first 16 are kept.
        SharedPreUtils shareIns = SharedPreUtils.getInstance();
        String outerId = shareIns.getString("outerId");
        if (TextUtils.isEmpty(outerId)) {
            outerId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            shareIns.putString("outerId", outerId);
        }
        builder.setCustomUserId(outerId);
        builder.setSubChannelId(String.valueOf(mType));
        mCpuManager.setRequestParameter(builder.build());
        // Milliseconds, so a request gives up after 5 seconds.
        mCpuManager.setRequestTimeoutMillis(5000);
        mCpuManager.loadAd(page, mChannelId, true);
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        if (mRefreshLoadView == null) {
            return;
        }
        // A showing refresh spinner means this answers a pull-to-refresh or the first automatic
        // load, so the old rows are replaced rather than appended.
        if (mRefreshLoadView.isRefreshing()) {
            mData.clear();
        }
        if (list != null) {
            mData.addAll(list);
        }
        mPageIndex = mRequestPage;
        mAdapter.setData(mData);
        // Clears both the spinner and the footer, so the next refresh or load-more can start.
        mRefreshLoadView.onLoadFinish();
    }

    @Override
    public void onAdError(String reason, int errorCode) {
        Log.w(TAG, "onAdError reason:" + reason);
        if (mRefreshLoadView != null) {
            // An error also ends the loading state. mPageIndex is left as it was, so the same page
            // is requested next time.
            mRefreshLoadView.onLoadFinish();
        }
    }

    @Override
    public void onDisLikeAdClick(int position, String reason) {
        // Positions outside the current list are ignored, for example after a refresh has
        // shortened it.
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            mAdapter.setData(mData);
        }
    }

    @Override
    public void onExitLp() {
    }

    @Override
    public void onLpCustomEventCallBack(HashMap<String, Object> map, NativeCPUManager.DataPostBackListener listener) {
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onVideoDownloadFailed() {
    }
}
