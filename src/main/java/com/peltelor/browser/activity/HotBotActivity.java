/*
 * Shows seven scrollable lists of trending items, one per ViewPager page, and opens a tapped
 * item's link in WebActivity. onCreate creates the seven list adapters and routes their item
 * clicks to urlSkip, then initView inflates the seven pages, starts one Http.getHotBots request
 * per page and attaches the pages to the ViewPager. The order in which pages are added is shared
 * by viewList, the heads indicator list, the category codes "1" to "7" and the branches of
 * onPageSelected, so page i, header i+1 and code i+1 always belong together. Page swipes and
 * header taps keep the header indicator, the bar background and the horizontal header strip's
 * scroll position in step with the current page.
 */
package com.peltelor.browser.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.peltelor.browser.ActivityCollector;
import com.peltelor.browser.R;
import com.peltelor.browser.adapter.HotBotBaiduAdapter;
import com.peltelor.browser.adapter.HotBotFictionAdapter;
import com.peltelor.browser.adapter.HotBotFilmAdapter;
import com.peltelor.browser.adapter.HotBotGameAdapter;
import com.peltelor.browser.adapter.HotBotRGAdapter;
import com.peltelor.browser.adapter.HotBotToutiaoAdapter;
import com.peltelor.browser.adapter.HotBotWeiboAdapter;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.tool;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

public class HotBotActivity extends AppCompatActivity {

    private static final String TAG = "HotBotActivity";

    private final List<ImageButton> imageButtons = new ArrayList<>();
    /**
     * Pages in the order the init*View methods add them; a page's index here is its ViewPager
     * position and also its index in heads.
     */
    private List<View> viewList = new ArrayList<>();
    private ViewPager vp;
    /**
     * Each loading, no-data and spinner field is looked up inside its own page's inflated view,
     * because all seven pages come from the same layout and reuse the same ids.
     */
    private LinearLayout baidu_loading;
    private LinearLayout toutiao_loading;
    private LinearLayout weibo_loading;
    private LinearLayout rg_loading;
    private LinearLayout film_loading;
    private LinearLayout bar_bg;
    private LinearLayout fiction_loading;
    private LinearLayout game_loading;
    private ImageView baidu_iv_loading;
    private ImageView toutiao_iv_loading;
    private ImageView weibo_iv_loading;
    private ImageView rg_iv_loading;
    private ImageView film_iv_loading;
    private ImageView fiction_iv_loading;
    private ImageView game_iv_loading;

    private HotBotBaiduAdapter hotBotBaiduAdapter;
    private HotBotToutiaoAdapter hotBotToutiaoAdapter;
    private HotBotWeiboAdapter hotBotWeiboAdapter;
    private HotBotRGAdapter hotBotRGAdapter;
    private HotBotFilmAdapter hotBotFilmAdapter;
    private HotBotFictionAdapter hotBotFictionAdapter;
    private HotBotGameAdapter hotBotGameAdapter;
    private HorizontalScrollView hs_ll;
    private LinearLayout ll_head1;
    private LinearLayout ll_head2;
    private LinearLayout ll_head3;
    private LinearLayout ll_head4;
    private LinearLayout ll_head5;
    private LinearLayout ll_head6;
    private LinearLayout ll_head7;
    private View head1;
    private View head2;
    private View head3;
    private View head4;
    private View head5;
    private View head6;
    private View head7;
    /**
     * Indicator views, one per header; onPageSelected hides all of them and then shows only the
     * one at the selected page's index.
     */
    private List<View> heads = new ArrayList<>();
    private LinearLayout baidu_no_data;
    private LinearLayout toutiao_no_data;
    private LinearLayout weibo_no_data;
    private LinearLayout rg_no_data;
    private LinearLayout film_no_data;
    private LinearLayout fiction_no_data;
    private LinearLayout game_no_data;
    private int offset = 0;
    /**
     * Width of hs_ll, read fresh each time page 4, 5 or 6 is selected and used as the x target for
     * scrolling the header strip.
     */
    private int scrollViewWidth=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 21 on, content is laid out behind a transparent status bar; LAYOUT_STABLE keeps
        // the reported insets the same when system bars change.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_hot_bot_layout);
        // Added to the shared ActivityCollector list here and removed in onDestroy; the two calls
        // must stay paired so the list holds no finished activity.
        ActivityCollector.activitys.add(this);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(view -> {
            onBackPressed();
        });
        bar_bg = findViewById(R.id.bar_bg);
        hs_ll = findViewById(R.id.hs_ll);

        // The adapters must exist before initView, since the init*View methods attach them to
        // RecyclerViews and the init*Data callbacks fill them.
        hotBotBaiduAdapter = new HotBotBaiduAdapter(this);
        hotBotToutiaoAdapter = new HotBotToutiaoAdapter(this);
        hotBotWeiboAdapter = new HotBotWeiboAdapter(this);
        hotBotRGAdapter = new HotBotRGAdapter(this);
        hotBotFilmAdapter = new HotBotFilmAdapter(this);
        hotBotFictionAdapter = new HotBotFictionAdapter(this);
        hotBotGameAdapter = new HotBotGameAdapter(this);

        // Every list hands the clicked item's URL string to urlSkip, so all seven pages open links
        // the same way.
        hotBotBaiduAdapter.itemClickConsumer(this::urlSkip);
        hotBotToutiaoAdapter.itemClickConsumer(this::urlSkip);
        hotBotWeiboAdapter.itemClickConsumer(this::urlSkip);
        hotBotRGAdapter.itemClickConsumer(this::urlSkip);
        hotBotFilmAdapter.itemClickConsumer(this::urlSkip);
        hotBotFictionAdapter.itemClickConsumer(this::urlSkip);
        hotBotGameAdapter.itemClickConsumer(this::urlSkip);

        initView();
    }


    /**
     * Puts the URL both into WebActivity's static fields, with is_update set to true, and into the
     * "key_searching_url" extra, so either route into WebActivity carries the same address.
     */
    private void urlSkip(String url) {
        WebActivity.web_url = url;
        WebActivity.is_update = true;
        Intent intent = new Intent();
        intent.putExtra("key_searching_url", url);
        intent.setClass(this, WebActivity.class);
        startActivity(intent);
    }

    /**
     * Views must be inflated before any data request starts, because each init*Data method sets
     * visibility on a loading panel that only its init*View method assigns; reversing the two
     * groups would dereference null fields.
     */
    private void initView() {
        initBaiduView();
        initToutiaoView();
        initWeiboView();
        initRGView();
        initFilmView();
        initFictionView();
        initGameView();

        initBaiduData();
        initToutiaoData();
        initWeiboData();
        initRGData();
        initFilmVData();
        initFictionData();
        initGameData();
        vp = findViewById(R.id.viewpager);
        initHead();
        // The adapter holds the live viewList, which already has all seven pages, so getCount
        // returns 7 from the first layout pass.
        IntroductoryAdapter adapter = new IntroductoryAdapter(viewList);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Log.d(TAG, "--- onPageScrolled ---" + i);
            }

            @Override
            public void onPageSelected(int i) {
                // All indicators are hidden first, so exactly one stays visible after heads.get(i)
                // below; i is always below 7 because the pager has seven pages.
                for (int k = 0; k < heads.size(); k++) {
                    heads.get(k).setVisibility(View.GONE);
                }
                // Pages 0 and 1 scroll the header strip back to its start, pages 2 and 3 leave it
                // where it is, and pages 4 to 6 scroll it to its right end. HorizontalScrollView
                // clamps scrollTo to its range, so with a 1080 px wide strip holding 1600 px of
                // headers, scrollTo(1080, 0) lands at the maximum, 520.
                if (i == 0) {
                    bar_bg.setBackgroundResource(R.drawable.rs_baidu);
                    hs_ll.scrollTo(0,0);
                }
                if (i == 1) {
                    bar_bg.setBackgroundResource(R.drawable.rs_toutiao);
                    hs_ll.scrollTo(0,0);
                }
                if (i == 2) {
                    bar_bg.setBackgroundResource(R.drawable.rs_weibo);
                }
                if (i == 3) {
                    bar_bg.setBackgroundResource(R.drawable.rs_rg);
                }
                if (i == 4) {
                    bar_bg.setBackgroundResource(R.drawable.rs_film);
                    scrollViewWidth=hs_ll.getWidth();
                    hs_ll.scrollTo(scrollViewWidth,0);
                }
                if (i == 5) {
                    scrollViewWidth=hs_ll.getWidth();
                    bar_bg.setBackgroundResource(R.drawable.rs_fiction);
                    hs_ll.scrollTo(scrollViewWidth,0);
                }
                if (i == 6) {
                    scrollViewWidth=hs_ll.getWidth();
                    bar_bg.setBackgroundResource(R.drawable.rs_game);
                    hs_ll.scrollTo(scrollViewWidth,0);
                }
                // Runs after the branches above, so the newly selected page's indicator is the
                // only one visible.
                heads.get(i).setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                Log.d(TAG, "--- onPageScrollStateChanged ---" + i);
            }
        });
    }

    private void initBaiduData() {
        // Request id: device id, the literal "#Duoyu#", then the current time in whole seconds;
        // for example 12345678 ms gives 12345. Each data method builds its own id at call time.
        String id = tool.getDeviceId(this) + "#Duoyu#" + System.currentTimeMillis() / 1000;
        // Shown before the request and hidden only inside the callback, so the spinner stays up
        // until a response arrives.
        baidu_loading.setVisibility(View.VISIBLE);
        // Category code "1" fills page 0; the other data methods use "2" to "7" for pages 1 to 6.
        // The callback receives a JSON array of objects.
        Http.getHotBots(id, "1", objects -> {
            System.out.println("objects" + objects);
            // One Item per array element, in array order; with fastjson, getString on a missing
            // key returns null, so an absent field leaves that property null.
            List<Item> items = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                JSONObject jsonObject = objects.getJSONObject(i);
                Item item = new Item();
                item.setTitle(jsonObject.getString("title"));
                item.setHeat(jsonObject.getString("hot_num"));
                item.setUrl(jsonObject.getString("link"));
                items.add(item);
            }
            // Adapter and view updates are posted to the main thread, so they are safe whichever
            // thread runs the Http callback.
            runOnUiThread(() -> {
                hotBotBaiduAdapter.setItemList(items);
                baidu_loading.setVisibility(View.GONE);
                // An empty response shows the no-data panel; nothing in this class hides it again.
                if (items.size() < 1) {
                    baidu_no_data.setVisibility(View.VISIBLE);
                }

            });
        });

    }

    /**
     * Same flow as initBaiduData, using code "2" and the second page's adapter and panels.
     */
    private void initToutiaoData() {
        String id = tool.getDeviceId(this) + "#Duoyu#" + System.currentTimeMillis() / 1000;
        toutiao_loading.setVisibility(View.VISIBLE);
        Http.getHotBots(id, "2", objects -> {
            System.out.println("objects" + objects);
            List<Item> items = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                JSONObject jsonObject = objects.getJSONObject(i);
                Item item = new Item();
                item.setTitle(jsonObject.getString("title"));
                item.setHeat(jsonObject.getString("hot_num"));
                item.setUrl(jsonObject.getString("link"));
                items.add(item);
            }

            runOnUiThread(() -> {
                hotBotToutiaoAdapter.setItemList(items);
                toutiao_loading.setVisibility(View.GONE);
                if (items.size() < 1) {
                    toutiao_no_data.setVisibility(View.VISIBLE);
                }
            });
        });

    }

    /**
     * Same flow as initBaiduData, using code "3" and the third page's adapter and panels.
     */
    private void initWeiboData() {
        String id = tool.getDeviceId(this) + "#Duoyu#" + System.currentTimeMillis() / 1000;
        weibo_loading.setVisibility(View.VISIBLE);
        Http.getHotBots(id, "3", objects -> {
            System.out.println("objects" + objects);
            List<Item> items = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                JSONObject jsonObject = objects.getJSONObject(i);
                Item item = new Item();
                item.setTitle(jsonObject.getString("title"));
                item.setHeat(jsonObject.getString("hot_num"));
                item.setUrl(jsonObject.getString("link"));
                items.add(item);
            }
            runOnUiThread(() -> {
                hotBotWeiboAdapter.setItemList(items);
                weibo_loading.setVisibility(View.GONE);
                if (items.size() < 1) {
                    weibo_no_data.setVisibility(View.VISIBLE);
                }
            });
        });
    }

    /**
     * Same flow as initBaiduData, using code "4" and the fourth page's adapter and panels.
     */
    private void initRGData() {
        String id = tool.getDeviceId(this) + "#Duoyu#" + System.currentTimeMillis() / 1000;
        rg_loading.setVisibility(View.VISIBLE);
        Http.getHotBots(id, "4", objects -> {
            System.out.println("objects" + objects);
            List<Item> items = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                JSONObject jsonObject = objects.getJSONObject(i);
                Item item = new Item();
                item.setTitle(jsonObject.getString("title"));
                item.setHeat(jsonObject.getString("hot_num"));
                item.setUrl(jsonObject.getString("link"));
                items.add(item);
            }
            runOnUiThread(() -> {
                hotBotRGAdapter.setItemList(items);
                rg_loading.setVisibility(View.GONE);
                if (items.size() < 1) {
                    rg_no_data.setVisibility(View.VISIBLE);
                }
            });
        });
    }

    /**
     * Code "5" for page 4. Besides title, heat and link it reads movie_area, movie_actors, genre
     * and img into HotBotFilmAdapter.Item. The spinner is shown before the id is built, which has
     * no effect on the result.
     */
    private void initFilmVData() {
        film_loading.setVisibility(View.VISIBLE);
        String id = tool.getDeviceId(this) + "#Duoyu#" + System.currentTimeMillis() / 1000;
        Http.getHotBots(id, "5", objects -> {
            System.out.println("objects" + objects);
            List<HotBotFilmAdapter.Item> items = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                JSONObject jsonObject = objects.getJSONObject(i);
                HotBotFilmAdapter.Item item = new HotBotFilmAdapter.Item();
                item.setTitle(jsonObject.getString("title"));
                item.setHeat(jsonObject.getString("hot_num"));
                item.setUrl(jsonObject.getString("link"));
                item.setArea(jsonObject.getString("movie_area"));
                item.setActor(jsonObject.getString("movie_actors"));
                item.setType(jsonObject.getString("genre"));
                item.setIcon(jsonObject.getString("img"));
                items.add(item);
            }
            runOnUiThread(() -> {
                hotBotFilmAdapter.setItemList(items);
                film_loading.setVisibility(View.GONE);
                if (items.size() < 1) {
                    film_no_data.setVisibility(View.VISIBLE);
                }
            });
        });
    }

    /**
     * Code "6" for page 5; adds book_status, book_author, genre and img into
     * HotBotFictionAdapter.Item.
     */
    private void initFictionData() {
        fiction_loading.setVisibility(View.VISIBLE);
        String id = tool.getDeviceId(this) + "#Duoyu#" + System.currentTimeMillis() / 1000;
        Http.getHotBots(id, "6", objects -> {
            System.out.println("objects" + objects);
            List<HotBotFictionAdapter.Item> items = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                JSONObject jsonObject = objects.getJSONObject(i);
                HotBotFictionAdapter.Item item = new HotBotFictionAdapter.Item();
                item.setTitle(jsonObject.getString("title"));
                item.setHeat(jsonObject.getString("hot_num"));
                item.setUrl(jsonObject.getString("link"));
                item.setState(jsonObject.getString("book_status"));
                item.setAuthor(jsonObject.getString("book_author"));
                item.setType(jsonObject.getString("genre"));
                item.setIcon(jsonObject.getString("img"));
                items.add(item);
            }
            runOnUiThread(() -> {
                hotBotFictionAdapter.setItemList(items);
                fiction_loading.setVisibility(View.GONE);
                if (items.size() < 1) {
                    fiction_no_data.setVisibility(View.VISIBLE);
                }
            });
        });
    }

    /**
     * Code "7" for page 6; adds genre and img into HotBotGameAdapter.Item.
     */
    private void initGameData() {
        game_loading.setVisibility(View.VISIBLE);
        String id = tool.getDeviceId(this) + "#Duoyu#" + System.currentTimeMillis() / 1000;
        Http.getHotBots(id, "7", objects -> {
            System.out.println("objects" + objects);
            List<HotBotGameAdapter.Item> items = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                JSONObject jsonObject = objects.getJSONObject(i);
                HotBotGameAdapter.Item item = new HotBotGameAdapter.Item();
                item.setTitle(jsonObject.getString("title"));
                item.setHeat(jsonObject.getString("hot_num"));
                item.setUrl(jsonObject.getString("link"));
                item.setType(jsonObject.getString("genre"));
                item.setIcon(jsonObject.getString("img"));
                items.add(item);
            }
            runOnUiThread(() -> {
                hotBotGameAdapter.setItemList(items);
                game_loading.setVisibility(View.GONE);
                if (items.size() < 1) {
                    game_no_data.setVisibility(View.VISIBLE);
                }
            });
        });
    }

    private void initBaiduView() {
        // Inflated with no parent and attachToRoot false, so the view starts detached and
        // IntroductoryAdapter can add it to the ViewPager later; addView on a view that already
        // had a parent would throw.
        View baiduView = getLayoutInflater().inflate(R.layout.hot_bot_list_, null, false);
        baidu_no_data = baiduView.findViewById(R.id.ll_no_data);
        baidu_loading = baiduView.findViewById(R.id.ll_loading);
        baidu_iv_loading = baiduView.findViewById(R.id.iv_loading);
        // Glide is tied to this page's view and puts the loading drawable into the spinner image.
        Glide.with(baiduView).load(R.drawable.loading).into(baidu_iv_loading);
        RecyclerView hotBotList = baiduView.findViewById(R.id.rv_item);
        // A RecyclerView without a layout manager lays out no rows, so each page sets its own
        // vertical LinearLayoutManager.
        hotBotList.setLayoutManager(new LinearLayoutManager(this));
        hotBotList.setAdapter(hotBotBaiduAdapter);
        // Only the first page has this listener; it logs on every scroll whether the list can
        // still move down.
        hotBotList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // false once the list can't scroll further down, i.e. the bottom is reached
                if (recyclerView.canScrollVertically(1)) {
                    Log.i(TAG, "direction 1: true");
                } else {
                    System.out.println("------------------到了底部--------");
                }
            }
        });
        // First page added, so it becomes ViewPager position 0.
        viewList.add(baiduView);
    }

    private void initToutiaoView() {
        // Same setup as initBaiduView without the scroll listener; added second, so it is position
        // 1.
        View toutiaoView = LayoutInflater.from(this).inflate(R.layout.hot_bot_list_, null, false);
        toutiao_no_data = toutiaoView.findViewById(R.id.ll_no_data);
        toutiao_loading = toutiaoView.findViewById(R.id.ll_loading);
        toutiao_iv_loading = toutiaoView.findViewById(R.id.iv_loading);
        Glide.with(toutiaoView).load(R.drawable.loading).into(toutiao_iv_loading);
        RecyclerView hotBotList = toutiaoView.findViewById(R.id.rv_item);
        hotBotList.setLayoutManager(new LinearLayoutManager(this));
        hotBotList.setAdapter(hotBotToutiaoAdapter);
        viewList.add(toutiaoView);
    }

    private void initWeiboView() {
        View weiboView = getLayoutInflater().inflate(R.layout.hot_bot_list_, null, false);
        weibo_no_data = weiboView.findViewById(R.id.ll_no_data);
        weibo_loading = weiboView.findViewById(R.id.ll_loading);
        weibo_iv_loading = weiboView.findViewById(R.id.iv_loading);
        Glide.with(weiboView).load(R.drawable.loading).into(weibo_iv_loading);
        RecyclerView hotBotList = weiboView.findViewById(R.id.rv_item);
        hotBotList.setLayoutManager(new LinearLayoutManager(this));
        hotBotList.setAdapter(hotBotWeiboAdapter);
        // Added third, so it becomes position 2.
        viewList.add(weiboView);
    }

    private void initRGView() {
        View weiboView = getLayoutInflater().inflate(R.layout.hot_bot_list_, null, false);
        rg_no_data = weiboView.findViewById(R.id.ll_no_data);
        rg_loading = weiboView.findViewById(R.id.ll_loading);
        rg_iv_loading = weiboView.findViewById(R.id.iv_loading);
        Glide.with(weiboView).load(R.drawable.loading).into(rg_iv_loading);
        RecyclerView hotBotList = weiboView.findViewById(R.id.rv_item);
        hotBotList.setLayoutManager(new LinearLayoutManager(this));
        hotBotList.setAdapter(hotBotRGAdapter);
        // Added fourth, so it becomes position 3.
        viewList.add(weiboView);
    }

    private void initFilmView() {
        View filmView = getLayoutInflater().inflate(R.layout.hot_bot_list_, null, false);
        film_no_data = filmView.findViewById(R.id.ll_no_data);
        film_loading = filmView.findViewById(R.id.ll_loading);
        film_iv_loading = filmView.findViewById(R.id.iv_loading);
        Glide.with(filmView).load(R.drawable.loading).into(film_iv_loading);
        RecyclerView hotBotList = filmView.findViewById(R.id.rv_item);
        hotBotList.setLayoutManager(new LinearLayoutManager(this));
        hotBotList.setAdapter(hotBotFilmAdapter);
        // Added fifth, so it becomes position 4.
        viewList.add(filmView);
    }

    private void initFictionView() {
        View fictionView = getLayoutInflater().inflate(R.layout.hot_bot_list_, null, false);
        fiction_no_data = fictionView.findViewById(R.id.ll_no_data);
        fiction_loading = fictionView.findViewById(R.id.ll_loading);
        fiction_iv_loading = fictionView.findViewById(R.id.iv_loading);
        Glide.with(fictionView).load(R.drawable.loading).into(fiction_iv_loading);
        RecyclerView hotBotList = fictionView.findViewById(R.id.rv_item);
        hotBotList.setLayoutManager(new LinearLayoutManager(this));
        hotBotList.setAdapter(hotBotFictionAdapter);
        // Added sixth, so it becomes position 5.
        viewList.add(fictionView);
    }

    private void initGameView() {
        View gameView = getLayoutInflater().inflate(R.layout.hot_bot_list_, null, false);
        game_no_data = gameView.findViewById(R.id.ll_no_data);
        game_loading = gameView.findViewById(R.id.ll_loading);
        game_iv_loading = gameView.findViewById(R.id.iv_loading);
        Glide.with(gameView).load(R.drawable.loading).into(game_iv_loading);
        RecyclerView hotBotList = gameView.findViewById(R.id.rv_item);
        hotBotList.setLayoutManager(new LinearLayoutManager(this));
        hotBotList.setAdapter(hotBotGameAdapter);
        // Added seventh, so it becomes position 6.
        viewList.add(gameView);
    }

    /**
     * Headers come from the activity layout, not from the pages. heads is filled in header order
     * so its index matches the page index used by onPageSelected.
     */
    private void initHead() {
        ll_head1 = findViewById(R.id.ll_head1);
        ll_head2 = findViewById(R.id.ll_head2);
        ll_head3 = findViewById(R.id.ll_head3);
        ll_head4 = findViewById(R.id.ll_head4);
        ll_head5 = findViewById(R.id.ll_head5);
        ll_head6 = findViewById(R.id.ll_head6);
        ll_head7 = findViewById(R.id.ll_head7);
        head1 = findViewById(R.id.head1);
        head2 = findViewById(R.id.head2);
        head3 = findViewById(R.id.head3);
        head4 = findViewById(R.id.head4);
        head5 = findViewById(R.id.head5);
        head6 = findViewById(R.id.head6);
        head7 = findViewById(R.id.head7);
        heads.add(head1);
        heads.add(head2);
        heads.add(head3);
        heads.add(head4);
        heads.add(head5);
        heads.add(head6);
        heads.add(head7);


        // Tapping header k selects page k-1. ViewPager calls onPageSelected only when the page
        // actually changes, and that listener then moves the indicator and the header strip;
        // tapping the header of the current page only sets the background again.
        ll_head1.setOnClickListener(view -> {
            vp.setCurrentItem(0);
            bar_bg.setBackgroundResource(R.drawable.rs_baidu);
        });
        ll_head2.setOnClickListener(view -> {
            vp.setCurrentItem(1);
            bar_bg.setBackgroundResource(R.drawable.rs_toutiao);
        });
        ll_head3.setOnClickListener(view -> {
            vp.setCurrentItem(2);
            bar_bg.setBackgroundResource(R.drawable.rs_weibo);
        });
        ll_head4.setOnClickListener(view -> {
            vp.setCurrentItem(3);
            bar_bg.setBackgroundResource(R.drawable.rs_rg);
        });
        ll_head5.setOnClickListener(view -> {
            vp.setCurrentItem(4);
            bar_bg.setBackgroundResource(R.drawable.rs_film);
        });
        ll_head6.setOnClickListener(view -> {
            vp.setCurrentItem(5);
            bar_bg.setBackgroundResource(R.drawable.rs_fiction);
        });
        ll_head7.setOnClickListener(view -> {
            vp.setCurrentItem(6);
            bar_bg.setBackgroundResource(R.drawable.rs_game);
        });
    }

    /**
     * Serves the pre-inflated page views instead of creating new ones, so each page keeps its
     * RecyclerView, adapter and loading state while it is off screen.
     */
    class IntroductoryAdapter extends PagerAdapter {

        private List<View> list;

        public IntroductoryAdapter(List<View> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // Reads the size of the shared list on each call, so the count follows whatever the
            // init*View methods added.
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = list.get(position);
            // The stored view is attached as is. This works because destroyItem removes it before
            // ViewPager instantiates the same position again.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page but keeps it in the list, so a later instantiateItem reuses the
            // same view.
            container.removeView(list.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object returned by instantiateItem is the page view itself, so identity
            // comparison is enough to match them.
            return view == object;
        }

    }


    @Data
    public static class Item {
        private int id;
        private String url;
        private String icon;
        private String type;
        private String author;
        private String title;
        private String heat;
        private String state;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry that onCreate added to ActivityCollector.activitys.
        ActivityCollector.activitys.remove(this);
    }
}
