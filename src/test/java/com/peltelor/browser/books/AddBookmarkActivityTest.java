/*
 * Robolectric tests that open AddBookmarkActivity with a BookmarkEditBean in the intent, fill the
 * title and URL fields, press tv_completed, then check the toast, the row found through
 * Books.marks() and whether the screen finished. They cover a successful save and each refusal:
 * blank title, invalid URL, duplicate.
 */
package com.peltelor.browser.books;

import static com.peltelor.browser.ServerRule.await;
import static com.peltelor.browser.ServerRule.background;
import static com.peltelor.browser.books.Books.app;
import static com.peltelor.browser.books.Books.marks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.peltelor.browser.R;
import com.peltelor.browser.activity.AddBookmarkActivity;
import com.peltelor.browser.storage.bookmark.BookMarkEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** "Add bookmark" from the menu (blank bean) or from a page (its title and url). */
@RunWith(RobolectricTestRunner.class)
public class AddBookmarkActivityTest {

    /**
     * The bean carries type 1 and pid 0 under BUNDLE_KEY; null title and URL stand for opening
     * from the menu. setup() runs the lifecycle, so the fields are filled from the bean before the
     * test types.
     */
    private static AddBookmarkActivity open(String title, String url) {
        AddBookmarkActivity.BookmarkEditBean bean = new AddBookmarkActivity.BookmarkEditBean();
        bean.setTitle(title);
        bean.setUrl(url);
        bean.setType(1);
        bean.setPid(0);
        return Robolectric.buildActivity(AddBookmarkActivity.class,
                new Intent(app(), AddBookmarkActivity.class).putExtra(AddBookmarkActivity.BUNDLE_KEY, bean)).setup().get();
    }

    @Test
    public void typedBookmarkIsStoredAtTheTopLevelWithALetterIcon() throws Exception {
        AddBookmarkActivity screen = open(null, null);
        String title = Books.unique("Tea guide");
        ((EditText) screen.findViewById(R.id.edt_title)).setText(title);
        ((EditText) screen.findViewById(R.id.edt_url)).setText("https://tea.test/guide");
        screen.findViewById(R.id.tv_completed).performClick();

        // The save runs asynchronously, so the success toast is polled before the row is read.
        await(() -> "书签保存成功".equals(ShadowToast.getTextOfLatestToast()));
        BookMarkEntity row = background(() -> marks().findBookByTitleAndUrl(title, "https://tea.test/guide"));
        assertEquals(0, row.getFolder_id());
        assertEquals(0, row.getOnline_id()); // not logged in: nothing is sent
        // The letter icon is written as a file whose path is stored on the row.
        assertTrue(new java.io.File(row.getIcoLocation()).isFile());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void blankTitleInvalidUrlAndDuplicateAreRefused() throws Exception {
        String title = Books.unique("News");
        // A title of only spaces counts as blank and is refused before the URL is checked.
        AddBookmarkActivity screen = open("  ", "https://news.test/");
        screen.findViewById(R.id.tv_completed).performClick();
        assertEquals("书签标题不允许为空", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edt_title)).setText(title);
        ((EditText) screen.findViewById(R.id.edt_url)).setText("news page");
        screen.findViewById(R.id.tv_completed).performClick();
        assertEquals("请输入有效的网址", ShadowToast.getTextOfLatestToast());
        // After the invalid URL, no row may exist under it, and the screen must stay open for
        // corrections.
        assertNull(background(() -> marks().findBookByTitleAndUrl(title, "news page")));
        assertFalse(screen.isFinishing());

        // A row with the same title and URL already exists, so this save must be refused, and the
        // like search still finds a single row.
        Books.mark(title, "https://news.test/", 0, 0);
        AddBookmarkActivity again = open(title, "https://news.test/");
        again.findViewById(R.id.tv_completed).performClick();
        await(() -> "该书签已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, background(() -> marks().findAllBookMarkUsingLike(title).blockingGet()).size());
        assertFalse(again.isFinishing());
    }
}
