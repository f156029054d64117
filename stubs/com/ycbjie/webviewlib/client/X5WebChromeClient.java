// Stand-in for the YCWebView library (X5 web view wrapper, not served by any registry): the chrome
// client X5WebView installs; passes progress and titles on to the DefaultWebListener.
package com.ycbjie.webviewlib.client;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.ycbjie.webviewlib.inter.DefaultWebListener;

public class X5WebChromeClient extends WebChromeClient {
    private DefaultWebListener webListener;

    public void setWebListener(DefaultWebListener webListener) {
        this.webListener = webListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (webListener != null) {
            webListener.startProgress(newProgress);
            if (newProgress >= 100) {
                webListener.hindProgressBar();
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (webListener != null) {
            webListener.showTitle(title);
        }
    }
}
