/*
 * Launch screen that decides between showing a splash ad and going straight to the app. On first
 * boot a privacy dialog is shown, and ad SDK, statistics, channel and tool setup wait for the
 * user's confirmation. On later boots the SDK is set up, and a server setting either disables the
 * ad or gives a minimum number of minutes since the last ad load. Several server requests are also
 * sent whose callbacks here do nothing. Every exit path goes through jumpToNextActivity, which
 * hasJumped lets run once: it opens the lock screen or the main screen and finishes this activity.
 */
package com.peltelor.browser.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.fastjson.JSONArray;
import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.NovelSDKConfig;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobstat.StatService;
import com.peltelor.browser.App;
import com.peltelor.browser.R;
import com.peltelor.browser.bean.dto.ToolsListEntityService;
import com.peltelor.browser.bean.dto.WebListEntityService;
import com.peltelor.browser.lock.AppLockService;
import com.peltelor.browser.main.MainActivity;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.channel.ChannelDatasource;
import com.peltelor.browser.storage.channel.DefaultChannelDatasource;
import com.peltelor.browser.storage.folder.DefaultFolderEngine;
import com.peltelor.browser.storage.navigation.NavigationDatasource;
import com.peltelor.browser.storage.navigation.NavigationEntity;
import com.peltelor.browser.tools.AdSettingHelper;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.Setting;
import com.peltelor.browser.tools.tool;
import com.peltelor.browser.view.PrivacyAgreementDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class CustomSplashActivity extends AppCompatActivity {
    private static final String TAG = CustomSplashActivity.class.getSimpleName();
    /**
     * Public static handle to the most recently created instance, assigned near the end of
     * onCreate.
     */
    public static CustomSplashActivity customSplashActivity;

    private static final long LOAD_AD_TIME = 200;
    private static final long AD_VIEW_SHOW_TIME = 5000;


    /**
     * Created in fetchSplashAD; destroyed in jumpToNextActivity and in onDestroy.
     */
    private SplashAd splashAd;
    // 广告是否加载成功
    private boolean loadSuccess = false;
    // 是否需要APP的LOGO，决定开屏广告请求的高度
    private boolean needAppLogo = true;
    // 是否点击了广告
    private boolean canJumpImmediately = false;
    /**
     * Set to true by the first onResume on non-first boots. Any later onResume, such as returning
     * after the ad opened another screen, goes straight to jumpToNextActivity.
     */
    private boolean skip_third_party = false;
    /**
     * Ad callbacks, the setting callback, tool loading and onResume can each call
     * jumpToNextActivity. The atomic compareAndSet lets only the first of them start the next
     * screen.
     */
    private final AtomicBoolean hasJumped = new AtomicBoolean(false);
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private RelativeLayout adsParent;
    private NavigationDatasource datasource;
    private ChannelDatasource channelDatasource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is added, so this runs ahead of
        // super.onCreate and setContentView.
        if (Build.VERSION.SDK_INT >= 21) {
            this.requestWindowFeature(13);
        }
        // These four calls lay the content out full screen behind a transparent status bar.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        String versionName = AdSettings.getSDKVersion();
        android.util.Log.e(TAG, "广告SDK的版本号为：" + versionName);
        RelativeLayout appLogo = findViewById(R.id.appLogo);
        appLogo.setVisibility(View.GONE);
        // When true, the privacy dialog is shown, and all SDK and statistics setup on this path
        // waits for its confirm callback.
        if (Setting.isFirstBootAndSave(getBaseContext())) {
            PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(this);
            dialog.show();
            // After consent: data and SDK setup, statistics switched on, the first-boot mark
            // cleared and a DefaultFolderEngine built. No splash ad is requested on this path; the
            // jump comes from initData's tool callback.
            dialog.clickConsumer(v -> {
                dialog.dismiss();
                initData();
                initSdk();
                //设置是否获取用户同意
                StatService.setAuthorizedState(this, true);
                //设置App的渠道名称
                StatService.setAppChannel(this, "官网", true);
                //调用自动统计接口，自动采集页面访问统计数据
                StatService.autoTrace(this);
                //打开调试开关
                StatService.setDebugOn(true);
                Setting.makeAppNotFirstBoot(getBaseContext());
                initActivityInfo();
                try {
                    // The instance is built only for what its constructor does and is not kept;
                    // any failure is just logged.
                    DefaultFolderEngine defaultFolderEngine = new DefaultFolderEngine(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            initSdk();
            initActivityInfo();
            try {
                // Request key built from the device id, a fixed separator and the current Unix
                // time in seconds; every request in this file uses the same form.
                String str = tool.getDeviceId(this) + "#Duoyu#" + (System.currentTimeMillis() / 1000);
                Http.getScreen_status(str);
                // A setting of "false" skips the ad; any other value is handed to
                // getAdvertisingLastTime as an interval in minutes. The ad fetch and logo change
                // touch views, so they are posted with runOnUiThread.
                Http.getSetting(str, value -> {
                    System.out.println("------------v" + value);
                    if ("false".equals(value)) {
                        jumpToNextActivity();
                    } else {
                        boolean isReady = getAdvertisingLastTime(value);
                        if (isReady) {
                            runOnUiThread(()->{
                                fetchSplashAD();
                                appLogo.setVisibility(View.VISIBLE);
                            });
                        } else {
                            jumpToNextActivity();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                jumpToNextActivity();
            }



            //设置是否获取用户同意
            StatService.setAuthorizedState(this, true);
            //设置App的渠道名称
            StatService.setAppChannel(this, "官网", true);
            //调用自动统计接口，自动采集页面访问统计数据
            StatService.autoTrace(this);
            //查询当前手机设备id
            StatService.getTestDeviceId(this);
            //打开调试开关
            StatService.setDebugOn(true);
            //统计打开次数
            StatService.onEvent(this,"打开","true");
        }
        customSplashActivity = this;
        adsParent = this.findViewById(R.id.adsRl);
        // The stored night-mode choice is applied as the app-wide default through
        // AppCompatDelegate.
        if (Setting.loadNightMode(this)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); //夜间模式
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO); //日间模式
        }
        initView();
    }

    /**
     * Builds the ad SDK configuration with its init listener, which only logs. It then applies the
     * four permission switches from AdSettingHelper, each defaulting to false, and only after that
     * calls init().
     */
    private void initSdk() {
        //使用动态配置
        BDAdConfig bdAdConfig = new BDAdConfig.Builder()
                // APP的名称
                .setAppName("多御浏览器")
                // APP在百度联盟上的ID
                .setAppsid("YOUR_APPSID")
                // 激活提示框参数
                .setDialogParams(new BDDialogParams.Builder()
                        .setDlDialogType(0)
                        .setDlDialogAnimStyle(0)
                        .build())
                // 使用https请求
                .setHttps(true)
                // 关闭调试
                .setDebug(false)
                // 微信appid
                .setWXAppid("YOUR_WX_APPID")
                // 初始化完成的回调
                .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                    @Override
                    public void success() {
                        Log.e("MobadsApplication", "SDK初始化成功");
                    }

                    @Override
                    public void fail() {
                        Log.e("MobadsApplication", "SDK初始化失败");
                    }
                })
                .build(this);

        //改变所有权限的开关
        MobadsPermissionSettings.setPermissionReadDeviceID(AdSettingHelper.getInstance().getBooleanFromSetting("permission_read_phone_state", false));
        MobadsPermissionSettings.setPermissionAppList(AdSettingHelper.getInstance().getBooleanFromSetting("permission_app_list", false));
        MobadsPermissionSettings.setPermissionLocation(AdSettingHelper.getInstance().getBooleanFromSetting("permission_location", false));
        MobadsPermissionSettings.setPermissionStorage(AdSettingHelper.getInstance().getBooleanFromSetting("permission_storage", false));

        //开始sdk的初始化
        bdAdConfig.init();

        NovelSDKConfig.attachBaseContext(App.getContext(), "YOUR_APPSID", "Your App Name");
    }

    /**
     * Sends requests for activity info, content replacement and web lists, whose callbacks here
     * are empty. Weather is fetched only when estimateWeatherTime allows it, and a non-empty reply
     * is cached together with its time. Exceptions are only logged.
     */
    private void initActivityInfo() {
        try {
            String str = tool.getDeviceId(this) + "#Duoyu#" + (System.currentTimeMillis() / 1000);
            Http.getActivityInfo(str, new java.util.function.Consumer<JSONArray>() {
                @Override
                public void accept(JSONArray value) {

                }
            });
            Http.getContentReplaceInfo();
            Http.getWeb(str, new java.util.function.Consumer<Map<String, List<WebListEntityService.WebEntity>>>() {
                @Override
                public void accept(Map<String, List<WebListEntityService.WebEntity>> stringListMap) {

                }
            });
            if (estimateWeatherTime()) {
                Http.getWeather(str, new java.util.function.Consumer<String>() {
                    @Override
                    public void accept(String value) {
                        if (!"".equals(value)) {
                            setWeatherTime();
                            setWeatherStr(value);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when an ad may be shown. An empty interval or no saved time allows it at once;
     * otherwise the time since the last ad load must reach the interval. Example: with interval
     * "30" and a load 20 minutes ago, 1,200,000 ms is less than 1,800,000 ms, so the result is
     * false.
     */
    private boolean getAdvertisingLastTime(String advertising_time_interval) {
        if ("".equals(advertising_time_interval)) return true;
        // Holds the milliseconds written by setAdvertisingLastTime when an ad finishes loading.
        String next_time_str = tool.spGetString(this, "advertising_time");
        if ("".equals(next_time_str)) return true;
        long next_time_long = Long.parseLong(next_time_str);
        long advertising_time_interval_long = Long.parseLong(advertising_time_interval);//分钟
        if ((System.currentTimeMillis() - next_time_long) >= advertising_time_interval_long * 60 * 1000) {
            return true;
        } else {
            return false;
        }
    }

    private void setAdvertisingLastTime() {
        tool.spSaveString(this, "advertising_time", "" + System.currentTimeMillis());
    }

    /**
     * Allows a weather request when nothing is cached or at least 10 minutes (600,000 ms) have
     * passed since the last stored reply. A reply stored 9 minutes ago gives false.
     */
    private boolean estimateWeatherTime() {
        String next_time_str = tool.spGetString(this, "weather_time");
        if ("".equals(next_time_str)) return true;
        long next_time_long = Long.parseLong(next_time_str);
        long interval_time = 10 * 60 * 1000;
        if ((System.currentTimeMillis() - next_time_long) >= interval_time) {
            return true;
        } else {
            return false;
        }
    }

    private void setWeatherTime() {
        tool.spSaveString(this, "weather_time", "" + System.currentTimeMillis());
    }

    private void setWeatherStr(String json) {
        tool.spSaveString(this, "weather_str", json);
    }

    /**
     * First-boot setup. Default channels are added if the channel store is empty. Default tools
     * are then downloaded, and each one not already stored becomes a navigation entry. The jump to
     * the next screen follows that loop, or happens at once if sending the request throws.
     */
    private void initData() {
        datasource = Injection.providerNavigationDatasource(this);
        channelDatasource = Injection.providerChannelDatasource(this);
        channelDatasource
                .loadEntitiesOrderByEventTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channelEntities -> {
                    if(channelEntities.size()<1){
                        // Built for its constructor's effect on channelDatasource, and only when
                        // no channels exist; the object is not kept.
                        DefaultChannelDatasource defaultChannelDatasource=new DefaultChannelDatasource(channelDatasource);
                    }
                });
        String str = tool.getDeviceId(this) + "#Duoyu#" + (System.currentTimeMillis() / 1000);
        try {
            Http.getScreen_status(str);
            Http.getToolDefault(str, new java.util.function.Consumer<List<ToolsListEntityService.ToolItem>>() {
                @Override
                public void accept(List<ToolsListEntityService.ToolItem> toolsEntities) {
                    for (int i = 0; i < toolsEntities.size(); i++) {
                        ToolsListEntityService.ToolItem obj = toolsEntities.get(i);
                        // The lookup key is "1_" plus the tool id, so tools already stored are not
                        // inserted again; tool id 7 becomes "1_7".
                        NavigationEntity entity = datasource.find_value("1_" + obj.getId());
                        if (entity == null) {
                            // The position is the list index plus one, so the first tool gets 1.
                            NavigationEntity dto = new NavigationEntity(obj.getName(), obj.getUrl(), obj.getIcon(), "1_" + obj.getId(), i + 1, new Date());
                            // Each insert is subscribed on the io scheduler and not awaited, so
                            // the jump below can run before the inserts finish.
                            datasource.insert(dto).subscribeOn(Schedulers.io()).subscribe();
                        }
                    }
                    jumpToNextActivity();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            jumpToNextActivity();
        }
    }

    /**
     * Requests a splash ad and shows it inside adsRl. Every failure path and the ad's close path
     * call jumpToNextActivity. onADLoaded records the load time that getAdvertisingLastTime checks
     * on the next launch.
     */
    private void fetchSplashAD() {
        RelativeLayout adsParent = this.findViewById(R.id.adsRl);
        SplashInteractionListener listener = new SplashInteractionListener() {

            @Override
            public void onLpClosed() {
                Log.i(TAG, "lp页面关闭");
                jumpToNextActivity();
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "onAdDismissed");
                // After a click, canJumpImmediately is true and dismissal does not jump; the jump
                // then comes from onLpClosed or from the onResume check.
                if (!canJumpImmediately) {
                    jumpToNextActivity();
                }
            }

            @Override
            public void onADLoaded() {
                loadSuccess = true;
                // The time is saved here rather than when the ad is requested, so only ads that
                // actually load start the interval.
                setAdvertisingLastTime();
                Log.i(TAG, "onADLoaded");
                Log.i(TAG, "ECPM level:" + splashAd.getECPMLevel());
            }

            @Override
            public void onAdFailed(String reason) {
                Log.i(TAG, "onAdFailed:" + reason);
                jumpToNextActivity();
            }

            @Override
            public void onAdPresent() {
                adsParent.setVisibility(View.VISIBLE);
                Log.i(TAG, "onAdPresent");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "onAdClick");
                canJumpImmediately = true;
            }

            @Override
            public void onAdCacheSuccess() {
                Log.i(TAG, "onAdCacheSuccess");
            }

            @Override
            public void onAdCacheFailed() {
                Log.i(TAG, "onAdCacheFailed");
                jumpToNextActivity();
            }
        };
        // needAppLogo picks the requested ad height at a width of 1080: 1920 with the logo, 2310
        // without.
        int height = needAppLogo ? 1920 : 2310;
        RequestParameters.Builder builder = new RequestParameters.Builder()
                .setHeight(height).setWidth(1080)
                .addExtra("fetchAd", "true")
                .addExtra("shake_logo_size", "80")
                .addExtra("displayDownloadInfo", String.valueOf(AdSettingHelper.getInstance().getBooleanFromSetting("splash_display_download", true)))
                .addExtra("use_dialog_frame", String.valueOf(AdSettingHelper.getInstance().getBooleanFromSetting("splash_use_dialog_frame", false)))
                .addCustExt("page_title", "标题")
                .addCustExt("AAAAAAA_汉字", "aaaaaaaaaaaa_汉字" + System.currentTimeMillis());

        splashAd = new SplashAd(getApplicationContext(), "YOUR_AD_PLACE_ID", builder.build(), listener);
        splashAd.setBidFloor(100);
        splashAd.loadAndShow(adsParent);
    }

    /**
     * compareAndSet lets only the first caller through. If AppLockService reports a lock, it opens
     * ScreenLockingActivity with MainActivity's class name as the jump target; otherwise it opens
     * MainActivity directly. It then destroys the ad and finishes.
     */
    private void jumpToNextActivity() {
        if (!hasJumped.compareAndSet(false, true)) return;
        // Tools are requested again on exit; the callback here is empty.
        Http.getTools(tool.getDeviceId(this) + "#Duoyu#" + (System.currentTimeMillis() / 1000), new java.util.function.Consumer<List<ToolsListEntityService.ToolsEntity>>() {
            @Override
            public void accept(List<ToolsListEntityService.ToolsEntity> toolsEntities) {
            }
        });
        if (new AppLockService().hasLock(getBaseContext())) {
            Intent intent = new Intent();
            intent.putExtra(ScreenLockingActivity.EXTRA_JUMP_KEY, MainActivity.class.getName());
            intent.setClass(this, ScreenLockingActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        }
        if (splashAd != null) splashAd.destroy();
        finish();
    }

    private void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On non-first boots the first onResume only arms skip_third_party, and a later resume
        // jumps on.
        if (!Setting.isFirstBootAndSave(getBaseContext())) {
            if (skip_third_party) jumpToNextActivity();
            skip_third_party = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the subscriptions held in compositeDisposable and releases the ad before
        // finishing.
        compositeDisposable.clear();
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
        this.finish();
    }


}
