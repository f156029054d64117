/*
 * Sends a page to other apps in two ways: a plain-text send intent aimed at one package or one
 * activity, and a WeChat web-page message through the WeChat SDK client kept in Config.api, which
 * is created on first use and reused after that.
 */
package com.peltelor.browser.tools;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.peltelor.browser.Config;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareUtils {

    /**
     * Sends title and url as text to the app packageName (its activity className when given).
     */
    public static void shareUrl(Context context, String packageName, String className, String url, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The receiving app gets title as the subject and text, a space and url together in one
        // body field.
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        // A class name pins one activity; without it, any activity in the package that accepts a
        // text send can take the intent.
        if (className != null) {
            intent.setComponent(new ComponentName(packageName, className));
        } else {
            intent.setPackage(packageName);
        }
        // Needed because context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未安装该应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares the page url with its title to a WeChat chat.
     */
    public static void wxShare(Context context, String title, String url) {
        if (Config.api == null) {
            // The third argument asks the SDK to check the WeChat app's signature before talking
            // to it.
            Config.api = WXAPIFactory.createWXAPI(context, Config.WX_APP_ID, true);
        }
        if (!Config.api.isWXAppInstalled()) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A transaction string built from the current time marks each request, so a reply can be
        // matched back to it.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends to a chat rather than to a shared feed.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        Config.api.sendReq(req);
    }
}
