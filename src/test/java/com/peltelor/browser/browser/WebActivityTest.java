/*
 * Robolectric tests for the browser screen WebActivity, driven by clicks on its bottom bar, tab
 * popup and menu, checking loaded urls, started intents, saved settings, toasts and stored rows. A
 * page reaches the screen in one of two ways: through the static fields web_url and is_update,
 * which the screen reads when it resumes, or through the KEY_SEARCHING_URL extra. The open tab
 * list and the selected index are static, so freshProcess clears them before and after every test.
 * The TitledWebView shadow gives every page a title that differs from its url. The helpers idle
 * the main looper after each click so that posted work has run before any assertion.
 */
package com.peltelor.browser.browser;

import static com.peltelor.browser.ServerRule.await;
import static com.peltelor.browser.ServerRule.background;
import static com.peltelor.browser.main.Views.forgetOtherScreens;
import static com.peltelor.browser.main.Views.withId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;
import com.peltelor.browser.activity.AddBookmarkActivity;
import com.peltelor.browser.activity.BookmarkActivity;
import com.peltelor.browser.activity.DesktopActivity;
import com.peltelor.browser.activity.DownloadLogActivity;
import com.peltelor.browser.activity.FeedbackActivity;
import com.peltelor.browser.activity.LoginActivity;
import com.peltelor.browser.activity.ScreenLockActivity;
import com.peltelor.browser.activity.SettingListActivity;
import com.peltelor.browser.activity.UserInfoActivity;
import com.peltelor.browser.activity.HistoryLogActivity;
import com.peltelor.browser.activity.WebActivity;
import com.peltelor.browser.activity.fragment.SearchingFragment;
import com.peltelor.browser.main.MainActivity;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.bh.BrowserHistoryEntity;
import com.peltelor.browser.storage.download.MyFileEntity;
import com.peltelor.browser.tools.Setting;
import com.peltelor.browser.tools.tool;
import com.peltelor.browser.tools.download.DownloadUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The browser screen's jobs, driven through its bottom bar, tab popup and menu. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebActivityTest.TitledWebView.class)
public class WebActivityTest {
    /** Robolectric's WebView answers getTitle with the url; a page here has a title of its own, as on a phone. */
    @Implements(android.webkit.WebView.class)
    public static class TitledWebView extends ShadowWebView {
        /**
         * Every WebView the activity creates answers getTitle through this method, because the
         * Config on the test class installs this class as a shadow.
         */
        @Implementation
        @Override
        protected String getTitle() {
            // The parent shadow answers with the url set on the view, or null before anything is
            // loaded.
            String url = super.getTitle();
            return url == null ? null : "Title of " + url;
        }
    }

    /**
     * Supplies the local server whose baseUrl and setRelease the video and update tests use; JUnit
     * requires a Rule field to be public.
     */
    @Rule
    public final ServerRule rule = new ServerRule();

    /**
     * The Robolectric application context, used to build intents, reach system services and read
     * the data sources after a test's actions.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Set by open or by a test's own buildActivity call; lifecycle steps, and the instance rebuilt
     * after a night-mode change, are reached through it.
     */
    private ActivityController<WebActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Drops tabs left by an earlier test in the same process, so the first page a test opens
        // is counted as exactly one tab.
        freshProcess();
    }

    @After
    public void tearDown() throws Exception {
        // The night test changes a process-wide default night mode; resetting it keeps later tests
        // in the day theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        // Clearing again means no later test inherits tabs bound to this test's fragment manager.
        freshProcess();
    }

    private static String page(String name) {
        return "http://localhost/" + name + System.nanoTime() + ".html";
    }

    /** Opens the browser as SearchActivity and the bookmark/history screens hand a page over: through the statics. */
    private WebActivity open(String url) {
        // The activity takes web_url as a new tab only while is_update is true;
        // pageHandedOverThroughStaticsOpensInNewTab checks that both are reset once they have been
        // used.
        WebActivity.web_url = url;
        WebActivity.is_update = true;
        // setup runs create, start and resume, so the handed-over page is taken during this call.
        controller = Robolectric.buildActivity(WebActivity.class, new Intent(ctx, WebActivity.class)).setup();
        // Runs the work the activity posted to the main looper, such as fragment transactions,
        // before the shown tab is looked up.
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SearchingFragment shown(WebActivity a) {
        // Each tab is a SearchingFragment and only the visible one is the tab on screen, so hidden
        // tabs are skipped; the method returns null when no tab is shown, and callers then fail
        // with a NullPointerException.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchingFragment && f.isVisible()) {
                return (SearchingFragment) f;
            }
        }
        return null;
    }

    private static android.webkit.WebView view(SearchingFragment f) {
        // getWebView returns a wrapper, and its getView is the platform WebView that the
        // Robolectric shadow applies to.
        return (android.webkit.WebView) f.getWebView().getView();
    }

    /** The engine reports the page of the shown tab loaded, which enters the tab's history. */
    private static void finish(WebActivity a) {
        // The shadowed WebView only records loadUrl calls, so the test pushes the url into
        // back/forward history and calls onPageFinished itself; without the history entry, back
        // and forward have no pages to move between.
        android.webkit.WebView v = view(shown(a));
        shadowOf(v).pushEntryToHistory(shadowOf(v).getLastLoadedUrl());
        shadowOf(v).getWebViewClient().onPageFinished(v, shadowOf(v).getLastLoadedUrl());
        idle();
    }

    /** An address typed in the shown tab's bar and sent, as the user does. */
    private static void type(WebActivity a, String address, String loaded) throws Exception {
        // The address bar belongs to the fragment's view, not the activity's, so it is found
        // through the shown tab.
        TextView bar = shown(a).getView().findViewById(R.id.searchingFragment_edt_url);
        bar.setText(address);
        // Calling onEditorAction with IME_ACTION_GO runs the bar's editor-action listener, as the
        // keyboard's go key would.
        bar.onEditorAction(EditorInfo.IME_ACTION_GO);
        // The check is handed to await rather than asserted once, and it compares a prefix, so a
        // search url whose query follows the expected start still matches.
        await(() -> shadowOf(view(shown(a))).getLastLoadedUrl().startsWith(loaded));
    }

    private static int tabCount(WebActivity a) {
        // The tab counter on the bottom bar is plain text; parsing it throws if it ever holds
        // something other than a number.
        return Integer.parseInt(((TextView) a.findViewById(R.id.tv_tab)).getText().toString());
    }

    /** Opens the bottom menu and taps one of its rows. */
    private static void menu(WebActivity a, int row) {
        // The menu appears as a popup on the window, so after idle its rows are searched from the
        // decor view, not through the activity's findViewById.
        a.findViewById(R.id.ll_tab_more).performClick();
        idle();
        View v = withId(a.getWindow().getDecorView(), row);
        assertNotNull("menu row", v);
        v.performClick();
        idle();
    }

    private static void layout(RecyclerView rv) {
        // A RecyclerView creates row views only once it is measured and laid out; an exact height
        // of 20000 pixels leaves room for every row, so row sees all of them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
    }

    /**
     * Returns the first laid-out row whose textId view shows the text, or null; the tab tests rely
     * on null to prove that a row is gone.
     */
    private static View row(RecyclerView rv, int textId, String text) {
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            if (text.equals(((TextView) v.findViewById(textId)).getText().toString())) {
                return v;
            }
        }
        return null;
    }

    /** The background colour of a view, such as the main screen's bottom bar. */
    private static int colour(View v) {
        // Throws ClassCastException if the background is anything other than a plain
        // ColorDrawable.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /**
     * The open tabs are process-wide statics; tabs of other tests belong to other (abandoned) screens'
     * fragment managers, which a new screen cannot show or remove. Each test starts as a fresh process does.
     */
    private static void freshProcess() throws Exception {
        // Reflection is needed because MAIN_TAB is private; the list is cleared in place, so the
        // class keeps the same list object.
        Field tabs = WebActivity.class.getDeclaredField("MAIN_TAB");
        tabs.setAccessible(true);
        ((List<?>) tabs.get(null)).clear();
        // The selected index is reset to 0 as well, so it never points past the end of the emptied
        // list.
        Field selected = WebActivity.class.getDeclaredField("tabSelectedPosition");
        selected.setAccessible(true);
        ((AtomicInteger) selected.get(null)).set(0);
    }

    private static Intent started(Activity a) {
        // Each call removes and returns the next started intent, or null when there is none, so
        // consecutive checks see the activities in the order they were started.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void pageHandedOverThroughStaticsOpensInNewTab() {
        String url = page("handed");
        // Opening takes the handed-over url into a single tab; is_update then reads false and
        // web_url reads "", so a later resume does not open the page again.
        WebActivity a = open(url);
        assertEquals(1, tabCount(a));
        assertEquals(url, shadowOf(view(shown(a))).getLastLoadedUrl());
        assertFalse(WebActivity.is_update);
        assertEquals("", WebActivity.web_url);
    }

    @Test
    public void urlExtraOpensOnceEvenWhenTheScreenComesBackAndAnotherShortcutOpensAnotherTab() {
        String url = page("shortcut"); // as a desktop shortcut opens it
        controller = Robolectric.buildActivity(WebActivity.class,
                new Intent(ctx, WebActivity.class).putExtra(WebActivity.KEY_SEARCHING_URL, url)).setup();
        idle();
        WebActivity a = controller.get();
        assertEquals(1, tabCount(a));
        // The full stop-and-restart cycle keeps the same intent; the count staying at 1 shows the
        // extra is not read again on every resume.
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(1, tabCount(a));
        assertEquals(url, shadowOf(view(shown(a))).getLastLoadedUrl());

        String other = page("shortcut2"); // a second shortcut tapped while the screen lives (singleTask)
        // newIntent delivers a new extra to the living instance, as a singleTask launch does; the
        // new page opens a second tab, which becomes the shown one.
        controller.pause().stop().newIntent(new Intent(ctx, WebActivity.class)
                .putExtra(WebActivity.KEY_SEARCHING_URL, other)).restart().start().resume();
        idle();
        assertEquals(2, tabCount(a));
        assertEquals(other, shadowOf(view(shown(a))).getLastLoadedUrl());
    }

    @Test
    public void backForwardAndHomeWithinTab() throws Exception {
        String first = page("first");
        WebActivity a = open(first);
        // A page must be finished to enter the tab's history; only then can back and forward move
        // between first and second.
        finish(a);
        String second = page("second");
        type(a, second, second);
        finish(a);

        a.findViewById(R.id.ll_tab_back).performClick();
        idle();
        assertEquals(first, view(shown(a)).getUrl());
        a.findViewById(R.id.ll_tab_forward).performClick();
        idle();
        assertEquals(second, view(shown(a)).getUrl());

        // Home starts the main screen but leaves this screen in place, so the back button is
        // tapped again on the same activity below.
        a.findViewById(R.id.ll_tab_homepage).performClick();
        assertEquals(MainActivity.class.getName(), started(a).getComponent().getClassName());

        // the hardware back key past the tab's first page closes the tab and the screen
        a.findViewById(R.id.ll_tab_back).performClick();
        idle();
        assertEquals(first, view(shown(a)).getUrl());
        // onKeyDown is called directly, as the system would dispatch a hardware back press,
        // because the bar's back button stays within the tab.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void tabsPopupSwitchesDeletesAndAddsHome() {
        String first = page("first");
        WebActivity a = open(first);
        String second = page("second");
        WebActivity.web_url = second;
        WebActivity.is_update = true;
        // Pause and resume make the activity read is_update again, so second opens as a further
        // tab; the count is read here rather than assumed.
        controller.pause().resume();
        idle();
        int tabs = tabCount(a);
        assertEquals(second, shadowOf(view(shown(a))).getLastLoadedUrl());

        a.findViewById(R.id.ll_tab_stack).performClick();
        idle();
        RecyclerView list = (RecyclerView) withId(a.getWindow().getDecorView(), R.id.rv_tab_list);
        // Rows are matched by the text in tv_download; tapping a row's bg_view switches to that
        // tab and closes the popup.
        row(list, R.id.tv_download, first).findViewById(R.id.bg_view).performClick();
        idle();
        assertEquals(first, shadowOf(view(shown(a))).getLastLoadedUrl());
        assertNull(withId(a.getWindow().getDecorView(), R.id.rv_tab_list)); // popup closed

        a.findViewById(R.id.ll_tab_stack).performClick();
        idle();
        list = (RecyclerView) withId(a.getWindow().getDecorView(), R.id.rv_tab_list);
        // ll_deleted removes the tab but leaves the popup open, so the same list reference is
        // searched again to prove the row has gone.
        row(list, R.id.tv_download, second).findViewById(R.id.ll_deleted).performClick();
        idle();
        assertEquals(tabs - 1, tabCount(a));
        assertNull(row(list, R.id.tv_download, second));

        // The popup's add button opens the main screen, where the user picks the new tab's page.
        withId(a.getWindow().getDecorView(), R.id.iv_add_tab).performClick();
        assertEquals(MainActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void addressTypedInTheTabLoadsThere() throws Exception {
        WebActivity a = open(page("bar"));
        // A bare host and path is loaded with an https prefix; words separated by a space are sent
        // to a search url, checked only up to where the query begins.
        type(a, "news.qq.com/a/2", "https://news.qq.com/a/2");
        type(a, "今日 新闻", "https://m.baidu.com/s?word=");
    }

    @Test
    public void deletingTheLastTabReturnsHome() throws Exception {
        WebActivity a = open(page("only"));
        a.findViewById(R.id.ll_tab_stack).performClick();
        idle();
        RecyclerView list = (RecyclerView) withId(a.getWindow().getDecorView(), R.id.rv_tab_list);
        // With no item animator, a deleted row leaves the layout at once, so after the next layout
        // child 0 is always a live row.
        list.setItemAnimator(null);
        layout(list);
        // Deletes the first row until the adapter is empty; no activity starts while tabs remain,
        // and only removing the last tab starts the main screen.
        while (list.getAdapter().getItemCount() > 0) {
            assertNull(started(a)); // other tabs remain: the screen stays
            list.getChildAt(0).findViewById(R.id.ll_deleted).performClick();
            idle();
            layout(list);
        }
        assertEquals(MainActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void pageShownAfterATabSwitchGoesToAddBookmarkWithItsTitleAndUrl() {
        String url = page("news");
        WebActivity a = open(url);
        finish(a);
        WebActivity.web_url = page("other"); // a second tab, handed over by another screen
        WebActivity.is_update = true;
        controller.pause().resume();
        idle();
        // The second tab's page is finished too; switching back to the first tab by its title then
        // shows that the bookmark takes the shown tab's page, not the page loaded last.
        finish(a);
        a.findViewById(R.id.ll_tab_stack).performClick();
        idle();
        RecyclerView list = (RecyclerView) withId(a.getWindow().getDecorView(), R.id.rv_tab_list);
        // The popup row shows the title that TitledWebView reports for the finished first page.
        row(list, R.id.tv_download, "Title of " + url).findViewById(R.id.bg_view).performClick();
        idle();

        menu(a, R.id.ll_book);
        Intent i = started(a);
        assertEquals(AddBookmarkActivity.class.getName(), i.getComponent().getClassName());
        AddBookmarkActivity.BookmarkEditBean bean =
                (AddBookmarkActivity.BookmarkEditBean) i.getSerializableExtra(AddBookmarkActivity.BUNDLE_KEY);
        assertEquals("Title of " + url, bean.getTitle()); // the title the engine reports
        assertEquals(url, bean.getUrl());
    }

    @Test
    public void menuOpensItsScreensAndPageReturnedFromBookmarksOpensInNewTab() {
        WebActivity a = open(page("start"));
        // With no saved login, the name row leads to the login screen.
        menu(a, R.id.tv_name);
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
        // Saving the login state in the shared preferences and reopening the menu shows the saved
        // name, after which the avatar leads to user info.
        tool.spSaveUserInfo(a, "isLogin", "true");
        tool.spSaveUserInfo(a, "name", "小明");
        a.findViewById(R.id.ll_tab_more).performClick();
        idle();
        assertEquals("小明", ((TextView) withId(a.getWindow().getDecorView(), R.id.tv_name)).getText().toString());
        withId(a.getWindow().getDecorView(), R.id.iv_img).performClick();
        assertEquals(UserInfoActivity.class.getName(), started(a).getComponent().getClassName());
        menu(a, R.id.tv_community);
        assertEquals(ScreenLockActivity.class.getName(), started(a).getComponent().getClassName());
        menu(a, R.id.ll_feedback);
        assertEquals(FeedbackActivity.class.getName(), started(a).getComponent().getClassName());
        menu(a, R.id.ll_setting);
        assertEquals(SettingListActivity.class.getName(), started(a).getComponent().getClassName());
        menu(a, R.id.ll_history);
        assertEquals(HistoryLogActivity.class.getName(), started(a).getComponent().getClassName());
        menu(a, R.id.ll_download_manage);
        assertEquals(DownloadLogActivity.class.getName(), started(a).getComponent().getClassName());
        menu(a, R.id.ll_star);
        Intent bookmarks = started(a);
        assertEquals(BookmarkActivity.class.getName(), bookmarks.getComponent().getClassName());

        int tabs = tabCount(a);
        String picked = page("picked");
        WebActivity.web_url = picked; // what BookmarkActivity sets before returning the url
        // The returned result alone adds no tab; the page opens through the statics on the next
        // resume, and the count rises by one.
        shadowOf(a).receiveResult(bookmarks, Activity.RESULT_OK, new Intent().putExtra(WebActivity.KEY_SEARCHING_URL, picked));
        controller.pause().resume();
        idle();
        assertEquals(tabs + 1, tabCount(a));
        assertEquals(picked, shadowOf(view(shown(a))).getLastLoadedUrl());
    }

    @Test
    public void menuTogglesFlipSettingsAndAnnounceNightMode() throws Exception {
        WebActivity a = open(page("toggle"));
        menu(a, R.id.ll_incognito_mode);
        assertTrue(Setting.loadIncognitoMode(a));
        assertEquals("无痕模式已打开", ShadowToast.getTextOfLatestToast());
        String secret = page("secret");
        type(a, secret, secret);
        finish(a);
        // The short sleep gives any history write time to land before the stored entries are read
        // through background.
        Thread.sleep(300);
        for (BrowserHistoryEntity e : background(() -> Injection.provideBrowserHistoryDataSource(ctx)
                .loadEntitiesOrderByEventTime().blockingGet())) {
            assertFalse(secret.equals(e.getUrl())); // no history while incognito
        }
        menu(a, R.id.ll_not_img);
        assertTrue(Setting.loadNotImg(a));
        // Each toggle is saved and also applied at once to the shown page's settings; the desktop
        // toggle switches the user agent to one containing Windows and back again.
        assertTrue(view(shown(a)).getSettings().getBlockNetworkImage());
        menu(a, R.id.ll_desktop);
        assertTrue(Setting.loadDesktop(a));
        assertTrue(view(shown(a)).getSettings().getUserAgentString().contains("Windows")); // the open page follows
        menu(a, R.id.ll_desktop);
        assertFalse(view(shown(a)).getSettings().getUserAgentString().contains("Windows"));
        // chosen in the settings while the browser is stopped, the mode reaches its pages when it comes back
        controller.pause().stop();
        // The ll_computer row of DesktopActivity saves desktop mode while the browser is stopped;
        // the restart then has to read the setting again for the open page to follow it.
        Robolectric.buildActivity(DesktopActivity.class).setup().get().findViewById(R.id.ll_computer).performClick();
        controller.restart().start().resume();
        idle();
        assertTrue(view(shown(a)).getSettings().getUserAgentString().contains("Windows"));
        // the main screen that the user returns to stays and restyles its bottom bar
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        forgetOtherScreens(a, main.get());
        // The night toggle saves the mode, broadcasts action.night with the extra "true" and sets
        // AppCompat's default night mode, which recreates this activity; controller.get() then
        // returns the new instance.
        menu(a, R.id.ll_night);
        assertTrue(Setting.loadNightMode(a));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent night = sent.get(sent.size() - 1);
        assertEquals("action.night", night.getAction());
        assertEquals("true", night.getStringExtra("night"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(controller.get() != a); // the screen was rebuilt in the night theme
        // The main screen's bottom bar is the parent view of ll_main_index; its colour changes in
        // response to the toggle even though that screen is stopped.
        assertEquals(0xFF383838, colour((View) main.get().findViewById(R.id.ll_main_index).getParent()));
        // The second toggle must go to the rebuilt instance, because the old activity a has been
        // replaced.
        menu(controller.get(), R.id.ll_night);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(0xFFFFFFFF, colour((View) main.get().findViewById(R.id.ll_main_index).getParent()));
    }

    @Test
    public void textSizeChoiceIsSavedAndZoomsThePage() {
        WebActivity a = open(page("text"));
        menu(a, R.id.ll_text_size);
        RecyclerView sizes = (RecyclerView) withId(a.getWindow().getDecorView(), R.id.rv_text_size_list);
        // Rows are found by their label; picking one and confirming with affirm_button saves "2"
        // under textSize and sets the shown page's text zoom to 120.
        row(sizes, R.id.tv_text_name, "大").performClick();
        idle();
        withId(a.getWindow().getDecorView(), R.id.affirm_button).performClick();
        idle();
        assertEquals("2", tool.spGetString(a, "textSize"));
        assertEquals(120, view(shown(a)).getSettings().getTextZoom());
    }

    @Test
    public void shareCopiesLinkAndSendsPageToDesktop() {
        String url = page("share");
        WebActivity a = open(url);
        finish(a);
        menu(a, R.id.ll_share);
        // Copy puts the page url on the clipboard and shows a toast.
        withId(a.getWindow().getDecorView(), R.id.ll_copy).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clip.getText().toString());
        assertEquals("复制链接成功", ShadowToast.getTextOfLatestToast());

        // Sending to the desktop pins a shortcut whose intent carries the url under
        // KEY_SEARCHING_URL, the same extra the shortcut test starts the screen with.
        withId(a.getWindow().getDecorView(), R.id.tv_send_desktop).performClick();
        List<ShortcutInfo> pinned = a.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(url, pinned.get(pinned.size() - 1).getIntent().getStringExtra(WebActivity.KEY_SEARCHING_URL));
        assertEquals("已添加到桌面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewSourceLoadsTheSourceOfThePage() {
        String url = page("source");
        WebActivity a = open(url);
        finish(a);
        // Viewing the source loads the shown page's url with a view-source: prefix in the same
        // tab.
        menu(a, R.id.ll_code_source);
        assertEquals("view-source:" + url, shadowOf(view(shown(a))).getLastLoadedUrl());
    }

    @Test
    public void videoOfThePageIsDownloadedAfterStorageIsGranted() throws Exception {
        String url = page("video");
        WebActivity a = open(url);
        android.webkit.WebView v = view(shown(a));
        // The clip url points to the local server and is unique per run, so its download row can
        // be told apart from any other row in the table.
        String clip = rule.server.baseUrl() + "/media/clip" + System.nanoTime() + ".mp4";
        // Reporting the resource load through the page's WebViewClient is how the screen learns
        // about the page's video.
        shadowOf(v).getWebViewClient().onLoadResource(v, clip);
        finish(a);

        menu(a, R.id.ll_video_download);
        // The first tap asks for storage permission; a denial result with request code 1 is saved
        // as "true" under readWrite, as asserted.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("true", tool.spGetString(a, "readWrite"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once permission is granted, the same menu row starts the download; await keeps reading
        // the download table until a row with the clip url appears.
        menu(a, R.id.ll_video_download);
        MyFileEntity[] row = new MyFileEntity[1];
        await(() -> {
            for (MyFileEntity e : background(() -> Injection.providerDownloadDatasource(ctx).getAllOrderByCreateTime())) {
                if (clip.equals(e.getUrl())) {
                    row[0] = e;
                }
            }
            return row[0] != null;
        });
        // The row records the app's video folder from DownloadUtil as the file's path.
        assertEquals(DownloadUtil.getVideoPath(a), row[0].getPath());
        Aria.download(a).load(row[0].getDownloadTaskId()).cancel(true); // the clip is not served
    }

    @Test
    public void floatingVideoNeedsHistoryAndOverlayPermissionThenPlaysInWindow() throws Exception {
        WebActivity a = open(page("float"));
        menu(a, R.id.ll_window_play);
        // A fresh tab with no finished page has no video, so the row only shows a toast.
        assertEquals("没有可以播放视频资源", ShadowToast.getTextOfLatestToast());

        finish(a);
        String second = page("float2");
        type(a, second, second);
        finish(a);
        // After two finished pages, and with no overlay permission, the row starts the
        // overlay-permission settings screen for a result and shows a toast.
        menu(a, R.id.ll_window_play);
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("请开启悬浮窗权限", ShadowToast.getTextOfLatestToast());

        // granted: the page's video plays in a floating window
        ShadowSettings.setCanDrawOverlays(true);
        String clip = rule.server.baseUrl() + "/media/float.mp4";
        a.findViewById(R.id.ll_tab_more).performClick();
        idle();
        // Opening the menu comes first; the last evaluateJavascript callback on the page is then
        // answered with the quoted clip url, which supplies the video before the row is tapped.
        shadowOf(view(shown(a))).getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + clip + "\"");
        withId(a.getWindow().getDecorView(), R.id.ll_window_play).performClick();
        idle();
        VideoView video = null;
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        // The floating window is added through WindowManager, so each view held by the Robolectric
        // window manager is searched for video_view.
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (withId(root, R.id.video_view) != null) {
                video = (VideoView) withId(root, R.id.video_view);
            }
        }
        assertNotNull("floating window", video);
        assertEquals(clip, shadowOf(video).getVideoPath());
    }

    @Test
    public void checkUpdateFromMenuOffersNewerRelease() throws Exception {
        // The local server is told to report a release with a much higher version; the menu check
        // fetches it and shows a dialog whose title contains the version and whose message is the
        // release notes.
        rule.server.setRelease("99.0.0", 9900, "修复若干问题", null);
        WebActivity a = open(page("update"));
        menu(a, R.id.ll_check_update);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(d).getTitle().toString().contains("99.0.0"));
        assertEquals("修复若干问题", shadowOf(d).getMessage().toString());
    }
}
