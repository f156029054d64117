/*
 * Drives a first launch from end to end. The launcher intent builds the splash screen, the consent
 * dialog is accepted, and the intent the splash then starts is used to build MainActivity. Before
 * that, the channel and navigation data sources are polled off the main thread so the main screen
 * starts from seeded storage. The tool picker is then opened from the grid's last tile, and the
 * test checks that tapping a tool's home tile sends one tool_stats record carrying its id to the
 * test server.
 */
package com.peltelor.browser;

import static com.peltelor.browser.ServerRule.await;
import static com.peltelor.browser.ServerRule.background;
import static com.peltelor.browser.main.Views.find;
import static com.peltelor.browser.main.Views.root;
import static com.peltelor.browser.main.Views.tap;
import static com.peltelor.browser.main.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.peltelor.browser.activity.CustomSplashActivity;
import com.peltelor.browser.main.MainActivity;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.view.NavigationPopupWindow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: App and the launcher on a first boot, the privacy consent, then the main screen with the default tools. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void firstBootConsentReachesMainScreenWithHomeGridAndChannels() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        CustomSplashActivity splash = Robolectric.buildActivity(CustomSplashActivity.class, launch).setup().get();
        // ShadowDialog tracks the most recent dialog, so the consent dialog must already be
        // showing once setup() returns.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        consent.findViewById(R.id.affirm_button).performClick(); // refused until the box is ticked
        assertTrue(consent.isShowing());
        // ll_select ticks the consent box, and only after that does the next affirm click go
        // through.
        consent.findViewById(R.id.ll_select).performClick();
        consent.findViewById(R.id.affirm_button).performClick();
        // peek leaves the intent queued, so the getNextStartedActivity call on the next line still
        // returns it.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Both counts are read through background() and polled until the seed is stored: 22
        // channels and at least one navigation entry. MainActivity is built only after this.
        await(() -> background(() -> Injection.providerChannelDatasource(app).loadEntitiesOrderByEventTime().blockingGet().size()) == 22
                && background(() -> Injection.providerNavigationDatasource(app).navigationCount()) > 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // One tab per stored channel, so this count matches the 22 rows awaited above.
        await(() -> ((TabLayout) main.findViewById(R.id.index_tab)).getTabCount() == 22);
        RecyclerView grid = main.findViewById(R.id.rv_history_log);
        // The adapter is attached and filled asynchronously, and its last position is used below
        // as the "+" tile.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 2);
        // Runs the pending main-looper tasks so layout finishes and findViewByPosition can return
        // a laid-out child.
        shadowOf(Looper.getMainLooper()).idle();

        // the default tools are keyed by their ids: the fifth, 计算器 (tool 9), shows as added on the tools page
        tap(grid.getLayoutManager().findViewByPosition(grid.getAdapter().getItemCount() - 1)); // the "+" tile
        // Locates the NavigationPopupWindow instance under the activity's root view, where the "+"
        // tap placed it.
        NavigationPopupWindow popup = find(root(main), NavigationPopupWindow.class);
        RecyclerView tools = popup.findViewById(R.id.rv_item); // the first page's list
        // The scroll is repeated on each poll because the list may still be filling, and a
        // RecyclerView binds only rows scrolled into view.
        await(() -> {
            tools.scrollToPosition(tools.getAdapter().getItemCount() - 1); // 效率, the last category
            return withText(popup, "计算器") != null;
        });
        View row = withText(popup, "计算器");
        // Climbs from the matched text view through its parents until it reaches the row container
        // that holds the iv_select marker.
        while (row.findViewById(R.id.iv_select) == null) {
            row = (View) row.getParent();
        }
        View added = row.findViewById(R.id.iv_select);
        // A visible marker means the tool is already among the added defaults.
        await(() -> added.getVisibility() == View.VISIBLE);
        tap(withText(grid, "计算器")); // and its home tile reports its id
        // Exactly one record is expected, because a single tap must report once.
        await(() -> rule.server.records("tool_stats").size() == 1);
        assertEquals("9", rule.server.records("tool_stats").get(0).getString("tool_id"));
    }
}
