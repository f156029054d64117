/*
 * Tests the history screen against rows written straight into the shared history table. visit()
 * dates each row a set number of days ahead of now, so each test's rows sort first. open() waits
 * until every stored row is laid out. After each test, clearHistory empties the table again,
 * because other test classes, such as the popup tests, read it too. The tests cover ordering,
 * opening a visit, selecting in edit mode and deleting.
 */
package com.peltelor.browser.books;

import static com.peltelor.browser.ServerRule.await;
import static com.peltelor.browser.ServerRule.background;
import static com.peltelor.browser.books.Books.app;
import static com.peltelor.browser.main.Views.settle;
import static com.peltelor.browser.main.Views.tap;
import static com.peltelor.browser.main.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltelor.browser.R;
import com.peltelor.browser.account.Popups;
import com.peltelor.browser.activity.HistoryLogActivity;
import com.peltelor.browser.activity.WebActivity;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.bh.BrowserHistoryDatasource;
import com.peltelor.browser.storage.bh.BrowserHistoryEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The history screen, opened from the menu (type 1) or from the browser (no extra). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class HistoryLogActivityTest {

    static BrowserHistoryDatasource history() {
        return Injection.provideBrowserHistoryDataSource(app());
    }

    /** A visit days after now, so it sorts ahead of the visits other tests leave. */
    static long visit(String title, String url, int daysAhead) {
        // The icon location is set to an empty string, and the id is left for the insert to
        // assign.
        BrowserHistoryEntity e = new BrowserHistoryEntity();
        e.setTitle(title);
        e.setUrl(url);
        e.setIcoLocation("");
        // A day is 86,400,000 ms, so daysAhead 2 puts the visit 172,800,000 ms after now. The L
        // suffix keeps the multiplication in long.
        e.setEventTime(new Date(System.currentTimeMillis() + daysAhead * 86_400_000L));
        // Returns the id the insert assigned. The popup tests build tile keys from it.
        return background(() -> history().insertReturnId(e).blockingGet());
    }

    static List<BrowserHistoryEntity> stored() {
        return background(() -> history().loadEntitiesOrderByEventTime().blockingGet());
    }

    /** Leaves the shared table empty, as the tests of page visits expect it. */
    @After
    public void clearHistory() throws InterruptedException {
        // clearAll is not waited on here, so the await polls until the table reads empty.
        history().clearAll();
        await(() -> stored().isEmpty());
    }

    private static HistoryLogActivity open(int type) throws InterruptedException {
        Intent intent = new Intent(app(), HistoryLogActivity.class);
        // Only type 1 sets the extra. Any other value leaves it out, which is how the browser
        // opens the screen.
        if (type == 1) {
            intent.putExtra("type", 1);
        }
        HistoryLogActivity screen = Robolectric.buildActivity(HistoryLogActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_history_log);
        // Waits for both the adapter and the laid-out children to match the table. The tall
        // h3000dp screen lets every row be laid out at once.
        await(() -> list.getAdapter().getItemCount() == stored().size() && list.getChildCount() == stored().size());
        return screen;
    }

    private static List<String> titles(Activity screen) {
        // Lets pending UI work run first, so a deletion shows up before rows are read.
        settle();
        RecyclerView list = screen.findViewById(R.id.rv_history_log);
        List<String> out = new ArrayList<>();
        // Reads rows in layout order, which is the on-screen order from top to bottom.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_title)).getText().toString());
        }
        return out;
    }

    private static CompoundButton toggle(Activity screen, String title) {
        android.view.View row = withText(screen.findViewById(R.id.rv_history_log), title);
        // Climbs from the title text to the row view that is a direct child of the list, then
        // finds that row's check toggle.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        return row.findViewById(R.id.tb_item_selected);
    }

    @Test
    public void visitsAreListedNewestFirst() throws Exception {
        visit("Older visit", "https://older.test/", 1);
        visit("Newer visit", "https://newer.test/", 2);
        // The largest offset makes the untitled visit the newest, so it is checked first.
        visit("", "https://untitled.test/", 3);
        List<String> shown = titles(open(1));
        assertEquals("https://untitled.test/", shown.get(0)); // no title: the url stands in
        assertEquals("Newer visit", shown.get(1));
        assertEquals("Older visit", shown.get(2));
    }

    @Test
    public void aVisitOpensInTheBrowserOrIsHandedBackToTheCaller() throws Exception {
        visit("Weather", "https://weather.test/", 1);
        HistoryLogActivity fromMenu = open(1);
        tap(withText(fromMenu.findViewById(R.id.rv_history_log), "Weather"));
        Intent web = shadowOf(fromMenu).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://weather.test/", web.getStringExtra("key_searching_url"));
        // The url is also left in the static WebActivity.web_url, not only in the intent.
        assertEquals("https://weather.test/", WebActivity.web_url);
        assertTrue(fromMenu.isFinishing());

        HistoryLogActivity fromBrowser = open(0);
        tap(withText(fromBrowser.findViewById(R.id.rv_history_log), "Weather"));
        // Without the type extra, the screen returns the url to its caller instead of opening a
        // page.
        assertNull(shadowOf(fromBrowser).getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, shadowOf(fromBrowser).getResultCode());
        assertEquals("https://weather.test/", shadowOf(fromBrowser).getResultIntent().getStringExtra("key_searching_url"));
    }

    @Test
    public void editModeSelectsRowsOneByOneOrAll() throws Exception {
        visit("Alpha", "https://alpha.test/", 1);
        visit("Beta", "https://beta.test/", 2);
        HistoryLogActivity screen = open(1);
        tap(screen.findViewById(R.id.iv_edit));
        TextView all = screen.findViewById(R.id.tv_selected_all);

        // In edit mode a tap toggles the row's selection. The assertion below confirms no activity
        // is started.
        tap(withText(screen.findViewById(R.id.rv_history_log), "Alpha"));
        assertTrue(toggle(screen, "Alpha").isChecked());
        assertEquals("全选", all.getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
        tap(withText(screen.findViewById(R.id.rv_history_log), "Beta"));
        // Selecting the last unselected row switches the select-all label.
        assertEquals("取消全选", all.getText().toString());

        // The first tap clears both rows, because all were selected. The second tap selects both
        // again.
        tap(all);
        assertFalse(toggle(screen, "Alpha").isChecked() || toggle(screen, "Beta").isChecked());
        assertEquals("全选", all.getText().toString());
        tap(all);
        assertTrue(toggle(screen, "Alpha").isChecked() && toggle(screen, "Beta").isChecked());
        assertEquals("取消全选", all.getText().toString());
    }

    @Test
    public void selectedVisitsAreDeleted() throws Exception {
        long gone = visit("Gone", "https://gone.test/", 1);
        visit("Kept", "https://kept.test/", 2);
        HistoryLogActivity screen = open(1);
        tap(screen.findViewById(R.id.iv_edit));
        tap(withText(screen.findViewById(R.id.rv_history_log), "Gone"));
        // bottom_bottom deletes the selection, but only after the popup's confirm tap below.
        tap(screen.findViewById(R.id.bottom_bottom));
        tap(Popups.shown(screen, R.id.tv_confirm));

        assertEquals("Kept", titles(screen).get(0));
        assertFalse(titles(screen).contains("Gone"));
        await(() -> stored().stream().noneMatch(e -> e.getId() == gone));
        assertTrue(stored().stream().anyMatch(e -> "Kept".equals(e.getTitle())));
    }

    @Test
    public void clearAllEmptiesTheHistory() throws Exception {
        visit("One", "https://one.test/", 1);
        visit("Two", "https://two.test/", 2);
        HistoryLogActivity screen = open(1);
        tap(screen.findViewById(R.id.iv_edit));
        // iv_delete clears the whole history, also after a confirm tap.
        tap(screen.findViewById(R.id.iv_delete));
        tap(Popups.shown(screen, R.id.tv_confirm));

        assertTrue(titles(screen).isEmpty());
        await(() -> stored().isEmpty());
    }

    @Test
    public void deleteNeedsASelectionAndSelectAllNeedsRows() throws Exception {
        visit("Only", "https://only.test/", 1);
        HistoryLogActivity screen = open(1);
        tap(screen.findViewById(R.id.iv_edit));
        tap(screen.findViewById(R.id.bottom_bottom));
        assertEquals("请先选择数据", ShadowToast.getTextOfLatestToast());
        // With nothing selected, a toast is shown and no confirm popup opens.
        assertNull(Popups.shown(screen, R.id.tv_confirm));

        // The table is emptied mid-test to open a screen with no rows at all.
        history().clearAll();
        await(() -> stored().isEmpty());
        HistoryLogActivity empty = open(1);
        tap(empty.findViewById(R.id.iv_edit));
        tap(empty.findViewById(R.id.tv_selected_all));
        assertEquals("没有可选数据", ShadowToast.getTextOfLatestToast());
        // On an empty list, select-all shows a toast and leaves its label unchanged.
        assertEquals("全选", ((TextView) empty.findViewById(R.id.tv_selected_all)).getText().toString());
    }
}
