/*
 * Robolectric tests that start MainActivity and drive its home fragment through the static
 * MainIndexFragment.mainIndexFragment. They tap views found by id or text, then check the next
 * started screen, the latest toast, stored rows, or records kept by the ServerRule server. Tiles
 * are inserted into the navigation datasource before the activity starts, and every one is titled
 * with the MINE prefix. After each test, removeMyTiles deletes those tiles and the 1_8 value, so
 * no test sees another's tiles. Datasource calls go through background, asynchronous outcomes are
 * polled with await, and settle flushes pending UI work between steps.
 */
package com.peltelor.browser.activity.fragment;

import static com.peltelor.browser.ServerRule.await;
import static com.peltelor.browser.ServerRule.background;
import static com.peltelor.browser.main.Views.find;
import static com.peltelor.browser.main.Views.root;
import static com.peltelor.browser.main.Views.settle;
import static com.peltelor.browser.main.Views.tap;
import static com.peltelor.browser.main.Views.withId;
import static com.peltelor.browser.main.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;
import com.peltelor.browser.activity.ChoicenessWebActivity;
import com.peltelor.browser.activity.HotBotActivity;
import com.peltelor.browser.activity.SearchActivity;
import com.peltelor.browser.activity.WebActivity;
import com.peltelor.browser.main.MainActivity;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.channel.ChannelDatasource;
import com.peltelor.browser.storage.channel.ChannelEntity;
import com.peltelor.browser.storage.channel.DefaultChannelDatasource;
import com.peltelor.browser.storage.navigation.NavigationDatasource;
import com.peltelor.browser.storage.navigation.NavigationEntity;
import com.peltelor.browser.storage.searchengine.SearchEngineDatasource;
import com.peltelor.browser.storage.searchengine.SearchEngineEntity;
import com.peltelor.browser.tools.tool;
import com.peltelor.browser.view.HintPopupWindow;
import com.peltelor.browser.view.NavigationPopupWindow;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

/** The home page: search box, scan, weather, the tile grid and its editing, engines and channels. */
@RunWith(RobolectricTestRunner.class)
public class MainIndexFragmentTest {
    /**
     * Every title passed to tile() gets this prefix, so lookups in the grid must use MINE + title,
     * and the cleanup can tell these rows from the app's own default tiles.
     */
    private static final String MINE = "h·"; // titles of the tiles these tests add
    /**
     * The rule's server collects what the app posts, read back with records(name), for example the
     * tool_stats entries checked after a tile tap.
     */
    @Rule
    public final ServerRule rule = new ServerRule();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Tiles are both written and read back through this datasource, built for the test application
     * context.
     */
    private final NavigationDatasource tiles = Injection.providerNavigationDatasource(app);

    @After
    public void removeMyTiles() {
        // The cleanup loads every tile and deletes only those whose title starts with MINE; a null
        // title is skipped rather than dereferenced.
        background(() -> {
            for (NavigationEntity e : tiles.loadEntitiesOrderByEventTime().blockingGet()) {
                if (e.getTitle() != null && e.getTitle().startsWith(MINE)) {
                    tiles.delete(e);
                }
            }
            // 1_8 is the value the server tool added in
            // plusTileAddsAndRemovesAToolFromTheServerList is stored under; deleting it here
            // covers a run that stops before the second tap removes it.
            tiles.valueDel("1_8");
            // background takes a value-returning callable, so a cleanup with nothing to return
            // yields null.
            return null;
        });
    }

    /** A tile of my own, placed before the others (sorted_num -1). */
    private void tile(String title, String url, String value) {
        background(() -> {
            // The value decides how a tap is handled in these tests: 1_7 is a server tool whose
            // use is reported with tool_id 7, and 4 is a hand-made tile that is never reported.
            // blockingAwait makes the row exist before the activity loads the grid.
            tiles.insert(new NavigationEntity(0, MINE + title, url, null, value, -1, 0, new Date())).blockingAwait();
            Thread.sleep(2); // distinct create_time keeps the order
            return null;
        });
    }

    private MainActivity startMain() {
        // setup() runs create, start and resume; settle then lets the fragment's asynchronous
        // grid, engine and channel loads land before any view is queried.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        settle();
        return main;
    }

    private static View home() {
        // Valid only after startMain; requireView throws IllegalStateException if the fragment has
        // no view yet.
        return MainIndexFragment.mainIndexFragment.requireView();
    }

    private static RecyclerView grid() {
        // The tile grid is the RecyclerView under rv_history_log.
        return home().findViewById(R.id.rv_history_log);
    }

    private static Intent next(Activity a) {
        // Each call pops one entry from the shadow's queue of started intents, so two taps that
        // each start a screen need two calls, and a leftover start would be seen by the next
        // check.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return next;
    }

    /** Whether the home grid (or its "more" popup when the grid is full) shows this title. */
    private static boolean onHome(String title) {
        // Settling first lets a grid reload that is triggered by a broadcast or a database write
        // show up before the search.
        settle();
        if (withText(grid(), title) != null) {
            return true;
        }
        // Once the grid is full, the extra tiles live only in the popup behind the 更多 tile; with
        // no such tile and no match in the grid, the title is not on the home page at all.
        TextView more = withText(grid(), "更多");
        if (more == null) {
            return false;
        }
        tap(more);
        boolean shown = withText(MainIndexFragment.mainIndexFragment.getMoreWindow().getContentView(), title) != null;
        // Dismissing the popup keeps it from covering the grid for the next tap or the next poll
        // by await.
        MainIndexFragment.mainIndexFragment.getMoreWindow().dismiss();
        return shown;
    }

    private static View plusTile() {
        RecyclerView grid = grid();
        // The add tile is taken to be the adapter's last position, so it is looked up by item
        // count minus one rather than by text.
        return grid.getLayoutManager().findViewByPosition(grid.getAdapter().getItemCount() - 1);
    }

    @Test
    public void searchBoxesOpenSearch() {
        MainActivity main = startMain();
        // Both search boxes, url_txt and url_txt1, must each start SearchActivity, and next()
        // consumes each start on its own.
        tap(home().findViewById(R.id.url_txt));
        assertEquals(SearchActivity.class.getName(), next(main).getComponent().getClassName());
        tap(home().findViewById(R.id.url_txt1));
        assertEquals(SearchActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void scannedLinkOpensInTheWebScreen() {
        // With the camera already granted, the scan button starts the scanner directly instead of
        // asking for permission first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = startMain();
        tap(home().findViewById(R.id.iv_scan));
        // The scanner is started for a result, so it sits in the for-result queue and not in the
        // one next() reads.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        // The scan result comes back under the SCAN_RESULT extra, and the link must reach the
        // static WebActivity.web_url unchanged.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://www.gutenberg.org/"));
        settle();
        assertEquals(WebActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals("https://www.gutenberg.org/", WebActivity.web_url);

        // The second scan button, iv_scan1, is exercised too; a cancelled result with no data must
        // produce only the 操作取消 toast.
        tap(home().findViewById(R.id.iv_scan1));
        Intent again = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(again, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals("操作取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedCameraShowsTheSettingsHint() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        MainActivity main = startMain();
        tap(home().findViewById(R.id.iv_scan));
        // With the camera denied, the scan tap records a permission request, and its request code
        // is replayed with a denial through onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The refusal hint is a HintPopupWindow placed in the activity's view tree, so it is
        // searched for from the root.
        HintPopupWindow hint = find(root(main), HintPopupWindow.class);
        assertTrue(hint.isShow());
        assertNotNull(withText(hint, "二维码扫描需要相机服务，请您前往开启"));
        shadowOf(main).getNextStartedActivityForResult(); // the permission request itself
        // After that request is discarded, nothing else was started for a result, so the scanner
        // never opened.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void weatherStripShowsTheStoredWeatherOrTheDefault() {
        // The weather is read from the weather_str preference as JSON. City and weather are joined
        // by two spaces (上海市 and 小雨 give "上海市  小雨"), humidity gets the 湿度 label and two spaces
        // ("湿度  70"), and the temperature is shown bare ("12").
        tool.spSaveString(app, "weather_str", "{\"city\":\"上海市\",\"weather\":\"小雨\",\"temperature\":\"12\",\"humidity\":\"70\"}");
        startMain();
        assertEquals("上海市  小雨", ((TextView) home().findViewById(R.id.tv_weather)).getText().toString());
        assertEquals("湿度  70", ((TextView) home().findViewById(R.id.tv_humidity)).getText().toString());
        assertEquals("12", ((TextView) home().findViewById(R.id.tv_temperature)).getText().toString());

        tool.spSaveString(app, "weather_str", "");
        // With the stored weather cleared, a fresh activity must fall back to the default strip.
        startMain();
        assertEquals("北京市  多云", ((TextView) home().findViewById(R.id.tv_weather)).getText().toString());
    }

    @Test
    public void tappedTilesOpenTheirTargetAndToolUseIsReported() throws Exception {
        // One tile of each kind: a web link, the HotBot keyword, an "id@path" target, the Industry
        // keyword, and a bare domain.
        tile("快递", "https://m.kuaidi100.com/", "1_7");
        tile("热榜", "HotBot", "4");
        tile("小程序", "gh_0a1b2c3d@pages/index", "4");
        tile("行业", "Industry", "4");
        tile("无网址", "qq.com", "4"); // neither a link nor "id@path": ignored
        MainActivity main = startMain();

        tap(withText(grid(), MINE + "快递"));
        assertEquals(WebActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals("https://m.kuaidi100.com/", WebActivity.web_url);
        // The usage report is posted asynchronously, so the test waits for exactly one tool_stats
        // record; the tool_id is the part of 1_7 after the underscore.
        await(() -> rule.server.records("tool_stats").size() == 1);
        assertEquals("7", rule.server.records("tool_stats").get(0).getString("tool_id"));

        tap(withText(grid(), MINE + "热榜"));
        assertEquals(HotBotActivity.class.getName(), next(main).getComponent().getClassName());
        tap(withText(grid(), MINE + "行业"));
        Intent industry = next(main);
        assertEquals(ChoicenessWebActivity.class.getName(), industry.getComponent().getClassName());
        // The Industry keyword opens ChoicenessWebActivity with type extra 1; a missing extra
        // would read as the default 0 and fail.
        assertEquals(1, industry.getIntExtra("type", 0));
        tap(withText(grid(), MINE + "小程序"));
        // The "id@path" tile only shows this toast under Robolectric and starts nothing.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(withText(grid(), MINE + "无网址"));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(1, rule.server.records("tool_stats").size()); // hand-made tiles are not reported
    }

    @Test
    public void longPressThenDeleteRemovesATile() {
        tile("删除我", "https://www.gutenberg.org/", "4");
        startMain();
        View tile = withText(grid(), MINE + "删除我");
        ((View) tile.getParent()).performLongClick();
        settle();
        View del = withText(grid(), MINE + "删除我");
        // The delete icon sits in an ancestor of the title view, so the loop climbs parents until
        // one contains iv_del.
        while (del.findViewById(R.id.iv_del) == null) {
            del = (View) del.getParent();
        }
        assertEquals(View.VISIBLE, del.findViewById(R.id.iv_del).getVisibility());
        tap(del.findViewById(R.id.iv_del));
        // awaitQuietly is used because this test method declares no checked exceptions.
        awaitQuietly(() -> withText(grid(), MINE + "删除我") == null);
        // The tile must also be gone from the table, not only from the grid.
        assertTrue(background(() -> tiles.loadEntitiesOrderByEventTime().blockingGet()).stream()
                .noneMatch(e -> (MINE + "删除我").equals(e.getTitle())));
    }

    @Test
    public void moreTileListsTheTilesBeyondTheFirstTen() {
        // Twelve tiles with sorted_num -1, created 2 ms apart, sort ahead of the default tiles in
        // creation order. The zero padding keeps titles m01 to m12 the same length.
        for (int i = 1; i <= 12; i++) {
            tile(String.format("m%02d", i), "https://www.gutenberg.org/ebooks/" + i, "4");
        }
        MainActivity main = startMain();
        // The grid holds the first ten, m01 to m10, so m11 and m12 are only reachable through the
        // 更多 popup.
        assertNotNull(withText(grid(), MINE + "m10"));
        assertNull(withText(grid(), MINE + "m11"));
        tap(withText(grid(), "更多"));
        View more = MainIndexFragment.mainIndexFragment.getMoreWindow().getContentView();
        assertTrue(MainIndexFragment.mainIndexFragment.getMoreWindow().isShowing());
        // The popup lists only the overflow, so m01 from the grid is absent.
        assertNull(withText(more, MINE + "m01"));
        tap(withText(more, MINE + "m11"));
        assertEquals("https://www.gutenberg.org/ebooks/11", WebActivity.web_url);
        assertEquals(WebActivity.class.getName(), next(main).getComponent().getClassName());
        // Opening a tile from the popup must also close it.
        assertFalse(MainIndexFragment.mainIndexFragment.getMoreWindow().isShowing());
    }

    @Test
    public void plusTileAddsAndRemovesAToolFromTheServerList() throws Exception {
        MainActivity main = startMain();
        tap(plusTile());
        NavigationPopupWindow popup = find(root(main), NavigationPopupWindow.class);
        // The popup's tool list comes from the server asynchronously, so the test waits for the
        // 天气预报 entry before tapping it.
        await(() -> withText(popup, "天气预报") != null);
        tap(withText(popup, "天气预报"));
        // Adding the tool stores a tile with value 1_8, which find_value returns once the insert
        // has happened.
        await(() -> background(() -> tiles.find_value("1_8")) != null);
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())); // posted after the insert
        await(() -> onHome("天气预报")); // the grid reloads on the action.add broadcast

        // A second tap on the same entry toggles it off: the row goes, a removal toast follows,
        // and the grid drops the tile.
        tap(withText(popup, "天气预报"));
        await(() -> background(() -> tiles.find_value("1_8")) == null);
        await(() -> "移除成功".equals(ShadowToast.getTextOfLatestToast()));
        awaitQuietly(() -> !onHome("天气预报"));
    }

    @Test
    public void plusTileAddsAHandMadeTileAfterChecks() throws Exception {
        MainActivity main = startMain();
        tap(plusTile());
        NavigationPopupWindow popup = find(root(main), NavigationPopupWindow.class);
        // ll_head4 switches the popup to the form for a hand-made tile.
        tap(popup.findViewById(R.id.ll_head4));
        EditText title = (EditText) withId(popup, R.id.et_title);
        EditText url = (EditText) withId(popup, R.id.et_url);
        View add = withId(popup, R.id.tv_add);

        // Checks run in order: a blank title is refused first, then a URL without a scheme such as
        // "gutenberg".
        url.setText("https://www.gutenberg.org/");
        tap(add);
        assertEquals("书签标题不允许为空", ShadowToast.getTextOfLatestToast());
        title.setText(MINE + "古登堡");
        url.setText("gutenberg");
        tap(add);
        assertEquals("请输入有效的网址", ShadowToast.getTextOfLatestToast());

        url.setText("https://www.gutenberg.org/");
        tap(add);
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        NavigationEntity stored = background(() -> tiles.loadEntitiesOrderByEventTime().blockingGet()).stream()
                .filter(e -> (MINE + "古登堡").equals(e.getTitle())).findFirst().get();
        assertEquals("https://www.gutenberg.org/", stored.getUrl());
        // Tiles made through the form are stored with value 4, like the hand-made ones tile()
        // inserts.
        assertEquals("4", stored.getValue());
        await(() -> onHome(MINE + "古登堡"));
        // A successful add clears the title field.
        assertEquals("", title.getText().toString());

        // The table is topped up to 20 rows by direct inserts; if it already holds 20 or more, the
        // loop adds nothing.
        int count = background(tiles::navigationCount);
        for (int i = count; i < 20; i++) {
            tile("满" + i, "https://www.gutenberg.org/", "4");
        }
        title.setText(MINE + "多一个");
        url.setText("https://www.gutenberg.org/");
        tap(add);
        // At 20 rows the form refuses with 首页导航栏位置已满, and the count stays at 20.
        await(() -> "首页导航栏位置已满".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, (int) background(tiles::navigationCount));
    }

    @Test
    public void chosenEngineIsStoredAsTheOnlySelectedOne() throws Exception {
        SearchEngineDatasource engines = Injection.providerSearchingEngineDataSource(app);
        startMain();
        Spinner spinner = home().findViewById(R.id.search_engine_spinner);
        // The spinner fills asynchronously, and six engines are expected.
        await(() -> spinner.getAdapter().getCount() == 6);
        int before = spinner.getSelectedItemPosition();
        // The pick is whichever of positions 2 and 3 differs from the current one, so setSelection
        // is a real change that fires the listener.
        int pick = before == 2 ? 3 : 2;
        spinner.setSelection(pick);
        settle();
        // The second spinner, search_engine_spinner01, must follow the first.
        assertEquals(pick, ((Spinner) home().findViewById(R.id.search_engine_spinner01)).getSelectedItemPosition());
        List<SearchEngineEntity> all = background(() -> engines.loadAllSearchEngine().blockingGet());
        // This assumes the spinner lists engines in the same order as loadAllSearchEngine returns
        // them.
        int chosen = all.get(pick).getId();
        // Exactly one stored engine may be selected, and it must be the picked one; the ids are
        // compared as a one-element list.
        await(() -> background(() -> engines.loadAllSearchEngine().blockingGet()).stream()
                .filter(SearchEngineEntity::isSelected).mapToInt(SearchEngineEntity::getId).boxed()
                .collect(java.util.stream.Collectors.toList()).equals(java.util.Collections.singletonList(chosen)));
        // The earlier choice is restored; Math.max turns INVALID_POSITION (-1), meaning nothing
        // was selected, into the first row.
        engines.setupSingleTonSelectedEngine(all.get(Math.max(before, 0)).getId());
    }

    @Test
    public void selectedChannelTabIsStored() throws Exception {
        ChannelDatasource channels = Injection.providerChannelDatasource(app);
        // An empty channel table is seeded with the default channels, and the await that follows
        // covers a seeding that finishes later.
        if (background(() -> channels.loadEntitiesOrderByEventTime().blockingGet()).isEmpty()) {
            new DefaultChannelDatasource(channels); // seeded as the splash screen does on a first boot
        }
        await(() -> background(() -> channels.loadEntitiesOrderByEventTime().blockingGet()).size() == 22);
        startMain();
        TabLayout tabs = home().findViewById(R.id.index_tab);
        await(() -> tabs.getTabCount() == 22);
        // Selecting tab 3 must leave is_select 1 on the fourth stored channel in event-time order
        // and 0 on every other, and the pager must move to page 3.
        tabs.getTabAt(3).select();
        await(() -> {
            List<ChannelEntity> stored = background(() -> channels.loadEntitiesOrderByEventTime().blockingGet());
            for (int i = 0; i < stored.size(); i++) {
                if ((stored.get(i).getIs_select() == 1) != (i == 3)) {
                    return false;
                }
            }
            return true;
        });
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) home().findViewById(R.id.index_vp)).getCurrentItem());
    }

    /**
     * Wraps the InterruptedException from await in an IllegalStateException, so callers without a
     * throws clause can still wait.
     */
    private static void awaitQuietly(java.util.function.BooleanSupplier done) {
        try {
            await(done);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
