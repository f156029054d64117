/*
 * A TabItem that shows one portal page in an X5WebView and never navigates away from it. Every
 * link tap goes to MainViewModel.notifyNewUrl, and the load here is cancelled. Back and forward
 * exist only through the linked tabs set on it; backward and forward return false because the page
 * keeps no history of its own. The progress bar and the swipe refresh both end in onPageFinished.
 */
package com.peltelor.browser.activity.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.peltelor.browser.databinding.HomeNavigationLayoutBinding;
import com.peltelor.browser.interf.TabItem;
import com.peltelor.browser.vm.MainViewModel;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ycbjie.webviewlib.view.X5WebView;

/**
 * Second page of the home tab: shows the portal page it is given. Pull down reloads it; a link
 * tapped on it opens as a browser tab.
 */
public class HomeNavigationFragment extends Fragment implements TabItem {
    private static final String KEY_URL = "url";
    private TabItem backwardTab;
    private TabItem forwardTab;
    private String url;
    private X5WebView webView;

    public HomeNavigationFragment() {
    }

    /**
     * The url is kept both in the field and in the arguments, so a fragment the system recreates
     * with the empty constructor can read it back in onCreateView.
     */
    public HomeNavigationFragment(String url) {
        this.url = url;
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only needed after recreation, since the url constructor already set the field.
        if (url == null && getArguments() != null) {
            url = getArguments().getString(KEY_URL);
        }
        HomeNavigationLayoutBinding binding = HomeNavigationLayoutBinding.inflate(inflater, container, false);
        MainViewModel mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // The web view is created in code and added to the placeholder frame rather than inflated
        // from the layout.
        webView = new X5WebView(requireContext());
        binding.flWebViewParent.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                mainViewModel.notifyNewUrl(s);
                // Returning true stops the web view from loading the link itself, so this page
                // always stays on the portal.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                binding.progress.hide();
                // Ends both the first-load progress bar and a pull-to-refresh spinner.
                binding.swipeLayout.setRefreshing(false);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progress.setWebProgress(newProgress);
            }
        });
        binding.swipeLayout.setOnRefreshListener(this::refresh);
        binding.progress.show();
        webView.loadUrl(url);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Releases the web view's native resources along with the fragment's view.
        webView.destroy();
        super.onDestroyView();
    }

    @Override
    public boolean refresh() {
        if (webView != null) {
            webView.reload();
        }
        return true;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    public boolean canGoBackward() {
        return backwardTab != null;
    }

    @Override
    public boolean canGoForward() {
        return forwardTab != null;
    }

    @Override
    public boolean backward() {
        // Always false, even when a backward tab is linked and canGoBackward is true.
        return false;
    }

    @Override
    public boolean forward() {
        return false;
    }

    @Override
    public TabItem setForwardTab(TabItem fTab) {
        forwardTab = fTab;
        // Returns the tab it was given, so callers can chain the link.
        return fTab;
    }

    @Override
    public TabItem setBackwardTab(TabItem bTab) {
        backwardTab = bTab;
        return bTab;
    }

    @Override
    public TabItem getBackwardTab() {
        return backwardTab;
    }

    @Override
    public TabItem getForwardTab() {
        return forwardTab;
    }

    @Override
    public Fragment getCurrentFragment() {
        return this;
    }

    @Override
    public Bitmap getFavicon() {
        // No favicon is tracked for this page.
        return null;
    }

    @Override
    public X5WebView getWebView() {
        return webView;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String pageTitle() {
        // Before the view exists, the url is returned as the title.
        return webView == null ? url : webView.getTitle();
    }
}
