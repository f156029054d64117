// Stand-in for the YCWebView library (X5 web view wrapper, not served by any registry): the real
// web engine's WebView (com.tencent.smtt.sdk.WebView, which falls back to the system WebView when no
// X5 core is installed) with JavaScript and DOM storage on and the wrapper's own chrome/view clients
// installed, so a DefaultWebListener can follow the page.
package com.ycbjie.webviewlib.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.ycbjie.webviewlib.client.X5WebChromeClient;
import com.ycbjie.webviewlib.client.X5WebViewClient;

public class X5WebView extends WebView {
    private X5WebChromeClient x5WebChromeClient;
    private X5WebViewClient x5WebViewClient;

    public X5WebView(Context context) {
        super(context);
        init();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        x5WebChromeClient = new X5WebChromeClient();
        x5WebViewClient = new X5WebViewClient();
        setWebChromeClient(x5WebChromeClient);
        setWebViewClient(x5WebViewClient);
    }

    public X5WebChromeClient getX5WebChromeClient() {
        return x5WebChromeClient;
    }

    public X5WebViewClient getX5WebViewClient() {
        return x5WebViewClient;
    }

    public void stop() {
        stopLoading();
    }

    public void resume() {
        onResume();
        resumeTimers();
    }

    public boolean pageCanGoBack() {
        return canGoBack();
    }

    /** Goes one page back; false when there is none. */
    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }
}
