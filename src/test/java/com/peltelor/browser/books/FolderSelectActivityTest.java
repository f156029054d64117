/*
 * Tests the folder picker in its two modes. Each test builds a ListItem of items, a parent id and
 * a type, launches the picker with it, then taps tree nodes found by their visible text. In move
 * mode (type 0), completing writes new parents locally and to the fake server. In choose mode
 * (type 1), it returns the tapped folder in the result intent. The tree fills in after launch, so
 * node() polls until a name appears.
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
import static com.peltelor.browser.main.Views.root;
import static com.peltelor.browser.main.Views.tap;
import static com.peltelor.browser.main.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;
import com.peltelor.browser.activity.FolderSelectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The folder picker, as BookmarkActivity (type 0, move) and EditBookmarkActivity (type 1, choose) open it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class FolderSelectActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    /**
     * online may be null, for an item with no server id.
     */
    static FolderSelectActivity.Item item(int id, int type, Integer online) {
        FolderSelectActivity.Item item = new FolderSelectActivity.Item();
        item.setId(id);
        item.setType(type);
        item.setOnline_id(online);
        return item;
    }

    /**
     * pid may be null, as in the choose-mode tests.
     */
    static FolderSelectActivity open(int type, Integer pid, FolderSelectActivity.Item... items) {
        FolderSelectActivity.ListItem list = new FolderSelectActivity.ListItem();
        list.setItems(new ArrayList<>(java.util.Arrays.asList(items)));
        list.setPid(pid);
        list.setType(type);
        return Robolectric.buildActivity(FolderSelectActivity.class,
                new Intent(app(), FolderSelectActivity.class).putExtra(FolderSelectActivity.BUNDLE_KEY, list)).setup().get();
    }

    /** The tree node showing this folder name, once the tree is drawn. */
    static View node(FolderSelectActivity screen, String name) throws InterruptedException {
        // Polls until the name is drawn, then looks it up again because the await lambda's result
        // is not kept.
        await(() -> withText(root(screen), name) != null);
        return withText(root(screen), name);
    }

    private static View marker(View nodeText) {
        // Looks up the selection marker among the node's siblings, under the same parent as the
        // name's text view.
        return ((View) nodeText.getParent()).findViewById(R.id.iv_arrows);
    }

    @Test
    public void treeShowsEveryFolderExceptTheMovedOneAndItsSubfolders() throws Exception {
        String moved = unique("Moved");
        String below = unique("Below");
        String other = unique("Other");
        int movedId = folder(moved, 0, 0);
        folder(below, movedId, 0);
        folder(other, 0, 0);

        // Moving a folder into itself or into one of its children is prevented by leaving them out
        // of the tree. The text asserted for the top level still appears.
        FolderSelectActivity screen = open(0, 0, item(movedId, 0, null));
        node(screen, "书签主页");
        node(screen, other);
        assertNull(withText(root(screen), moved));
        assertNull(withText(root(screen), below));
    }

    @Test
    public void moveStoresTheNewParentAndSendsItsOnlineIdToTheServer() throws Exception {
        Books.login(rule);
        String target = unique("Target");
        long targetOnline = rule.server.addBookmarkDir(PHONE, target, 0);
        long dirOnline = rule.server.addBookmarkDir(PHONE, "Moved dir", 0);
        long markOnline = rule.server.addBookmark(PHONE, 0, "Moved page", "https://moved.test/");
        int targetId = folder(target, 0, (int) targetOnline);
        int dirId = folder("Moved dir", 0, (int) dirOnline);
        int markId = mark("Moved page", "https://moved.test/", 0, (int) markOnline);

        // The folder item carries a null online id, yet the server's copy of it must still get the
        // new pid. That server value comes from the folder's stored online id.
        FolderSelectActivity screen = open(0, 0, item(dirId, 0, null), item(markId, 1, (int) markOnline));
        tap(node(screen, target));
        tap(screen.findViewById(R.id.tv_completed));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        // Both rows are polled together, since the local writes finish after the screen closes.
        await(() -> markById(markId).getFolder_id() == targetId && folderById(dirId).getPid() == targetId);
        // The server receives targetOnline, not the local targetId.
        await(() -> rule.server.bookmarksOf(PHONE).get(0).getLongValue("dir_id") == targetOnline);
        JSONObject dir = rule.server.bookmarkDirsOf(PHONE).stream().filter(d -> d.getLongValue("id") == dirOnline).findFirst().get();
        assertEquals(targetOnline, dir.getLongValue("pid"));
    }

    @Test
    public void chooseModeReturnsTheOneFolderTappedLast() throws Exception {
        String first = unique("First");
        String second = unique("Second");
        folder(first, 0, 0);
        // 31 is an arbitrary online id, checked below to come back as dir_id.
        int secondId = folder(second, 0, 31);

        FolderSelectActivity screen = open(1, null, item(mark(unique("Page"), "https://p.test/", 0, 0), 1, null));
        // The second tap replaces the first, so only one marker stays visible.
        tap(node(screen, first));
        tap(node(screen, second));
        assertEquals(View.GONE, marker(node(screen, first)).getVisibility());
        assertEquals(View.VISIBLE, marker(node(screen, second)).getVisibility());
        tap(screen.findViewById(R.id.tv_completed));

        // Result code 200 matches the request code the edit screen uses.
        assertEquals(200, shadowOf(screen).getResultCode());
        FolderSelectActivity.returnDate chosen = (FolderSelectActivity.returnDate) shadowOf(screen).getResultIntent().getSerializableExtra("data");
        assertEquals(secondId, (int) chosen.getId());
        assertEquals(second, chosen.getName());
        assertEquals(31, chosen.getDir_id());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aChoiceFromAnEarlierVisitIsNotReused() throws Exception {
        String earlier = unique("Earlier");
        folder(earlier, 0, 0);
        int page = mark(unique("Page"), "https://p.test/", 0, 0);
        FolderSelectActivity first = open(1, null, item(page, 1, null));
        tap(node(first, earlier));
        tap(first.findViewById(R.id.tv_completed));

        // A fresh picker with the same list must start with nothing chosen, even though the first
        // picker returned a choice.
        FolderSelectActivity second = open(1, null, item(page, 1, null));
        node(second, earlier);
        tap(second.findViewById(R.id.tv_completed));
        assertEquals("未选择文件夹", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
        // Back still sets result code 200 but attaches no data.
        tap(second.findViewById(R.id.iv_back));
        assertEquals(200, shadowOf(second).getResultCode());
        assertNull(shadowOf(second).getResultIntent().getSerializableExtra("data"));
    }
}
