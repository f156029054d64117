/*
 * On creation, the application records itself for a static context getter, starts the X5 web
 * engine with a logging listener, configures the XUpdate checker with an OkHttp-based network
 * service and installs an app lock. The lock is a set of activity lifecycle callbacks that track
 * which activities sit between resumed and stopped. When the app returns to the foreground with
 * that set empty, it starts ScreenLockingActivity if a lock is set. initSdk holds the Baidu ad and
 * novel SDK setup, with permission flags read from saved ad settings.
 */
package com.peltelor.browser;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.NovelSDKConfig;
import com.peltelor.browser.activity.CustomSplashActivity;
import com.peltelor.browser.activity.GuideActivity;
import com.peltelor.browser.activity.ScreenLockingActivity;
import com.peltelor.browser.lock.AppLockService;
import com.peltelor.browser.tools.AdSettingHelper;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.ycbjie.webviewlib.utils.X5LogUtils;
import com.ycbjie.webviewlib.utils.X5WebUtils;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    private static final String TAG = "App";

    private static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getContext already returns this instance for everything
        // initialised below.
        sInstance = this;
        X5WebUtils.init(this);
        X5LogUtils.setIsLog(true);
        // The listener only logs X5 core download and install progress; nothing else depends on
        // it.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Log.d("QbSdk", "onDownloadFinish -->下载X5内核完成：" +  i);
            }

            @Override
            public void onInstallFinish(int i) {
                Log.d("QbSdk", "onInstallFinish -->安装X5内核进度：" +  i);
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.d("QbSdk", "onDownloadProgress -->下载X5内核进度：" + i);
            }
        });
        XUpdate.get()
                .debug(true)
                .isWifiOnly(false)                                               //不限于wifi下检查版本更新
                .isGet(true)                                                     //默认设置使用get请求检查版本
                .isAutoMode(false)                                               //默认设置非自动模式，可根据具体使用配置
                .param("versionCode", UpdateUtils.getVersionCode(this))          //设置默认公共请求参数
                .param("appKey", getPackageName())
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {       //设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {
                        error.getCode();
                    }
                })
                .supportSilentInstall(true)
                .setIUpdateHttpService(new OKHttpUpdateHttpService())           //这个必须设置！实现网络请求功能。
                .init(this);                                                     //这个必须初始化

        //注册应用锁
        registerAppLock();
    }

    /**
     * Builds the ad config first, then applies the four device-permission flags, each off unless
     * its saved setting is true, and only then calls init(), so the SDK starts with those flags in
     * place. The novel SDK is attached last with the same app id.
     */
    private void initSdk() {
        //百度移动广告SDK初始化
        BDAdConfig bdAdConfig = new BDAdConfig.Builder()
                .setAppName("示例浏览器")//设置开发者自己的应用名称
                .setAppsid(Config.BDLM_APP_ID)//设置开发者在百度移动联盟平台上的appid
                .setDialogParams(
                        new BDDialogParams.Builder()
                                .setDlDialogType(0)
                                .setDlDialogAnimStyle(0)
                                .build()
                )
                .setHttps(true)
                .setDebug(false)
                .setWXAppid(Config.WX_APP_ID)//唤醒微信小程序appid
                .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                    @Override
                    public void success() {
                        // 此回调表示SDK初始化成功
                        Log.e("MobadsApplication","SDK初始化成功");
                    }
                    @Override
                    public void fail() {
                        // SDK初始化失败，此回调忽略即可
                        Log.e("MobadsApplication","SDK初始化失败");
                    }
                })
                .build(this);

        MobadsPermissionSettings.setPermissionReadDeviceID(AdSettingHelper.getInstance().getBooleanFromSetting("permission_read_phone_state", false));
        MobadsPermissionSettings.setPermissionAppList(AdSettingHelper.getInstance().getBooleanFromSetting("permission_app_list", false));
        MobadsPermissionSettings.setPermissionLocation(AdSettingHelper.getInstance().getBooleanFromSetting("permission_location", false));
        MobadsPermissionSettings.setPermissionStorage(AdSettingHelper.getInstance().getBooleanFromSetting("permission_storage", false));
        bdAdConfig.init();
        NovelSDKConfig.attachBaseContext(this, Config.BDLM_APP_ID,"Your App Name");
    }

    /**
     * @return ApplicationContext
     */
    public static Application getContext() {
        // Null until onCreate has run, since the field is assigned only there.
        return sInstance;
    }

    /**
     * Registers one set of callbacks for the app's lifetime; a single AppLockService and the
     * actStack list are shared by all of them and kept only in memory.
     */
    void registerAppLock(){
        AppLockService appLockService=new AppLockService();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Activities that have been resumed and not yet stopped; an empty list means no screen
            // of the app is visible.
            private final List<Activity> actStack=new ArrayList<>();
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.d(TAG, activity + " --- activity create --- ");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Log.d(TAG, activity + " --- onActivityStarted --- ");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // An activity that was paused but never stopped is still in the list, so its next
                // resume does nothing.
                boolean checkResult=!actStack.contains(activity);
                if (!checkResult) return;
                // Android resumes the next activity before it stops the previous one, so moving
                // from screen A to screen B finds A still in the list and shows no lock. Pressing
                // Home stops the last activity and empties the list, and the next resume triggers
                // the check.
                if(actStack.size()==0){
                    // The splash, guide and lock screens never trigger the lock themselves, but
                    // they are still recorded so that later resumes see a non-empty list.
                    if(activity instanceof CustomSplashActivity || activity instanceof ScreenLockingActivity || activity instanceof GuideActivity){
                        actStack.add(activity);
                        return;
                    }
                    // The lock screen is started on top of the resumed activity, which is still
                    // added below. When the lock screen resumes, it finds a non-empty list and
                    // starts nothing further.
                    if(appLockService.hasLock(activity.getBaseContext())){
                        Intent intent = new Intent(activity, ScreenLockingActivity.class);
                        activity.startActivity(intent);
                    }
                }
                actStack.add(activity);

            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.d(TAG, activity + " --- onActivityPaused --- " + actStack.size());
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Removal happens on stop, not on pause, which keeps the list non-empty while the
                // user switches between two of the app's activities.
                actStack.remove(activity);
                Log.d(TAG, activity + " --- activity stop --- " + actStack.size());
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Log.d(TAG, activity + " -- onActivitySaveInstanceState -- " + outState);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.d(TAG, activity + " --- onActivityDestroyed--- ");
            }
        });
    }
}
