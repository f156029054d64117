/*
 * Helpers that the bookmark, folder-picker, history and popup tests share for seeding rows and
 * logging in. Rows go into the app's own database through the Injection datasources, with every
 * call wrapped in ServerRule.background, and the returned ids link the seeded rows to the screens
 * under test. Rows stay in the database after a test ends, so unique() gives names that cannot
 * collide with those earlier rows. login() must run before any check that expects changes to reach
 * rule.server.
 */
package com.peltelor.browser.books;

import static com.peltelor.browser.ServerRule.background;

import android.content.Context;

import com.peltelor.browser.ServerRule;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.bookmark.BookMarkDatasource;
import com.peltelor.browser.storage.bookmark.BookMarkEntity;
import com.peltelor.browser.storage.folder.FolderDatasource;
import com.peltelor.browser.storage.folder.FolderEntity;
import com.peltelor.browser.tools.tool;

import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/** Rows of the shared database for the bookmark screens, and the logged-in state. */
final class Books {
    static final String PHONE = "13912345678";
    /**
     * Counts every unique() call in this JVM, so two calls in the same nanosecond still differ.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    private Books() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static BookMarkDatasource marks() {
        return Injection.providerBookMarkDatasource(app());
    }

    static FolderDatasource folders() {
        return Injection.providerFolderDatasource(app());
    }

    /** A name no other row of this run has. */
    static String unique(String name) {
        // A counter value plus the last five digits of nanoTime, for example unique("Misc")
        // returning "Misc 3-41207". The counter alone would repeat if the database outlived the
        // JVM.
        return name + " " + SEQ.incrementAndGet() + "-" + System.nanoTime() % 100000;
    }

    /** A user folder (type 1) under pid; online 0 = not on the server. */
    static int folder(String name, int pid, int online) {
        // The type argument 1 is what the existing comment calls a user folder. The two dates are
        // the create and update times, both set to now.
        FolderEntity f = new FolderEntity(name, 1, pid, new Date(), new Date());
        f.setOnline_id(online);
        return background(() -> folders().insert(f)).intValue();
    }

    static int mark(String title, String url, int folderId, int online) {
        BookMarkEntity m = new BookMarkEntity(title, url, folderId, "", 0, new Date(), new Date());
        m.setOnline_id(online);
        // Returns the new row's id from insertReturnId, narrowed to int so it can be passed to
        // open() and markById().
        return background(() -> marks().insertReturnId(m).blockingGet()).intValue();
    }

    /** The stored bookmark with this id, or null. */
    static BookMarkEntity markById(int id) {
        // Scans every stored bookmark because the datasource is only used here through
        // findAllBookMark. The cost grows with all rows earlier tests left behind.
        for (BookMarkEntity m : background(() -> marks().findAllBookMark().blockingGet())) {
            if (m.getId() == id) {
                return m;
            }
        }
        return null;
    }

    static FolderEntity folderById(int id) {
        return background(() -> folders().findNameInfo(id));
    }

    /** Logs PHONE in as the login screen leaves it. */
    static void login(ServerRule rule) throws Exception {
        // Registers PHONE on the fake server and stores the token it returns. Server-side checks
        // can then see the app's requests as coming from this user.
        tool.spSaveUserInfo(app(), "token", rule.server.addUser(PHONE, "secret1"));
        tool.spSaveUserInfo(app(), "isLogin", "true");
    }
}
