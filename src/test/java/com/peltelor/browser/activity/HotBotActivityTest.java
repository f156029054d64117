/*
 * Opens the hot-list screen, whose ViewPager holds one page per list, and checks the lists against
 * the test server. A tapped trending entry opens the web screen with a search link built from its
 * title. A film entry shows its area and type and changes the header background. A separate test
 * checks that an empty list shows the no-data view instead of the loading one.
 */
package com.peltelor.browser.activity;

import static com.peltelor.browser.ServerRule.await;
import static com.peltelor.browser.main.Views.root;
import static com.peltelor.browser.main.Views.settle;
import static com.peltelor.browser.main.Views.tap;
import static com.peltelor.browser.main.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;
import com.peltelor.browser.adapter.HotBotBaiduAdapter;
import com.peltelor.browser.adapter.HotBotFilmAdapter;
import com.peltelor.browser.adapter.HotBotWeiboAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;

import java.net.URLEncoder;

/** The hot lists: seven lists from the server, a tapped item opens in the web screen. */
@RunWith(RobolectricTestRunner.class)
public class HotBotActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();


    /** The page of this list (pages are built on demand as the pager moves). */
    private static View page(HotBotActivity screen, int index, Class<?> adapter) {
        ViewPager vp = screen.findViewById(R.id.viewpager);
        // Moving the pager makes it build that page. settle runs the queued layout, so the page's
        // views exist before the scan.
        vp.setCurrentItem(index);
        settle();
        // The pager keeps several built pages, and their child order is not tied to the page
        // index. Each child is therefore matched by the type of its list's adapter.
        for (int i = 0; i < vp.getChildCount(); i++) {
            RecyclerView list = vp.getChildAt(i).findViewById(R.id.rv_item);
            if (adapter.isInstance(list.getAdapter())) {
                return vp.getChildAt(i);
            }
        }
        // Reached when no built page has the expected adapter, for example when the index and the
        // adapter class belong to different lists.
        throw new AssertionError("page " + index + " not shown");
    }

    @Test
    public void listsComeFromTheServerAndATappedItemOpensItsLink() throws Exception {
        HotBotActivity screen = Robolectric.buildActivity(HotBotActivity.class).setup().get();
        View weibo = page(screen, 2, HotBotWeiboAdapter.class);
        // The entries load from the server after the page appears, so the test waits for the title
        // before tapping it.
        await(() -> withText(weibo, "冬季运动热度攀升") != null);
        tap(withText(weibo, "冬季运动热度攀升"));
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The expected link is the search address followed by the title URL-encoded as UTF-8. The
        // same string must appear in both the intent extra and the static web_url.
        String link = "https://m.baidu.com/s?word=" + URLEncoder.encode("冬季运动热度攀升", "UTF-8");
        assertEquals(link, web.getStringExtra("key_searching_url"));
        assertEquals(link, WebActivity.web_url);

        View film = page(screen, 4, HotBotFilmAdapter.class);
        await(() -> withText(film, "星河远航") != null);
        View row = withText(film, "星河远航");
        // Walks up the parents of the title view until one contains tv_area. That view is the
        // film's row, which holds both the area and the type.
        while (row.findViewById(R.id.tv_area) == null) {
            row = (View) row.getParent();
        }
        assertEquals("中国大陆", ((TextView) row.findViewById(R.id.tv_area)).getText().toString());
        assertEquals("科幻", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        // The film page also swaps the header background. The check compares the resource the
        // drawable was created from.
        assertEquals(R.drawable.rs_film, shadowOf(screen.findViewById(R.id.bar_bg).getBackground()).getCreatedFromResId());
    }

    @Test
    public void anEmptyListShowsNoData() throws Exception {
        // list 1 ranks the searches made on this server: none yet
        HotBotActivity screen = Robolectric.buildActivity(HotBotActivity.class).setup().get();
        // Page 0 is the list whose adapter is HotBotBaiduAdapter.
        View searches = page(screen, 0, HotBotBaiduAdapter.class);
        // The empty state only appears after the server answers. Once it does, the loading view
        // must already be gone.
        await(() -> searches.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, searches.findViewById(R.id.ll_loading).getVisibility());
        assertNotNull(root(screen));
    }
}
