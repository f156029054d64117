/*
 * Robolectric tests that drive MainActivity through its launch, the links it is handed, its bottom
 * tabs, page rebuilds, menu rows, back key and night broadcast. Each test starts the activity with
 * start(), which builds and sets it up and then lets pending work settle. The test then acts
 * through taps, results, broadcasts or key events. Screens it launches are read back with next(),
 * which takes them one at a time from the shadow's queue of started activities. Network-backed
 * steps go to the ServerRule server and are checked with await(), because the replies arrive
 * asynchronously.
 */
package com.peltelor.browser.main;

import static com.peltelor.browser.ServerRule.await;
import static com.peltelor.browser.main.Views.find;
import static com.peltelor.browser.main.Views.forgetOtherScreens;
import static com.peltelor.browser.main.Views.root;
import static com.peltelor.browser.main.Views.settle;
import static com.peltelor.browser.main.Views.tap;
import static com.peltelor.browser.main.Views.withId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peltelor.browser.Config;
import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;
import com.peltelor.browser.activity.AddBookmarkActivity;
import com.peltelor.browser.activity.BookmarkActivity;
import com.peltelor.browser.activity.DownloadLogActivity;
import com.peltelor.browser.activity.FeedbackActivity;
import com.peltelor.browser.activity.HistoryLogActivity;
import com.peltelor.browser.activity.LoginActivity;
import com.peltelor.browser.activity.ScreenLockActivity;
import com.peltelor.browser.activity.SearchActivity;
import com.peltelor.browser.activity.SettingListActivity;
import com.peltelor.browser.activity.TabItemActivity;
import com.peltelor.browser.activity.UserInfoActivity;
import com.peltelor.browser.activity.WebActivity;
import com.peltelor.browser.activity.fragment.MainFictionFragment;
import com.peltelor.browser.activity.fragment.MainIndexFragment;
import com.peltelor.browser.activity.fragment.MainVideoFragment;
import com.peltelor.browser.tools.Setting;
import com.peltelor.browser.tools.tool;
import com.peltelor.browser.view.TextSizePopupWindow;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The main screen's shell: start-up work, links handed in, bottom tabs, page rebuilds and the menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Provides the server that the update check and install report reach during each test. Its
     * received requests are read back with records().
     */
    @Rule
    public final ServerRule rule = new ServerRule();

    /**
     * Application context, used for shared-preference reads and writes and for broadcasts that
     * must outlive a destroyed activity.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs the activity through create, start, post-create, resume and visible, so views
     * and fragments exist before settle() and before the test acts.
     */
    private MainActivity start(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return main;
    }

    private MainActivity start() {
        return start(new Intent(app, MainActivity.class));
    }

    /**
     * Scans only the fragments added directly to the activity's support fragment manager and
     * returns the first instance of the type. It returns null when none matches, as happens right
     * after a rebuild that has not been committed yet.
     */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call consumes one started
     * screen. Two calls in a row therefore see two different launches, or fail on the second.
     */
    private static Intent next(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return next;
    }

    /**
     * Every menu action opens the menu first by clicking index_menu. The row is then looked up
     * under the window root rather than in the activity layout.
     */
    private static void menuRow(MainActivity main, int row) {
        main.findViewById(R.id.index_menu).performClick();
        tap(withId(root(main), row));
    }

    @Test
    public void firstStartChecksForUpdateAndReportsTheInstall() throws Exception {
        ReflectionHelpers.setStaticField(MainActivity.class, "ACTIVITY_FIRST_BOOT", true); // a new process
        // Clears the install flag so the start-up code sends an install report. The later await
        // then waits for the flag to become "true".
        tool.spSaveString(app, "install", "");
        // Publishes a release newer than the app's own version, so the start-up check is expected
        // to show an update dialog using this title and message.
        rule.server.setRelease("2.0.0", 25, "修复若干问题", null);
        start();
        // The update check answers asynchronously, so the test polls until a dialog exists instead
        // of reading it right after start().
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 2.0.0", shadowOf(prompt).getTitle().toString());
        assertEquals("修复若干问题", shadowOf(prompt).getMessage().toString());

        await(() -> "true".equals(tool.spGetString(app, "install")));
        // Exactly one install record must arrive, and it must carry the browser version the app
        // reports for itself.
        assertEquals(1, rule.server.records("installs").size());
        assertEquals("1.9.8", rule.server.records("installs").get(0).getString("browser_version"));
    }

    @Test
    public void externalLinkAndForwardedUrlOpenTheWebScreen() {
        // Static fields persist across tests in the same JVM, so this one is reset before the
        // first launch.
        Config.EXTERNAL_URL = "";
        MainActivity main = start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.wikipedia.org/wiki/Tea")));
        assertEquals(WebActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals("https://www.wikipedia.org/wiki/Tea", WebActivity.web_url);
        // the same link handed in again is not opened twice
        MainActivity again = start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.wikipedia.org/wiki/Tea")));
        assertNull(shadowOf(again).getNextStartedActivity());

        // A plain launch intent with a URL extra is forwarded to WebActivity with that same extra,
        // unlike the VIEW intent above, whose link is checked through WebActivity.web_url.
        MainActivity forwarded = start(new Intent(app, MainActivity.class)
                .putExtra(MainActivity.KEY_SEARCHING_URL, "https://www.gutenberg.org/"));
        Intent web = next(forwarded);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.gutenberg.org/", web.getStringExtra(MainActivity.KEY_SEARCHING_URL));
    }

    @Test
    public void bottomTabsShowVideoAndNovelPages() {
        MainActivity main = start();
        assertNotNull(Config.api); // the messenger API is registered for sign-in
        ViewPager vp = main.findViewById(R.id.vp);
        tap(main.findViewById(R.id.ll_main_video));
        assertEquals(1, vp.getCurrentItem());
        MainVideoFragment video = page(main, MainVideoFragment.class);
        TabLayout channels = video.requireView().findViewById(R.id.tablayout);
        // The video page has eight channel tabs. Selecting tab 5 must move the page's inner
        // ViewPager to item 5, which shows the tabs and pager are linked.
        assertEquals(8, channels.getTabCount());
        channels.getTabAt(5).select();
        settle();
        assertEquals(5, ((ViewPager) video.requireView().findViewById(R.id.rv)).getCurrentItem());
        // Tapping the search box on the video page opens SearchActivity from the main activity.
        tap(video.requireView().findViewById(R.id.url_txt));
        assertEquals(SearchActivity.class.getName(), next(main).getComponent().getClassName());

        tap(main.findViewById(R.id.ll_main_fiction));
        assertEquals(2, vp.getCurrentItem());
        FrameLayout novel = page(main, MainFictionFragment.class).requireView().findViewById(R.id.novel_container);
        // With no novel data, the container's first child is expected to be the empty-content
        // text.
        assertEquals("暂无小说内容", ((TextView) novel.getChildAt(0)).getText().toString());

        tap(main.findViewById(R.id.ll_main_index));
        assertEquals(0, vp.getCurrentItem());
    }

    @Test
    public void savedChannelOrderAndErrorBroadcastRebuildThePages() {
        MainActivity main = start();
        // MainIndexFragment.mainIndexFragment is a static reference. The rebuild checks compare it
        // by identity: a new instance means the pages were rebuilt.
        MainIndexFragment first = MainIndexFragment.mainIndexFragment;
        tap(first.requireView().findViewById(R.id.tv_add));
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(TabItemActivity.class.getName(), edit.getComponent().getClassName());

        // Feeds the edit screen's result back with code 101, which this test expects to make the
        // activity replace its pages with new fragment instances.
        shadowOf(main).receiveResult(edit, 101, new Intent());
        settle();
        MainIndexFragment rebuilt = MainIndexFragment.mainIndexFragment;
        assertNotSame(first, rebuilt);
        assertTrue(rebuilt.isAdded());

        // The "action.error" broadcast triggers the same kind of rebuild, giving another new
        // instance that is still added.
        main.sendBroadcast(new Intent("action.error"));
        settle();
        assertNotSame(rebuilt, MainIndexFragment.mainIndexFragment);
        assertTrue(MainIndexFragment.mainIndexFragment.isAdded());
    }

    @Test
    public void errorBroadcastWhileStoppedOrAfterDestroyDoesNotCrash() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainIndexFragment first = page(controller.get(), MainIndexFragment.class);
        // A plain fragment commit after onSaveInstanceState throws IllegalStateException. This
        // step therefore checks that the error broadcast still rebuilds the page while the
        // activity is stopped with its state saved.
        controller.pause().saveInstanceState(new Bundle()).stop();
        app.sendBroadcast(new Intent("action.error"));
        settle();
        assertNotSame(first, page(controller.get(), MainIndexFragment.class));

        // After destroy, a further broadcast must simply not throw; nothing else is asserted.
        controller.destroy();
        app.sendBroadcast(new Intent("action.error"));
        settle();
    }

    @Test
    public void homeTabTappedAfterTouchingTheNewsRebuildsThePages() {
        MainActivity main = start();
        // Clears the static flag so the first home-tab tap is seen with no recent touch on the
        // news list.
        MainActivity.isCanScroll = false;
        MainIndexFragment first = MainIndexFragment.mainIndexFragment;
        // Tapping the home tab while already on it and without a touch keeps the same fragment
        // instance.
        tap(main.findViewById(R.id.ll_main_index));
        assertSame(first, MainIndexFragment.mainIndexFragment);

        // obtain(downTime, eventTime, action, x, y, metaState): a single ACTION_DOWN at (20, 20)
        // is enough to set isCanScroll.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0);
        first.requireView().findViewById(R.id.my_sc).dispatchTouchEvent(down);
        assertTrue(MainActivity.isCanScroll);
        // After the touch, the same tap rebuilds the pages, resets isCanScroll to false and stays
        // on item 0.
        tap(main.findViewById(R.id.ll_main_index));
        assertNotSame(first, MainIndexFragment.mainIndexFragment);
        assertFalse(MainActivity.isCanScroll);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        MainActivity main = start();
        // The login state is read from user info when the row is clicked, so switching it between
        // taps changes which screen the same row opens.
        tool.spSaveUserInfo(app, "isLogin", "false");
        menuRow(main, R.id.tv_name);
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        tool.spSaveUserInfo(app, "isLogin", "true");
        menuRow(main, R.id.tv_name);
        assertEquals(UserInfoActivity.class.getName(), next(main).getComponent().getClassName());
        // Restores the logged-out state so the rows that follow run as in a fresh start.
        tool.spSaveUserInfo(app, "isLogin", "false");

        menuRow(main, R.id.tv_community);
        assertEquals(ScreenLockActivity.class.getName(), next(main).getComponent().getClassName());
        menuRow(main, R.id.ll_book);
        Intent add = next(main);
        assertEquals(AddBookmarkActivity.class.getName(), add.getComponent().getClassName());
        // The add-bookmark row passes a serialized edit bean with an empty title and URL rather
        // than leaving the extra out.
        AddBookmarkActivity.BookmarkEditBean bean =
                (AddBookmarkActivity.BookmarkEditBean) add.getSerializableExtra("ADD_BOOKMARK_EDIT_BEAN");
        assertEquals("", bean.getTitle());
        assertEquals("", bean.getUrl());
        menuRow(main, R.id.ll_star);
        Intent marks = next(main);
        assertEquals(BookmarkActivity.class.getName(), marks.getComponent().getClassName());
        // getIntExtra defaults to 0 here, so a missing "type" extra would fail the check for 1.
        assertEquals(1, marks.getIntExtra("type", 0));
        menuRow(main, R.id.ll_history);
        Intent history = next(main);
        assertEquals(HistoryLogActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(1, history.getIntExtra("type", 0));
        menuRow(main, R.id.ll_download_manage);
        assertEquals(DownloadLogActivity.class.getName(), next(main).getComponent().getClassName());
        menuRow(main, R.id.ll_feedback);
        assertEquals(FeedbackActivity.class.getName(), next(main).getComponent().getClassName());
        menuRow(main, R.id.ll_setting);
        assertEquals(SettingListActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void menuTogglesFlipTheStoredSettings() {
        MainActivity main = start();
        // Each toggle reads the stored value first, so the checks hold whatever the starting
        // setting is. Incognito also announces its new state with a toast.
        boolean incognito = Setting.loadIncognitoMode(main);
        menuRow(main, R.id.ll_incognito_mode);
        assertEquals(!incognito, Setting.loadIncognitoMode(main));
        assertEquals(incognito ? "无痕模式已关闭" : "无痕模式已打开", ShadowToast.getTextOfLatestToast());
        boolean notImg = Setting.loadNotImg(main);
        menuRow(main, R.id.ll_not_img);
        assertEquals(!notImg, Setting.loadNotImg(main));
        boolean desktop = Setting.loadDesktop(main);
        menuRow(main, R.id.ll_desktop);
        assertEquals(!desktop, Setting.loadDesktop(main));
        boolean night = Setting.loadNightMode(main);
        forgetOtherScreens(main);
        menuRow(main, R.id.ll_night);
        assertEquals(!night, Setting.loadNightMode(main));
        // The night row also sets the process-wide AppCompat default night mode to match the new
        // setting.
        assertEquals(night ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES,
                AppCompatDelegate.getDefaultNightMode());
        // The default night mode is global state, so it is put back to day before another activity
        // is started.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // The text-size row is exercised on a newly started activity. Its popup is found under the
        // window root and must report that it is showing.
        MainActivity next = start();
        menuRow(next, R.id.ll_text_size);
        assertTrue(find(root(next), TextSizePopupWindow.class).isShow());
    }

    @Test
    public void pageToolsSayThereIsNothingOnTheHomePage() {
        MainActivity main = start();
        // On the home page there is no video, shareable page or page source, so each page tool
        // only shows its explanatory toast.
        menuRow(main, R.id.ll_window_play);
        assertEquals("没有可以播放视频资源", ShadowToast.getTextOfLatestToast());
        menuRow(main, R.id.ll_video_download);
        assertEquals("没有可以下载的视频资源", ShadowToast.getTextOfLatestToast());
        menuRow(main, R.id.ll_share);
        assertEquals("当前页面无法分享", ShadowToast.getTextOfLatestToast());
        menuRow(main, R.id.ll_code_source);
        assertEquals("当前页面无法查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkUpdateFromTheMenuSaysNewestWhenTheServerHasNoLaterRelease() throws Exception {
        MainActivity main = start();
        // Clears earlier toasts so the await cannot pass on a toast left over from start-up.
        ShadowToast.reset();
        menuRow(main, R.id.ll_check_update);
        // The menu update check goes to the server asynchronously and is expected to end with the
        // already-newest toast.
        await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backEndsTileEditingFirstThenAsksOnceMoreBeforeLeaving() {
        MainActivity main = start();
        RecyclerView grid = MainIndexFragment.mainIndexFragment.requireView().findViewById(R.id.rv_history_log);
        // A long press on the last tile of the grid puts the home page into tile editing.
        grid.getLayoutManager().findViewByPosition(grid.getAdapter().getItemCount() - 1).performLongClick();
        assertTrue(MainIndexFragment.mainIndexFragment.getIsEdit());
        ShadowToast.reset();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed (returns true) and only leaves editing. No exit toast
        // appears.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(MainIndexFragment.mainIndexFragment.getIsEdit());
        assertNull(ShadowToast.getTextOfLatestToast());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The next press only shows the exit hint and does not finish the activity. The press
        // after it finishes the activity and kills the app's own process.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void nightBroadcastRecoloursTheStatusBar() {
        MainActivity main = start();
        // The "night" extra is sent as the string "true" or "false", not as a boolean. It selects
        // a black or a white status bar.
        main.sendBroadcast(new Intent("action.night").putExtra("night", "true"));
        settle();
        assertEquals(main.getColor(R.color.black), main.getWindow().getStatusBarColor());
        main.sendBroadcast(new Intent("action.night").putExtra("night", "false"));
        settle();
        assertEquals(main.getColor(R.color.white), main.getWindow().getStatusBarColor());
    }
}
