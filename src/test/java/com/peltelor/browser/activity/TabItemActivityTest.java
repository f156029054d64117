package com.peltelor.browser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TabItemActivityTest {

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static List<ChannelEntity> channels(ChannelDatasource datasource) {
        return datasource.loadEntitiesOrderByEventTime().subscribeOn(Schedulers.io()).blockingGet();
    }

    private static List<String> names(List<ChannelEntity> channels) {
        List<String> names = new ArrayList<>();
        for (ChannelEntity channel : channels) {
            names.add(channel.getName());
        }
        return names;
    }

    private static void touch(RecyclerView rv, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        rv.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void dragThenSaveStoresTheNewChannelOrder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ChannelDatasource datasource = Injection.providerChannelDatasource(context);
        // Seeded once, as the splash screen does on a first boot.
        if (channels(datasource).isEmpty()) {
            new DefaultChannelDatasource(datasource);
        }
        waitFor(() -> channels(datasource).size() == 22);
        List<String> expected = names(channels(datasource));
        expected.add(2, expected.remove(0));

        TabItemActivity activity = Robolectric.buildActivity(TabItemActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_drag);
        waitFor(() -> rv.getAdapter().getItemCount() == 22 && rv.getChildCount() > 2);

        // Long-press the first channel, drag it just past the third one, let go.
        View first = rv.getLayoutManager().findViewByPosition(0);
        View third = rv.getLayoutManager().findViewByPosition(2);
        float x = first.getLeft() + first.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(rv, down, MotionEvent.ACTION_DOWN, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View save = activity.findViewById(R.id.tv_save);
        assertEquals(View.VISIBLE, save.getVisibility());
        float dx = third.getLeft() - first.getLeft() + 10;
        for (int step = 1; step <= 4; step++) {
            touch(rv, down, MotionEvent.ACTION_MOVE, x + dx * Math.min(step, 3) / 3, y);
        }
        touch(rv, down, MotionEvent.ACTION_UP, x + dx, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        save.performClick();
        waitFor(activity::isFinishing);

        List<ChannelEntity> stored = channels(datasource);
        assertEquals(expected, names(stored));
        for (int i = 0; i < stored.size(); i++) {
            assertEquals(i + 1, stored.get(i).getSort());
        }
    }
}
