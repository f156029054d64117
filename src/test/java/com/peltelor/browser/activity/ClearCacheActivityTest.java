/*
 * Seeds one search-history row and one browsing-history row through the storage datasources, then
 * works ClearCacheActivity's tick rows and clear button and uses row counts to check which
 * histories were deleted. The datasource calls block, so each one runs through background() and
 * not on the main thread. Deletion finishes after the click returns, so counts are waited on with
 * await before any assertion. The second round reuses the same screen, so the ticks set in the
 * first round carry over into it.
 */
package com.peltelor.browser.activity;

import static com.peltelor.browser.ServerRule.await;
import static com.peltelor.browser.ServerRule.background;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.peltelor.browser.R;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.bh.BrowserHistoryDatasource;
import com.peltelor.browser.storage.bh.BrowserHistoryEntity;
import com.peltelor.browser.storage.search.SearchHistoryDatasource;
import com.peltelor.browser.storage.search.SearchHistoryEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/** Clearing data: only the ticked kinds go. */
@RunWith(RobolectricTestRunner.class)
public class ClearCacheActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final SearchHistoryDatasource searches = Injection.providerSearchHistoryDatasource(ctx);
    private final BrowserHistoryDatasource pages = Injection.provideBrowserHistoryDataSource(ctx);

    private void seed() {
        background(() -> searches.insert(new SearchHistoryEntity("天气", new Date())).blockingGet());
        background(() -> pages.insertReturnId(new BrowserHistoryEntity(null, "Example", "https://example.org/", null, new Date())).blockingGet());
    }

    private int searchCount() {
        return background(() -> searches.loadEntitiesOrderByEventTime().blockingGet().size());
    }

    private int pageCount() {
        return background(() -> pages.loadEntitiesOrderByEventTime().blockingGet().size());
    }

    @Test
    public void clearsOnlyTheTickedHistories() throws Exception {
        seed();
        ClearCacheActivity a = Robolectric.buildActivity(ClearCacheActivity.class).setup().get();
        a.findViewById(R.id.ll_select2).performClick(); // browsing history only
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_select2).getVisibility());
        a.findViewById(R.id.ll_clear).performClick();
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        // The toast is checked right after the click, but the count still has to be awaited, so
        // the toast alone does not prove the delete has run.
        await(() -> pageCount() == 0);
        assertTrue(searchCount() > 0);

        seed();
        // ll_select2 is still ticked from the first round, so it must be tapped again to untick it
        // before the other two are chosen.
        a.findViewById(R.id.ll_select2).performClick(); // untick
        a.findViewById(R.id.ll_select1).performClick(); // search history
        a.findViewById(R.id.ll_select3).performClick(); // web cache
        a.findViewById(R.id.ll_clear).performClick();
        await(() -> searchCount() == 0);
        // Exactly one page row is expected: the first round cleared all pages, and the second seed
        // added a single page row.
        assertEquals(1, pageCount());
        assertFalse(a.isFinishing());
    }
}
