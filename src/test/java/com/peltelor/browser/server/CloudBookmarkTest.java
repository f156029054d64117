/*
 * Drives the bookmark flow end to end against the LocalServer held by ServerRule. A logged-in user
 * saves a bookmark through AddBookmarkActivity. The test waits for the server to list it and for
 * the local row to carry an online id, then wipes the local table. It then runs the sync menu's
 * pull path on BookmarkActivity and checks that the row returns with the server's id. The login is
 * set up by writing the token returned by addUser, together with isLogin, into the user prefs
 * before any screen is built.
 */
package com.peltelor.browser.server;

import static com.peltelor.browser.ServerRule.await;
import static com.peltelor.browser.ServerRule.background;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.ActionMenuView;

import com.alibaba.fastjson.JSONObject;
import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;
import com.peltelor.browser.account.Popups;
import com.peltelor.browser.activity.AddBookmarkActivity;
import com.peltelor.browser.activity.BookmarkActivity;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.bookmark.BookMarkDatasource;
import com.peltelor.browser.tools.tool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.LocalServer;

/** A bookmark added while logged in reaches the server; "pull online, overwrite local" brings it back. */
@RunWith(RobolectricTestRunner.class)
public class CloudBookmarkTest {
    private static final String PHONE = "13912345678";
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void addedBookmarkReachesServerAndPullRestoresIt() throws Exception {
        LocalServer server = rule.server;
        Context ctx = RuntimeEnvironment.getApplication();
        // Both keys are written before either activity is built, so the screens start with this
        // user's session already in place.
        tool.spSaveUserInfo(ctx, "token", server.addUser(PHONE, "secret1"));
        tool.spSaveUserInfo(ctx, "isLogin", "true");

        AddBookmarkActivity.BookmarkEditBean bean = new AddBookmarkActivity.BookmarkEditBean();
        bean.setTitle("Wiki");
        bean.setUrl("https://www.wikipedia.org/");
        AddBookmarkActivity add = Robolectric.buildActivity(AddBookmarkActivity.class,
                new Intent(ctx, AddBookmarkActivity.class).putExtra(AddBookmarkActivity.BUNDLE_KEY, bean)).setup().get();
        add.findViewById(R.id.tv_completed).performClick();
        // The upload finishes off the test thread, so await waits until the server lists exactly
        // one bookmark for this phone.
        await(() -> server.bookmarksOf(PHONE).size() == 1);
        List<JSONObject> online = server.bookmarksOf(PHONE);
        assertEquals("https://www.wikipedia.org/", online.get(0).getString("url"));

        BookMarkDatasource local = Injection.providerBookMarkDatasource(ctx);
        // The online id is only known once the server's answer reaches the local row. Waiting for
        // it to be above 0 before deleteAll means the later pull, and not a late write from the
        // upload, is what restores the row.
        await(() -> background(() -> local.findBookByTitleAndUrl("Wiki", "https://www.wikipedia.org/")).getOnline_id() > 0);
        background(() -> {
            local.deleteAll();
            return null;
        });
        // The local copy must be gone here, so the final assertion can only pass through the pull.
        assertNull(background(() -> local.findBookByTitleAndUrl("Wiki", "https://www.wikipedia.org/")));

        BookmarkActivity screen = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        // Item 2 of the toolbar menu is the sync entry. Idling the main looper after each click
        // lets the next popup appear before Popups.shown looks up its view.
        ActionMenuView menu = screen.findViewById(R.id.item_menu);
        ((MenuItemImpl) menu.getMenu().getItem(2)).invoke(); // 同步
        shadowOf(Looper.getMainLooper()).idle();
        // ll_on_line chooses the online copy and tv_confirm confirms overwriting the local data.
        Popups.shown(screen, R.id.ll_on_line).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Popups.shown(screen, R.id.tv_confirm).performClick();
        await(() -> background(() -> local.findBookByTitleAndUrl("Wiki", "https://www.wikipedia.org/")) != null);
        // The restored row must carry the id the server reported earlier, which shows it came from
        // the pull and not from a fresh local insert.
        assertEquals(online.get(0).getIntValue("id"),
                (int) background(() -> local.findBookByTitleAndUrl("Wiki", "https://www.wikipedia.org/")).getOnline_id());
    }
}
