/*
 * Reads page details from a shared X5WebView held in static fields. A constructor stores the web
 * view for init, which reloads the current page as its "view-source:" form. getVo runs a script on
 * a web view and stores the result in the static url later, in a callback. getVideoUrl then
 * returns that stored value.
 */
package com.peltelor.browser.tools;

import com.tencent.smtt.sdk.ValueCallback;
import com.ycbjie.webviewlib.view.X5WebView;

/**
 * 功能：SoundCode(网页代码解析)
 */
public class SoundCode {
    /**
     * Script that returns the currentSrc of the first video element on the page.
     */
    private static final String GRT_URL = "javascript: document.getElementsByTagName('video')[0].currentSrc;";
    /**
     * Shared by every instance and every static method; init dereferences it, so a constructor
     * taking a web view must run first.
     */
    private static com.ycbjie.webviewlib.view.X5WebView mWebView;
    /**
     * Starts empty and is only written by the getVo callback, so it keeps the last non-null result
     * until the next one arrives.
     */
    private static String url="";
    public SoundCode() {
    }
    public SoundCode(X5WebView mWebView) {
        SoundCode.mWebView=mWebView;
    }
    public static com.ycbjie.webviewlib.view.X5WebView getWebView() {
        return mWebView;
    }
    public static void init(){
        // Stops the page from being wrapped in a second prefix if it is already showing source.
        if (mWebView.getUrl().contains("view-source:")){
            return;
        }
        mWebView.loadUrl("view-source:" + mWebView.getUrl());
    }
    /**
     * Always returns an empty string at once; the script result arrives asynchronously and must be
     * read afterwards through getVideoUrl.
     */
    public static String getVo(X5WebView webView){
        if (webView==null){
            return "";
        }
        webView.evaluateJavascript(GRT_URL, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // A null result leaves the previous url in place instead of clearing it.
                if(value != null){
                    url = value;
                }
                System.out.println("GRT_URL"+"--------------"+value);
            }
        });
        return "";
    }

    /**
     * 功能：getVideoUrl(获取视频地址)
     */
    public static String getVideoUrl(){
        // The script result comes back as a JSON-encoded string, so the surrounding double quotes
        // are stripped to leave the bare address.
        return url.replace("\"","");
    }
}
