/*
 * Robolectric tests for BookmarkActivity. Folders and bookmarks are inserted through the Books
 * helpers, which return local ids and take an online id as the last argument, 0 meaning not on the
 * server. The screen is opened as from the menu (type 1) or from the browser. Rows are found by
 * text in rv_bookmark, toolbar menu items are invoked by title, and dialogs are reached through
 * Popups.shown. Sync tests log in with Books.login and seed or inspect the rule's server by PHONE.
 * The h3000dp qualifier gives a tall screen, so the RecyclerView lays out more rows at once.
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
import static com.peltelor.browser.main.Views.settle;
import static com.peltelor.browser.main.Views.tap;
import static com.peltelor.browser.main.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;
import com.peltelor.browser.account.Popups;
import com.peltelor.browser.activity.BookmarkActivity;
import com.peltelor.browser.activity.EditBookmarkActivity;
import com.peltelor.browser.activity.FolderSelectActivity;
import com.peltelor.browser.activity.WebActivity;
import com.peltelor.browser.storage.bookmark.BookMarkEntity;
import com.peltelor.browser.storage.folder.FolderEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** The bookmark manager, opened from the menu (type 1) or from the browser (no extra). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class BookmarkActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    /**
     * Only type 1 adds the extra; any other value opens the screen as if from the browser, with no
     * extra at all.
     */
    private static BookmarkActivity open(int type) {
        Intent intent = new Intent(app(), BookmarkActivity.class);
        if (type == 1) {
            intent.putExtra("type", 1);
        }
        return Robolectric.buildActivity(BookmarkActivity.class, intent).setup().get();
    }

    /** The list row showing this text, once it is shown. */
    private static View row(Activity screen, String text) throws InterruptedException {
        // Waits until the text is listed, then climbs from the text view to the RecyclerView's
        // direct child, so clicks and child lookups such as tb_item_selected or iv_edit hit the
        // whole row.
        await(() -> shows(screen, text));
        View v = withText(screen.findViewById(R.id.rv_bookmark), text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static boolean shows(Activity screen, String text) {
        // Settling first applies pending list updates, such as a folder change or a search filter,
        // before the lookup.
        settle();
        return withText(screen.findViewById(R.id.rv_bookmark), text) != null;
    }

    private static void menu(BookmarkActivity screen, String title) {
        // Items of the ActionMenuView are invoked through MenuItemImpl without opening any
        // overflow; every item with a matching title fires, and an unknown title does nothing.
        ActionMenuView menu = screen.findViewById(R.id.item_menu);
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (title.equals(menu.getMenu().getItem(i).getTitle().toString())) {
                ((MenuItemImpl) menu.getMenu().getItem(i)).invoke();
            }
        }
        settle();
    }

    private static void select(BookmarkActivity screen, String text) throws InterruptedException {
        // The row's selection toggle only matters after the 编辑 menu item has put the list in edit
        // mode.
        row(screen, text).findViewById(R.id.tb_item_selected).performClick();
    }

    private static void confirm(Activity screen) {
        settle();
        // The confirm button is looked up in whichever popup is showing, after settle lets that
        // popup appear.
        tap(Popups.shown(screen, R.id.tv_confirm));
    }

    private static String title(Activity screen) {
        // iv_title shows the open folder's name, or 主页 at the root.
        return ((TextView) screen.findViewById(R.id.iv_title)).getText().toString();
    }

    @Test
    public void rootListsFoldersAndBookmarksAndAFolderOpensOnItsOwnRows() throws Exception {
        String travel = unique("Travel");
        String maps = unique("Maps");
        String top = unique("Top sites");
        // Maps goes inside the new Travel folder, and Top sites sits at the root.
        mark(maps, "https://maps.test/", folder(travel, 0, 0), 0);
        mark(top, "https://top.test/", 0, 0);

        BookmarkActivity screen = open(1);
        row(screen, top);
        tap(row(screen, travel));
        row(screen, maps);
        assertEquals(travel, title(screen));
        // Inside the folder, neither root rows nor the folder's own row may still be listed.
        assertTrue(!shows(screen, top) && !shows(screen, travel));
    }

    @Test
    public void backLeavesTheOpenFolderThenTheScreen() throws Exception {
        String outer = unique("Outer");
        String inner = unique("Inner");
        folder(inner, folder(outer, 0, 0), 0);
        BookmarkActivity screen = open(1);
        tap(row(screen, outer));
        tap(row(screen, inner));
        assertEquals(inner, title(screen));

        // The back arrow and the back key both step up one folder level; only at the root does the
        // back key finish the screen.
        tap(screen.findViewById(R.id.iv_back));
        row(screen, inner);
        assertEquals(outer, title(screen));
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        row(screen, outer);
        assertEquals("主页", title(screen));
        assertTrue(!screen.isFinishing());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bookmarkOpensInTheBrowserOrIsHandedBackToTheCaller() throws Exception {
        String docs = unique("Docs");
        mark(docs, "https://docs.test/start", 0, 0);

        BookmarkActivity fromMenu = open(1);
        // Opened from the menu, a bookmark starts WebActivity with the URL in key_searching_url,
        // sets WebActivity.web_url and finishes.
        tap(row(fromMenu, docs));
        Intent web = shadowOf(fromMenu).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://docs.test/start", web.getStringExtra("key_searching_url"));
        assertEquals("https://docs.test/start", WebActivity.web_url);
        assertTrue(fromMenu.isFinishing());

        BookmarkActivity fromBrowser = open(0);
        // Opened from the browser, nothing is started; the URL goes back as an OK result under the
        // same key.
        tap(row(fromBrowser, docs));
        ShadowActivity result = shadowOf(fromBrowser);
        assertNull(result.getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals("https://docs.test/start", result.getResultIntent().getStringExtra("key_searching_url"));
        assertTrue(fromBrowser.isFinishing());
    }

    @Test
    public void newFolderIsStoredInTheOpenFolderAndCreatedOnTheServerUnderItsParent() throws Exception {
        Books.login(rule);
        String parent = unique("Work");
        // The parent exists on the server first, and its online id is stored on the local folder,
        // so the child can be linked to it there.
        long parentOnline = rule.server.addBookmarkDir(PHONE, parent, 0);
        int parentId = folder(parent, 0, (int) parentOnline);
        String name = unique("Reports");

        BookmarkActivity screen = open(1);
        tap(row(screen, parent));
        menu(screen, "新建文件夹");
        ((EditText) Popups.shown(screen, R.id.it_txt)).setText(name);
        confirm(screen);

        row(screen, name);
        // The upload is asynchronous, so the test waits until a local child of the parent has an
        // online id; get(0) assumes the new folder is its only child.
        await(() -> ServerRule.background(() -> Books.folders().findPidAllFolder(parentId)).stream().anyMatch(f -> f.getOnline_id() > 0));
        FolderEntity made = ServerRule.background(() -> Books.folders().findPidAllFolder(parentId)).get(0);
        assertEquals(name, made.getName());
        JSONObject online = rule.server.bookmarkDirsOf(PHONE).stream()
                .filter(d -> d.getLongValue("id") == made.getOnline_id()).findFirst().get();
        assertEquals(name, online.getString("name"));
        // On the server the new folder's pid must be the parent's online id, not its local id.
        assertEquals(parentOnline, online.getLongValue("pid"));
    }

    @Test
    public void newFolderNeedsAName() {
        BookmarkActivity screen = open(1);
        menu(screen, "新建文件夹");
        ((EditText) Popups.shown(screen, R.id.it_txt)).setText("   ");
        // A name of only spaces is refused with a toast, and the dialog stays open with its input.
        tap(Popups.shown(screen, R.id.tv_confirm));
        assertEquals("文件夹名称不允许为空", ShadowToast.getTextOfLatestToast());
        assertNotNull(Popups.shown(screen, R.id.it_txt));
    }

    @Test
    public void searchFindsABookmarkByPartOfItsTitleInAnyFolder() throws Exception {
        String quince = unique("Quince jam");
        String top = unique("Top sites");
        mark(quince, "https://jam.test/", folder(unique("Kitchen"), 0, 0), 0);
        mark(top, "https://top.test/", 0, 0);

        BookmarkActivity screen = open(1);
        row(screen, top);
        tap(screen.findViewById(R.id.iv_search));
        ((EditText) screen.findViewById(R.id.edt_search)).setText(quince.substring(3).toLowerCase()); // "nce jam …"
        row(screen, quince);
        assertTrue(!shows(screen, top));
    }

    @Test
    public void selectedRowsOfTheOpenFolderAreHandedToTheFolderPicker() throws Exception {
        String box = unique("Box");
        int boxId = folder(box, 0, 0);
        String inner = unique("Inner");
        int innerId = folder(inner, boxId, 0);
        String page = unique("Page");
        int pageId = mark(page, "https://page.test/", boxId, 0);

        BookmarkActivity screen = open(1);
        tap(row(screen, box));
        row(screen, page);
        menu(screen, "编辑");
        // Select-all takes both kinds in the open folder: the Inner folder and the Page bookmark.
        tap(screen.findViewById(R.id.tv_selected_all));
        tap(screen.findViewById(R.id.iv_move));

        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The picker is started for request code 200 with a ListItem holding list type 0, the open
        // folder as pid, and items typed 0 for folders and 1 for bookmarks. The items are sorted
        // so their order doesn't matter.
        assertEquals(200, picker.requestCode);
        assertEquals(FolderSelectActivity.class.getName(), picker.intent.getComponent().getClassName());
        FolderSelectActivity.ListItem list = (FolderSelectActivity.ListItem) picker.intent.getSerializableExtra("BOOKMARK_LIST");
        assertEquals(0, (int) list.getType());
        assertEquals(boxId, (int) list.getPid());
        List<String> items = list.getItems().stream().map(i -> i.getType() + ":" + i.getId()).sorted().collect(Collectors.toList());
        assertEquals(java.util.Arrays.asList("0:" + innerId, "1:" + pageId), items);
    }

    @Test
    public void editIconOpensTheEditScreenWithTheRow() throws Exception {
        String box = unique("Box");
        int boxId = folder(box, 0, 0);
        String page = unique("Page");
        int pageId = mark(page, "https://page.test/", boxId, 0);

        BookmarkActivity screen = open(1);
        tap(row(screen, box));
        row(screen, page);
        menu(screen, "编辑");
        // The edit icon only appears in edit mode, which is why the 编辑 item is invoked first.
        tap(row(screen, page).findViewById(R.id.iv_edit));

        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditBookmarkActivity.class.getName(), edit.getComponent().getClassName());
        EditBookmarkActivity.BookmarkEditBean bean = (EditBookmarkActivity.BookmarkEditBean) edit.getSerializableExtra(EditBookmarkActivity.BUNDLE_KEY);
        assertEquals(pageId, (int) bean.getId());
        assertEquals(page, bean.getTitle());
        assertEquals("https://page.test/", bean.getUrl());
        // The bean carries the row's id, title, URL, type 1, parent id and parent folder name.
        assertEquals(1, (int) bean.getType());
        assertEquals(boxId, (int) bean.getPid());
        assertEquals(box, bean.getName());
    }

    @Test
    public void deletedBookmarksLeaveTheDatabaseAndTheServer() throws Exception {
        Books.login(rule);
        String box = unique("Box");
        int boxId = folder(box, 0, 0);
        String page = unique("Page");
        // Only Page has an online id, so only it must be deleted from the server; Keep is local
        // and stays in the database.
        long online = rule.server.addBookmark(PHONE, 0, page, "https://page.test/");
        int pageId = mark(page, "https://page.test/", boxId, (int) online);
        String keep = unique("Keep");
        int keepId = mark(keep, "https://keep.test/", boxId, 0);

        BookmarkActivity screen = open(1);
        tap(row(screen, box));
        menu(screen, "编辑");
        select(screen, page);
        tap(screen.findViewById(R.id.iv_delete));
        confirm(screen);

        assertTrue(!shows(screen, page));
        await(() -> markById(pageId) == null && rule.server.bookmarksOf(PHONE).isEmpty());
        assertNotNull(markById(keepId));
    }

    @Test
    public void deletedFolderTakesItsSubfoldersAndBookmarksLocallyAndOnTheServer() throws Exception {
        Books.login(rule);
        String outer = unique("Outer");
        long outerOnline = rule.server.addBookmarkDir(PHONE, outer, 0);
        // The server holds Outer with Inner inside, a bookmark in each, and one root bookmark; the
        // local tree mirrors them, plus a bookmark that was never uploaded.
        long innerOnline = rule.server.addBookmarkDir(PHONE, "Inner", outerOnline);
        long m1 = rule.server.addBookmark(PHONE, outerOnline, "One", "https://one.test/");
        long m2 = rule.server.addBookmark(PHONE, innerOnline, "Two", "https://two.test/");
        long kept = rule.server.addBookmark(PHONE, 0, "Kept", "https://kept.test/");
        int outerId = folder(outer, 0, (int) outerOnline);
        int innerId = folder("Inner", outerId, (int) innerOnline);
        int one = mark("One", "https://one.test/", outerId, (int) m1);
        int two = mark("Two", "https://two.test/", innerId, (int) m2);
        int local = mark("Local only", "https://local.test/", innerId, 0);

        BookmarkActivity screen = open(1);
        menu(screen, "编辑");
        // Deleting Outer from the root must cascade to Inner and every bookmark below both,
        // local-only ones included.
        select(screen, outer);
        tap(screen.findViewById(R.id.iv_delete));
        confirm(screen);

        assertTrue(!shows(screen, outer));
        await(() -> folderById(outerId) == null && folderById(innerId) == null
                && markById(one) == null && markById(two) == null && markById(local) == null);
        await(() -> rule.server.bookmarkDirsOf(PHONE).isEmpty());
        List<JSONObject> left = rule.server.bookmarksOf(PHONE);
        // Only the root bookmark, which lies outside the deleted tree, survives on the server.
        assertEquals(1, left.size());
        assertEquals(kept, left.get(0).getLongValue("id"));
    }

    @Test
    public void deleteAndMoveNeedASelectionOfOneKind() throws Exception {
        String box = unique("Box");
        int boxId = folder(box, 0, 0);
        String inner = unique("Inner");
        folder(inner, boxId, 0);
        String page = unique("Page");
        int pageId = mark(page, "https://page.test/", boxId, 0);

        BookmarkActivity screen = open(1);
        tap(row(screen, box));
        row(screen, page);
        menu(screen, "编辑");
        // With nothing selected, delete and move each answer with their own toast.
        tap(screen.findViewById(R.id.iv_delete));
        assertEquals("没有需要删除的数据", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.iv_move));
        assertEquals("请先选择需要移动的书签或文件夹", ShadowToast.getTextOfLatestToast());

        select(screen, inner);
        select(screen, page);
        // A selection mixing a folder and a bookmark is refused for delete before any confirm
        // dialog opens, and nothing is removed.
        tap(screen.findViewById(R.id.iv_delete));
        assertEquals("不能同时删除书签和文件夹", ShadowToast.getTextOfLatestToast());
        assertNull(Popups.shown(screen, R.id.tv_confirm));
        assertNotNull(markById(pageId));
    }

    @Test
    public void mergeUploadsLocalBookmarksAndBringsDownTheServersOnes() throws Exception {
        Books.login(rule);
        String server = unique("From server");
        long online = rule.server.addBookmark(PHONE, 0, server, "https://server.test/");
        String local = unique("From phone");
        mark(local, "https://phone.test/", 0, 0);

        BookmarkActivity screen = open(1);
        menu(screen, "同步");
        // ll_merge picks the merge mode; the local bookmark is uploaded and given an online id,
        // and the server's bookmark is stored locally with its own online id.
        tap(Popups.shown(screen, R.id.ll_merge));
        confirm(screen);

        await(() -> "书签同步成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rule.server.bookmarksOf(PHONE).stream().anyMatch(m -> local.equals(m.getString("name"))));
        BookMarkEntity pulled = ServerRule.background(() -> Books.marks().findBookByTitleAndUrl(server, "https://server.test/"));
        assertEquals(online, pulled.getOnline_id());
        assertTrue(ServerRule.background(() -> Books.marks().findBookByTitleAndUrl(local, "https://phone.test/")).getOnline_id() > 0);
        // The pulled bookmark must also appear in the list.
        row(screen, server);
    }

    @Test
    public void localCopyOverwritesTheServers() throws Exception {
        Books.login(rule);
        String server = unique("From server");
        rule.server.addBookmark(PHONE, 0, server, "https://server.test/");
        String local = unique("From phone");
        mark(local, "https://phone.test/", 0, 0);

        BookmarkActivity screen = open(1);
        menu(screen, "同步");
        // ll_locality makes the local copy win: the server keeps only the phone's bookmarks, and
        // the server-only one is not brought down.
        tap(Popups.shown(screen, R.id.ll_locality));
        confirm(screen);

        await(() -> "书签同步成功".equals(ShadowToast.getTextOfLatestToast()));
        List<JSONObject> online = rule.server.bookmarksOf(PHONE);
        assertTrue(online.stream().anyMatch(m -> local.equals(m.getString("name"))));
        assertTrue(online.stream().noneMatch(m -> server.equals(m.getString("name"))));
        assertNull(ServerRule.background(() -> Books.marks().findBookByTitleAndUrl(server, "https://server.test/")));
    }

    @Test
    public void syncNeedsALogin() {
        BookmarkActivity screen = open(1);
        menu(screen, "同步");
        // Without a login, sync stops at a toast and no mode popup opens.
        assertEquals("用户未登录", ShadowToast.getTextOfLatestToast());
        assertNull(Popups.shown(screen, R.id.ll_merge));
    }
}
