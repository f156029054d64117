/*
 * Tests the popup opened from the home grid's last tile, whose bookmark and history pages pin rows
 * as home tiles and unpin them. Bookmarks and visits are seeded through Books and
 * HistoryLogActivityTest. Each pin is checked by looking up the tile the app should store under
 * "2_" plus the bookmark id, or "3_" plus the visit id. Every tile key a test creates or expects
 * goes into keys, so cleanUp can delete those tiles and the tile count starts the same for later
 * tests. History is also cleared after each test.
 */
package com.peltelor.browser.books;

import static com.peltelor.browser.ServerRule.await;
import static com.peltelor.browser.ServerRule.background;
import static com.peltelor.browser.books.Books.app;
import static com.peltelor.browser.books.Books.folder;
import static com.peltelor.browser.books.Books.mark;
import static com.peltelor.browser.books.Books.unique;
import static com.peltelor.browser.main.Views.find;
import static com.peltelor.browser.main.Views.root;
import static com.peltelor.browser.main.Views.settle;
import static com.peltelor.browser.main.Views.tap;
import static com.peltelor.browser.main.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;
import com.peltelor.browser.activity.fragment.MainIndexFragment;
import com.peltelor.browser.adapter.NavigationBookAdapter;
import com.peltelor.browser.main.MainActivity;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.navigation.NavigationDatasource;
import com.peltelor.browser.storage.navigation.NavigationEntity;
import com.peltelor.browser.view.NavigationPopupWindow;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The home grid's "+" popup: its bookmark and history pages pin entries to the grid and unpin them. */
@RunWith(RobolectricTestRunner.class)
public class NavigationPopupWindowTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    /**
     * The home tile table, read and written directly to seed tiles and check pins.
     */
    private final NavigationDatasource tiles = Injection.providerNavigationDatasource(app());
    /**
     * Keys of tiles this test made or expected the app to make. Deleting a key with no tile is
     * harmless to the loop.
     */
    private final List<String> keys = new ArrayList<>();

    @After
    public void cleanUp() throws InterruptedException {
        // The deletes run through background, and the lambda returns null only because background
        // needs a value.
        background(() -> {
            for (String k : keys) {
                tiles.valueDel(k);
            }
            return null;
        });
        HistoryLogActivityTest.history().clearAll();
        await(() -> HistoryLogActivityTest.stored().isEmpty());
    }

    /** The popup as the home grid's "+" tile opens it, on the page of this header. */
    private static NavigationPopupWindow popup(int header) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup().get();
        settle();
        RecyclerView grid = MainIndexFragment.mainIndexFragment.requireView().findViewById(R.id.rv_history_log);
        // Taps the grid's last item, the tile that opens the popup.
        tap(grid.getLayoutManager().findViewByPosition(grid.getAdapter().getItemCount() - 1));
        // Finds the popup by searching the activity's view tree for a NavigationPopupWindow.
        NavigationPopupWindow popup = find(root(main), NavigationPopupWindow.class);
        // The header id chooses the page: ll_head2 for bookmarks, ll_head3 for history.
        tap(popup.findViewById(header));
        return popup;
    }

    /** The row showing this text; the bookmark list is scrolled when other rows push it down. */
    private static View shown(View in, String text) throws InterruptedException {
        await(() -> {
            RecyclerView books = bookList(in);
            // Scrolls the bookmark list one position at a time until the text appears or the list
            // ends. On a page without a bookmark list, books is null and nothing scrolls. The
            // whole search repeats on each poll, so rows that load later are still found.
            for (int i = 0; withText(in, text) == null && books != null && i < books.getAdapter().getItemCount(); i++) {
                books.scrollToPosition(i);
                settle();
            }
            return withText(in, text) != null;
        });
        return withText(in, text);
    }

    private static RecyclerView bookList(View v) {
        // Depth-first search for the first list backed by a NavigationBookAdapter. Returns null if
        // there is none.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof NavigationBookAdapter) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView hit = bookList(((ViewGroup) v).getChildAt(i));
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** The pin control of the row showing this text. */
    private static View pin(View textView) {
        View row = textView;
        // Climbs from the text until an ancestor contains ll_add, which is taken as that row's pin
        // control.
        while (row.findViewById(R.id.ll_add) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.ll_add);
    }

    private NavigationEntity tile(String key) {
        return background(() -> tiles.find_value(key));
    }

    /** Plain tiles of this test until the grid holds n. */
    private void fillTo(int n) {
        background(() -> {
            // Adds plain tiles, each under a fresh key recorded for cleanUp, until the table holds
            // n. It adds nothing if there are already n or more.
            while (tiles.navigationCount() < n) {
                String key = unique("fill");
                keys.add(key);
                tiles.insert(new NavigationEntity(key, "https://fill.test/", null, key, 0, new Date())).blockingAwait();
            }
            return null;
        });
        // Fails if the table already held more than n tiles, since the cap test needs the exact
        // count.
        assertEquals(n, (int) background(tiles::navigationCount));
    }

    private static boolean broadcastAdd() {
        // Looks for an "action.add" broadcast with extra add "true" among everything sent in this
        // test's application.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "action.add".equals(i.getAction())
                && "true".equals(i.getStringExtra("add")));
    }

    @Test
    public void bookmarkPageBrowsesFoldersAndPinsABookmark() throws Exception {
        String box = unique("Box");
        String page = unique("Page");
        int id = mark(page, "https://page.test/", folder(box, 0, 0), 0);
        // The tile key the app is expected to use for a pinned bookmark.
        String key = "2_" + id;
        keys.add(key);

        NavigationPopupWindow popup = popup(R.id.ll_head2);
        // Tapping the folder opens it, and only then does the bookmark inside show.
        tap(shown(popup, box));
        View row = shown(popup, page);
        tap(pin(row));
        await(() -> tile(key) != null);
        assertEquals(page, tile(key).getTitle());
        assertEquals("https://page.test/", tile(key).getUrl());
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(broadcastAdd());

        tap(pin(shown(popup, page)));
        await(() -> tile(key) == null);
        await(() -> "移除成功".equals(ShadowToast.getTextOfLatestToast()));

        // the back row (titled with the open folder) returns to the top level
        tap(shown(popup, box));
        await(() -> withText(popup, page) == null);
        shown(popup, box);
    }

    @Test
    public void bookmarkPinTakesTheTwentiethTileAndNoMore() throws Exception {
        String page = unique("Page");
        String key = "2_" + mark(page, "https://cap.test/", 0, 0);
        keys.add(key);
        // 19 tiles plus this pin makes 20, which must still be accepted.
        fillTo(19);
        NavigationPopupWindow popup = popup(R.id.ll_head2);
        tap(pin(shown(popup, page)));
        await(() -> tile(key) != null);
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(pin(shown(popup, page)));
        await(() -> tile(key) == null);
        await(() -> "移除成功".equals(ShadowToast.getTextOfLatestToast())); // the row shows unpinned again

        // Unpinning left 19, so this adds one plain tile to reach 20. The next pin must then be
        // refused with a toast and store no tile.
        fillTo(20);
        tap(pin(shown(popup, page)));
        await(() -> "首页导航栏位置已满".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(tile(key));
    }

    @Test
    public void historyPagePinsAVisit() throws Exception {
        long id = HistoryLogActivityTest.visit("Tide tables", "https://tides.test/", 1);
        String key = "3_" + id;
        keys.add(key);

        NavigationPopupWindow popup = popup(R.id.ll_head3);
        tap(pin(shown(popup, "Tide tables")));
        await(() -> tile(key) != null);
        assertEquals("https://tides.test/", tile(key).getUrl());
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(broadcastAdd());

        // A copy made for the lambda below, because popup is reassigned later and so cannot be
        // captured.
        NavigationPopupWindow shownPopup = popup;
        // After pinning, iv_add inside the pin control is no longer visible.
        await(() -> pin(withText(shownPopup, "Tide tables")).findViewById(R.id.iv_add).getVisibility() != View.VISIBLE); // shows pinned
        tap(pin(shown(popup, "Tide tables")));
        await(() -> tile(key) == null);
        assertNull(tile(key));

        String untitled = "3_" + HistoryLogActivityTest.visit("", "https://untitled.test/", 1);
        keys.add(untitled);
        // A new popup is opened so the just-added visit shows in its list.
        popup = popup(R.id.ll_head3);
        tap(pin(shown(popup, "https://untitled.test/")));
        await(() -> tile(untitled) != null);
        assertEquals("https://untitled.test/", tile(untitled).getTitle()); // the tile is labelled with its url
    }
}
