/*
 * Holds one browser page per tab. onCreateView builds an X5WebView in code, and onViewCreated
 * applies the saved text size and the activity's config, wires the address bar and loads the url.
 * PageClient keeps url, title and favicon in step with the page and collects .mp4 and .m3u8 urls
 * into VideoLiving. After each load, publishPage pushes the page to the history and navigation
 * models and the bottom-bar state to MainViewModel. Hiding the tab clears the current page and
 * showing it republishes, so those models follow the visible tab.
 */
package com.peltelor.browser.activity.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.peltelor.browser.activity.SearchEngineHelper;
import com.peltelor.browser.bean.AppConfigEntity;
import com.peltelor.browser.bean.BottomBarStatus;
import com.peltelor.browser.databinding.MainSearchingFragmentLayoutBinding;
import com.peltelor.browser.interf.InjectJsInterface;
import com.peltelor.browser.interf.TabItem;
import com.peltelor.browser.storage.bh.BrowserHistoryDto;
import com.peltelor.browser.storage.navigation.NavigationEntity;
import com.peltelor.browser.tools.SoundCode;
import com.peltelor.browser.tools.tool;
import com.peltelor.browser.tools.download.VideoEntity;
import com.peltelor.browser.tools.download.VideoLiving;
import com.peltelor.browser.vm.AppConfigViewModel;
import com.peltelor.browser.vm.BrowserHistoryViewModel;
import com.peltelor.browser.vm.MainViewModel;
import com.peltelor.browser.vm.NavigationViewModel;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ycbjie.webviewlib.view.X5WebView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Date;
import java.util.Objects;

/**
 * Browser tab: one web page in an X5WebView. It loads the url it is given, goes back and forward
 * in the page's own history first and in the linked tabs after, and publishes each loaded page
 * to the activity's view models (history, bookmark/share, bottom bar).
 */
public class SearchingFragment extends Fragment implements TabItem {
    private static final String TAG = "SearchingFragment";
    private static final String KEY_URL = "url";
    /**
     * This user agent is sent while the config's desktop mode is on. The web view's own agent is
     * saved as mobileUa so the tab can switch back.
     */
    private static final String DESKTOP_UA = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
    // Zoom of each row of TextSizePopupWindow, indexed by the saved "textSize" value.
    private static final int[] TEXT_ZOOM = {80, 100, 120, 150};

    private TabItem backwardTab;
    private TabItem forwardTab;
    private MainSearchingFragmentLayoutBinding binding;
    private X5WebView webView;
    private String url;
    private String title;
    private Bitmap favicon;
    private String mobileUa;
    private MainViewModel mainViewModel;
    private BrowserHistoryViewModel browserHistoryViewModel;
    private NavigationViewModel navigationViewModel;

    public SearchingFragment() {
    }

    /**
     * The url also goes into the arguments, so a fragment the system recreates through the empty
     * constructor still finds it in onCreateView.
     */
    public SearchingFragment(String url) {
        this.url = url;
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (url == null && getArguments() != null) {
            url = getArguments().getString(KEY_URL);
        }
        binding = MainSearchingFragmentLayoutBinding.inflate(inflater, container, false);
        webView = new X5WebView(requireContext());
        binding.flWebViewParent.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        browserHistoryViewModel = new ViewModelProvider(requireActivity()).get(BrowserHistoryViewModel.class);
        navigationViewModel = new ViewModelProvider(requireActivity()).get(NavigationViewModel.class);
        AppConfigViewModel appConfigVm = new ViewModelProvider(requireActivity()).get(AppConfigViewModel.class);

        WebSettings settings = webView.getSettings();
        // Read before any config is applied, so it holds the web view's default agent, not the
        // desktop one.
        mobileUa = settings.getUserAgentString();
        String textSize = tool.spGetString(requireActivity(), "textSize");
        // Only a single digit from 0 to 3 is used. For example, "2" gives zoom 120, while a
        // missing or other value leaves the default zoom.
        if (textSize != null && textSize.matches("[0-3]")) {
            settings.setTextZoom(TEXT_ZOOM[Integer.parseInt(textSize)]);
        }
        // The menus flip these flags in the activity's config; a change applies to the open page.
        appConfigVm.getConfig().observe(getViewLifecycleOwner(), this::applyConfig);

        // Exposes an InjectJsInterface to page scripts under the name injectObj.
        webView.addJavascriptInterface(new InjectJsInterface(requireActivity()), "injectObj");
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progress.setWebProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String s) {
                // Titles arrive while loading. onPageStarted resets the field, so a new page never
                // keeps the previous title.
                title = s;
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap bitmap) {
                favicon = bitmap;
            }
        });

        binding.searchingFragmentEdtUrl.setText(url);
        binding.searchingFragmentEdtUrl.setOnEditorActionListener((v, actionId, event) -> {
            // Handles both IME actions and a hardware Enter. event is null for IME actions, hence
            // the null check.
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // checkUrl returns an observable, and loadUrl must run on the main thread, hence
                // observeOn. A failure is only logged and nothing loads.
                SearchEngineHelper.checkUrl(requireContext(), v.getText().toString().trim())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> webView.loadUrl(s), e -> Log.e(TAG, e.toString()));
                // Returning true consumes the action, so the editor's default handling does not
                // run.
                return true;
            }
            return false;
        });
        binding.ivClear.setOnClickListener(v -> binding.searchingFragmentEdtUrl.setText(""));

        // A tab made with no url stays blank until the user types one.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    private void applyConfig(AppConfigEntity config) {
        WebSettings settings = webView.getSettings();
        // Both settings follow isNotImg: while it is on, images are neither loaded nor fetched
        // from the network.
        settings.setLoadsImagesAutomatically(!config.isNotImg());
        settings.setBlockNetworkImage(config.isNotImg());
        String ua = config.isLoadDesktop() ? DESKTOP_UA : mobileUa;
        // A page already shown is loaded again in the new mode.
        boolean reload = !Objects.equals(ua, settings.getUserAgentString()) && webView.getUrl() != null;
        // reload was computed before the agent changes, because comparing afterwards would always
        // find the two equal. A blank tab (getUrl null) is not reloaded.
        settings.setUserAgentString(ua);
        // Wide viewport and overview mode let a desktop layout fit the screen width.
        settings.setUseWideViewPort(config.isLoadDesktop());
        settings.setLoadWithOverviewMode(config.isLoadDesktop());
        // Incognito pages leave no cache or form data behind (history is skipped by the activity).
        settings.setCacheMode(config.isIncognitoMode() ? WebSettings.LOAD_NO_CACHE : WebSettings.LOAD_DEFAULT);
        settings.setSaveFormData(!config.isIncognitoMode());
        // The reload runs last, so the page is fetched with all the new settings, cache mode
        // included.
        if (reload) {
            webView.reload();
        }
    }

    private class PageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String s, Bitmap bitmap) {
            // The fields follow the page now loading, so url may differ from the one the tab was
            // created with.
            url = s;
            title = null;
            // The bitmap passed here may be null. onReceivedIcon replaces it when the page sends
            // one.
            favicon = bitmap;
            binding.progress.show();
            binding.searchingFragmentEdtUrl.setText(s);
            // A page url that is itself a video is recorded too, not only videos found among the
            // page's resources.
            if (isVideo(s)) {
                addVideo(s);
            }
        }

        @Override
        public void onPageFinished(WebView view, String s) {
            url = s;
            // A null title keeps whatever onReceivedTitle set.
            if (view.getTitle() != null) {
                title = view.getTitle();
            }
            binding.progress.hide();
            publishPage();
        }

        @Override
        public void onLoadResource(WebView view, String s) {
            // Every resource the page loads is checked, so videos played inside the page are
            // caught.
            if (isVideo(s)) {
                addVideo(s);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.w(TAG, "load error " + errorCode + " " + failingUrl);
            binding.progress.hide();
            // The main screen rebuilds its pages on this broadcast.
            requireContext().sendBroadcast(new Intent("action.error"));
        }
    }

    private static boolean isVideo(String s) {
        // The query is cut off before the extension is checked. For example, "a.mp4?t=1" counts,
        // while "a.mp4.html" does not.
        String path = s.split("\\?")[0].toLowerCase();
        return path.endsWith(".mp4") || path.endsWith(".m3u8");
    }

    /**
     * Keys the video by the page url, which is what the download menu looks it up by.
     */
    private void addVideo(String videoUrl) {
        VideoEntity videoEntity = new VideoEntity();
        videoEntity.setTitle(title == null ? "video" : title);
        videoEntity.setUrl(videoUrl);
        // The entity is stored under the tab's current page url, while the entity's own url is the
        // video's.
        VideoLiving.addVideoEntity(url, videoEntity);
    }

    /** Tells the activity's observers (history, menu, bookmarks, share) which page this tab shows. */
    private void publishPage() {
        // A page with no title yet is published with an empty title. Both models get a fresh
        // timestamp on each load.
        String pageTitle = title == null ? "" : title;
        browserHistoryViewModel.setCurrentBrowsing(new BrowserHistoryDto(pageTitle, url, new Date(), favicon));
        navigationViewModel.setCurrentBrowsing(new NavigationEntity(pageTitle, url, null, "", 0, new Date()));
        notifyBottomBar();
    }

    private void notifyBottomBar() {
        // Only the visible tab drives the bottom bar, so a hidden tab that finishes loading does
        // not change its buttons.
        if (isVisible()) {
            mainViewModel.notifyBottomBarStatus(new BottomBarStatus(canGoForward(), canGoBackward(), canRefresh()));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // null tells the observers that the current page was left; a tab shown again publishes its page.
        if (hidden && browserHistoryViewModel != null) {
            browserHistoryViewModel.setCurrentBrowsing(null);
        } else if (!hidden && browserHistoryViewModel != null && url != null) {
            // Republishing also refreshes the bottom bar for the newly shown tab.
            publishPage();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // The web view is detached from its parent before it is destroyed. The field is then
            // cleared, so later TabItem calls see a tab without a page.
            binding.flWebViewParent.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    /**
     * 查看网页源码
     */
    public void setLoadUrl() {
        new SoundCode(webView);
        SoundCode.init();
    }

    @Override
    public boolean canGoBackward() {
        // True when the page has history or a tab is linked behind it. For example, a tab opened
        // from another has no page history yet but has a backward tab, so its back button stays
        // enabled.
        return (webView != null && webView.canGoBack()) || backwardTab != null;
    }

    @Override
    public boolean canGoForward() {
        return (webView != null && webView.canGoForward()) || forwardTab != null;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    public boolean backward() {
        // Steps only through page history. A false result means the page itself cannot go back,
        // even when canGoBackward is true because of a linked tab.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public boolean forward() {
        if (webView != null && webView.canGoForward()) {
            webView.goForward();
            return true;
        }
        return false;
    }

    @Override
    public boolean refresh() {
        if (webView != null) {
            webView.reload();
        }
        return true;
    }

    @Override
    public TabItem setForwardTab(TabItem fTab) {
        forwardTab = fTab;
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
        return favicon;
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
        // An empty or missing title falls back to the url.
        return title == null || title.isEmpty() ? url : title;
    }
}
