package com.peltelor.browser.activity;

import static com.peltelor.browser.ServerRule.await;
import static com.peltelor.browser.ServerRule.background;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peltelor.browser.R;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.channel.ChannelDatasource;
import com.peltelor.browser.storage.channel.ChannelEntity;
import com.peltelor.browser.storage.channel.DefaultChannelDatasource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** Picking a channel on the channel screen, also after dragging one (the tap follows the moved tiles). */
@RunWith(RobolectricTestRunner.class)
public class TabItemActivityPickTest {

    private static void touch(RecyclerView rv, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        rv.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void pickAfterADragSelectsTheTappedChannelAndMovesTheHomeTabsToIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ChannelDatasource channels = Injection.providerChannelDatasource(context);
        if (background(() -> channels.loadEntitiesOrderByEventTime().blockingGet()).isEmpty()) {
            new DefaultChannelDatasource(channels); // seeded as the splash screen does on a first boot
        }
        await(() -> background(() -> channels.loadEntitiesOrderByEventTime().blockingGet()).size() == 22);
        List<ChannelEntity> before = background(() -> channels.loadEntitiesOrderByEventTime().blockingGet());

        TabItemActivity screen = Robolectric.buildActivity(TabItemActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv_drag);
        await(() -> rv.getAdapter().getItemCount() == 22 && rv.getChildCount() > 2);
        // drag the first channel just past the third one
        View first = rv.getLayoutManager().findViewByPosition(0);
        View third = rv.getLayoutManager().findViewByPosition(2);
        float x = first.getLeft() + first.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(rv, down, MotionEvent.ACTION_DOWN, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float dx = third.getLeft() - first.getLeft() + 10;
        for (int step = 1; step <= 4; step++) {
            touch(rv, down, MotionEvent.ACTION_MOVE, x + dx * Math.min(step, 3) / 3, y);
        }
        touch(rv, down, MotionEvent.ACTION_UP, x + dx, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // now first on screen: the channel that was second
        rv.getLayoutManager().findViewByPosition(0).performClick();
        await(screen::isFinishing);
        Intent moved = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "action.index".equals(i.getAction())).reduce((a, b) -> b).get();
        assertEquals(0, moved.getIntExtra("index", -1));
        for (ChannelEntity c : background(() -> channels.loadEntitiesOrderByEventTime().blockingGet())) {
            assertEquals(c.getName(), c.getName().equals(before.get(1).getName()) ? 1 : 0, c.getIs_select());
        }
    }
}
