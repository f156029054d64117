/*
 * Shows the novel reading feed. Creating the view sets up the novel SDK if it is not yet
 * initialised, builds an ad request tied to a persisted user ID, installs a trace delegate that
 * logs reading events, and places the view that CPUNovelAd returns into the container. All of this
 * runs from onCreateView through initFiction, so each new view creates a fresh CPUNovelAd.
 */
package com.peltelor.browser.activity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.CPUNovelAd;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.NovelSDKConfig;
import com.baidu.searchbox.novelinterface.NovelTraceApi;
import com.baidu.searchbox.novelinterface.NovelTraceDelegate;
import com.baidu.searchbox.novelinterface.info.NovelInfo;
import com.peltelor.browser.App;
import com.peltelor.browser.R;
import com.peltelor.browser.main.SharedPreUtils;

import java.util.UUID;

public class MainFictionFragment extends Fragment {
    private static final String TAG = MainFictionFragment.class.getSimpleName();
    public static final String KEY_SEARCHING_URL = "key_searching_url";
    private FrameLayout mNovelContainer;
    /**
     * Held for the view's lifetime; replaced by a new instance on each initFiction call.
     */
    private CPUNovelAd cpuNovelAd;

    public MainFictionFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.main_fiction_layout, container, false);
        initFiction(fragmentView);
        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void initFiction(@NonNull View fragmentView) {
        mNovelContainer = fragmentView.findViewById(R.id.novel_container);
        SharedPreUtils instance = SharedPreUtils.getInstance();
        // Read from shared preferences so the same ID is sent on every launch once it has been
        // stored.
        String outerId = instance.getString("outerId");
        if (TextUtils.isEmpty(outerId)) {
            // Built from a random UUID: its 36 characters lose the four hyphens, leaving 32 hex
            // digits, of which the first 16 are kept and stored for later launches.
            outerId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            instance.putString("outerId", outerId);
        }
        // Skips attachBaseContext when the SDK reports it is already set up, for example when this
        // view is created a second time.
        if (!NovelSDKConfig.isInitNovelSDK()) {
            // 初始化小说SDK的运行环境
            NovelSDKConfig.attachBaseContext(App.getContext(), "YOUR_APP_SID", "Your App Name");
        }
        CPUWebAdRequestParam adRequestParam = new CPUWebAdRequestParam.Builder()
                .setCustomUserId(outerId) // 设置自定义的用户ID，用于定向广告投放
                .setSubChannelId("108338")   // 自定义子频道，用于细分自己app的分发渠道，不影响广告投放及数据
                .build();

        // Each callback only logs; reading durations and titles are not stored anywhere here.
        NovelTraceApi.setTraceDelegate(new NovelTraceDelegate() {
            @Override
            public void feedShow(long l) {
                Log.d(TAG, "feedShow: l = " + l);
            }

            @Override
            public void feedQuit(long l) {
                Log.d(TAG, "feedQuit: l = " + l);
            }

            @Override
            public void feedDuration(float v) {
                Log.d(TAG, "feedDuration: v = " + v);
            }

            @Override
            public void enterReader(NovelInfo novelInfo) {
                Log.d(TAG, "enterReader: " + novelInfo.novelName);
            }

            @Override
            public void quitReader(NovelInfo novelInfo) {
                Log.d(TAG, "quitReader: " + novelInfo.readerDuration);
            }
        });
        // 初始化，第二个参数为广告位id
        cpuNovelAd = new CPUNovelAd(getActivity(), "YOUR_APP_SID", adRequestParam,
                new CPUNovelAd.CpuNovelListener() {
                    @Override
                    public void onAdClick() {
                        Log.e(TAG, "onAdClick: ");
                    }

                    @Override
                    public void onAdImpression() {
                        Log.e(TAG, "onAdImpression: ");
                    }

                    @Override
                    public void onReadTime(long l) {
                        Log.e(TAG, "onReadTime:  = " + l);
                    }
                });
        // getNovelView may give null; then nothing is added and the container stays empty while
        // the fragment still shows its layout.
        View novelView = cpuNovelAd.getNovelView();
        if (novelView != null) {
            // 将获取到的novelView添加到自定义的容器中
            mNovelContainer.addView(novelView);
        }

    }
}
