/*
 * Tests the featured and industry site screen against site lists fetched from the test server, the
 * same way the splash screen loads them. Before each test, both static lists in
 * WebListEntityService are emptied, Http.getWeb is called with a callback that ignores its result,
 * and the test waits until the industry list is filled, so the screen built afterwards reads
 * populated lists. Each tap is then checked by the activity it starts and by the URL left in
 * WebActivity.web_url.
 */
package com.peltelor.browser.activity;

import static com.peltelor.browser.ServerRule.await;
import static com.peltelor.browser.main.Views.root;
import static com.peltelor.browser.main.Views.tap;
import static com.peltelor.browser.main.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;
import com.peltelor.browser.bean.dto.WebListEntityService;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.tool;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Featured and industry sites, as the splash screen loaded them from the server. */
@RunWith(RobolectricTestRunner.class)
public class ChoicenessWebActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void loadSitesAsTheSplashDoes() throws Exception {
        // Emptying both lists first gives the wait below a meaning, because a list left over from
        // an earlier test would satisfy it at once.
        WebListEntityService.setChoicenessList(new ArrayList<>());
        WebListEntityService.setIndustryEntities(new ArrayList<>());
        // The id argument joins the device id, the literal #Duoyu# and the current time in whole
        // seconds, which is the millisecond clock divided by 1000.
        Http.getWeb(tool.getDeviceId(app) + "#Duoyu#" + System.currentTimeMillis() / 1000, sites -> {
        });
        // Only the industry list is awaited, and the featured list filled by the same fetch is not
        // waited on separately.
        await(() -> !WebListEntityService.getIndustryEntities().isEmpty());
    }

    /**
     * Each call takes one started intent off the queue, so calling it just to discard an intent
     * keeps a later check from reading a stale one.
     */
    private static Intent next(ChoicenessWebActivity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void featuredPageOpensACategoryLinkOrASite() {
        ChoicenessWebActivity screen = Robolectric.buildActivity(ChoicenessWebActivity.class,
                new Intent(app, ChoicenessWebActivity.class)).setup().get();
        View page = root(screen);
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        View news = withText(page, "新闻资讯");
        // Walks up the parents from the category title until an ancestor contains the tv_jl link,
        // because the link sits beside the title and not inside it.
        while (news.findViewById(R.id.tv_jl) == null) {
            news = (View) news.getParent();
        }
        tap(news.findViewById(R.id.tv_jl));
        assertEquals(WebActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals("https://news.baidu.com/", WebActivity.web_url);

        tap(withText(page, "人民网"));
        Intent site = next(screen);
        assertEquals("http://www.people.com.cn/", site.getStringExtra("key_searching_url"));
        assertEquals("http://www.people.com.cn/", WebActivity.web_url);
    }

    @Test
    public void industryOpensOnItsPageAndTabsSwitchPages() {
        ChoicenessWebActivity screen = Robolectric.buildActivity(ChoicenessWebActivity.class,
                new Intent(app, ChoicenessWebActivity.class).putExtra("type", 1)).setup().get();
        ViewPager vp = screen.findViewById(R.id.viewpager);
        assertEquals(1, vp.getCurrentItem());
        tap(withText(root(screen), "IT之家"));
        assertEquals("https://m.ithome.com/", WebActivity.web_url);
        // Throws away the intent from the IT之家 tap so that the recommend check below reads only
        // the intent it starts itself.
        next(screen);

        tap(screen.findViewById(R.id.ll_head1));
        assertEquals(0, vp.getCurrentItem());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.head1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.head2).getVisibility());

        tap(screen.findViewById(R.id.ll_recommend));
        assertEquals(RecommendActivity.class.getName(), next(screen).getComponent().getClassName());
        // A null here shows the recommend tap started exactly one activity.
        assertNull(next(screen));
    }
}
