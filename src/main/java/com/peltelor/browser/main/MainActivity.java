/*
 * Runs the browser's start screen: a three-page ViewPager of home, video and fiction fragments, a
 * custom bottom bar that highlights the current page, and a pop-up menu that toggles settings or
 * opens other screens. onCreate starts the QbSdk web engine and registers a broadcast receiver. It
 * then does one-time startup work (update check, install report, ad dialog) and wires datasources,
 * ViewModels and views, in that order. MPagerAdapter swaps in fresh fragments whenever the pages
 * must be rebuilt. initIndex, initVideo and initFiction build the home, video and fiction content
 * views, and links are handed to WebActivity through its static web_url and is_update fields or a
 * KEY_SEARCHING_URL extra.
 */
package com.peltelor.browser.main;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mobads.sdk.api.CPUNovelAd;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.NovelSDKConfig;
import com.baidu.searchbox.novelcoreinterface.NovelExternalApi;
import com.baidu.searchbox.novelinterface.NovelTraceApi;
import com.baidu.searchbox.novelinterface.NovelTraceDelegate;
import com.baidu.searchbox.novelinterface.info.NovelInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.peltelor.browser.ActivityCollector;
import com.peltelor.browser.App;
import com.peltelor.browser.Config;
import com.peltelor.browser.CustomUpdateParser;
import com.peltelor.browser.R;
import com.peltelor.browser.activity.AddBookmarkActivity;
import com.peltelor.browser.activity.BookmarkActivity;
import com.peltelor.browser.activity.CustomSplashActivity;
import com.peltelor.browser.activity.DownloadLogActivity;
import com.peltelor.browser.activity.FeedbackActivity;
import com.peltelor.browser.activity.HistoryLogActivity;
import com.peltelor.browser.activity.LoginActivity;
import com.peltelor.browser.activity.ScreenLockActivity;
import com.peltelor.browser.activity.SearchActivity;
import com.peltelor.browser.activity.SearchEngineHelper;
import com.peltelor.browser.activity.SettingListActivity;
import com.peltelor.browser.activity.UserInfoActivity;
import com.peltelor.browser.activity.WebActivity;
import com.peltelor.browser.activity.fragment.MainFictionFragment;
import com.peltelor.browser.activity.fragment.MainIndexFragment;
import com.peltelor.browser.activity.fragment.MainVideoFragment;
import com.peltelor.browser.adapter.NavigationAdapter;
import com.peltelor.browser.adapter.NavigationMoreAdapter;
import com.peltelor.browser.adapter.TabListAdapter;
import com.peltelor.browser.bean.AppConfigEntity;
import com.peltelor.browser.bean.BottomBarStatus;
import com.peltelor.browser.bean.dto.AdRest;
import com.peltelor.browser.bean.dto.AddressNavigation;
import com.peltelor.browser.main.uc.UcNewsHeaderPagerBehavior;
import com.peltelor.browser.main.video.ItemFragment;
import com.peltelor.browser.main.video.ItemPageAdapter;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.bh.BrowserHistoryDatasource;
import com.peltelor.browser.storage.navigation.NavigationDatasource;
import com.peltelor.browser.storage.searchengine.SearchEngineDatasource;
import com.peltelor.browser.storage.searchengine.SearchEngineEntity;
import com.peltelor.browser.storage.searchengine.SearchEngineEntityNameToStr;
import com.peltelor.browser.tools.DeviceUtils;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.Setting;
import com.peltelor.browser.tools.StatusBarUtil;
import com.peltelor.browser.tools.tool;
import com.peltelor.browser.view.AdDialog;
import com.peltelor.browser.view.HintPopupWindow;
import com.peltelor.browser.view.HomePopupWindow;
import com.peltelor.browser.view.TextSizePopupWindow;
import com.peltelor.browser.vm.AppConfigViewModel;
import com.peltelor.browser.vm.BrowserHistoryViewModel;
import com.peltelor.browser.vm.MainViewModel;
import com.peltelor.browser.vm.NavigationViewModel;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.xuexiang.xupdate.XUpdate;
import com.ycbjie.webviewlib.utils.X5LogUtils;
import com.ycbjie.webviewlib.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 主Activity
 */
public class MainActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener, UcNewsHeaderPagerBehavior.OnPagerStateListener {
    /**
     * Top-level pager fed by mPagerAdapter with exactly three pages (index 0 home, 1 video, 2
     * fiction); its current item is what the bottom bar, replaceCss and the page-change listener
     * use to pick the highlighted tab.
     */
    private ViewPager vp;
    private ImageView iv_main_index;
    private ImageView iv_main_video;
    private ImageView iv_main_fiction;
    private ImageView iv_index_menu;
    private LinearLayout ll_index;
    private LinearLayout ll_he;
    private TextView tv_main_index;
    private TextView tv_main_video;
    private TextView tv_main_fiction;
    private TextView tv_index_menu;
    private LinearLayout ll_main_index;
    private LinearLayout ll_main_video;
    private LinearLayout ll_main_fiction;
    /**
     * Created and registered in onCreate and unregistered in onDestroy; those two calls must stay
     * paired or the receiver outlives the activity.
     */
    private MessageReceiver mReceiver;
    private static final String TAG = MainActivity.class.getSimpleName();
    private FrameLayout mNovelContainer;
    private CpuAdView mCpuView;
    private CpuLpFontSize mDefaultCpuLpFontSize = CpuLpFontSize.REGULAR;
    private CPUNovelAd cpuNovelAd;
    private boolean isDarkMode = false;
    private String mLocknews="0";
    //创建ViewModel
    private AppConfigViewModel appConfigVm;
    private BrowserHistoryViewModel browserHistoryViewModel;
    private MainViewModel mainViewModel;
    private BrowserHistoryDatasource bhDatasource;
    //定义变量，记录首次启动
    private static boolean ACTIVITY_FIRST_BOOT = true;
    private NavigationViewModel navigationViewModel;
    //分类引入
    private  View indexView;
    private  View videoView;
    private  View fictionView;
    private ViewPager mNewsPager;
    private List<Fragment> mFragments;
    private MPagerAdapter mPagerAdapter;
    private UcNewsHeaderPagerBehavior mPagerBehavior;
    //滚动视图
    private MyNestedScrollView my_sc;
    private AppBarLayout my_bar;
    private LinearLayout ll_tab;

    private ImageView pull_down_jt;
    /**
     * Read by the home-tab click in initView to decide whether a tap on the already shown home
     * page rebuilds all three pages; every rebuild path in this class sets it back to false.
     */
    public static boolean isCanScroll;
    private TextView tv_weather, tv_humidity, tv_temperature;
    //扫一扫二维码
    private View ivScanCode;




    //首页搜索框
    private EditText urlTxt;
    //搜索引擎
    private AppCompatSpinner spinner;
    private ArrayAdapter<SearchEngineEntityNameToStr> spAdapter;
    private SearchEngineDatasource searchEngineDatasource;

    //首页导航
    private NavigationAdapter navigationAdapter;
    private NavigationDatasource navigationDatasource;

    public static TabListAdapter tabListAdapter;
    private LinearLayout tabLl;
    public static final String KEY_SEARCHING_URL = "key_searching_url";
    private LinearLayout ll_video;
    //影视搜索框
    private EditText video_url;
    private LinearLayout entirety_input_box;
    private LinearLayout video_input_box;
    private NavigationMoreAdapter navigationMoreAdapter;
    /**
     * Replaced by a new PopupWindow each time the navigation "more" entry is clicked, so it always
     * refers to the latest one; getMoreWindow exposes it and loadNavigationData may dismiss it.
     */
    private PopupWindow popupWindow;
    private TextView tv_s;
    //按两次返回键退出
    private long exitTime = 0;
    private TabLayout mTableLayout;
    //影视Tab
    private ItemPageAdapter itemPageAdapter;
    private ViewPager mViewPager;
    private ViewPager mViewPager1;
    private MainIndexFragment mainIndexFragment;
    /**
     * Set to the current instance in onCreate and returned by getMainActivity, so code elsewhere
     * can reach the running screen without a Context.
     */
    private static MainActivity mainActivity = null;
    public static MainActivity getMainActivity(){
        return mainActivity;
    }

    /**
     * Each constant carries the integer channel id that initIndex and initVideo put into an
     * ItemFragment's "channelId" argument; several constants share the same id, so the value, not
     * the constant, decides what the fragment loads.
     */
    public enum CpuChannel {
        CHANNEL_ALL_RECOMMEND(1022),
        // 娱乐
        CHANNEL_ALL_RECREATION(1022) ,
        // 热讯
        CHANNEL_HOT(1022),
        // 健康
        CHANNEL_ALL_HEALTH(1043) ,
        //军事
        CHANNEL_ALL_MILITARY(1012) ,
        //母婴（1）
        CHANNEL_ALL_INFANT(1042) ,
        //生活
        CHANNEL_ALL_LIVE(1035) ,
        //游侠
        CHANNEL_ALL_GAME(1040) ,
        //汽车
        CHANNEL_ALL_AUTOMOBILE(1007) ,
        //财经
        CHANNEL_ALL_FINANCE(1006) ,
        // 科技
        CHANNEL_ALL_SCIENCE(1013) ,
        //  热点
        CHANNEL_ALL_HOTSPOT(1021) ,
        // 搞笑
        CHANNEL_ALL_FUNNY(1025) ,
        // 体育
        CHANNEL_ALL_SPORTS(1002) ,
        // 时尚
        CHANNEL_ALL_FASHION(1009) ,
        // 女人
        CHANNEL_ALL_WOMAN(1034),
        CHANNEL_RECOMMEND(1057) ,
        // 音乐
        CHANNEL_MUSIC(1058) ,
        // 搞笑
        CHANNEL_FUNNY(1059) ,
        // 影视
        CHANNEL_VIDEO(1060) ,
        // 游戏
        CHANNEL_GAME(1067) ,
        // 生活
        CHANNEL_LIVE(1066) ,
        // 娱乐
        CHANNEL_RECREATION(1061) ,
        // 社会
        CHANNEL_SOCIETY(1063) ;

        CpuChannel(int t) {
            this.value = t;
        }

        public int getValue() {
            return value;
        }

        private int value;
    }

    /**
     * Pairs a tab label with a CpuChannel; initIndex and initVideo use the text as the tab title
     * and the channel value as the fragment argument, and toString returns the label so an
     * ArrayAdapter would display it directly.
     */
    public static class SpinnerItem {
        public String getText() {

            return text;
        }

        @Override
        public String toString() {
            return text;
        }

        public SpinnerItem(String text, CpuChannel channel) {
            this.text = text;
            this.channel = channel;
        }

        String text;
        CpuChannel channel;

        public CpuChannel getChannel() {
            return channel;
        }
    }

    /**
     * Order matters here: the web engine is started before super.onCreate, the layout must be set
     * before initView looks up views, and initDatabase must run before initView because initIndex
     * builds adapters from navigationDatasource.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                // 初始化TBS引擎
                X5LogUtils.i("app onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                X5LogUtils.i("apponCoreInitFinished ");
            }
        };

        // QbSdk.initX5Environment starts loading the engine asynchronously and reports through cb;
        // the settings map only enables the loader options by key and does not wait for the
        // engine.
        QbSdk.initX5Environment(getApplicationContext(), cb);
        HashMap<String, Object> map = new HashMap();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        super.onCreate(savedInstanceState);
        // On API 24 and later the layout extends under a transparent status bar with dark status
        // bar icons; older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= 24) {
            getWindow().getDecorView();
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_main_02);
        mainActivity=this;
        //收集所有打开的Activity
        ActivityCollector.activitys.add(MainActivity.this);
        // Replaces the thread policy with one that permits everything, so disk and network calls
        // made on the main thread are not reported by StrictMode.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        mReceiver = new MessageReceiver();    //动态注册接收消息的代码。
        IntentFilter filter = new IntentFilter();           //动态注册接收消息的代码。
        // Registers for the night-mode, tab-edit and error actions; onReceive acts only on
        // "action.night" and "action.error". The priority only affects the order of ordered
        // broadcasts.
        filter.setPriority(1000);
        filter.addAction("action.night");
        filter.addAction("action.tab_edit");
        filter.addAction("action.error");
        registerReceiver(mReceiver, filter);//动态注册接收消息的代码。
        //检测更新
        if (ACTIVITY_FIRST_BOOT) {
            checkUpdate(MainActivity.this,0);
            //安装信息统计
            installEd();
            String srcData = tool.getDeviceId(MainActivity.this)+"#Brand#"+System.currentTimeMillis()/1000;
            //设置广告显示
            loadWebAd();
            ACTIVITY_FIRST_BOOT = false;
        }
        // initDatabase must come first because initViewModel and later view setup use the
        // datasources; initViewModel also loads stored preferences into appConfigVm before any
        // view reads them.
        initDatabase();
        initViewModel();

        initView();
        regToWX();
        DeviceUtils deviceUtils = new DeviceUtils(MainActivity.this);
        extractBundleForOtherActivity();
        Log.d(TAG, " ----------- onCreate --------------------");
        Log.d(TAG, " ------- onCreate - FM -----"+getFragmentManager()+" -- " + getSupportFragmentManager());
    }


    //判断微信是否安装
    public static boolean isWeixinAvilible(Context context) {
        // Creates an IWXAPI for the app id and reports whether the companion app is installed; the
        // result is only the isWXAppInstalled check.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID",true);
        if(wxapi.isWXAppInstalled()){
            return true;
        } else{
            return false;
        }
    }

    /**
     * 启动另一个activity时,携带参数
     */
    @Override
    public void onStart() {
        // Runs every time the activity becomes visible, but getIntent keeps returning the launch
        // intent, so the same external link would reopen on each return without the
        // Config.EXTERNAL_URL check below.
        Log.d(TAG, " ----------- onStart --------------------");
        //app进入前台
        if(CustomSplashActivity.customSplashActivity!=null) {
            CustomSplashActivity.customSplashActivity.finish();
        }
        String urlExtra = getIntent().getData()+"";

         if(getIntent().getData()==null){
        }else {
             urlExtra =getIntent().getData().toString();
             //重复数据不处理
             if(Config.EXTERNAL_URL.equals(urlExtra)){
                 super.onStart();
                 return;
             }
             Config.EXTERNAL_URL = urlExtra;
             if(urlExtra.contains("http://")||urlExtra.contains("https://")){
                 WebActivity.web_url=urlExtra;
                 WebActivity.is_update=true;
                 Intent intent=new Intent();
                 intent.setClass(MainActivity.this,WebActivity.class);
                 startActivity(intent);
             }
         }
       super.onStart();
    }

    /**
     * resultCode为101时，重置Fragment
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 101 matters, regardless of requestCode: it rebuilds all three pages with
        // new fragments via setFragments, which removes the old ones, and clears isCanScroll.
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("------------------resultCode---"+resultCode);
        if(resultCode==101){
            MainIndexFragment mainIndexFragment = new MainIndexFragment();
            MainVideoFragment mainVideoFragment = new MainVideoFragment();
            MainFictionFragment mainFictionFragment = new MainFictionFragment();
            List<Fragment> list = new ArrayList<>();
            isCanScroll = false;
            list.add(mainIndexFragment);
            list.add(mainVideoFragment);
            list.add(mainFictionFragment);
            mPagerAdapter.setFragments(list);
        }
    }

    /**
     *  注册微信应用
     */
    private void regToWX() {
        // Stores the API object in Config.api so other classes can reuse it after the app id has
        // been registered here.
        Config.api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        Config.api.registerApp("YOUR_WX_APP_ID");
    }



    /**
     * 初始化DAO
     */
    private void initDatabase() {
        // Both datasources come from Injection and must exist before initIndex builds the
        // navigation adapters and the search engine spinner.
        searchEngineDatasource = Injection.providerSearchingEngineDataSource(this);
        navigationDatasource = Injection.providerNavigationDatasource(this);
    }

    /**
     * 加载微网站导航数据
     */
    public void loadNavigationData() {
        Flowable.fromCallable(AddressNavigation::getNavigationEntities)
                .onErrorResumeWith(Flowable.fromIterable(new ArrayList<>())) // 加载使用备用
                .repeat();
        // Loads the saved navigation entries on an IO thread and delivers them on the main thread,
        // where both grid adapters are replaced with the same list.
        navigationDatasource.loadEntitiesOrderByEventTime() // 首先应该从本地数据载入
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(navigationEntityList -> {
                    // 获取的数据小于11条,说明不需要弹出窗口直接关闭
                    if (navigationEntityList.size() < 11 && popupWindow != null) popupWindow.dismiss();
                    navigationAdapter.clearAndAddData(navigationEntityList);
                    navigationMoreAdapter.clearAndAddData(navigationEntityList);
                });
    }

    /**
     * 加载搜索引擎数据
     */
    public void loadSearchEngineData() {
        // Loads every search engine on an IO thread, rebuilds the spinner's adapter on the main
        // thread and selects the stored engine.
        searchEngineDatasource.loadAllSearchEngine()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchEngineEntityList -> {
                    System.out.println(" 总共有 spinner " + " [ " + searchEngineEntityList.size() + " ] 条数据");

                    ArrayList<SearchEngineEntityNameToStr> list = new ArrayList<>();
                    int selectedIndex = -1;
                    for (int i = 0; i < searchEngineEntityList.size(); i++) {
                        SearchEngineEntity entity = searchEngineEntityList.get(i);
                        // If several entities are marked selected, the last one wins; with [A,
                        // B(selected), C] selectedIndex ends as 1.
                        if (entity.isSelected()) selectedIndex = i;
                        list.add(new SearchEngineEntityNameToStr(entity));
                    }
                    spAdapter.clear();
                    spAdapter.addAll(list);
                    // With no selected entity, selectedIndex stays -1 and the spinner keeps
                    // whatever position it already had.
                    if (selectedIndex != -1) spinner.setSelection(selectedIndex);
                });
    }

    /**
     * 夜间模式
     *
     * @param isNight 使用夜间模式?
     */
    private void refreshNightMode(boolean isNight) {
        // Re-posts the current bottom bar status so observers of mainViewModel redraw with the new
        // theme, then switches the status bar style: setLightMode for night, setDarkMode for day.
        int colour = getColor(R.color.bottom_tab_color);
        BottomBarStatus value = mainViewModel.obsBottomBarStatus().getValue();
        mainViewModel.notifyBottomBarStatus(value);
        if (isNight) {
            System.out.println("=====开启夜间模式====");
            StatusBarUtil.setLightMode(this);
        } else {
            System.out.println("=====关闭夜间模式====");
            StatusBarUtil.setDarkMode(this);
        }
    }

    private void loadWebAd() {
        // 注意数据源只有开机的时候会发生,如果用户一直不关闭程序则即使后端修改了数据用户也无法立刻看到
        AdDialog adDialog = new AdDialog(MainActivity.this);
        // Fetches the ad list from the server; only the first entry is used, and an empty list
        // shows nothing. On failure the error is only logged.
        Http.getAppAdvertisingInfo(new Http.NetCallback<List<AdRest.AdDto>, Exception>() {
            @Override
            public void onSuccess(List<AdRest.AdDto> dtoList) {
                // Glide loads the ad image into a CustomTarget, so the dialog is shown only after
                // the picture is ready; if the image never loads, the dialog never appears.
                dtoList.stream().findFirst().ifPresent(adDto -> Glide.with(MainActivity.this)
                        .load(adDto.getPic()).into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // The dialog is filled and shown on the UI thread, because the
                                // callback that delivers the image is not guaranteed to run there.
                                MainActivity.this.runOnUiThread(() -> {
                                    adDialog.getAdView().setImageDrawable(resource);
                                    adDialog.getAdView().setOnClickListener((view) -> {
                                                adDialog.dismiss();
                                                // Tapping the ad closes the dialog and opens its URL
                                                // in WebActivity.
                                                WebActivity.web_url = adDto.getUrl();
                                                WebActivity.is_update = true;
                                                startActivity(new Intent(MainActivity.this, WebActivity.class));
                                            }
                                    );
                                    adDialog.show();
                                });
                            }
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {}
                        }));
            }
            @Override
            public void onFail(@NonNull Exception e) {
                Log.e(TAG, " ---广告载入失败 -----", e);
            }
        });
    }

    /**
     * 连按两次返回键退出程序
     *
     * @param keyCode 按键
     * @param event   事件
     * @return 是否已处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the back key on ACTION_DOWN; every other key goes to the superclass. A
        // press first closes open overlays or edit mode, and exits the app only on a second press
        // within 2000 ms.
        int action = event.getAction();
        if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_DOWN) {
            mainIndexFragment = MainIndexFragment.mainIndexFragment;
            // Example: exitTime is 0, so a first press at 10000 ms passes the check, shows the
            // toast and sets exitTime to 10000; a second press at 11500 ms gives 1500, which is
            // not over 2000, so the else branch exits.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                /**
                 *  如果导航条没有关闭，则进行关闭
                 */
                PopupWindow moreWindow = mainIndexFragment.getMoreWindow();
                // An open "more" popup takes precedence: the first press leaves its edit mode if
                // active, otherwise closes it, and in both cases exitTime is left unchanged.
                if (moreWindow!=null&&moreWindow.isShowing()) {
                    if(mainIndexFragment.getMoreIsEdit()){
                        mainIndexFragment.setMoreIsEdit(false);
                        return true;
                    }
                    else{
                        moreWindow.dismiss();
                        return true;
                    }
                }
                // In edit mode the press only leaves edit mode without the toast, and since
                // exitTime is not updated, the next press still counts as a first press.
                if(!mainIndexFragment.getIsEdit()){
                    Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                }
                mainIndexFragment.setIsEdit(false);
            } else {
               // Exiting finishes WebActivity if it is alive, every activity tracked by
               // ActivityCollector and this one, then kills the process; the kill also discards
               // static state such as ACTIVITY_FIRST_BOOT.
               if(WebActivity.webActivity!=null)WebActivity.webActivity.finish();
                ActivityCollector.finishAll();//直接关闭所有活动
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取外界传入的url并打开
     */
    private void extractBundleForOtherActivity() {
        // Forwards a KEY_SEARCHING_URL extra from the launching intent to WebActivity unchanged;
        // with no extra nothing is started.
        Intent intent1 = getIntent();
        String urlExtra = intent1.getStringExtra(KEY_SEARCHING_URL);
        Log.d(TAG, "获取到跳转参数,调用到 url [ " + urlExtra + "]");
        System.out.println("urlExtra----------------------------" + urlExtra);
        if (urlExtra != null) {
            Intent intent=new Intent();
            intent.putExtra(KEY_SEARCHING_URL, urlExtra);
            intent.setClass(MainActivity.this,WebActivity.class);
            startActivity(intent);
        }
    }
    /**
     * 判断是否拥有对于存储的权限
     *
     * @return 是否.
     */
    public boolean showConfirmAppPermissions() {
        // Returns true only when write access to storage is already granted; otherwise it starts
        // either a settings redirect or a permission request and returns false, so callers must
        // try again later.
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            String returnX = tool.spGetString(this, "readWrite");
            // A stored "readWrite" flag of "true" means the request was refused before, so the
            // user is offered the app settings page instead of a new system prompt.
            if (returnX != null && returnX.equals("true")) {//说明用户第一次安装应用后已经拒绝过一次权限了
                new AlertDialog.Builder(this).setTitle("提示").setPositiveButton("确定", (dialog, which) -> {
                    //点击“确定”，跳转到应用设置页
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", this.getPackageName(), null));
                    startActivity(intent);
                }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).setMessage("确定前往开启存储权限么?").create().show();
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
            // The result of the request made with code 1 does not reach this method; the false
            // return stands until the permission is actually granted.
            return false;
        }
        return true;
    }

    /**
     * 安装信息统计接口
     */
    private void installEd(){
        // Reports the installation to the server once: the "install" preference is set to "true"
        // only after a response arrives, so a failed call leaves it unset and the report is
        // retried on the next process start.
        String UAinfo = tool.getUAInfo(getBaseContext());
        System.out.println(UAinfo);
        try{
            String install = tool.spGetString(this, "install");
            // Missing or any value other than "true" counts as not yet reported.
            if(null==install || !install.equals("true")){
                String UA = tool.getUAInfo(getBaseContext());
                Map<String,Object> install_data=new HashMap<>();
                Map<String, String> header=new HashMap<>();
                header.put("DeviceCode", tool.getDeviceId(MainActivity.this));
                header.put("User-Agent", UA);


                install_data.put("browser_version", tool.getVerName(this));
                install_data.put("os", "android");
                install_data.put("channel", "官网");

                String suffix_url="/browser/submit_install_info";
                String params = JSON.toJSONString(install_data);
                // The request carries the device id and user agent as headers and a JSON body with
                // browser_version, os and channel.
                Http.postJson(suffix_url, header, params, new Callback() {
                    @Override
                    public void onFailure(Call call,IOException e){
                        Log.e("malice_check",e.toString());}
                    @Override
                    public void onResponse(Call call,Response response) throws IOException{
                        //成功
                        Log.i("malice_check",response.body().string());
                        // Reached only when the server answered; onFailure does not touch the
                        // flag.
                        updateInstallState();
                    }
                });
            }
        }catch(Exception e){
            //统计出错先不修改安装状态，下次再统计
            Log.e("关健词接口发生错误",e.toString());
        }
    }

    private void updateInstallState(){
        // Writes the flag read by installEd; once set, installEd sends nothing more.
        tool.spSaveString(this, "install","true");
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        // loadAppPersistConfig runs right after appConfigVm is created so that observers started
        // later see the stored preferences instead of defaults.
        appConfigVm = new ViewModelProvider(this).get(AppConfigViewModel.class);
        loadAppPersistConfig();//读取用户配置
        browserHistoryViewModel = new ViewModelProvider(this).get(BrowserHistoryViewModel.class);
        bhDatasource = Injection.provideBrowserHistoryDataSource(getApplicationContext());
        navigationViewModel = new ViewModelProvider(this).get(NavigationViewModel.class);
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
    }


    /**
     * 载入用户配置信息,并存入ViewModel
     */
    private void loadAppPersistConfig() {
        //使用本地的配置信息
        boolean notImgBool = Setting.loadNotImg(this);
        boolean nightModeBool = Setting.loadNightMode(this);
        boolean incognitoModeBool = Setting.loadIncognitoMode(this);
        boolean desktopBool = Setting.loadDesktop(this);
        // Requires appConfigVm to already hold a non-null AppConfigEntity; the four stored
        // booleans are copied into it and pushed back with setConfig.
        AppConfigEntity value = appConfigVm.getData().getValue();
        value.setNotImg(notImgBool);
        value.setNightMode(nightModeBool);
        value.setIncognitoMode(incognitoModeBool);
        value.setLoadDesktop(desktopBool);
        appConfigVm.setConfig(value);
    }

    /**
     * 检测更新
     */
    public static void checkUpdate(Activity context,int flag) {
        // Builds the check URL from the installed version name and hands it to XUpdate with a
        // CustomUpdateParser; onCreate passes flag 0 on startup and the menu passes 1.
        String verName = tool.getVerName(context);
        String url=Config.route("https://api.browser.example/api/checkClient?version="+verName+"&os=android");
        XUpdate.newBuild(context)
                .updateUrl(url)
                .promptHeightRatio(0.7f)
                //自定义更新提示解析器，在其解析方法中实现异常判断
                .updateParser(new CustomUpdateParser(flag))
                .update();

    }

    /**
     * 分类标题tab
     */
    public void initView(){
        // Builds the three page fragments and the bottom bar; each bar click sets the pager
        // position and highlights one icon and label with get_code while the other two turn
        // darkest.
        findViewById(R.id.index_menu).setOnClickListener(v -> initBottomPopupMenu());
        tv_index_menu = findViewById(R.id.tv_index_menu);
        tabLl = findViewById(R.id.ll_tab);
        ll_main_video = findViewById(R.id.ll_main_video);
        ll_main_index = findViewById(R.id.ll_main_index);
        ll_main_fiction = findViewById(R.id.ll_main_fiction);
        iv_index_menu= findViewById(R.id.iv_index_menu);
        iv_main_index=findViewById(R.id.iv_main_index);
        iv_main_index.setImageResource(R.drawable.homepage_select);
        tv_main_index=findViewById(R.id.tv_main_index);
        tv_main_index.setTextColor(getColor(R.color.get_code));
        iv_main_video=findViewById(R.id.iv_main_video);
        tv_main_video=findViewById(R.id.tv_main_video);
        iv_main_fiction=findViewById(R.id.iv_main_fiction);
        tv_main_fiction=findViewById(R.id.tv_main_fiction);
        vp = (ViewPager) findViewById(R.id.vp);
        List<Fragment> list = new ArrayList<>();
        MainIndexFragment mainIndexFragment = new MainIndexFragment();
        MainVideoFragment mainVideoFragment = new MainVideoFragment();
        MainFictionFragment mainFictionFragment = new MainFictionFragment();
        list.add(mainIndexFragment);
        list.add(mainVideoFragment);
        list.add(mainFictionFragment);
        mPagerAdapter = new MPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.setFragments(list);
        vp.setAdapter(mPagerAdapter);
        ll_main_index.setOnClickListener(view -> {
            if(vp.getCurrentItem()==0){
                // Tapping home while already on page 0 rebuilds all three pages with new fragments
                // when isCanScroll is true; the rebuild clears the flag, so a second tap does not
                // rebuild again.
                if(isCanScroll==true&&mainIndexFragment!=null){
                    //重置页面
                    MainIndexFragment newIndexFragment = new MainIndexFragment();
                    MainVideoFragment newVideoFragment = new MainVideoFragment();
                    MainFictionFragment newFictionFragment = new MainFictionFragment();
                    List<Fragment> newList = new ArrayList<>();
                    isCanScroll=false;
                    newList.add(newIndexFragment);
                    newList.add(newVideoFragment);
                    newList.add(newFictionFragment);
                    mPagerAdapter.setFragments(newList);
                }
                vp.setCurrentItem(0);
            }
            vp.setCurrentItem(0);
            iv_main_index.setImageResource(R.drawable.homepage_select);
            tv_main_index.setTextColor(getColor(R.color.get_code));
            iv_main_video.setImageResource(R.drawable.main_video);
            tv_main_video.setTextColor(getColor(R.color.darkest));
            iv_main_fiction.setImageResource(R.drawable.main_fiction);
            tv_main_fiction.setTextColor(getColor(R.color.darkest));
        });
        ll_main_video.setOnClickListener(view -> {
            vp.setCurrentItem(1);
            iv_main_index.setImageResource(R.drawable.homepage);
            tv_main_index.setTextColor(getColor(R.color.darkest));
            iv_main_video.setImageResource(R.drawable.main_video_select);
            tv_main_video.setTextColor(getColor(R.color.get_code));
            iv_main_fiction.setImageResource(R.drawable.main_fiction);
            tv_main_fiction.setTextColor(getColor(R.color.darkest));
        });
        ll_main_fiction.setOnClickListener(view -> {
            vp.setCurrentItem(2);
            iv_main_index.setImageResource(R.drawable.homepage);
            tv_main_index.setTextColor(getColor(R.color.darkest));
            iv_main_video.setImageResource(R.drawable.main_video);
            tv_main_video.setTextColor(getColor(R.color.darkest));
            iv_main_fiction.setImageResource(R.drawable.main_fiction_select);
            tv_main_fiction.setTextColor(getColor(R.color.get_code));
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page, so when swiping from page 1 back to 0 the
                // highlight moves to 0 as soon as dragging starts, while swiping forward it
                // changes only when the next page fully settles.
                if(position == 0){
                    iv_main_index.setImageResource(R.drawable.homepage_select);
                    tv_main_index.setTextColor(getColor(R.color.get_code));
                    iv_main_video.setImageResource(R.drawable.main_video);
                    tv_main_video.setTextColor(getColor(R.color.darkest));
                    iv_main_fiction.setImageResource(R.drawable.main_fiction);
                    tv_main_fiction.setTextColor(getColor(R.color.darkest));
                }else if(position == 1){
                    iv_main_index.setImageResource(R.drawable.homepage);
                    tv_main_index.setTextColor(getColor(R.color.darkest));
                    iv_main_video.setImageResource(R.drawable.main_video_select);
                    tv_main_video.setTextColor(getColor(R.color.get_code));
                    iv_main_fiction.setImageResource(R.drawable.main_fiction);
                    tv_main_fiction.setTextColor(getColor(R.color.darkest));
                }else if(position == 2){
                    iv_main_index.setImageResource(R.drawable.homepage);
                    tv_main_index.setTextColor(getColor(R.color.darkest));
                    iv_main_video.setImageResource(R.drawable.main_video);
                    tv_main_video.setTextColor(getColor(R.color.darkest));
                    iv_main_fiction.setImageResource(R.drawable.main_fiction_select);
                    tv_main_fiction.setTextColor(getColor(R.color.get_code));
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Only the night bits of uiMode are compared; both known modes redraw the bottom bar with
        // replaceCss so getColor picks the colours for the new mode, and the novel SDK is told
        // which mode applies.
        int currentNightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        System.out.println("=====夜间模式切换====HomeFragment");
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                // 亮色模式正在使用。
                replaceCss();
                NovelExternalApi.setExternalMediaNightMode(false);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                // 深色模式正在使用。
                NovelExternalApi.setExternalMediaNightMode(true);
                replaceCss();
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                // 我们无法确定当前模式。
                break;
        }
        super.onConfigurationChanged(newConfig);
    }
    private void replaceCss() {
        // Resets every icon and label to the unselected look and the bar background, then
        // re-highlights the page vp currently shows, so it can run at any time without losing the
        // selection.
        iv_main_index.setImageResource(R.drawable.homepage);
        iv_main_video.setImageResource(R.drawable.main_video);
        iv_main_fiction.setImageResource(R.drawable.main_fiction);
        iv_index_menu.setImageResource(R.drawable.tab_more);
        //默认色
        tv_main_index.setTextColor(getColor(R.color.darkest));
        tv_main_video.setTextColor(getColor(R.color.darkest));
        tv_main_fiction.setTextColor(getColor(R.color.darkest));
        tv_index_menu.setTextColor(getColor(R.color.darkest));
        tabLl.setBackgroundColor(getColor(R.color.fff_3838));

        //将当前显示的页签高亮
        int i = vp.getCurrentItem();
        if(i==0){
            iv_main_index.setImageResource(R.drawable.homepage_select);
            tv_main_index.setTextColor(getColor(R.color.get_code));
            iv_main_video.setImageResource(R.drawable.main_video);
            tv_main_video.setTextColor(getColor(R.color.darkest));
            iv_main_fiction.setImageResource(R.drawable.main_fiction);
            tv_main_fiction.setTextColor(getColor(R.color.darkest));
        }else if(i==1){
            iv_main_index.setImageResource(R.drawable.homepage);
            tv_main_index.setTextColor(getColor(R.color.darkest));
            iv_main_video.setImageResource(R.drawable.main_video_select);
            tv_main_video.setTextColor(getColor(R.color.get_code));
            iv_main_fiction.setImageResource(R.drawable.main_fiction);
            tv_main_fiction.setTextColor(getColor(R.color.darkest));
        }else if(i==2){
            iv_main_index.setImageResource(R.drawable.homepage);
            tv_main_index.setTextColor(getColor(R.color.darkest));
            iv_main_video.setImageResource(R.drawable.main_video);
            tv_main_video.setTextColor(getColor(R.color.darkest));
            iv_main_fiction.setImageResource(R.drawable.main_fiction_select);
            tv_main_fiction.setTextColor(getColor(R.color.get_code));
        }
    }
    //获取权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 98 comes only from the scan button in initIndex; any other request code is ignored
        // here.
        if(requestCode==98){
            for (int n=0;n<grantResults.length;n++){
                // One denied permission is enough to show the hint popup with a link to app
                // settings and stop without scanning; an empty result array skips the loop and
                // starts the scanner.
                if(grantResults[n]==PackageManager.PERMISSION_DENIED){
                    //拒绝授权
                    HintPopupWindow hintPopupWindow = new HintPopupWindow(this, "提示", "二维码扫描需要相机服务，请您前往开启", "前往设置");
                    new XPopup.Builder(this)
                            .hasShadowBg(true)
                            .moveUpToKeyboard(true)
                            .hasStatusBarShadow(true)
                            .asCustom(hintPopupWindow)
                            .show();
                    hintPopupWindow.ConfirmConsumer(v -> {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package",getApplicationContext().getPackageName(), null));
                        startActivity(intent);
                    });
                    return;
                    }
            }
            //都是允许
            ScanOptions options = new ScanOptions();
            // All permissions granted: the scanner beeps on success, keeps the captured image and
            // locks orientation, and its result arrives in barcodeLauncher.
            options.setBeepEnabled(true);
            //扫描后保存图片
            options.setBarcodeImageEnabled(true);
            options.setOrientationLocked(true);
            barcodeLauncher.launch(options);
        }
    }
    //  正式启动调用，二维码从这里接受回调消息
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(),
            result -> {
                // registerForActivityResult is called from a field initializer so it runs before
                // the activity is created, which the API requires. Null contents means the scan
                // was cancelled; otherwise SearchEngineHelper.checkUrl turns the text into a URL
                // that is opened in WebActivity, and an error is shown as a toast.
                if(result.getContents() == null) {
                    Toast.makeText(MainActivity.this, "操作取消", Toast.LENGTH_LONG).show();
                } else {
                    //检测地址正则
                    SearchEngineHelper.checkUrl(MainActivity.this, result.getContents()).subscribe(web_url -> {
                        WebActivity.web_url=web_url;
                        WebActivity.is_update=true;
                        Intent intent=new Intent();
                        intent.setClass(MainActivity.this,WebActivity.class);
                        startActivity(intent);
                    }, throwable -> ToastUtils.showToast(throwable.getMessage()));
                }
            });
    /**
     * Requested with code 98 by the scan button; onRequestPermissionsResult checks the same code.
     */
    private String[] permissions={
            Manifest.permission.CAMERA
    };
    /**首页Fragment**/
    public View initIndex(){
        // Inflates the home content, wiring the scan button, search box, weather block, navigation
        // grids, search engine spinner and news tabs; it relies on initDatabase having set both
        // datasources.
        indexView = getLayoutInflater().inflate(R.layout.activity_index01, null, false);
        my_sc = (MyNestedScrollView) indexView.findViewById(R.id.my_sc);
        my_bar =(AppBarLayout) indexView.findViewById(R.id.my_bar);
        ll_tab = (LinearLayout) indexView.findViewById(R.id.ll_tab);
        ll_he = (LinearLayout) indexView.findViewById(R.id.ll_he);
        ll_index = (LinearLayout) indexView.findViewById(R.id.ll_index);
        pull_down_jt =(ImageView) indexView.findViewById(R.id.pull_down_jt);
        //二维码点击功能实现
        ivScanCode = indexView.findViewById(R.id.iv_scan);
        // On API 23 and later the camera permission is requested first and scanning starts in
        // onRequestPermissionsResult; earlier versions grant permissions at install, so scanning
        // starts at once.
        ivScanCode.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //版本6.0 及以上
                //申请权限
                requestPermissions(permissions, 98);
            }else{
               //版本6.0以下
                ScanOptions options = new ScanOptions();
                options.setBeepEnabled(true);
                //扫描后保存图片
                options.setBarcodeImageEnabled(true);
                options.setOrientationLocked(true);
                barcodeLauncher.launch(options);
            }
        });
        urlTxt = (EditText) indexView.findViewById(R.id.url_txt);
        urlTxt.setFocusable(false);
        urlTxt.setOnClickListener(v -> {
            Intent intent=new Intent();
            intent.setClass(MainActivity.this,SearchActivity.class);
            startActivity(intent);
        });

        //天气
        tv_temperature = (TextView) indexView.findViewById(R.id.tv_temperature);
        tv_weather = (TextView) indexView.findViewById(R.id.tv_weather);
        tv_humidity = (TextView) indexView.findViewById(R.id.tv_humidity);
         String str1 = tool.spGetString(MainActivity.this, "weather_str");
        System.out.println("-------------str1"+str1);
        // An empty stored string shows fixed default text; otherwise the value must parse as a
        // JSON object whose temperature, city, weather and humidity strings fill the three views.
        if(str1.equals(""))
        {
            //默认值
            tv_weather.setText("北京市"+"  多云");//地点+空格+天气
            tv_humidity.setText("湿度"+"  "+"64");//空格+湿度
            tv_temperature.setText("10");
        }
        else
        {
            //获取接受的json的key，后解析
            JSONObject jsonObject = JSON.parseObject(str1);

            //根据对象来获取对应的key的值
            String temperature = jsonObject.getString("temperature");
            String city = jsonObject.getString("city");
            String weather = jsonObject.getString("weather");
            String humidity = jsonObject.getString("humidity");

            tv_weather.setText(city+"  "+weather);
            tv_humidity.setText("湿度"+"  "+humidity);
            tv_temperature.setText(temperature);
        }

        //首页导航
        entirety_input_box = (LinearLayout) indexView.findViewById(R.id.entirety_input_box);
        RecyclerView rv_history_log = (RecyclerView) indexView.findViewById(R.id.rv_history_log);
        // The grid shows 6 columns; a click opens the entry through ActivityCollector.urlSkip.
        navigationAdapter = new NavigationAdapter(this, navigationDatasource);
        navigationMoreAdapter = new NavigationMoreAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MainActivity.this,6,GridLayoutManager.VERTICAL,false);
        rv_history_log.setLayoutManager(gridLayoutManager);
        rv_history_log.setAdapter(navigationAdapter);
        navigationAdapter.setItemClick(url -> ActivityCollector.urlSkip(url,this));
        // Deleting runs on a new thread because the datasource call may block, and the list is
        // reloaded on the UI thread afterwards so both adapters show the change.
        navigationAdapter.delConsumer(entity -> new Thread(() -> {
            navigationDatasource.delete(entity);
            runOnUiThread(this::loadNavigationData);
        }).start());
        // Each "more" click builds a new 5-column PopupWindow, fixes its height at 550 pixels,
        // matches the width of the main grid and anchors it just below the search box.
        navigationAdapter.moreConsumer(url->{
            navigationMoreAdapter.setIsEdit(false);
            popupWindow = new PopupWindow(this);
            View inflate = LayoutInflater.from(this).inflate(R.layout.navigation_more_layout, null);
            RecyclerView rv_history_log2 = (RecyclerView) inflate.findViewById(R.id.rv_history_log);
            GridLayoutManager gridLayoutManager2 = new GridLayoutManager(MainActivity.this,5,GridLayoutManager.VERTICAL,false);
            rv_history_log2.setLayoutManager(gridLayoutManager2);
            rv_history_log2.setAdapter(navigationMoreAdapter);
            popupWindow.setContentView(inflate);
            // The load finishes asynchronously, after the popup below has been shown, so with
            // fewer than 11 entries the popup opens and is then dismissed by loadNavigationData.
            loadNavigationData();
            popupWindow.setHeight(550);
            popupWindow.setWidth(rv_history_log.getWidth());
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置外部可触摸
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(entirety_input_box, 0, 0);
        });
        navigationMoreAdapter.setItemClick(url -> {
            ActivityCollector.urlSkip(url,MainActivity.this);
            if (popupWindow != null)popupWindow.dismiss();
        });
        navigationMoreAdapter.delConsumer(entity -> new Thread(() -> {
            navigationDatasource.delete(entity);
            runOnUiThread(this::loadNavigationData);
        }).start());
       //搜索引擎
        spinner= (AppCompatSpinner) indexView.findViewById(R.id.search_engine_spinner);
        // Both overrides inflate the framework dropdown row only when there is no view to reuse
        // and colour its text, then let ArrayAdapter fill in the text on that same view, so the
        // colour stays on recycled rows.
        spAdapter = new ArrayAdapter<SearchEngineEntityNameToStr>(this, com.al.open.R.layout.support_simple_spinner_dropdown_item, new ArrayList<>()){
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
                }
                TextView textView = convertView.findViewById(android.R.id.text1);
                textView.setTextColor(getContext().getColor(R.color.txt_color));
                return super.getDropDownView(position, convertView, parent);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
                }
                TextView textView = convertView.findViewById(android.R.id.text1);
                textView.setTextColor(getContext().getColor(R.color.txt_color));
                return super.getView(position, convertView, parent);
            }
        };
        spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spAdapter);
         spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

             @Override
             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 // Each selection, including the one loadSearchEngineData makes, stores the chosen
                 // engine id through setupSingleTonSelectedEngine.
                 spinner.setSelection(position);
                 SearchEngineEntityNameToStr selected = (SearchEngineEntityNameToStr) parent.getItemAtPosition(position);
                 int id1 = selected.getEntity().getId();
                 searchEngineDatasource.setupSingleTonSelectedEngine(id1);
             }

             @Override
             public void onNothingSelected(AdapterView<?> adapterView) {

             }
         });
        LinearLayout ll_jt = indexView.findViewById(R.id.ll_jt);
        ll_jt.setOnClickListener(v -> {
            spinner.performClick(); //启动spinner后弹出下拉框
        });

        // The 16 news tabs: each label becomes a tab title and each channel value the "channelId"
        // argument of its ItemFragment, all with the same "type" argument.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> tabList = new ArrayList<>();
        List<SpinnerItem> arrayList = new ArrayList<>();
        arrayList.add(new SpinnerItem("推荐", CpuChannel.CHANNEL_ALL_RECOMMEND));
        arrayList.add(new SpinnerItem("娱乐", CpuChannel.CHANNEL_ALL_RECREATION));
        arrayList.add(new SpinnerItem("热讯", CpuChannel.CHANNEL_HOT));
        arrayList.add(new SpinnerItem("健康", CpuChannel.CHANNEL_ALL_HEALTH));
        arrayList.add(new SpinnerItem("军事", CpuChannel.CHANNEL_ALL_MILITARY));
        arrayList.add(new SpinnerItem("母婴", CpuChannel.CHANNEL_ALL_INFANT));
        arrayList.add(new SpinnerItem("生活", CpuChannel.CHANNEL_ALL_LIVE));
        arrayList.add(new SpinnerItem("游侠", CpuChannel.CHANNEL_ALL_GAME));
        arrayList.add(new SpinnerItem("汽车", CpuChannel.CHANNEL_ALL_AUTOMOBILE));
        arrayList.add(new SpinnerItem("财经", CpuChannel.CHANNEL_ALL_FINANCE));
        arrayList.add(new SpinnerItem("科技", CpuChannel.CHANNEL_ALL_SCIENCE));
        arrayList.add(new SpinnerItem("热点", CpuChannel.CHANNEL_ALL_HOTSPOT));
        arrayList.add(new SpinnerItem("搞笑", CpuChannel.CHANNEL_ALL_FUNNY));
        arrayList.add(new SpinnerItem("体育", CpuChannel.CHANNEL_ALL_SPORTS));
        arrayList.add(new SpinnerItem("时尚", CpuChannel.CHANNEL_ALL_FASHION));
        arrayList.add(new SpinnerItem("女人", CpuChannel.CHANNEL_ALL_WOMAN));
        for (int i = 0; i < arrayList.size(); i++) {
            SpinnerItem item = arrayList.get(i);
            tabList.add(item.text);
            ItemFragment fragment = new ItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("channelId", item.getChannel().value);
            bundle.putInt("type",107780);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        mViewPager1 = (ViewPager) indexView.findViewById(R.id.index_vp);
        TabLayout mTableLayout = (TabLayout) indexView.findViewById(R.id.index_tab);
        itemPageAdapter = new ItemPageAdapter(getSupportFragmentManager());
        itemPageAdapter.setData(fragmentList,tabList);
        mViewPager1.setAdapter(itemPageAdapter);
        // With 16 tabs the limit is 15, so every news page stays alive once created and switching
        // tabs does not reload them.
        mViewPager1.setOffscreenPageLimit(tabList.size() - 1);
        mTableLayout.setupWithViewPager(mViewPager1);
        mViewPager1.setOnClickListener(v -> setIsEdit(false));
        //设置Tab样式
        initFirstTab(mTableLayout);
        // Tab 0 is selected before the listener below is added, so it never receives
        // onTabSelected; initFirstTab bolds it directly. The selection indicator is hidden because
        // bold text marks the current tab.
        mTableLayout.setSelectedTabIndicatorHeight(0);
        mTableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected tabs get a bold span over the whole title and unselected tabs a normal
                // one; a new SpannableString is built each time rather than changing the old span.
                if(tab!=null&&tab.getText()!=null){
                    String text = tab.getText().toString().trim();
                    SpannableString spannableString=new SpannableString(text);
                    StyleSpan span1=new StyleSpan(Typeface.BOLD);
                    //setSpan是引用式保存，注意二次创建更改
                    spannableString.setSpan(span1,0,text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(spannableString);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab!=null&&tab.getText()!=null) {
                    String text = tab.getText().toString().trim();
                    SpannableString spannableString = new SpannableString(text);
                    StyleSpan span = new StyleSpan(Typeface.NORMAL);
                    //setSpan是引用式保存，注意二次创建更改
                    spannableString.setSpan(span, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(spannableString);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return indexView;
    }



    /**
     * Needs at least one tab, because getTabAt(0) and its text are used without checks; initIndex
     * always adds 16.
     */
    private void initFirstTab(TabLayout mTableLayout) {
        TabLayout.Tab tab = mTableLayout.getTabAt(0);
        String text = tab.getText().toString().trim();
        SpannableString spannableString=new SpannableString(text);
        StyleSpan span1=new StyleSpan(Typeface.BOLD);
        //setSpan是引用式保存，注意二次创建更改
        spannableString.setSpan(span1,0,text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tab.setText(spannableString);
    }

    //长按编辑,以及长按编辑返回键的判断，默认为false
    public boolean getIsEdit(){
       // These accessors delegate to the two navigation adapters; the setters switch the adapter
       // out of edit mode.
       return navigationAdapter.getIsEdit();
    }
    public void setIsEdit(boolean isEdit) {
        navigationAdapter.setIsEdit(false);
    }
    public boolean getMoreIsEdit(){
        return navigationMoreAdapter.getIsEdit();
    }
    public void setMoreIsEdit(boolean isEdit) {
        navigationMoreAdapter.setIsEdit(false);
    }
    /**
     * Returns the popup from the last "more" click, or null if none was opened yet.
     */
    public PopupWindow   getMoreWindow(){
        return popupWindow;
    }

    //影视Fragment
    public void initVideo(){
        // Builds the video content with 8 channel tabs; the search box opens SearchActivity rather
        // than taking input.
        videoView = getLayoutInflater().inflate(R.layout.main_video_layout, null, false);
        ll_video = (LinearLayout)videoView.findViewById(R.id.ll_video);
         video_input_box = (LinearLayout)videoView.findViewById(R.id.entirety_input_box);
        tv_s = (TextView)videoView.findViewById(R.id.tv_s);
        video_url = (EditText)videoView.findViewById(R.id.url_txt);
        video_url.setFocusable(false);
        video_url.setOnClickListener(v -> {
            Intent intent=new Intent();
            intent.setClass(MainActivity.this,SearchActivity.class);
            startActivity(intent);
        });
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> tabList = new ArrayList<>();
        List<SpinnerItem> arrayList = new ArrayList<>();
        arrayList.add(new SpinnerItem("热门", CpuChannel.CHANNEL_RECOMMEND));
        arrayList.add(new SpinnerItem("音乐", CpuChannel.CHANNEL_MUSIC));
        arrayList.add(new SpinnerItem("搞笑", CpuChannel.CHANNEL_FUNNY));
        arrayList.add(new SpinnerItem("影视", CpuChannel.CHANNEL_VIDEO));
        arrayList.add(new SpinnerItem("游戏", CpuChannel.CHANNEL_GAME));
        arrayList.add(new SpinnerItem("生活", CpuChannel.CHANNEL_LIVE));
        arrayList.add(new SpinnerItem("娱乐", CpuChannel.CHANNEL_RECREATION));
        arrayList.add(new SpinnerItem("社会", CpuChannel.CHANNEL_SOCIETY));
        for (int i = 0; i < arrayList.size(); i++) {
            SpinnerItem item = arrayList.get(i);
            tabList.add(item.text);
            ItemFragment fragment = new ItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("channelId", item.channel.value);
            bundle.putInt("type",107846);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        HorizontalScrollView hs_ll = (HorizontalScrollView) videoView.findViewById(R.id.hs_ll);
        mViewPager = (ViewPager) videoView.findViewById(R.id.rv);
        TabLayout mTableLayout = (TabLayout) videoView.findViewById(R.id.tablayout);
        ItemPageAdapter itemPageAdapter = new ItemPageAdapter(getSupportFragmentManager());
        itemPageAdapter.setData(fragmentList, tabList);
        mViewPager.setAdapter(itemPageAdapter);
        // With 8 tabs the limit is 7, so every video page is kept after its first load.
        mViewPager.setOffscreenPageLimit(tabList.size() - 1);
        mTableLayout.setupWithViewPager(mViewPager);
        mTableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                // Selecting tab 4 scrolls the tab strip to its far end and tab 3 back to the
                // start; HorizontalScrollView clamps scrollTo to the content, so scrolling by the
                // view's width lands on the end.
                if (tab.getPosition() == 4) {
                    hs_ll.scrollTo(hs_ll.getWidth(), 0);
                }
                if (tab.getPosition() == 3) {
                    hs_ll.scrollTo(0, 0);
                }
                View customView = mTableLayout.getTabAt(tab.getPosition()).getCustomView();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
    //小说Fragment
    public void initFiction(){
        //小说内容
        fictionView = getLayoutInflater().inflate(R.layout.main_fiction_layout, null, false);
        // Builds the fiction content from the novel SDK view; a stable user id, the SDK init and
        // the trace delegate are set up before CPUNovelAd is created.
        mNovelContainer = (FrameLayout) fictionView.findViewById(R.id.novel_container);
        SharedPreUtils prefInstance = SharedPreUtils.getInstance();
        String userId = prefInstance.getString("outerId");
        // When no id is stored, a new one is made from the first 16 hex characters of a random
        // UUID without dashes and saved, so later calls reuse the same value.
        if (TextUtils.isEmpty(userId)) {
            userId = UUID.randomUUID().toString().replace("-", "").substring(0,16);;
            prefInstance.putString("outerId", userId);
        }
        // The SDK is attached to the application context only once; later calls skip it.
        if (!NovelSDKConfig.isInitNovelSDK()) {
            NovelSDKConfig.attachBaseContext(App.getContext(), "YOUR_BAIDU_APP_ID", "Your App Name");
        }

        // The request carries the stored user id and a fixed sub-channel id.
        CPUWebAdRequestParam adRequestParam = new CPUWebAdRequestParam.Builder().setCustomUserId(userId).setSubChannelId("108338").build();
        NovelTraceApi.setTraceDelegate(new NovelTraceDelegate() {
            @Override
            public void feedShow(long l) {
                Log.d(TAG, "feedShow: l = " + l);
            }

            @Override
            public void feedQuit(long l) {
                Log.d(TAG, "feedQuit: l = " + l);
            }

            @Override
            public void feedDuration(float v) {
                Log.d(TAG, "feedDuration: v = " + v);
            }

            @Override
            public void enterReader(NovelInfo novelInfo) {
                Log.d(TAG, "enterReader: " + novelInfo.novelName);
            }

            @Override
            public void quitReader(NovelInfo novelInfo) {
                //用户退出阅读器
                Log.d(TAG, "quitReader: " + novelInfo.readerDuration);
            }


        });

        cpuNovelAd = new CPUNovelAd(this, "YOUR_BAIDU_APP_ID", adRequestParam, new CPUNovelAd.CpuNovelListener() {
            @Override
            public void onAdClick() {
                Log.e(TAG, "onAdClick: ");
            }

            @Override
            public void onAdImpression() {
                Log.e(TAG, "onAdImpression: ");
            }

            @Override
            public void onReadTime(long l) {
                Log.e(TAG, "onReadTime:  = " + l);
            }
        });
        // getNovelView can return null, in which case the container stays empty.
        View novelView = cpuNovelAd.getNovelView();
        if (novelView != null) {
            mNovelContainer.addView(novelView);
        }
    }
    /**
     * 底部弹出式菜单栏
     *
     */
    private void initBottomPopupMenu() {
        // Shows the bottom menu and wires each entry; entries that open a screen or change a
        // setting close the menu, while the name and avatar entries leave it open.
        HomePopupWindow homePopupWindow = new HomePopupWindow(this);
        BasePopupView basePopupView = new XPopup.Builder(this)
                .hasShadowBg(true)
                .moveUpToKeyboard(true)
                .hasStatusBarShadow(true)
                .asCustom(homePopupWindow)
                .show();
        homePopupWindow.NameConsumer(v -> {
            // Only a stored "isLogin" value of exactly "true" counts as logged in; anything else,
            // including a missing value, opens LoginActivity.
            if (!"true".equals(tool.spGetUserInfo(this, "isLogin"))) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                startActivity(new Intent(this, UserInfoActivity.class));
            }
        });
        homePopupWindow.imgConsumer(v -> {
            if (!"true".equals(tool.spGetUserInfo(this, "isLogin"))) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                startActivity(new Intent(this, UserInfoActivity.class));
            }
        });
        homePopupWindow.CommunityConsumer(v -> {
            startActivity(new Intent(this, ScreenLockActivity.class));
            basePopupView.dismiss();
        });
        //书签
        homePopupWindow.bookConsumer(v -> {
            AddBookmarkActivity.BookmarkEditBean loadBean = new AddBookmarkActivity.BookmarkEditBean();
            loadBean.setTitle("");
            loadBean.setUrl("");
            loadBean.setType(1);
            loadBean.setPid(0);
            Intent intent = new Intent();
            intent.putExtra("ADD_BOOKMARK_EDIT_BEAN", loadBean);
            intent.setClass(this, AddBookmarkActivity.class);
            startActivity(intent);
            basePopupView.dismiss();
        });
        //收藏
        homePopupWindow.starConsumer(v -> {
            Intent intent2 = new Intent();
            intent2.putExtra("type", 1);
            intent2.setClass(MainActivity.this, BookmarkActivity.class);
            startActivity(intent2);
            basePopupView.dismiss();
        });
        //历史记录
        homePopupWindow.historyConsumer(v -> {
            Intent intent = new Intent();
            intent.putExtra("type", 1);
            intent.setClass(MainActivity.this, HistoryLogActivity.class);
            startActivity(intent);
            basePopupView.dismiss();
        });
        //下载管理
        homePopupWindow.downloadManageConsumer(v->{
            startActivity(new Intent(this, DownloadLogActivity.class));
            basePopupView.dismiss();
        });
        //无痕模式
        homePopupWindow.incognitoModeConsumer(v -> {
            // Setting.inverseIncognitoMode flips the stored value and returns the new one, which
            // is copied into the shared config so other observers follow it.
            boolean isOpenIncognitoMode = Setting.inverseIncognitoMode(this);
            AppConfigEntity config = appConfigVm.getConfig().getValue();
            config.setIncognitoMode(isOpenIncognitoMode);
            appConfigVm.setConfig(config);//存入内存，且存入SharedPreferences
            basePopupView.dismiss();
            String hint = isOpenIncognitoMode ? "无痕模式已打开" : "无痕模式已关闭";
            Toast.makeText(this, hint, Toast.LENGTH_SHORT).show();
        });
        //夜间模式
        homePopupWindow.nightConsumer(v -> {
            // The new value is saved, copied into the config and applied app-wide through
            // AppCompatDelegate, which recreates started activities with the new theme.
            boolean isNightMode = Setting.inverseNightMode(this);
            AppConfigEntity config = appConfigVm.getConfig().getValue();
            config.setNightMode(isNightMode);
            appConfigVm.setConfig(config);
            if (isNightMode) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
            refreshNightMode(isNightMode);
            basePopupView.dismiss();
        });
        //无图模式
        homePopupWindow.notImgConsumer(v -> {
            // The value returned by Setting.inverseShowImg is stored as the notImg flag of the
            // shared config.
            boolean isShowImg = Setting.inverseShowImg(this);
            AppConfigEntity config = appConfigVm.getConfig().getValue();
            config.setNotImg(isShowImg);
            appConfigVm.setConfig(config);
            basePopupView.dismiss();
        });
        //字号设置
        homePopupWindow.textSizeConsumer(v -> {
            TextSizePopupWindow textSizePopupWindow = new TextSizePopupWindow(this);
            new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .moveUpToKeyboard(false)
                    .isCoverSoftInput(true)
                    .asCustom(textSizePopupWindow)
                    .show();
            basePopupView.dismiss();
        });
        homePopupWindow.windowPlayConsumer(v -> {
            Toast.makeText(MainActivity.this,"没有可以播放视频资源",Toast.LENGTH_SHORT).show();
            basePopupView.dismiss();
        });
        //下载视频功能
        homePopupWindow.videoDownloadConsumer(v -> {
            Toast.makeText(MainActivity.this,"没有可以下载的视频资源",Toast.LENGTH_SHORT).show();
            basePopupView.dismiss();
        });
        //分享链接
        homePopupWindow.shareConsumer(v -> {
            Toast.makeText(MainActivity.this,"当前页面无法分享",Toast.LENGTH_SHORT).show();
            basePopupView.dismiss();
        });
        //锁屏
        homePopupWindow.lockScreenConsumer(v -> {
            startActivity(new Intent(this, ScreenLockActivity.class));
            basePopupView.dismiss();
        });
        //查看源码
        homePopupWindow.codeSourceConsumer(v -> {
            Toast.makeText(MainActivity.this,"当前页面无法查看",Toast.LENGTH_SHORT).show();
            basePopupView.dismiss();
        });
        //桌面版
        homePopupWindow.desktopConsumer(v -> {
            // Flips the stored desktop-site setting and copies the new value into the shared
            // config.
            boolean isLoadDesktop = Setting.inverseDesktop(this);
            AppConfigEntity config = appConfigVm.getConfig().getValue();
            config.setLoadDesktop(isLoadDesktop);
            appConfigVm.setConfig(config);
            basePopupView.dismiss();
        });
        //意见反馈
        homePopupWindow.feedbackConsumer(v -> {
            startActivity(new Intent(this, FeedbackActivity.class));
            basePopupView.dismiss();
        });
        //设置项
        homePopupWindow.settingConsumer(v -> {
            startActivity(new Intent(this, SettingListActivity.class));
            basePopupView.dismiss();
        });
        //检测更新
        homePopupWindow.checkUpdateConsumer(v -> {
            // Flag 1 is passed to CustomUpdateParser here, unlike the 0 used at startup.
            checkUpdate(MainActivity.this,1);
            basePopupView.dismiss();
        });
    }

    // 设置桌面浮窗--全屏浮窗
    public boolean requestOverlayPermission() {
        // Returns true when the overlay permission is missing on API 23+ and its settings page was
        // opened, and false when it is already granted or the version predates the permission;
        // requeststate below does the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            //去开启浮窗权限
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_OVERLAY_CODE);
            return true;
        } else {
            return false;
        }
    }

    private static final int REQUEST_OVERLAY_CODE = 1;

    // 设置桌面浮窗
    public boolean requeststate() {
        // Same check and request as requestOverlayPermission; the settings result comes back to
        // onActivityResult with REQUEST_OVERLAY_CODE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            //去开启浮窗权限
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_OVERLAY_CODE);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onResume() {
        Log.d(TAG, " ------- onResume - FM -----"+getFragmentManager()+" -- " + getSupportFragmentManager());
        super.onResume();
    }

    @Override
    protected void onStop() {

        Log.d(TAG, " ------- onStop - FM -----"+getFragmentManager()+" -- " + getSupportFragmentManager());
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, " ------- onDestroy - FM -----"+getFragmentManager()+" -- " + getSupportFragmentManager());
        // Removes this instance from the shared list so ActivityCollector.finishAll no longer
        // reaches it.
        ActivityCollector.activitys.remove(this);
        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }



    public class MessageReceiver extends BroadcastReceiver {//动态注册接收广播
        @Override
        public void onReceive(Context context, Intent intent) {
            // The bottom bar is redrawn first; then a "night" extra of "true" gives a black status
            // bar with light icons, and any other value, including a missing extra, gives a white
            // bar with dark icons.
            if (intent.getAction().equals("action.night")) {
                String night = intent.getStringExtra("night");
                replaceCss();
                if ("true".equals(night)) {
                    NovelExternalApi.setExternalMediaNightMode(true);
                    // Status bar colour and icon flags are changed only on API 23 and later.
                    if (Build.VERSION.SDK_INT >= 23) {
                        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
                        View decorView = getWindow().getDecorView();
                        //将文字颜色改为白色
                        decorView.setSystemUiVisibility(0);
                    }

                } else {
                    NovelExternalApi.setExternalMediaNightMode(false);
                    if (Build.VERSION.SDK_INT >= 23) {
                        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
                        View decorView = getWindow().getDecorView();
                        //将文字颜色改为黑色
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                }
            }
            // Rebuilds all three pages with new fragments, as onActivityResult does for result
            // 101, and clears isCanScroll.
            if (intent.getAction().equals("action.error")) {
                MainIndexFragment mainIndexFragment = new MainIndexFragment();
                MainVideoFragment mainVideoFragment = new MainVideoFragment();
                MainFictionFragment mainFictionFragment = new MainFictionFragment();
                List<Fragment> list = new ArrayList<>();
                isCanScroll = false;
                list.add(mainIndexFragment);
                list.add(mainVideoFragment);
                list.add(mainFictionFragment);
                mPagerAdapter.setFragments(list);
            }
        }
    }
    /**
     * Keeps the current page fragments and allows the whole set to be replaced; setFragments is
     * the only way new pages get in.
     */
    private class MPagerAdapter extends FragmentPagerAdapter {

        private FragmentManager fm;
        private List<Fragment> fragments = new ArrayList<>();

        public MPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Pages are not removed when they scroll out of range; setFragments is the only place old
         * fragments are removed.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager drop and recreate every page after
            // notifyDataSetChanged, so a new list from setFragments shows at once.
            return PagerAdapter.POSITION_NONE;
        }

        public void setFragments(List<Fragment> fragmentList) {
            // FragmentPagerAdapter looks up existing fragments by a tag built from the pager id
            // and position, so the old ones must be removed first or they would be found again and
            // the new list ignored.
            if (this.fragments != null) {
                FragmentTransaction ft = fm.beginTransaction();
                for (Fragment f : this.fragments) {
                    ft.remove(f);
                }
                // commitAllowingStateLoss lets the rebuild run even after the state was saved,
                // such as when the error broadcast arrives while the activity is in the
                // background.
                ft.commitAllowingStateLoss();
                // The removal is applied at once so it is complete before notifyDataSetChanged
                // asks the pager to add the new fragments.
                fm.executePendingTransactions();
            }
            this.fragments = fragmentList;
            notifyDataSetChanged();
        }

    }
    /**
     * The activity-level TabLayout callbacks do nothing; the tab layouts built in initIndex and
     * initVideo have their own listeners.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Opening and closing events from UcNewsHeaderPagerBehavior are accepted but do not change
     * anything here.
     */
    @Override
    public void onPagerOpened() {
    }

    @Override
    public void onPagerClosed() {

    }
}
