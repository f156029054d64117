/*
 * Drives the bookmark edit screen by building the bean a list row would pass and launching the
 * activity with it. Each test then types into the fields, taps complete and checks the database,
 * the fake server or the toast. Database writes are checked with await, not straight away, because
 * the screen may finish or toast before the row changes. One test launches the folder picker for
 * real and feeds its result back, covering the path from edit screen to picker and back.
 */
package com.peltelor.browser.books;

import static com.peltelor.browser.ServerRule.await;
import static com.peltelor.browser.books.Books.PHONE;
import static com.peltelor.browser.books.Books.app;
import static com.peltelor.browser.books.Books.folder;
import static com.peltelor.browser.books.Books.folderById;
import static com.peltelor.browser.books.Books.mark;
import static com.peltelor.browser.books.Books.markById;
import static com.peltelor.browser.books.Books.unique;
import static com.peltelor.browser.main.Views.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;
import com.peltelor.browser.activity.EditBookmarkActivity;
import com.peltelor.browser.activity.FolderSelectActivity;
import com.peltelor.browser.storage.folder.FolderEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/** The edit screen, opened from a row of BookmarkActivity in edit mode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class EditBookmarkActivityTest {
    /**
     * Gives each test the fake server that Books.login and the server-side checks use.
     */
    @Rule
    public final ServerRule rule = new ServerRule();

    /** The bean BookmarkActivity builds for a row: type 0 folder, 1 bookmark; name = the open folder. */
    private static EditBookmarkActivity open(int type, int id, String title, String url, int pid, String folderName, int online) {
        // Every field the screen reads is set, including an empty icon location, so the launched
        // screen starts from a complete bean.
        EditBookmarkActivity.BookmarkEditBean bean = new EditBookmarkActivity.BookmarkEditBean();
        bean.setId(id);
        bean.setTitle(title);
        bean.setUrl(url);
        bean.setType(type);
        bean.setPid(pid);
        bean.setName(folderName);
        bean.setOnline_id(online);
        bean.setIcoLocation("");
        // setup() runs the activity through create, start and resume, so its views are ready when
        // this method returns.
        return Robolectric.buildActivity(EditBookmarkActivity.class,
                new Intent(app(), EditBookmarkActivity.class).putExtra(EditBookmarkActivity.BUNDLE_KEY, bean)).setup().get();
    }

    /**
     * Replaces the field's text directly. No keyboard events are sent.
     */
    private static void type(EditBookmarkActivity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void folderIsRenamed() throws Exception {
        String name = unique("Misc");
        int id = folder(name, 0, 0);
        // Type 0 opens the screen in folder mode. The url is null because folders carry none.
        EditBookmarkActivity screen = open(0, id, name, null, 0, "书签主页", 0);
        String renamed = unique("Archive");
        type(screen, R.id.edt_title, renamed);
        tap(screen.findViewById(R.id.tv_completed));

        // The screen finishes as soon as the tap is handled, while the rename is still checked
        // later by polling the database.
        assertTrue(screen.isFinishing());
        await(() -> renamed.equals(folderById(id).getName()));
    }

    @Test
    public void bookmarkTitleAndUrlAreSaved() throws Exception {
        String title = unique("Old title");
        int id = mark(title, "https://old.test/", 0, 0);
        EditBookmarkActivity screen = open(1, id, title, "https://old.test/", 0, "书签主页", 0);
        String renamed = unique("New title");
        type(screen, R.id.edt_title, renamed);
        type(screen, R.id.edt_url, "https://new.test/");
        tap(screen.findViewById(R.id.tv_completed));

        assertEquals("书签修改成功", ShadowToast.getTextOfLatestToast());
        await(() -> renamed.equals(markById(id).getTitle()));
        assertEquals("https://new.test/", markById(id).getUrl());
        // Folder id 0 was passed in, and saving must keep the bookmark where it was.
        assertEquals(0, markById(id).getFolder_id());
    }

    @Test
    public void bookmarkMovesToTheFolderChosenInThePicker() throws Exception {
        String title = unique("Page");
        int id = mark(title, "https://page.test/", 0, 0);
        String target = unique("Target");
        int targetId = folder(target, 0, 0);
        EditBookmarkActivity screen = open(1, id, title, "https://page.test/", 0, "书签主页", 0);
        // Before the picker runs, the location label shows the folder name given in the bean.
        assertEquals("书签主页", ((TextView) screen.findViewById(R.id.iv_name)).getText().toString());

        tap(screen.findViewById(R.id.iv_location));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The picker is started with request code 200 and a list of type 1, which is the choose
        // mode FolderSelectActivityTest covers.
        assertEquals(200, pick.requestCode);
        FolderSelectActivity.ListItem list = (FolderSelectActivity.ListItem) pick.intent.getSerializableExtra("BOOKMARK_LIST");
        assertEquals(1, (int) list.getType());
        // The picker is built from the exact intent the edit screen sent, so it sees the same list
        // and mode.
        FolderSelectActivity picker = Robolectric.buildActivity(FolderSelectActivity.class, pick.intent).setup().get();
        tap(FolderSelectActivityTest.node(picker, target));
        tap(picker.findViewById(R.id.tv_completed));
        // Delivers the picker's result code and intent to the edit screen, standing in for the
        // system's round trip.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals(target, ((TextView) screen.findViewById(R.id.iv_name)).getText().toString());
        tap(screen.findViewById(R.id.tv_completed));
        // The move is only saved on the second complete tap. Choosing in the picker changes just
        // the label.
        await(() -> markById(id).getFolder_id() == targetId);
    }

    @Test
    public void editsReachTheServerStillUnderTheParentsOnlineId() throws Exception {
        Books.login(rule);
        long parentOnline = rule.server.addBookmarkDir(PHONE, "Parent", 0);
        long childOnline = rule.server.addBookmarkDir(PHONE, "Child", parentOnline);
        long markOnline = rule.server.addBookmark(PHONE, parentOnline, "Page", "https://page.test/");
        // the parent's local id names another of the user's server folders
        long decoy = rule.server.addBookmarkDir(PHONE, "Other", 0);
        while (folderById((int) decoy) != null) {
            decoy = rule.server.addBookmarkDir(PHONE, "Other", 0);
        }
        int parentId = (int) decoy;
        // This constructor takes an explicit local id and online id, and folder() accepts neither,
        // which is why it is not used here.
        ServerRule.background(() -> Books.folders().insert(new FolderEntity(parentId, "Parent", 1, 0, new Date(), new Date(), (int) parentOnline)));
        int childId = folder("Child", parentId, (int) childOnline);
        int markId = mark("Page", "https://page.test/", parentId, (int) markOnline);

        EditBookmarkActivity page = open(1, markId, "Page", "https://page.test/", parentId, "Parent", (int) markOnline);
        type(page, R.id.edt_title, "Page renamed");
        tap(page.findViewById(R.id.tv_completed));
        // The child folder is edited on its own screen after the bookmark. Both changes must reach
        // the server.
        EditBookmarkActivity child = open(0, childId, "Child", null, parentId, "Parent", (int) childOnline);
        type(child, R.id.edt_title, "Child renamed");
        tap(child.findViewById(R.id.tv_completed));

        await(() -> "Page renamed".equals(rule.server.bookmarksOf(PHONE).get(0).getString("name")));
        // The renamed bookmark must still point at the parent's online id, not its local one.
        assertEquals(parentOnline, rule.server.bookmarksOf(PHONE).get(0).getLongValue("dir_id"));
        await(() -> rule.server.bookmarkDirsOf(PHONE).stream().anyMatch(d -> "Child renamed".equals(d.getString("name"))));
        JSONObject dir = rule.server.bookmarkDirsOf(PHONE).stream().filter(d -> d.getLongValue("id") == childOnline).findFirst().get();
        // Same check for the renamed child folder's pid on the server.
        assertEquals(parentOnline, dir.getLongValue("pid"));
    }

    @Test
    public void clearedNameAndBadUrlAreRefused() throws Exception {
        String title = unique("Page");
        int id = mark(title, "https://page.test/", 0, 0);
        EditBookmarkActivity screen = open(1, id, title, "https://page.test/", 0, "书签主页", 0);
        // iv_arrows clears the title field, and iv_arrows_url below clears the url field.
        tap(screen.findViewById(R.id.iv_arrows));
        tap(screen.findViewById(R.id.tv_completed));
        // The three refusals come in order: empty name, then empty url, then a url that does not
        // parse.
        assertEquals("名称不允许为空", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.edt_title, title);
        tap(screen.findViewById(R.id.iv_arrows_url));
        tap(screen.findViewById(R.id.tv_completed));
        assertEquals("书签网址不允许为空", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edt_url, "page dot test");
        tap(screen.findViewById(R.id.tv_completed));
        assertEquals("请输入有效的网址", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // None of the refused taps closed the screen or changed the stored url.
        assertEquals("https://page.test/", markById(id).getUrl());
    }
}
