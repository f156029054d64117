/*
 * Keeps a static list of live activities so that finishAll can close every one at once, and routes
 * a single string to a destination. urlSkip tries, in order, four built-in page keywords, then a
 * web address, then a WeChat mini-program reference of the form id@path, and stops at the first
 * match. The web branch hands its address to WebActivity through static fields. The mini-program
 * branch checks that WeChat is installed before it sends a launch request.
 */
package com.peltelor.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.peltelor.browser.activity.ChoicenessWebActivity;
import com.peltelor.browser.activity.FunctionalToolActivity;
import com.peltelor.browser.activity.HotBotActivity;
import com.peltelor.browser.activity.WebActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityCollector {
    public static List<Activity> activitys = new ArrayList<Activity>();
    public static Map<String, Activity> activityMap = new HashMap<String, Activity>();
    public static void addActivity(Activity activity){
        activitys.add(activity);
    }
    public static void removeActivity(Activity activity){
        activitys.remove(activity);
    }
    /**
     * Only activities that are not already finishing get finish(); the list is not cleared here,
     * because entries leave it through removeActivity.
     */
    public static void finishAll() {
        for (Activity activity : activitys) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
    /**
     * 跳转：内置页面关键字、网页链接，或 "小程序原始id@页面路径" 形式的微信小程序
     * @param adUrl
     */
    public static void urlSkip(String adUrl,Activity activity){
        if (adUrl == null || adUrl.isEmpty()) {
            Log.d(activity.getClass().getName(),"------- 空数据 无需跳转 ---------");
            return;
        }

            if("HotBot".equals(adUrl)){
                activity.startActivity(new Intent(activity, HotBotActivity.class));
                return;
            } else if("FunctionalTool".equals(adUrl)){
                activity.startActivity(new Intent(activity, FunctionalToolActivity.class));
                return;
            } else if("Choiceness".equals(adUrl)){
                activity.startActivity(new Intent(activity, ChoicenessWebActivity.class));
                return;
            } else if ("Industry".equals(adUrl)) {
                // Industry opens the same page as Choiceness but adds the extra type=1 so the two
                // can be told apart.
                Intent intent = new Intent(activity, ChoicenessWebActivity.class);
                intent.putExtra("type",1);
                activity.startActivity(intent);
                return;
            }
            String tagHead = adUrl.substring(0, Math.min(8, adUrl.length()));
            boolean httpTag = tagHead.contains("http://");
            boolean httpsTag = tagHead.contains("https://");
            if(httpTag || httpsTag){
                //网页
                WebActivity.web_url = adUrl;
                WebActivity.is_update = true;
                Intent intent = new Intent();
                intent.setClass(activity, WebActivity.class);
                activity.startActivity(intent);
                return;
            }
            // The mini-program id is everything before the first @. With no @, indexOf gives -1,
            // which is clamped to 0, so the id is empty and nothing opens; the same happens when @
            // is the first character.
            String mpUserName = adUrl.substring(0, Math.max(0, adUrl.indexOf("@")));
            if("".equals(mpUserName)){
                return;
            }
            if(!isWeixinAvilible(activity)){
                Toast.makeText(activity,"请先安装微信",Toast.LENGTH_SHORT).show();
                return;
            }
            // The path starts after the last @, so for a@b@c the id is a and the path is c.
            String mpPath = adUrl.substring(adUrl.lastIndexOf("@")+1);
            IWXAPI api1 = WXAPIFactory.createWXAPI(activity, Config.WX_APP_ID);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = mpUserName; // 填小程序原始id
            req.path = mpPath;                  // 拉起小程序页面的可带参路径
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api1.sendReq(req);

    }

    public static boolean isWeixinAvilible(Context context) {
        // 判断是否安装微信客户端
        IWXAPI api1 = WXAPIFactory.createWXAPI(context, Config.WX_APP_ID, true);
        boolean installed = api1.isWXAppInstalled();
        if(installed){
            return true;
        }
        return false;
    }
}
