// Stand-in for the YCWebView library (X5 web view wrapper, not served by any registry): what the
// page tells the screen (progress, title, errors, link taps); every method does nothing until
// overridden.
package com.ycbjie.webviewlib.inter;

import com.tencent.smtt.sdk.WebView;

public abstract class DefaultWebListener {

    /** Loading finished: hide the progress bar. */
    public void hindProgressBar() {
    }

    /** The page failed to load; type is the web engine's error code. */
    public void showErrorView(int type) {
    }

    public void showTitle(String title) {
    }

    /** Loading progress, 0..100. */
    public void startProgress(int newProgress) {
    }

    /** A link is about to load in the view. */
    public void shouldOverrideUrlLoading(WebView view, String url) {
    }
}
