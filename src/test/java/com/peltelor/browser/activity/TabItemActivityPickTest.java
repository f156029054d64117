/*
 * Runs the main screen, with its home channel tabs, and the channel editor TabItemActivity that it
 * opens, both over the same channel datasource. startMain seeds the 22 channels as a first boot
 * does and waits for the home tabs. openEditor clicks the home page's add button and builds the
 * editor from the intent that click sent. dragFirstPastThird sends the editor's list a long press
 * and a move. The tests then check the selected home tab and the stored channels: the picked one's
 * is_select flag, and, after a save, the new order with sort values 1 to 22.
 */
package com.peltelor.browser.activity;

import static com.peltelor.browser.ServerRule.await;
import static com.peltelor.browser.ServerRule.background;
import static com.peltelor.browser.main.Views.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;
import com.peltelor.browser.activity.fragment.MainIndexFragment;
import com.peltelor.browser.main.MainActivity;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.channel.ChannelDatasource;
import com.peltelor.browser.storage.channel.ChannelEntity;
import com.peltelor.browser.storage.channel.DefaultChannelDatasource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The channel editor opened from the home page: a picked channel moves the home tabs to it, also after a drag or a save. */
@RunWith(RobolectricTestRunner.class)
public class TabItemActivityPickTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    private final Context app = RuntimeEnvironment.getApplication();
    private final ChannelDatasource channels = Injection.providerChannelDatasource(app);

    private List<ChannelEntity> stored() {
        // Loads the channels ordered by event time, blocking on the query inside
        // ServerRule.background.
        return background(() -> channels.loadEntitiesOrderByEventTime().blockingGet());
    }

    private static List<String> names(List<ChannelEntity> list) {
        List<String> names = new ArrayList<>();
        list.forEach(c -> names.add(c.getName()));
        return names;
    }

    /** The main screen, with the channels seeded as the splash screen does on a first boot. */
    private MainActivity startMain() throws Exception {
        // Seeds only an empty table, since the database may already hold channels from another
        // test. The constructor's writes are what the wait below watches for.
        if (stored().isEmpty()) {
            new DefaultChannelDatasource(channels);
        }
        // 22 is the number of channels the seeding stores. The main screen is built only after all
        // of them are stored, so its tabs match.
        await(() -> stored().size() == 22);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // The home fragment fills its tabs after setup, so the tab count is awaited too.
        await(() -> homeTabs().getTabCount() == 22);
        return main;
    }

    private static TabLayout homeTabs() {
        // Reaches the home page through the static mainIndexFragment field. This only works after
        // MainActivity is set up, and requireView fails if the fragment has no view.
        return MainIndexFragment.mainIndexFragment.requireView().findViewById(R.id.index_tab);
    }

    /** The home page's channel button opens the editor, started with the intent the home page sent. */
    private static TabItemActivity openEditor(MainActivity main) throws Exception {
        MainIndexFragment.mainIndexFragment.requireView().findViewById(R.id.tv_add).performClick();
        TabItemActivity screen = Robolectric.buildActivity(TabItemActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv_drag);
        // Waits for all 22 items in the adapter and at least three laid-out children, because the
        // drag needs the views at positions 0 and 2.
        await(() -> rv.getAdapter().getItemCount() == 22 && rv.getChildCount() > 2);
        return screen;
    }

    private static void touch(RecyclerView rv, long downTime, int action, float x, float y) {
        // Every event carries the gesture's down time, so the list sees one continuing gesture.
        // The final argument is the meta state.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        rv.dispatchTouchEvent(event);
        event.recycle();
        // Advances the main looper by 50 ms, so work queued by the event runs before the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Long-press the first channel, drag it just past the third one, let go. */
    private static void dragFirstPastThird(RecyclerView rv) {
        View first = rv.getLayoutManager().findViewByPosition(0);
        View third = rv.getLayoutManager().findViewByPosition(2);
        float x = first.getLeft() + first.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(rv, down, MotionEvent.ACTION_DOWN, x, y);
        // Holding one second after the press passes the platform's long-press timeout, which
        // starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The offset reaches 10 pixels past the third item's left edge, so the dragged item
        // crosses into the third slot. For example, with items 100 pixels apart, dx is 200 + 10 =
        // 210.
        float dx = third.getLeft() - first.getLeft() + 10;
        for (int step = 1; step <= 4; step++) {
            // Steps 1 to 3 move a third, two thirds and all of dx. Step 4 repeats the full offset
            // before the release.
            touch(rv, down, MotionEvent.ACTION_MOVE, x + dx * Math.min(step, 3) / 3, y);
        }
        touch(rv, down, MotionEvent.ACTION_UP, x + dx, y);
        // A second idle lets the drop and the adapter's move finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String selectedHomeChannel() {
        TabLayout tabs = homeTabs();
        // The label is trimmed before it is compared with channel names.
        return tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString().trim();
    }

    @Test
    public void pickAfterAnUnsavedDragMovesTheHomeTabsToTheTappedChannel() throws Exception {
        MainActivity main = startMain();
        List<ChannelEntity> before = stored();
        TabItemActivity screen = openEditor(main);
        RecyclerView rv = screen.findViewById(R.id.rv_drag);
        dragFirstPastThird(rv);

        // now first on screen: the channel that was second, and is still second on the home page
        rv.getLayoutManager().findViewByPosition(0).performClick();
        // A pick finishes the editor. settle then lets the home page apply the picked channel.
        await(screen::isFinishing);
        settle();
        // The pick must follow the tapped channel, not its new position in the editor.
        assertEquals(before.get(1).getName(), selectedHomeChannel());
        for (ChannelEntity c : stored()) {
            // Exactly one stored channel may have is_select 1: the picked one. The channel's name
            // serves as the failure message.
            assertEquals(c.getName(), c.getName().equals(before.get(1).getName()) ? 1 : 0, c.getIs_select());
        }
    }

    @Test
    public void savedOrderStaysWhenAChannelIsPickedAfterTheHomePageWasRebuilt() throws Exception {
        MainActivity main = startMain();
        List<String> expected = names(stored());
        // The expected order after the drag moves the first name to index 2, so A B C D becomes B
        // C A D.
        expected.add(2, expected.remove(0));
        TabItemActivity screen = openEditor(main);
        dragFirstPastThird(screen.findViewById(R.id.rv_drag));
        // Saving stores the dragged order and finishes the editor, which the following wait and
        // check confirm.
        screen.findViewById(R.id.tv_save).performClick();
        await(screen::isFinishing);
        assertEquals(expected, names(stored()));
        // The result is delivered for the editor's own start intent, with code 101 and an empty
        // data intent.
        shadowOf(main).receiveResult(screen.getIntent(), 101, new Intent()); // the home page is rebuilt
        await(() -> homeTabs().getTabCount() == 22);

        screen = openEditor(main);
        ((RecyclerView) screen.findViewById(R.id.rv_drag)).getLayoutManager().findViewByPosition(1).performClick();
        await(screen::isFinishing);
        // The flag is written asynchronously, so the stored rows are polled until the picked
        // channel is marked.
        await(() -> stored().stream().anyMatch(c -> c.getIs_select() == 1 && c.getName().equals(expected.get(1))));
        Thread.sleep(300); // the home pages' own writes of the picked channel
        settle();
        assertEquals(expected.get(1), selectedHomeChannel());
        List<ChannelEntity> now = stored();
        assertEquals(expected, names(now));
        // Sort values must run 1, 2, 3 and so on in list order, so picking a channel must neither
        // reorder nor renumber them.
        for (int i = 0; i < now.size(); i++) {
            assertEquals(i + 1, now.get(i).getSort());
        }
    }
}
