package com.peltelor.browser;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Config {
    public static final String url = "https://api-a.example";
    public static final String url1 = "http://203.0.113.10:8899";
    public static final String url2 = "https://api-b.example";
    public static final String url3 = " http://172.16.12.50:9513";
    public static final String BDLM_APP_ID = "YOUR_BAIDU_APP_SID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    //微信appId
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String APP_AUTHORITIES = "com.tencent.sample.fileprovider";
    public static final String APP_CHANNEL = "官网";
    public static final int DEFAULT_ERROR_ICO_RES_ID = R.drawable.default_;
    public static final String FILE_APP_DB = "app.db";
    public static final String ICO_CACHED_PATH = "web-ico";
    public static final SimpleDateFormat MONTH_DATE_FORMATTER =
            new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    public static final SimpleDateFormat TIME_FORMATTER =
            new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.CHINA);

    public static IWXAPI api;
    public static File getWebIcoCachedPath(Context context) {
        File cacheDir = context.getCacheDir();
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File icoCachedPath = new File(cacheDir.getAbsolutePath() + "/" + ICO_CACHED_PATH, MONTH_DATE_FORMATTER.format(new Date()));
        if (!icoCachedPath.exists()) {
            icoCachedPath.mkdirs();
        }
        return icoCachedPath;
    }

    public static File getNavigationIcoCachedPath(Context context) {
        File cacheDir = context.getCacheDir();
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File icoCachedPath = new File(cacheDir.getAbsolutePath() + "/" + "navigation-ico");
        if (!icoCachedPath.exists()) {
            icoCachedPath.mkdirs();
        }
        return icoCachedPath;
    }

    /**
     * 是否跳转到活动页面
     */
    public static boolean ACTIVITY = false;

    /**
     * 活动页URL
     */
    public static String ACTIVITY_URL = "";
    //icon
    public static String ACTIVITY_ICON = "";

    /**
     * 外部跳转URL
     */
    public static String EXTERNAL_URL = "";

    /**
     * 快捷方式跳转URL
     */
    public static String SHORTCUT_URL = "";

    public static boolean isShowAdvertising=false;
}
