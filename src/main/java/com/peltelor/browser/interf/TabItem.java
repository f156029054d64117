/*
 * Adds tab state to the navigation actions: checks for what each action can do, setters that
 * return a tab and link backward and forward tabs into a chain, and the tab's fragment, web view,
 * favicon, URL and title.
 */
package com.peltelor.browser.interf;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.ycbjie.webviewlib.view.X5WebView;

public interface TabItem extends MainEvent {
    boolean canGoBackward();

    boolean canGoForward();

    boolean canRefresh();

    TabItem setForwardTab(TabItem fTab);

    TabItem setBackwardTab(TabItem bTab);

    TabItem getBackwardTab();

    TabItem getForwardTab();

    Fragment getCurrentFragment();

    Bitmap getFavicon();

    X5WebView getWebView();

    String getUrl();

    String pageTitle();

}
