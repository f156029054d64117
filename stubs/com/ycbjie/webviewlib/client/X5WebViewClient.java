// Stand-in for the YCWebView library (X5 web view wrapper, not served by any registry): the view
// client X5WebView installs; links load in the same view, and link taps, finished pages and load
// errors are passed on to the DefaultWebListener.
package com.ycbjie.webviewlib.client;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ycbjie.webviewlib.inter.DefaultWebListener;

public class X5WebViewClient extends WebViewClient {
    private DefaultWebListener webListener;

    public void setWebListener(DefaultWebListener webListener) {
        this.webListener = webListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (webListener != null) {
            webListener.shouldOverrideUrlLoading(view, url);
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (webListener != null) {
            webListener.hindProgressBar();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (webListener != null) {
            webListener.showErrorView(errorCode);
        }
    }
}
