/*
 * Collects the app's fixed settings (server bases, SDK app ids, file names, date formats) and a
 * few mutable static values shared across screens. Two helpers build icon cache folders under the
 * app cache directory and create any missing directories on each call. route rewrites a server
 * address onto an alternative base taken from a system property.
 */
package com.peltelor.browser;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
    /**
     * Icons go into one subfolder per month under web-ico, named by MONTH_DATE_FORMATTER, so each
     * month starts a fresh folder.
     */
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

    /**
     * Unlike the web icons, navigation icons share a single undated folder.
     */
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

    /**
     * The server address setting: when the system property peltelor.server holds a base such as
     * http://127.0.0.1:8080, every server address is sent there instead (its scheme://host[:port]
     * is replaced by that base, path and query kept). Unset, the address stays as written.
     */
    public static String route(String url) {
        String base = System.getProperty("peltelor.server");
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        // Matches optional leading whitespace, a scheme, :// and the authority up to the first /,
        // ? or #; an address without :// is returned as it is. The leading whitespace is part of
        // the match, so the space before url3's scheme is dropped too.
        Matcher matcher = Pattern.compile("^\\s*[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*").matcher(url);
        if (!matcher.find()) {
            return url;
        }
        // One trailing slash is trimmed because the kept remainder, when not empty, already begins
        // with /, ? or #, which avoids a double slash between base and path.
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + url.substring(matcher.end());
    }
}
