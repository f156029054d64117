/*
 * Robolectric tests of SearchActivity against the local server that ServerRule provides. open
 * resets WebActivity's static fields and builds the screen. Each test drives the input or a list
 * row, and handedToBrowser waits until the screen starts WebActivity and finishes. The test then
 * checks the URL, the search_words report the server recorded, and the history rows read back on a
 * background thread. The KeyboardShownView shadow shrinks the visible frame so the screen acts as
 * if a keyboard were up. Threads that a test starts are joined in letLookupsFinish.
 */
package com.peltelor.browser.search;

import static com.peltelor.browser.ServerRule.await;
import static com.peltelor.browser.ServerRule.background;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;
import com.peltelor.browser.activity.SearchActivity;
import com.peltelor.browser.activity.WebActivity;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.search.SearchHistoryDatasource;
import com.peltelor.browser.storage.search.SearchHistoryEntity;
import com.peltelor.browser.storage.searchengine.SearchEngineDatasource;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The search screen as the home page opens it: submit, engine, report, suggestions, history. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SearchActivityTest.KeyboardShownView.class)
public class SearchActivityTest {
    /**
     * rule.server collects the app's reports; the tests read them back with records and use
     * baseUrl to post to it directly.
     */
    @Rule
    public final ServerRule rule = new ServerRule();

    private final Context ctx = RuntimeEnvironment.getApplication();
    private final SearchHistoryDatasource history = Injection.providerSearchHistoryDatasource(ctx);
    /**
     * JUnit builds a new instance for each test, so this holds the threads that were already alive
     * before the test ran.
     */
    private final java.util.Set<Thread> before = new java.util.HashSet<>(Thread.getAllStackTraces().keySet());

    /** Suggestion lookups run on threads of their own: they post their rows here, not into the next test's start. */
    @After
    public void letLookupsFinish() throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Only new threads with the default "Thread-" name prefix are joined, each for at most
            // 2 s; the idle afterwards delivers whatever they posted to the main looper.
            if (!before.contains(t) && t.getName().startsWith("Thread-")) t.join(2_000);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SearchActivity open() {
        // These statics outlive the activity and are shared across tests; handedToBrowser asserts
        // is_update is true, so it has to start false here.
        WebActivity.web_url = "";
        WebActivity.is_update = false;
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent(ctx, SearchActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Waits for the screen to hand a page to the browser and returns the browser intent. */
    private static Intent handedToBrowser(SearchActivity a) throws InterruptedException {
        Intent[] seen = new Intent[1];
        // A one-slot array lets the lambda keep the intent; polling continues until an activity
        // start is recorded.
        await(() -> (seen[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(WebActivity.class.getName(), seen[0].getComponent().getClassName());
        assertTrue(WebActivity.is_update);
        await(a::isFinishing); // finish() follows startActivity on the check's thread
        return seen[0];
    }

    private List<String> saved() {
        List<String> titles = new ArrayList<>();
        // Rows come back ordered by event time, and only their titles are kept.
        for (SearchHistoryEntity e : background(() -> history.loadEntitiesOrderByEventTime().blockingGet())) {
            titles.add(e.getTitle());
        }
        return titles;
    }

    private static View row(RecyclerView rv, int textId, String text) {
        // Without a measure and layout the RecyclerView has no child rows; a 4000 px height lets
        // every row of these short lists be bound as a child.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            // Every child must hold a TextView with textId, or the cast and getText fail.
            if (text.equals(((TextView) v.findViewById(textId)).getText().toString())) {
                return v;
            }
        }
        return null;
    }

    private static List<String> texts(RecyclerView rv, int textId) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    @Test
    public void wordsAreSearchedWithSelectedEngineReportedAndSaved() throws Exception {
        SearchEngineDatasource engines = Injection.providerSearchingEngineDataSource(ctx);
        // Waits until the engine table has at least six rows before selecting one.
        await(() -> background(() -> engines.loadAllSearchEngine().blockingGet()).size() >= 6);
        background(() -> {
            engines.setupSingleTonSelectedEngine(40); // 必应
            return null;
        });
        try {
            // The nanoTime suffix makes the words unique, so the history and report checks only
            // match this run's entry.
            String words = "天气 预报" + System.nanoTime();
            SearchActivity a = open();
            EditText input = a.findViewById(R.id.url_txt);
            input.setText(words);
            // The IME send action submits the typed words as a search.
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
            handedToBrowser(a);

            // URLEncoder uses UTF-8 here: the space becomes '+' and each Chinese character becomes
            // percent escapes.
            assertEquals("https://cn.bing.com/search?q=" + java.net.URLEncoder.encode(words, "utf-8"), WebActivity.web_url);
            await(() -> !rule.server.records("search_words").isEmpty());
            JSONObject report = rule.server.records("search_words").get(0);
            assertEquals(words, report.getString("key_word"));
            assertEquals("cn.bing.com", report.getString("search_engine"));
            await(() -> saved().contains(words));
        } finally {
            // The selection is reset in finally so that later tests do not inherit the chosen
            // engine, even if an assertion above fails.
            background(() -> {
                engines.setupSingleTonSelectedEngine(10);
                return null;
            });
        }
    }

    @Test
    public void addressesOpenAsPagesAndEmptyInputIsRefused() throws Exception {
        SearchActivity a = open();
        // tv_cancel acts as the submit button; with empty input it only shows a toast and starts
        // nothing.
        a.findViewById(R.id.tv_cancel).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        ((EditText) a.findViewById(R.id.url_txt)).setText("http://localhost/page");
        a.findViewById(R.id.tv_cancel).performClick();
        handedToBrowser(a);
        assertEquals("http://localhost/page", WebActivity.web_url);

        SearchActivity b = open();
        ((EditText) b.findViewById(R.id.url_txt)).setText("news.qq.com/a/1");
        b.findViewById(R.id.tv_cancel).performClick();
        handedToBrowser(b);
        assertEquals("https://news.qq.com/a/1", WebActivity.web_url);
        assertTrue(rule.server.records("search_words").isEmpty()); // addresses are not reported
    }

    @Test
    public void typingShowsSuggestionsAndTappedOneIsSearched() throws Exception {
        String word = "北京天气" + System.nanoTime();
        // The word is posted straight to the server as a past search, so a lookup for the prefix
        // 北京 can return it as a suggestion.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(rule.server.baseUrl() + "/search_word/submit")
                .post(RequestBody.create(MediaType.get("application/json"), new JSONObject().fluentPut("key_word", word).toJSONString()))
                .build()).execute()) {
            assertTrue(r.isSuccessful()); // someone searched it before
        }
        SearchActivity a = open();
        ((EditText) a.findViewById(R.id.url_txt)).setText("北京");
        RecyclerView list = a.findViewById(R.id.search_relevance);
        // Suggestions arrive from another thread, so each poll relays out the list and looks for
        // the row again.
        await(() -> row(list, R.id.tv_text, word) != null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_search_relevance).getVisibility());
        // While the input is not empty, the suggestion panel replaces the history panel.
        assertEquals(View.GONE, a.findViewById(R.id.ll_search_history).getVisibility());

        row(list, R.id.tv_text, word).performClick();
        handedToBrowser(a);
        assertTrue(WebActivity.web_url.contains(java.net.URLEncoder.encode(word, "utf-8")));
        await(() -> saved().contains(word));
    }

    @Test
    public void historyChipsShowNewestFirstAndReopenWithoutSavingAgain() throws Exception {
        String older = "旧词" + System.nanoTime();
        String newer = "新词" + System.nanoTime();
        // older is stamped 60 s before newer, so a newest-first list must put newer ahead of it.
        background(() -> history.insert(new SearchHistoryEntity(older, new Date(System.currentTimeMillis() - 60000))).blockingGet());
        background(() -> history.insert(new SearchHistoryEntity(newer, new Date())).blockingGet());
        SearchActivity a = open();
        RecyclerView chips = a.findViewById(R.id.histoty_log);
        // The chips load asynchronously; once older is present, the list is read in full.
        await(() -> row(chips, R.id.tv_content, older) != null);
        List<String> shown = texts(chips, R.id.tv_content);
        assertTrue(shown.indexOf(newer) < shown.indexOf(older));

        int rows = saved().size();
        row(chips, R.id.tv_content, older).performClick();
        handedToBrowser(a);
        assertTrue(WebActivity.web_url.contains(java.net.URLEncoder.encode(older, "utf-8")));
        // A fixed 300 ms pause gives any stray save time to land, since reopening from history
        // must not add a row.
        Thread.sleep(300);
        assertEquals(rows, saved().size());
    }

    @Test
    public void historyEditModeDeletesOneAndClearRemovesAll() throws Exception {
        String keep = "保留" + System.nanoTime();
        String drop = "删除" + System.nanoTime();
        background(() -> history.insert(new SearchHistoryEntity(keep, new Date())).blockingGet());
        background(() -> history.insert(new SearchHistoryEntity(drop, new Date())).blockingGet());
        SearchActivity a = open();
        RecyclerView chips = a.findViewById(R.id.histoty_log);
        await(() -> row(chips, R.id.tv_content, drop) != null);

        // The activity-level iv_delete switches to edit mode and reveals ll_delete; each row's own
        // iv_delete then removes that entry alone.
        a.findViewById(R.id.iv_delete).performClick(); // edit mode
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_delete).getVisibility());
        row(chips, R.id.tv_content, drop).findViewById(R.id.iv_delete).performClick();
        await(() -> !saved().contains(drop));
        assertTrue(saved().contains(keep));
        // row returns null once the adapter has dropped the deleted entry.
        assertNull(row(chips, R.id.tv_content, drop));

        // tv_del clears the whole history; both the stored rows and the chips must become empty.
        a.findViewById(R.id.tv_del).performClick();
        await(() -> saved().isEmpty());
        await(() -> texts(chips, R.id.tv_content).isEmpty());
    }

    @Test
    public void clearInputReturnsToHistoryAndBackLeaves() {
        SearchActivity a = open();
        EditText input = a.findViewById(R.id.url_txt);
        input.setText("abc");
        // The clear button is only visible while the input holds text.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_txt_turnoff).getVisibility());
        a.findViewById(R.id.iv_txt_turnoff).performClick();
        assertEquals("", input.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_search_history).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_search_relevance).getVisibility());

        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }

    /** A view of the bar that the screen shows above the keyboard, in its own window. */
    private static View keyboardBar(int id) {
        // The bar is added as a separate window through WindowManager, so it is not under the
        // activity's decor view; the shadow lists every root added this way, and the first root
        // holding the id is used.
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (root.findViewById(id) != null) {
                return root.findViewById(id);
            }
        }
        return null;
    }

    private static String text(int id) {
        // Fails with a NullPointerException if no window holds the id.
        return ((TextView) keyboardBar(id)).getText().toString();
    }

    private static void touch(View v, int action, float x) {
        // Touches at x, halfway down the view, with no meta state; the 400 ms idle lets delayed
        // handlers and animations started by the touch run.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The keyboard is up: Robolectric's window is never covered, a phone's visible frame loses the keyboard's height. */
    @Implements(className = "com.android.internal.policy.DecorView", isInAndroidSdk = false)
    public static class KeyboardShownView extends ShadowViewGroup {
        @Implementation
        @Override
        protected void getWindowVisibleDisplayFrame(Rect outRect) {
            super.getWindowVisibleDisplayFrame(outRect);
            // height() is read before bottom changes: a frame from 0 to 800 loses 800 * 3 / 5 =
            // 480, so its bottom becomes 320.
            outRect.bottom -= outRect.height() * 3 / 5;
        }
    }

    @Test
    public void keyboardBarTipsFollowTheInputAndItsSeekBarMovesTheCursor() {
        SearchActivity a = open();
        // Dispatching a global layout runs the screen's layout listeners against the shrunken
        // frame, which is what brings the bar up.
        a.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(Looper.getMainLooper()).idle();
        TextView first = (TextView) keyboardBar(R.id.keyboard_top_view_first_txt);
        String emptyTip = first.getText().toString();
        // The four tips shown for empty input, joined with single spaces.
        assertEquals("www. m. wap. .cn", emptyTip + " " + text(R.id.keyboard_top_view_second_txt) + " "
                + text(R.id.keyboard_top_view_third_txt) + " " + text(R.id.keyboard_top_view_fourth_txt));

        EditText input = a.findViewById(R.id.url_txt);
        input.setText("example");
        String typedTip = first.getText().toString();
        // The first tip changes once text is typed and returns to the empty-input tip when the
        // text is cleared.
        assertTrue(!emptyTip.equals(typedTip));
        input.setText("");
        assertEquals(emptyTip, first.getText().toString());

        input.setText("example");
        // The cursor starts at the end of "example", which is 7 characters long.
        input.setSelection(7);
        SeekBar seek = (SeekBar) keyboardBar(R.id.keyboard_top_view_seek_bar);
        int restWidth = seek.getWidth();
        float x = restWidth / 2f;
        touch(seek, MotionEvent.ACTION_DOWN, x);
        // Drags left in three steps of a tenth of the seek bar's current width. With a width of
        // 400, the touch goes down at 200, moves to 160, 120 and 80, and goes up at 80.
        for (int step = 1; step <= 3; step++) {
            touch(seek, MotionEvent.ACTION_MOVE, x - step * seek.getWidth() / 10f);
        }
        touch(seek, MotionEvent.ACTION_UP, x - 3 * seek.getWidth() / 10f);
        // The leftward drag must move the cursor back from 7, and once the touch ends the bar must
        // return to its resting width.
        assertTrue(input.getSelectionStart() < 7);
        assertEquals(restWidth, seek.getLayoutParams().width);
    }
}
