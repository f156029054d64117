/*
 * Hosts ItemFragment in a bare FragmentActivity with a channel id and type set as arguments. It
 * checks that the first page of the feed is listed with the channel id in a title, and that
 * loadMore appends a page of the same size.
 */
package com.peltelor.browser.main.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.peltelor.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemFragmentTest {

    @Test
    public void channelPageShowsItsFeedAndAppendsTheNextPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ItemFragment fragment = new ItemFragment();
        Bundle args = new Bundle();
        args.putInt("channelId", 1022);
        args.putInt("type", 107780);
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously so requireView works; the idle that
        // follows runs the loads it posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RefreshAndLoadMoreView feed = fragment.requireView().findViewById(R.id.native_list_view);
        ListView list = feed.getListView();
        // Footer views, such as a load-more row, are subtracted so that only data rows are
        // counted.
        int shown = list.getAdapter().getCount() - list.getFooterViewsCount();
        assertTrue(shown > 0);
        // The first row's title must carry the channel id passed in the arguments.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.native_title)).getText().toString().contains("1022"));

        feed.loadMore();
        shadowOf(Looper.getMainLooper()).idle();
        // The next page must be as long as the first: 10 rows shown before loadMore means 20 after
        // it.
        assertEquals(2 * shown, list.getAdapter().getCount() - list.getFooterViewsCount());
    }
}
