/*
 * Fills the four fields of RecommendActivity and submits them. A complete form reaches the test
 * server as one "recommend" record, and the form is emptied. An empty address is refused on the
 * screen at once. An address the server rejects shows the server's message, stores nothing and
 * leaves the form filled.
 */
package com.peltelor.browser.activity;

import static com.peltelor.browser.ServerRule.await;
import static com.peltelor.browser.main.Views.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Recommending a site: the four fields go to the server, which keeps the recommendation for review. */
@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    /**
     * Sets all four fields on every call, so a submit carries exactly what the caller passed,
     * blanks included.
     */
    private static void fill(RecommendActivity screen, String type, String name, String url, String reason) {
        ((EditText) screen.findViewById(R.id.ed_type)).setText(type);
        ((EditText) screen.findViewById(R.id.ed_name)).setText(name);
        ((EditText) screen.findViewById(R.id.ed_url)).setText(url);
        ((EditText) screen.findViewById(R.id.et_content)).setText(reason);
    }

    @Test
    public void recommendationReachesTheServerAndClearsTheForm() throws Exception {
        RecommendActivity screen = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        fill(screen, "读书", "古登堡计划", "https://www.gutenberg.org/", "公版书很多");
        tap(screen.findViewById(R.id.tv_submit));
        // The success toast follows the server's reply, so once it appears the record can be read.
        await(() -> "推荐成功，审核通过后展示".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject row = rule.server.records("recommend").get(0);
        // The record's keys differ from the view ids: type_name, name, link and reason.
        assertEquals("读书", row.getString("type_name"));
        assertEquals("古登堡计划", row.getString("name"));
        assertEquals("https://www.gutenberg.org/", row.getString("link"));
        assertEquals("公版书很多", row.getString("reason"));
        // The emptied name field stands as the sign that the form was reset.
        assertEquals("", ((EditText) screen.findViewById(R.id.ed_name)).getText().toString());
    }

    @Test
    public void missingFieldIsRefusedAndTheServersRefusalIsShown() throws Exception {
        RecommendActivity screen = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        fill(screen, "读书", "古登堡计划", "", "公版书很多");
        tap(screen.findViewById(R.id.tv_submit));
        // Read without waiting: the empty-address refusal is shown during the tap itself.
        assertEquals("网站地址不允许为空", ShadowToast.getTextOfLatestToast());

        fill(screen, "读书", "古登堡计划", "不是网址", "公版书很多");
        tap(screen.findViewById(R.id.tv_submit));
        // This message comes back from the server, so it is awaited. The check below shows that
        // nothing was stored for the refused form.
        await(() -> "网址格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rule.server.records("recommend").isEmpty());
        // A refused submit keeps what the user typed.
        assertEquals("古登堡计划", ((EditText) screen.findViewById(R.id.ed_name)).getText().toString());
    }
}
