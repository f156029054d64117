/*
 * Each test takes a data source from Injection, writes through one call and reads back through
 * others, so it checks that the queries agree with each other. Rx sources are forced onto
 * Schedulers.io and blocked on, while plain blocking calls go through bg. Every test writes values
 * found nowhere else (titles, URLs, task 42, key 2_77), because rows left by earlier tests stay in
 * the shared database.
 */
package com.peltelor.browser.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.peltelor.browser.storage.bh.BrowserHistoryDatasource;
import com.peltelor.browser.storage.bh.BrowserHistoryEntity;
import com.peltelor.browser.storage.bookmark.BookMarkDatasource;
import com.peltelor.browser.storage.bookmark.BookMarkEntity;
import com.peltelor.browser.storage.download.DownloadFileDatasource;
import com.peltelor.browser.storage.download.MyFileEntity;
import com.peltelor.browser.storage.folder.DefaultFolderEngine;
import com.peltelor.browser.storage.folder.FolderDatasource;
import com.peltelor.browser.storage.folder.FolderEntity;
import com.peltelor.browser.storage.navigation.NavigationDatasource;
import com.peltelor.browser.storage.navigation.NavigationEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Bookmarks, folders, history, home tiles and downloads through Injection, on the app's database.
 * The database refuses main-thread queries (the test thread is the main thread), so blocking
 * calls run on a worker and Rx sources subscribe on io. The database is one singleton for the whole
 * run, so each test uses its own rows.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs work on a new one-thread executor and waits at most 10 seconds. A timeout raises
     * TimeoutException, and an exception thrown by work comes back wrapped in ExecutionException,
     * so either one fails the test. Shutting down in finally means no worker outlives the call.
     */
    private static <T> T bg(Callable<T> work) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(work).get(10, TimeUnit.SECONDS);
        } finally {
            worker.shutdown();
        }
    }

    @Test
    public void bookmarkIsFoundByTitleAndUrlAndADuplicateIsRefused() throws Exception {
        BookMarkDatasource marks = Injection.providerBookMarkDatasource(app);
        // The insert Completable does nothing until it is subscribed. subscribeOn(io) with
        // blockingAwait runs it off the test thread and waits for it to finish.
        marks.insert(new BookMarkEntity("Docs", "https://docs.test/", 0, "", 0, new Date(), new Date()))
                .subscribeOn(Schedulers.io()).blockingAwait();

        BookMarkEntity found = marks.findBookMarkByTitleAndUrl("Docs", "https://docs.test/")
                .subscribeOn(Schedulers.io()).blockingGet();
        assertTrue(found.getId() > 0);
        // The blocking lookup must return the same row as the Rx lookup, so the two ids are
        // compared.
        assertEquals(found.getId(), bg(() -> marks.findBookByTitleAndUrl("Docs", "https://docs.test/")).getId());

        // A second row with the same title and URL must fail with IllegalArgumentException.
        // test().awaitDone records the error instead of throwing it, so assertError can check its
        // type.
        marks.insert(new BookMarkEntity("Docs", "https://docs.test/", 0, "", 0, new Date(), new Date()))
                .subscribeOn(Schedulers.io()).test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(IllegalArgumentException.class);
        // The LIKE search still finds exactly one Docs row, so the refused insert left nothing
        // behind.
        assertEquals(1, marks.findAllBookMarkUsingLike("Docs").subscribeOn(Schedulers.io()).blockingGet().size());
    }

    @Test
    public void foldersNestAndBookmarksMoveWithUpdatePid() throws Exception {
        FolderDatasource folders = Injection.providerFolderDatasource(app);
        BookMarkDatasource marks = Injection.providerBookMarkDatasource(app);
        // insert returns the new folder id. The third constructor argument is the pid: 0 for Work
        // and parent's id for Reports, which makes Reports a child of Work.
        int parent = bg(() -> folders.insert(new FolderEntity("Work", 1, 0, new Date(), new Date()))).intValue();
        int child = bg(() -> folders.insert(new FolderEntity("Reports", 1, parent, new Date(), new Date()))).intValue();

        // Work is new, so its only direct child is Reports.
        List<FolderEntity> inParent = bg(() -> folders.findPidAllFolder(parent));
        assertEquals(1, inParent.size());
        assertEquals("Reports", inParent.get(0).getName());
        assertEquals(parent, bg(() -> folders.findNameInfo(child)).getPid());

        // The bookmark starts in the child folder, and insertReturnId gives the row id that
        // updatePid needs.
        long mark = marks.insertReturnId(new BookMarkEntity("Q3", "https://reports.test/q3", child, "", 0, new Date(), new Date()))
                .subscribeOn(Schedulers.io()).blockingGet();
        // Moving the mark to parent must leave the child's list empty and the parent's list
        // holding only Q3.
        bg(() -> { marks.updatePid((int) mark, parent, new Date()); return null; });

        assertTrue(marks.findBookMarkByFolderId(child).subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        List<BookMarkEntity> moved = marks.findBookMarkByFolderId(parent).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, moved.size());
        assertEquals("Q3", moved.get(0).getTitle());
    }

    @Test
    public void historyIsRecordedSearchedAndCleared() throws Exception {
        BrowserHistoryDatasource history = Injection.provideBrowserHistoryDataSource(app);
        BrowserHistoryEntity visit = new BrowserHistoryEntity();
        visit.setTitle("Weather today");
        visit.setUrl("https://forecast.test/today");
        visit.setIcoLocation("");
        visit.setEventTime(new Date());
        long id = history.insertReturnId(visit).subscribeOn(Schedulers.io()).blockingGet();

        // "Weather" appears only in the title and "forecast.test" only in the URL, so the search
        // matches on both fields. A term found in neither gives an empty list.
        assertEquals(Long.valueOf(id), history.findAllHistoryMarkUsingLike("Weather").subscribeOn(Schedulers.io()).blockingGet().get(0).getId());
        assertEquals(1, history.findAllHistoryMarkUsingLike("forecast.test").subscribeOn(Schedulers.io()).blockingGet().size());
        assertTrue(history.findAllHistoryMarkUsingLike("nowhere").subscribeOn(Schedulers.io()).blockingGet().isEmpty());

        // The test cannot wait on clearAll directly. The loop instead polls the full list every 20
        // ms and fails once 10 seconds have passed with rows still present.
        history.clearAll();
        long deadline = System.currentTimeMillis() + 10_000;
        while (!history.loadEntitiesOrderByEventTime().subscribeOn(Schedulers.io()).blockingGet().isEmpty()) {
            assertTrue("history not cleared", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    @Test
    public void navigationTileIsAddedCountedAndDeleted() throws Exception {
        NavigationDatasource tiles = Injection.providerNavigationDatasource(app);
        // The shared database may already hold tiles, so the checks compare against the count read
        // here and not against a fixed number.
        int before = bg(tiles::navigationCount);
        tiles.insert(new NavigationEntity("Maps", "https://maps.test/", "", "2_77", 0, new Date()))
                .subscribeOn(Schedulers.io()).blockingAwait();

        assertEquals(before + 1, (int) bg(tiles::navigationCount));
        // find_value finds the tile by its fourth constructor argument, 2_77.
        NavigationEntity tile = bg(() -> tiles.find_value("2_77"));
        assertEquals("Maps", tile.getTitle());
        // Matching by id checks that the tile is in the ordered list without depending on its
        // position.
        assertTrue(tiles.loadEntitiesOrderByEventTime().subscribeOn(Schedulers.io()).blockingGet()
                .stream().anyMatch(t -> t.getId() == tile.getId()));

        // After delete, find_value gives null and the count returns to before.
        bg(() -> { tiles.delete(tile); return null; });
        assertNull(bg(() -> tiles.find_value("2_77")));
        assertEquals(before, (int) bg(tiles::navigationCount));
    }

    @Test
    public void downloadRowIsWrittenAndItsStateUpdated() throws Exception {
        DownloadFileDatasource downloads = Injection.providerDownloadDatasource(app);
        MyFileEntity file = new MyFileEntity("a.apk", "https://files.test/a.apk", "/downloads/a.apk", 100, 0, new Date(), 0);
        // The task id, together with a state, is the key that findTaskAndStateIdInfo looks up.
        file.setDownloadTaskId(42L);
        Long id = bg(() -> downloads.insert(file));

        // Finding the new row under task 42 with state 0 shows it was stored with state 0.
        assertEquals(id, bg(() -> downloads.findTaskAndStateIdInfo(42L, 0)).getId());
        // After updateState sets state 2, the row read by id shows 2 and the lookup with state 0
        // returns null, so state is part of that query's match.
        bg(() -> { downloads.updateState(id, 2); return null; });

        MyFileEntity row = bg(() -> downloads.findIdInfo(id));
        assertEquals(2, row.getState());
        assertEquals("a.apk", row.getFileName());
        assertNull(bg(() -> downloads.findTaskAndStateIdInfo(42L, 0)));
    }

    @Test
    public void defaultFolderEngineSeedsItsFoldersOnce() throws Exception {
        // A second run must add no duplicates. runEngine waits out each run's thread, so the
        // second run sees the rows the first one wrote.
        runEngine();
        runEngine();
        FolderDatasource folders = Injection.providerFolderDatasource(app);
        List<FolderEntity> top = bg(() -> folders.findPidAllFolder(0));
        Set<String> names = new HashSet<>();
        // Only type-0 folders are counted, which skips folders like Work that other tests add at
        // pid 0. Set.add returning false marks a name that was seeded twice.
        for (FolderEntity f : top) {
            if (f.getType() == 0) assertTrue("seeded twice: " + f.getName(), names.add(f.getName()));
        }
        assertEquals(new HashSet<>(Arrays.asList("工具", "阅读", "视频", "网购")), names);
    }

    /** Builds the engine and waits for the setup thread it starts. */
    private void runEngine() throws InterruptedException {
        // Any thread that is new since this snapshot and keeps the default Thread- name is joined
        // for up to 10 seconds. A setup thread with any other name would not be waited for.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        new DefaultFolderEngine(app);
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t) && t.getName().startsWith("Thread-")) t.join(10_000);
        }
    }
}
