/*
 * Drives the tool box screen against the test server from ServerRule. A signed-in user first sees
 * a list of tools that holds 热榜 but not 地图, then picks the 生活 category and opens 地图 in the web
 * screen. The server must then hold exactly one usage record for that tool, with a version and the
 * user's id. The last step switches back to 推荐 and checks that 热榜 starts a native screen rather
 * than the web one.
 */
package com.peltelor.browser.activity;

import static com.peltelor.browser.ServerRule.await;
import static com.peltelor.browser.main.Views.settle;
import static com.peltelor.browser.main.Views.tap;
import static com.peltelor.browser.main.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;
import com.peltelor.browser.tools.tool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tool box: categories from the server, a picked category's tools, a tool opened and its use reported. */
@RunWith(RobolectricTestRunner.class)
public class FunctionalToolActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();


    @Test
    public void pickedCategoryShowsItsToolsAndAnOpenedToolIsReported() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Stores the token the server issued for a fresh user, so the usage report below is tied
        // to that user, whose id is then expected to be 1.
        tool.spSaveUserInfo(app, "token", rule.server.addUser("13800138000", "secret1"));
        FunctionalToolActivity screen = Robolectric.buildActivity(FunctionalToolActivity.class).setup().get();
        View list = screen.findViewById(R.id.rv_list);
        View tools = screen.findViewById(R.id.rv_item);
        // Categories arrive asynchronously, so the test waits for the 生活 label before reading the
        // tools list. That list then holds 热榜 but not 地图, which shows it holds one category's
        // tools only.
        await(() -> withText(list, "生活") != null);
        assertEquals("热榜", withText(tools, "热榜").getText().toString());
        assertNull(withText(tools, "地图"));

        tap(withText(list, "生活"));
        assertNull(withText(tools, "热榜"));
        tap(withText(tools, "地图"));
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The web address goes through the static WebActivity.web_url field as well as the started
        // intent.
        assertEquals("https://map.baidu.com/", WebActivity.web_url);
        // The usage report is sent after the tap, so the test polls until the server holds exactly
        // one record.
        await(() -> rule.server.records("tool_stats").size() == 1);
        JSONObject stat = rule.server.records("tool_stats").get(0);
        assertEquals("6", stat.getString("tool_id"));
        assertEquals("24", stat.getString("version"));
        assertEquals(Long.valueOf(1), stat.getLong("user"));
        // The last step runs with an empty token.
        tool.spSaveUserInfo(app, "token", "");

        tap(withText(list, "推荐"));
        tap(withText(tools, "热榜"));
        // Runs queued main-thread work, so the started activity is recorded before it is read.
        settle();
        assertEquals(HotBotActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
