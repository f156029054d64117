/*
 * Exercises the download manager screen against real storage rows and real Aria downloads. row()
 * writes a five-byte file into the external cache's MyDownload folder and stores a record for it,
 * so open and delete have a real file to act on. videoHost and downloadVideo run an actual video
 * download from a loopback socket, so Aria's task events reach the screen. Screens built by open()
 * are remembered so that closeScreens can detach them from Aria after each test. Each row lookup
 * forces a layout first, and stored state is read back through the datasource off the main thread.
 */
package com.peltelor.browser.activity;

import static com.peltelor.browser.ServerRule.await;
import static com.peltelor.browser.ServerRule.background;
import static com.peltelor.browser.main.Views.withId;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.content.FileProvider;
import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.AriaManager;
import com.peltelor.browser.Config;
import com.peltelor.browser.R;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.download.DownloadFileDatasource;
import com.peltelor.browser.storage.download.MyFileEntity;
import com.peltelor.browser.tools.download.DownloadUtil;
import com.peltelor.browser.tools.download.VideoEntity;
import com.peltelor.browser.tools.download.VideoLiving;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The download manager: stored rows, Aria task events, open/pause/resume/cancel/delete, edit mode, file categories. */
@RunWith(RobolectricTestRunner.class)
public class DownloadLogActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final DownloadFileDatasource files = Injection.providerDownloadDatasource(ctx);
    /**
     * Every screen a test opens is kept here so that closeScreens can detach each one from Aria.
     */
    private final List<Activity> screens = new ArrayList<>();

    /** Robolectric gives each test a new external cache folder, whose roots FileProvider would keep from the first. */
    @Before
    public void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Creates the file and stores a record with the given state and task id; the tests read states
     * as 0 while running, 1 done, 2 paused, -1 cancelled and 3 failed.
     */
    private MyFileEntity row(String name, String url, int state, Long taskId) throws Exception {
        File dir = new File(ctx.getExternalCacheDir(), "MyDownload");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write("hello".getBytes());
        }
        MyFileEntity e = new MyFileEntity(name, url, dir.getPath(), 5L, 5L, new Date(), state);
        e.setDownloadTaskId(taskId);
        // insert blocks, so it runs through background; the returned id is set on the entity for
        // later lookups by id and for updates.
        e.setId(background(() -> files.insert(e)));
        return e;
    }

    /**
     * The pager holds the lists of both pages, and the category page is the only one with a
     * GridLayoutManager. Page 1 therefore matches the grid, and any other page number, such as 0,
     * matches the first list that is not a grid.
     */
    private static RecyclerView list(DownloadLogActivity a, int page) {
        ViewPager vp = a.findViewById(R.id.viewPager);
        for (int i = 0; i < vp.getChildCount(); i++) {
            RecyclerView rv = vp.getChildAt(i).findViewById(R.id.rv_download_list);
            if ((page == 1) == (rv.getLayoutManager() instanceof GridLayoutManager)) {
                return rv;
            }
        }
        throw new AssertionError("no page " + page);
    }

    /**
     * Lays out page 0's list in a 480×4000 box so that rows are bound, then matches a row by its
     * tv_download text. A null result means the row is not shown, which tests use both to wait for
     * a row and to prove it was removed.
     */
    private static View rowView(DownloadLogActivity a, String name) {
        RecyclerView rv = list(a, 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            if (name.equals(((TextView) v.findViewById(R.id.tv_download)).getText().toString())) {
                return v;
            }
        }
        return null;
    }

    private DownloadLogActivity open() {
        DownloadLogActivity a = Robolectric.buildActivity(DownloadLogActivity.class).setup().get();
        screens.add(a);
        return a;
    }

    /** The screens close, and Aria lets them go, as its lifecycle callback does on a phone. */
    @After
    public void closeScreens() {
        // Runs after every test, including failed ones, so no screen stays registered as an Aria
        // receiver into the next test.
        screens.forEach(AriaManager.getInstance()::removeReceiver);
    }

    /**
     * Reads the row fresh from storage each time. A deleted row yields Long.MIN_VALUE, so deletion
     * can be awaited in the same way as any state change.
     */
    private long state(MyFileEntity e) {
        MyFileEntity now = background(() -> files.findIdInfo(e.getId()));
        return now == null ? Long.MIN_VALUE : now.getState();
    }

    /**
     * Idles the main looper so the dialog is shown, taps tv_confirm found from the activity's
     * decor view, then idles again so the work posted by the confirm handler runs before the
     * caller waits on storage.
     */
    private static void confirm(DownloadLogActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        withId(a.getWindow().getDecorView(), R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void finishedRowOpensItsFileThroughTheFileProvider() throws Exception {
        // State 1 with no task id is a finished row, and the nanoTime suffix keeps file names
        // unique across tests that share storage.
        MyFileEntity done = row("report_" + System.nanoTime() + ".pdf", "https://files.example/r.pdf", 1, null);
        DownloadLogActivity a = open();
        await(() -> rowView(a, done.getFileName()) != null);
        rowView(a, done.getFileName()).performClick();
        Intent[] seen = new Intent[1];
        // The open happens asynchronously, so the started intent is awaited and kept in a
        // one-element array, because the lambda cannot assign a local variable.
        await(() -> (seen[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, seen[0].getAction());
        assertEquals("content", seen[0].getData().getScheme());
        // The file must leave as a content URI under Config.APP_AUTHORITIES, with the MIME type
        // that matches the .pdf name.
        assertEquals(Config.APP_AUTHORITIES, seen[0].getData().getAuthority());
        assertEquals("application/pdf", seen[0].getType());
    }

    /** A page's video host: one file, with "Range" as real hosts answer it (the JVM's HttpURLConnection, unlike
     *  Android's, reads header names case-sensitively, so the exact "Content-Length" spelling matters). */
    private static ServerSocket videoHost(byte[] file) throws Exception {
        // Binds any free loopback port, with port 0 and a backlog of 50. The daemon thread serves
        // one request per connection until the caller's try-with-resources closes the socket.
        ServerSocket ss = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!ss.isClosed()) {
                try (Socket s = ss.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
                    int from = -1;
                    // Reads request headers up to the blank line and keeps the start offset N of a
                    // "bytes=N-" Range header, matched without regard to case, if one was sent.
                    for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
                        Matcher m = Pattern.compile("(?i)range: *bytes=(\\d+)-.*").matcher(line);
                        if (m.matches()) {
                            from = Integer.parseInt(m.group(1));
                        }
                    }
                    // A Range request gets 206 with Content-Range from the offset to the end,
                    // otherwise the answer is 200 with Accept-Ranges. Example: a 307200-byte file
                    // asked from 1000 gives "bytes 1000-307199/307200" and a Content-Length of
                    // 306200.
                    boolean part = from >= 0;
                    from = Math.max(from, 0);
                    String head = (part ? "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + from + "-" + (file.length - 1) + "/" + file.length
                            : "HTTP/1.1 200 OK\r\nAccept-Ranges: bytes") + "\r\nContent-Type: video/mp4\r\nContent-Length: " + (file.length - from)
                            + "\r\nConnection: close\r\n\r\n";
                    OutputStream out = s.getOutputStream();
                    out.write(head.getBytes(StandardCharsets.ISO_8859_1));
                    out.write(file, from, file.length - from);
                    out.flush();
                } catch (Exception ignored) {
                }
            }
        });
        // Made a daemon so a thread blocked in accept never keeps the JVM alive after the tests.
        t.setDaemon(true);
        t.start();
        return ss;
    }

    /** The browser menu's video download, started from a screen, of a clip that the host serves; its file name. */
    private String downloadVideo(Activity from, ServerSocket host) {
        // the manifest's INTERNET, and the storage permission WebActivity asks for before a video download
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(ctx.getExternalCacheDir(), 1 << 20, 1 << 20, 1 << 20); // free space on the device
        // The nanoTime title makes each download's file name unique, which lets the caller find
        // its row by name.
        String title = "clip" + System.nanoTime();
        VideoEntity video = new VideoEntity();
        video.setTitle(title);
        video.setUrl("http://127.0.0.1:" + host.getLocalPort() + "/v/" + title + ".mp4");
        // The video is registered and made the current key only around the download call, then the
        // key is reset to empty so later calls do not see it.
        VideoLiving.addVideoEntity(video.getUrl(), video);
        VideoLiving.setKey(video.getUrl());
        new DownloadUtil(from).download();
        VideoLiving.setKey("");
        return title + ".mp4";
    }

    @Test
    public void ariaCallbacksMarkTheDownloadComplete() throws Exception {
        // Only the length matters here: 307200 bytes is compared with the stored length and with
        // the size of the file on disk.
        byte[] body = new byte[300 * 1024];
        DownloadLogActivity a = open();
        try (ServerSocket host = videoHost(body)) {
            String name = downloadVideo(a, host);
            MyFileEntity[] stored = new MyFileEntity[1];
            // Waits until the row exists and has reached state 1, because completion arrives
            // through Aria callbacks after the download call returns.
            await(() -> (stored[0] = background(() -> files.findNameInfo(name))) != null && stored[0].getState() == 1);
            assertEquals(body.length, stored[0].getLen());
            // A finished row must also report 100 as its percent.
            assertEquals(100, stored[0].getMyPercent());
            assertEquals(body.length, new File(stored[0].getPath(), stored[0].getFileName()).length());
        }
    }

    @Test
    public void downloadFinishedWhileTheScreenWasClosedShowsDoneAndOpens() throws Exception {
        byte[] body = new byte[100 * 1024];
        // The download starts from a plain Activity, so no DownloadLogActivity exists while it
        // runs.
        Activity browser = Robolectric.buildActivity(Activity.class).setup().get();
        MyFileEntity[] stored = new MyFileEntity[1];
        try (ServerSocket host = videoHost(body)) {
            String name = downloadVideo(browser, host);
            // The wait is on Aria's own entity for the stored task id and not on the row's state,
            // so the screen opened afterwards is what must show the row as done.
            await(() -> (stored[0] = background(() -> files.findNameInfo(name))) != null
                    && Aria.download(browser).getDownloadEntity(stored[0].getDownloadTaskId()).isComplete());
        }
        DownloadLogActivity a = open();
        await(() -> rowView(a, stored[0].getFileName()) != null);
        assertEquals(1, state(stored[0]));
        assertEquals(body.length, background(() -> files.findIdInfo(stored[0].getId())).getLen());
        rowView(a, stored[0].getFileName()).performClick();
        Intent[] seen = new Intent[1];
        // The view intent is read from the application's queue of started activities, not the
        // activity's.
        await(() -> (seen[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, seen[0].getAction());
    }

    @Test
    public void pauseCancelAndDeleteUpdateTheRecord() throws Exception {
        // Two running rows (state 0) with made-up task ids that differ only in being an mp4 or an
        // m3u8 URL, plus one finished row.
        MyFileEntity mp4 = row("a" + System.nanoTime() + ".mp4", "https://v.example/a.mp4", 0, 900001L);
        MyFileEntity m3u8 = row("b" + System.nanoTime() + ".mp4", "https://v.example/b.m3u8", 0, 900002L);
        MyFileEntity done = row("c" + System.nanoTime() + ".mp4", "https://v.example/c.mp4", 1, 900003L);
        DownloadLogActivity a = open();
        await(() -> rowView(a, done.getFileName()) != null);

        rowView(a, mp4.getFileName()).findViewById(R.id.iv_pause).performClick();
        // Pausing the mp4 row must store state 2.
        await(() -> state(mp4) == 2);

        rowView(a, m3u8.getFileName()).findViewById(R.id.iv_pause).performClick(); // m3u8: no pause, offer to cancel
        confirm(a);
        await(() -> state(m3u8) == -1);

        // Idling the looper lets the paused row rebind before its continue button is checked.
        View paused = rowView(a, mp4.getFileName());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, paused.findViewById(R.id.iv_continue).getVisibility());

        ActionMenuView menu = rowView(a, done.getFileName()).findViewById(R.id.item_menu);
        shadowOf(Looper.getMainLooper()).idle();
        // The row's overflow menu is filled through the looper. Item 1 is checked by its title and
        // then invoked directly, without opening a popup.
        assertEquals("删除", menu.getMenu().getItem(1).getTitle().toString());
        ((MenuItemImpl) menu.getMenu().getItem(1)).invoke();
        confirm(a);
        // Deletion must remove the stored row, the file on disk and the list entry, and all three
        // are checked.
        await(() -> state(done) == Long.MIN_VALUE);
        assertFalse(new File(done.getPath(), done.getFileName()).exists());
        assertNull(rowView(a, done.getFileName()));
    }

    @Test
    public void m3u8CannotResume() throws Exception {
        // Starts paused, with a length of 5242880 and 2621440 finished written back through
        // update. The row shows 2621440 / 1048576 = 2.5, formatted as "2.50Mb".
        MyFileEntity m3u8 = row("d" + System.nanoTime() + ".mp4", "https://v.example/d.m3u8", 2, 900004L);
        m3u8.setLen(5242880);
        m3u8.setFinished(2621440); // paused halfway
        background(() -> { files.update(m3u8); return null; });
        DownloadLogActivity a = open();
        await(() -> rowView(a, m3u8.getFileName()) != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2.50Mb", ((TextView) rowView(a, m3u8.getFileName()).findViewById(R.id.tv_current)).getText().toString());
        rowView(a, m3u8.getFileName()).findViewById(R.id.iv_continue).performClick();
        confirm(a);
        // Resuming an m3u8 after confirming ends in state 3 with the failure toast, not in a
        // resumed download.
        await(() -> state(m3u8) == 3);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editModeDeletesOnlyTheSelectedRows() throws Exception {
        MyFileEntity keep = row("k" + System.nanoTime() + ".mp4", "https://v.example/k.mp4", 1, null);
        MyFileEntity gone = row("g" + System.nanoTime() + ".mp4", "https://v.example/g.mp4", 1, null);
        DownloadLogActivity a = open();
        await(() -> rowView(a, keep.getFileName()) != null && rowView(a, gone.getFileName()) != null);

        a.findViewById(R.id.tv_deleted).performClick(); // refused outside edit mode
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.iv_edit).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bar_edit_model).getVisibility());
        // Select-all ticks every row, and one row is then unticked so delete should remove only
        // the other.
        a.findViewById(R.id.tv_selected_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ToggleButton tb = rowView(a, keep.getFileName()).findViewById(R.id.tb_selected);
        assertTrue(tb.isChecked());
        tb.performClick(); // unselect one row
        a.findViewById(R.id.tv_deleted).performClick();
        await(() -> state(gone) == Long.MIN_VALUE);
        // The kept row is checked both in storage, still at state 1, and on screen after the other
        // row's deletion has finished.
        assertEquals(1, state(keep));
        assertNotNull(rowView(a, keep.getFileName()));
        assertNull(rowView(a, gone.getFileName()));
    }

    @Test
    public void fileCategoryOpensTheSystemPicker() throws Exception {
        DownloadLogActivity a = open();
        // tv_02 switches to the category page, which must hide the ll_bar_ico bar.
        a.findViewById(R.id.tv_02).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.findViewById(R.id.ll_bar_ico).getVisibility());
        RecyclerView grid = list(a, 1);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        // Child 2 of the laid-out grid is the archive category, checked by its label before it is
        // tapped.
        View zips = grid.getChildAt(2);
        assertEquals("压缩文件", ((TextView) zips.findViewById(R.id.tv_txt)).getText().toString());
        zips.performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("*/*", picker.getType());
        assertArrayEquals(new String[]{"application/zip", "audio/x-pn-realaudio", "7z/*"},
                picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        assertTrue(picker.hasCategory(Intent.CATEGORY_OPENABLE));
    }
}
