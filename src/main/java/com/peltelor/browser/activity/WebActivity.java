/*
 * Runs the browser's tab screen. TabListAdapter swaps SearchingFragment pages into the main
 * container, using the static MAIN_TAB list and tabSelectedPosition, and a bottom bar drives back,
 * forward, home, tab switching and a large popup menu. Urls arrive from the launching intent, from
 * the static web_url handoff gated by is_update, and from MainViewModel's new-url stream. That
 * stream's observer either stacks a web page, opens a helper screen or launches a WeChat mini
 * program. A BrowserHistoryViewModel observer stores each visited page with a favicon file unless
 * incognito mode is on. initViewModel must run before initView, because the adapter and the
 * bottom-bar observer use mainViewModel.
 */
package com.peltelor.browser.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.peltelor.browser.ActivityCollector;
import com.peltelor.browser.Config;
import com.peltelor.browser.CustomUpdateParser;
import com.peltelor.browser.R;
import com.peltelor.browser.activity.fragment.SearchingFragment;
import com.peltelor.browser.adapter.TabListAdapter;
import com.peltelor.browser.bean.AppConfigEntity;
import com.peltelor.browser.bean.BottomBarStatus;
import com.peltelor.browser.interf.TabItem;
import com.peltelor.browser.main.MainActivity;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.bh.BrowserHistoryDatasource;
import com.peltelor.browser.storage.bh.BrowserHistoryDto;
import com.peltelor.browser.storage.bh.BrowserHistoryEntity;
import com.peltelor.browser.storage.bh.FaviconBitmapSaveHelper;
import com.peltelor.browser.tools.DeviceUtils;
import com.peltelor.browser.tools.FloatingWindow;
import com.peltelor.browser.tools.GlideEngine;
import com.peltelor.browser.tools.MyUrlUtils;
import com.peltelor.browser.tools.Setting;
import com.peltelor.browser.tools.ShareUtils;
import com.peltelor.browser.tools.ShortCutUtil;
import com.peltelor.browser.tools.SoundCode;
import com.peltelor.browser.tools.StatusBarUtil;
import com.peltelor.browser.tools.TextTransitionImage;
import com.peltelor.browser.tools.download.DownloadUtil;
import com.peltelor.browser.tools.download.VideoLiving;
import com.peltelor.browser.tools.tool;
import com.peltelor.browser.view.HomePopupWindow;
import com.peltelor.browser.view.ImageRecognitionPopupWindow;
import com.peltelor.browser.view.SharePopupWindow;
import com.peltelor.browser.view.TabsPopupWindow;
import com.peltelor.browser.view.TextSizePopupWindow;
import com.peltelor.browser.view.TimoMenu.MainBottomMenu;
import com.peltelor.browser.view.TimoMenu.MenuItemEnum;
import com.peltelor.browser.vm.AppConfigViewModel;
import com.peltelor.browser.vm.BrowserHistoryViewModel;
import com.peltelor.browser.vm.MainViewModel;
import com.peltelor.browser.vm.NavigationViewModel;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xupdate.XUpdate;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import me.samlss.timomenu.TimoMenu;
import me.samlss.timomenu.util.ViewUtils;
import me.samlss.timomenu.view.TimoItemView;

public class WebActivity extends AppCompatActivity{

    private static final String TAG = "WebActivity";
    /**
     * Key for the url string carried by the launching intent (read in onStart and
     * extractBundleForOtherActivity) and by results returned to intentActivityResultLauncher.
     */
    public static final String KEY_SEARCHING_URL = "key_searching_url";
    /**
     * Static handle to the live instance, assigned in onCreate so other classes can reach this
     * screen; onDestroy does not reset it.
     */
    public static WebActivity webActivity;
    private TextView tvTab;
    private LinearLayout tabLl;
    //切换标签窗口
    private TabsPopupWindow tabsPopupWindow;
    /**
     * Set to true just after the bookmark or history screen is launched. Whichever of the result
     * callback, onStart or onResume sees it first resets it and opens web_url in a new tab if
     * web_url is non-empty, so a pending url is consumed at most once.
     */
    public static boolean is_update=false;
    //底部控件
    private ImageView ivBack;
    private ImageView ivForward;
    private ImageView ivRefresh;
    private FloatingWindow mFloatingWindow;
    /**
     * Request code for the overlay-settings screen; its result would come through activity
     * results, not onRequestPermissionsResult, so it does not mix with the storage request that
     * also uses 1.
     */
    private static final int REQUEST_OVERLAY_CODE = 1;
    private ImageView ivMore;

    /**
     * Pushes a url into MainViewModel, so it goes through the same new-url observer as in-app
     * navigation: keywords, web pages and mini-program links are all routed there.
     */
    public void getInit(String url){
        mainViewModel.notifyNewUrl(url);

    }

    /**
     * Pending url for the is_update handoff. It is emptied after use, and an empty value makes the
     * handoff a no-op.
     */
    public static  String web_url="";
    /**
     * Static, so the tab list outlives a recreated activity. The same list instance is handed to
     * TabListAdapter, and the bookmark and view-source menu entries index it directly.
     */
    private static final List<TabItem> MAIN_TAB = new ArrayList<>();
    /**
     * Index of the selected tab, shared by reference with TabListAdapter; it must stay inside
     * MAIN_TAB's bounds, because MAIN_TAB.get(tabSelectedPosition.get()) is called without a
     * check.
     */
    private static final AtomicInteger tabSelectedPosition = new AtomicInteger(0);

    private static boolean ACTIVITY_FIRST_BOOT = true;

    private MainViewModel mainViewModel;
    private AppConfigViewModel appConfigVm;
    private NavigationViewModel navigationViewModel;
    private BrowserHistoryViewModel browserHistoryViewModel;
    private BrowserHistoryDatasource bhDatasource;

    private TabListAdapter tabListAdapter;

    private TimoMenu timoMenu;


    /**
     * Launches every child screen opened from here. On return it only continues when the result
     * Intent carries a KEY_SEARCHING_URL extra; that extra is logged, but the tab that opens comes
     * from the static web_url, and only while is_update is still set.
     */
    public final ActivityResultLauncher<Intent> intentActivityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result ->
            Optional.ofNullable(result).map(ActivityResult::getData).map(intent ->
                    intent.getStringExtra(KEY_SEARCHING_URL))
                    .ifPresent(s -> {
                        Log.d(TAG, "--- startActivityForResult --- " + s);
                        if (is_update){
                            is_update=false;
                            if ("".equals(WebActivity.web_url)){
                                return;
                             }else {
                                tabListAdapter.addNewTab(new SearchingFragment(WebActivity.web_url));
                                WebActivity.web_url="";
                            }
                        }
                    })
            );
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // step1 加载顶层container
        setContentView(R.layout.activity_main_2);
        // Publishes the instance and registers it with ActivityCollector; onDestroy removes the
        // collector entry.
        webActivity=this;
        ActivityCollector.activitys.add(this);
        // Order matters: initViewModel creates mainViewModel and the config, and initView then
        // passes mainViewModel to the adapter and observes it.
        initViewModel();
        initView();
        regToWX();
        DeviceUtils deviceUtils = new DeviceUtils(this);
        Log.d(TAG, " ----------- onCreate --------------------");
        Log.d(TAG, " ------- onCreate - FM -----"+getFragmentManager()+" -- "+getSupportFragmentManager());
    }


    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, " ----------- onStart --------------------");
        // Closes a still-open splash screen once this screen becomes visible.
        if (CustomSplashActivity.customSplashActivity != null){
            CustomSplashActivity.customSplashActivity.finish();
        }
        // The pending-url handoff is checked before the intent. When it fires, the intent url is
        // skipped for this start.
        if(is_update){
            is_update=false;

            if ("".equals(WebActivity.web_url)){
                return;
            }else {
                tabListAdapter.addNewTab(new SearchingFragment(web_url));
                web_url="";
            }

        }else {
            // The intent url is compared with Config.SHORTCUT_URL so a repeated start does not
            // reopen the same page. For example, a shortcut with url A opens a tab and stores A; a
            // later onStart with the same intent sees A again and returns, while a new intent with
            // url B opens B.
            String webUrl = getIntent().getStringExtra(KEY_SEARCHING_URL);
            if(webUrl != null && !webUrl.isEmpty()) {
                if (Config.SHORTCUT_URL.equals(webUrl)){
                    return;
                }else {
                    Config.SHORTCUT_URL = webUrl;
                    tabListAdapter.addNewTab(new SearchingFragment(webUrl));
                }
            }
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Settings and other screens write the persisted switches while this screen is stopped.
        loadAppPersistConfig();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // singleTask: a shortcut tapped while this screen lives hands its url to onStart.
        setIntent(intent);
    }

   @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back first asks the adapter to go back inside the current tab. Only when it
        // cannot (false) is the selected tab removed and the screen finished. The key is always
        // consumed (true).
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!tabListAdapter.onBackPress()) {
                tabListAdapter.removeItemData(tabSelectedPosition.get());
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Creates the shared WeChat API instance in Config.api and registers the app id with it; the
     * share and mini-program features depend on this having run in onCreate.
     */
    private void regToWX() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        Config.api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // 将应用的appId注册到微信
        Config.api.registerApp("YOUR_WX_APP_ID");

    }

    /**
     * Reapplies theme colours to the bottom bar by reading them again from resources, which
     * resolve against the active night configuration.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void refreshNightMode(boolean isNightMode){

        // 修改底部参数,适配暗黑模式
        int ivColor = getColor(R.color.bottom_tab_color);
        ivBack.setColorFilter(ivColor);
        ivForward.setColorFilter(ivColor);
        ivRefresh.setColorFilter(ivColor);
        ivMore.setColorFilter(ivColor);
        tabLl.setBackgroundColor(getColor(R.color.all_background_color));
        tvTab.setBackground(AppCompatResources.getDrawable(this,R.drawable.tab_background));
        tvTab.setTextColor(ivColor);
        // Republishes the current bottom-bar status unchanged so its observer runs again and
        // recolours the forward button with the new palette.
        BottomBarStatus arg = mainViewModel.obsBottomBarStatus().getValue();
        mainViewModel.notifyBottomBarStatus(arg);
        // Night mode switches the status bar through StatusBarUtil.setLightMode, and day mode
        // through setDarkMode.
        if(isNightMode){
            System.out.println("=====开启夜间模式====");
            StatusBarUtil.setLightMode(this);
        }else {
            System.out.println("=====关闭夜间模式====");
            StatusBarUtil.setDarkMode(this);
        }

    }

    /**
     * 读取跳转携带的url参数，并在标签页中加载
     */
    private void extractBundleForOtherActivity(){
        String url = getIntent().getStringExtra(KEY_SEARCHING_URL);
        Log.d(TAG, "获取到跳转参数,调用到 url [ "+url+"]");

        System.out.println("获取到跳转参数,调用到 url [ "+url+"]");

        // With a url, the page is pushed onto the current tab's stack, opened again as a new tab
        // and also sent through MainViewModel.
        if(url != null && !url.isEmpty()) {
            tabListAdapter.addTabStack(new SearchingFragment(url));

            // 立即加载新页面
            tabListAdapter.addNewTab(new SearchingFragment(url));
            mainViewModel.notifyNewUrl(url);
        }else {
            // Without an intent url, falls back to Config.EXTERNAL_URL when it is non-empty.
            if (!"".equals(Config.EXTERNAL_URL)){
                mainViewModel.notifyNewUrl(Config.EXTERNAL_URL);
            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 is the storage request from showConfirmAppPermissions. When the first
        // permission is denied, "readWrite" is saved as "true", so later download attempts show
        // the go-to-settings dialog instead of asking again.
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    tool.spSaveString(this,"readWrite", "true");
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds the activity-scoped view models and wires their observers; ends by creating
     * mainViewModel, which initView needs.
     */
    private void initViewModel(){


        // 获取全局唯一配置变量
        appConfigVm = new ViewModelProvider(this).get(AppConfigViewModel.class);

        // 将持久化的配置导入全局配置变量
        loadAppPersistConfig();

        browserHistoryViewModel= new ViewModelProvider(this).get(BrowserHistoryViewModel.class);
        bhDatasource=Injection.provideBrowserHistoryDataSource(this.getApplicationContext());
        navigationViewModel= new ViewModelProvider(this).get(NavigationViewModel.class);

        // The navigation data observer only logs changes.
        navigationViewModel.getBrowserData().observe(this, entity-> {
            System.out.println("------------触发了----------");

        });


        // Records visited pages. A null value means the current page was left and nothing is
        // stored. Otherwise matching history rows are looked up by host mark on the io scheduler,
        // and the rest runs on the main thread.
        browserHistoryViewModel.getBrowserData().observe(this,dto->{
            System.out.println("------ 数据发生变动 ---------");


            System.out.println(dto);
            if(dto == null) {
                Log.i(TAG, "当前浏览网页退出");
                return ;
            }
            String urlMark =MyUrlUtils.extractHostUrl(dto.getUrl());

            bhDatasource.findAllHistoryMarkUsingLike(urlMark)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resolves->{
                        // A trimmed empty title is replaced by the url, so title.substring(0, 1)
                        // below always has a first character when the url is non-empty. The stored
                        // entity still uses the untrimmed dto title.
                        String title=dto.getTitle().trim();
                        String  tep=""+new Date().getTime();
                        if("".equals(title)){
                            title=dto.getUrl();
                        }
                        String saveFaviconPath=null;
                        // Reuses the icon file of the first history row with the same host mark,
                        // so each site's favicon is generated only once.
                        if(resolves.size()>0){
                            saveFaviconPath=resolves.get(0).getIcoLocation();
                        }else{
                            // Five fixed host marks get a bundled drawable decoded from raw
                            // resources and cached under a path derived from the page url. Any
                            // other host gets a generated image of the title's first character
                            // (size 260) cached under a path keyed by the current millisecond
                            // timestamp.
                            if("/m.baidu.com".equals(urlMark)){
                                InputStream is = this.getResources().openRawResource(R.drawable.baidu);
                                Drawable drawable = new BitmapDrawable(is);
                                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                FaviconBitmapSaveHelper.cachingUrlFavicon(true,FaviconBitmapSaveHelper.getCachingFaviconPath(this,dto.getUrl()),bitmap);
                                saveFaviconPath=FaviconBitmapSaveHelper.getCachingFaviconPath(this,dto.getUrl()).getAbsolutePath();
                            }else if("/m.sogou.com".equals(urlMark)){
                                InputStream is = this.getResources().openRawResource(R.drawable.sougou);
                                Drawable drawable = new BitmapDrawable(is);
                                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                FaviconBitmapSaveHelper.cachingUrlFavicon(true,FaviconBitmapSaveHelper.getCachingFaviconPath(this,dto.getUrl()),bitmap);
                                saveFaviconPath=FaviconBitmapSaveHelper.getCachingFaviconPath(this,dto.getUrl()).getAbsolutePath();
                            }else if("/cn.bing.com".equals(urlMark)){
                                InputStream is = this.getResources().openRawResource(R.drawable.biying);
                                Drawable drawable = new BitmapDrawable(is);
                                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                FaviconBitmapSaveHelper.cachingUrlFavicon(true,FaviconBitmapSaveHelper.getCachingFaviconPath(this,dto.getUrl()),bitmap);
                                saveFaviconPath=FaviconBitmapSaveHelper.getCachingFaviconPath(this,dto.getUrl()).getAbsolutePath();
                            }else if("/m.so.com".equals(urlMark)){
                                InputStream is = this.getResources().openRawResource(R.drawable.web_360);
                                Drawable drawable = new BitmapDrawable(is);
                                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                FaviconBitmapSaveHelper.cachingUrlFavicon(true,FaviconBitmapSaveHelper.getCachingFaviconPath(this,dto.getUrl()),bitmap);
                                saveFaviconPath=FaviconBitmapSaveHelper.getCachingFaviconPath(this,dto.getUrl()).getAbsolutePath();
                            }else if("/m.toutiao.com".equals(urlMark)){
                                InputStream is = this.getResources().openRawResource(R.drawable.toutiao);
                                Drawable drawable = new BitmapDrawable(is);
                                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                FaviconBitmapSaveHelper.cachingUrlFavicon(true,FaviconBitmapSaveHelper.getCachingFaviconPath(this,dto.getUrl()),bitmap);
                                saveFaviconPath=FaviconBitmapSaveHelper.getCachingFaviconPath(this,dto.getUrl()).getAbsolutePath();
                            }else {
                                //缓存标题镜像
                                FaviconBitmapSaveHelper.cachingUrlFavicon(false,FaviconBitmapSaveHelper.getCachingFaviconPath(this,tep), TextTransitionImage.drawTextToCenter(this,title.substring(0,1),260));
                                saveFaviconPath= FaviconBitmapSaveHelper.getCachingFaviconPath(this,tep).getAbsolutePath();
                            }
                        }
                        BrowserHistoryEntity entity=new BrowserHistoryEntity();
                        entity.setTitle(dto.getTitle());
                        entity.setUrl(dto.getUrl());
                        entity.setEventTime(dto.getStartTime());
                        entity.setIcoLocation(saveFaviconPath);
                        // Incognito mode is read from the live config at insert time. When it is
                        // on, no history row is written, although the favicon file above has
                        // already been cached.
                        boolean isIncognitoMode = appConfigVm.getData().getValue().isIncognitoMode();
                        if (isIncognitoMode) {
                            //无痕模式不记录浏览历史
                        }else {
                            // The insert runs on the io scheduler, and its result is not observed.
                            bhDatasource.insertReturnId(entity)
                                    .subscribeOn(Schedulers.io())
                                    .subscribe();
                        }
                    });

        });

        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // Routes every url published through MainViewModel. Null or empty is ignored. The keywords
        // "HotBot" and "FunctionalTool" open their screens through the result launcher.
        mainViewModel.obsNewUrl().observe(this, url -> {
            if (url == null || url.isEmpty()) {
                Log.d(TAG, "------- 空数据 无需跳转 ---------");
                return;
            }
            else if ("HotBot".equals(url)){
                Intent intentLaunch = new Intent(this, HotBotActivity.class);
                intentActivityResultLauncher.launch(intentLaunch);
                return;
            }else if ("FunctionalTool".equals(url)){
                Intent intentLaunch = new Intent(this, FunctionalToolActivity.class);
                intentActivityResultLauncher.launch(intentLaunch);
                return;
            }

            String substring = url.substring(0, Math.min(8, url.length()));
            boolean startsWithHttp = substring.contains("http://");
            boolean startsWithHttps = substring.contains("https://");
            if (startsWithHttp || startsWithHttps) {
                // 浏览器页面

                if (MAIN_TAB.get(tabSelectedPosition.get()).getCurrentFragment() instanceof SearchingFragment){
                    tabListAdapter.addTabStack(new SearchingFragment(url));
                }else {
                    tabListAdapter.addTabStack(new SearchingFragment(url));
                }

            } else {
                // 小程序
                String sid = url.substring(0, Math.max(0, url.indexOf("@")));
                // A link that starts with '@' or has no '@' gives an empty sid and is dropped silently.
                if ("".equals(sid)){
                    return;
                }else {
                    // The mini program is launched only when the WeChat app is installed;
                    // otherwise a toast asks the user to install it.
                    boolean b = isWeixinAvilible(this);
                    if (!b) {
                        Toast.makeText(WebActivity.this, "请先安装微信", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The path is taken after the last '@' and the id before the first '@'. For
                    // example "abc@pages/home" gives id "abc" and path "pages/home".
                    String path = url.substring(url.lastIndexOf("@") + 1);

                    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName =sid; // 填小程序原始id
                    req.path = path;   //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    // Always requests the release build of the mini program.
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);

                }



            }

        });

    }
    /**
     * Builds a throwaway WeChat API instance just to ask whether the app is installed.
     */
    public static boolean isWeixinAvilible(Context context){
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
         if (api.isWXAppInstalled()) {
            return true;

        }
         return false;
    }

    /**
     * Copies the four persisted switches (no images, night mode, incognito, desktop) into the
     * current config object and republishes it so observers react. It needs appConfigVm's value to
     * be non-null, and runs at startup and on every onRestart.
     */
    private void loadAppPersistConfig(){
        boolean notImg = Setting.loadNotImg(WebActivity.this);
        boolean nightMode = Setting.loadNightMode(WebActivity.this);
        boolean incognitoMode = Setting.loadIncognitoMode(WebActivity.this);
        boolean desktop = Setting.loadDesktop(WebActivity.this);
        AppConfigEntity appConfigEntity = appConfigVm.getData().getValue();
        appConfigEntity.setNotImg(notImg);
        appConfigEntity.setNightMode(nightMode);
        appConfigEntity.setIncognitoMode(incognitoMode);
        appConfigEntity.setLoadDesktop(desktop);
        appConfigVm.setConfig(appConfigEntity);
    }


    /**
     * Starts an XUpdate check against a route built from this app's version name and the android
     * os tag. isStartup is passed to CustomUpdateParser, and the menu's manual check passes 1.
     */
    public static void checkUpdate(Activity activity,int isStartup){
        String url = Config.route("https://api.browser.example/api/checkClient?version="+ tool.getVerName(activity)+"&os=android");
        XUpdate.newBuild(activity).updateUrl(url).promptHeightRatio(0.7f).updateParser(new CustomUpdateParser(isStartup)).update();
    }

    /**
     * Guards hideSysBar so the layout-fullscreen flag is added at most once per instance.
     */
    private boolean isHaveHide = false;
    private void hideSysBar() {
        if (getWindow()==null){
            return;
        }
        if(isHaveHide){
            return;
        }
        // ORs LAYOUT_FULLSCREEN into the existing decor flags, so flags that are already set are
        // kept.
        View decorView = getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
        isHaveHide=true;
    }

    /**
     * Binds the bottom bar and builds the tab adapter. It must run after initViewModel, because
     * mainViewModel is used here.
     */
    public void initView() {




        //  底部控件 初始化
        LinearLayout tabLlBack = findViewById(R.id.ll_tab_back);
        LinearLayout tabLlForward = findViewById(R.id.ll_tab_forward);
        LinearLayout tabLlHome = findViewById(R.id.ll_tab_homepage);
        LinearLayout tabLlStack = findViewById(R.id.ll_tab_stack);
        tabLl= findViewById(R.id.ll_tab);
        tvTab = findViewById(R.id.tv_tab);
        // Shows the tab count immediately, since MAIN_TAB may already hold tabs from an earlier
        // instance.
        tvTab.setText(String.format(Locale.CHINA,"%d",MAIN_TAB.size()));


        // ------- 动态添加webView页面
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The adapter receives the static list and the shared index by reference, so tab changes
        // made by the adapter are visible here through MAIN_TAB and tabSelectedPosition.
        tabListAdapter = new TabListAdapter(fragmentManager, MAIN_TAB, tabSelectedPosition);
        // 监听tab页面个数的变化，更新标签数
        tabListAdapter.addDataSizeChangeListener(size -> tvTab.setText(String.format(Locale.CHINA,"%d",size)));

        tabListAdapter.setMainViewModel(mainViewModel);
        // After a tab is removed, the adapter reports whether the list is now empty; when tabs
        // remain, the user is sent to the home screen.
        tabListAdapter.removeConsumer(isEmpty -> {
            if(!isEmpty) skipIndex();
        });



        // -------- 底部功能 ---------
        ivBack = findViewById(R.id.iv_tab_back);
        ivForward = findViewById(R.id.iv_tab_forward);
        ivRefresh = findViewById(R.id.iv_refresh);

        // 监听底部tab状态，更新前进、后退按钮颜色
        mainViewModel.obsBottomBarStatus().observe(this, bottomBarStatus -> {

            @SuppressLint("UseCompatLoadingForDrawables")
            int deep = getColor(R.color.tab_btn_active);
            @SuppressLint("UseCompatLoadingForDrawables")
            int soft = getColor(R.color.tab_btn_inactive);

            // Each status change redraws the selected tab's item in the adapter before the buttons
            // are recoloured.
            tabListAdapter.notifyItemChanged(tabSelectedPosition.get());
            // A null status greys out both back and forward.
            if (bottomBarStatus == null) {
                ivForward.setColorFilter(soft);
                ivBack.setColorFilter(soft);
                return;
            }
            // canForward picks the active or inactive colour for the forward arrow.
            if (!bottomBarStatus.isCanForward()) {
                ivForward.setColorFilter(soft);
            } else {
                ivForward.setColorFilter(deep);
            }


        });

        /*
         *底部‘标签’按钮点击事件,打开标签弹出框
         */
        tabLlStack.setOnClickListener(view -> {
            //创建弹框窗体
            tabsPopupWindow=new TabsPopupWindow(this,tabListAdapter);
            //创建悬浮窗体
            new XPopup.Builder(WebActivity.this)
                    .atView(tabLlStack) // 依附于所点击的View
                    .popupPosition(PopupPosition.Top)//手动指定上方
                    .hasShadowBg(true) // 显示半透明背景
                    .moveUpToKeyboard(false)
                    .asCustom(tabsPopupWindow)
                    .show();
            // Picking an entry in the tabs popup goes home and closes the popup. A fresh popup and
            // callback are created on every tap of the tabs button.
            tabsPopupWindow.add(new Consumer<String>() {
                @Override
                public void accept(String s) {
                    skipIndex();
                    tabsPopupWindow.dismiss();
                }
            });


        });

        // 监听底部功能，底部菜单
        findViewById(R.id.ll_tab_more).setOnClickListener(view -> {
            //视频资源
            new SoundCode(tabListAdapter.getTabItem().getWebView());
            // Hands the current tab's WebView to SoundCode before the menu opens; the window-play
            // entry later reads SoundCode.getVideoUrl().
            SoundCode.getVo(tabListAdapter.getTabItem().getWebView());

            initBottomPopupMenu();
        });

        // forward 前进
        tabLlForward.setOnClickListener(view -> tabListAdapter.onForwardPress());
        // back 返回
        tabLlBack.setOnClickListener(view -> {
            // 没有浏览网页时，点击返回，直接退出浏览器
            if (!tabListAdapter.onBackPress()) {
                // The on-screen back button matches the hardware key, except that it ends through
                // onBackPressed instead of finish.
                tabListAdapter.removeItemData(tabSelectedPosition.get());
                onBackPressed();
            }

        });

        // 回到主页
        tabLlHome.setOnClickListener(view -> skipIndex());

        // ivMore is bound last, so refreshNightMode relies on initView having completed.
        ivMore=findViewById(R.id.iv_more);
    }

    public Fragment getForegroundFragment() {
        // Returns whatever fragment currently occupies the main_fl container, or null if the
        // container is empty.
        return getSupportFragmentManager().findFragmentById(R.id.main_fl);
    }
    /**
     * Goes to the home screen: dismisses the tabs popup, finishes a live ChoicenessWebActivity
     * through its static handle, then starts MainActivity. This screen itself is not finished.
     */
    public void skipIndex(){
       //关闭标签弹框
        if (tabsPopupWindow!=null){
            tabsPopupWindow.dismiss();
        }
        if (ChoicenessWebActivity.choicenessWebActivity != null){
            ChoicenessWebActivity.choicenessWebActivity.finish();
        }
         //回到首页
        Intent intent = new Intent();
        // 新开窗口
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initBottomPopupMenu() {
        //新使用自定义弹窗
        HomePopupWindow homePopupWindow = new HomePopupWindow(this);
        // Every tap of the more button builds a new HomePopupWindow with 880 as its popup height;
        // each callback below closes it through basePopupView.
        BasePopupView basePopupView = new XPopup.Builder(this)
                .hasShadowBg(true)
                .moveUpToKeyboard(true).hasStatusBarShadow(true)
                .popupHeight(880)
                .asCustom(homePopupWindow)
                .show();

        //头像回调
        homePopupWindow.NameConsumer(new Consumer<String>() {
            @Override
            public void accept(String s) {
                // Login is decided by the stored "isLogin" value being exactly "true". Any other
                // value, including null, opens the login screen instead of user info.
                String userIsLogin = tool.spGetUserInfo(WebActivity.this, "isLogin");
                if (!"true".equals(userIsLogin)){
                    //跳转到login界面
                    Intent intentLaunch = new Intent(WebActivity.this, LoginActivity.class);
                    intentActivityResultLauncher.launch(intentLaunch);
                } else {
                    //跳转到用户信息界面
                    Intent intent = new Intent(WebActivity.this, UserInfoActivity.class);
                    intentActivityResultLauncher.launch(intent);
                }
            }
        });
        //Img头像回调
        homePopupWindow.imgConsumer(new Consumer<String>() {
            @Override
            public void accept(String s) {
                String userIsLogin = tool.spGetUserInfo(WebActivity.this, "isLogin");
                if (!"true".equals(userIsLogin)){
                    //跳转到login界面
                    Intent intentLaunch = new Intent(WebActivity.this, LoginActivity.class);
                    intentActivityResultLauncher.launch(intentLaunch);
                } else {
                    //跳转到用户信息界面
                    Intent intent = new Intent(WebActivity.this, UserInfoActivity.class);
                    intentActivityResultLauncher.launch(intent);         }
            }

        });

        homePopupWindow.CommunityConsumer(new Consumer<String>() {
            @Override
            public void accept(String s) {
                Intent intentLaunch = new Intent(WebActivity.this, ScreenLockActivity.class);
                intentActivityResultLauncher.launch(intentLaunch);
            }
        });

        //添加书签回调
        homePopupWindow.bookConsumer(new Consumer<String>() {
            @Override
            public void accept(String s) {
                TabItem tabItem = MAIN_TAB.get(tabSelectedPosition.get());
                // Bookmarking uses the page last published to BrowserHistoryViewModel. With no
                // current page, the menu closes and nothing is launched.
                BrowserHistoryDto value = browserHistoryViewModel.getBrowserData().getValue();
                if (value == null) {
                    basePopupView.dismiss();
                    return;
                }
                AddBookmarkActivity.BookmarkEditBean bookmarkEditBean = new AddBookmarkActivity.BookmarkEditBean();
                bookmarkEditBean.setTitle(value.getTitle());
                bookmarkEditBean.setUrl(value.getUrl());
                // Type 1 and parent id 0 mark the new bookmark as a nested entry at the top level,
                // as the inline notes state.
                bookmarkEditBean.setType(1);// 默认1 为嵌套书签
                bookmarkEditBean.setPid(0);// 默认父类为 0

                Intent intent = new Intent();
                intent.putExtra("ADD_BOOKMARK_EDIT_BEAN", bookmarkEditBean);
                intent.setClass(WebActivity.this,AddBookmarkActivity.class);
                intentActivityResultLauncher.launch(intent);
                basePopupView.dismiss();
           }
        });

        // 书签
        homePopupWindow.starConsumer(new Consumer<String>() {
            @Override
            public void accept(String s) {
                // The is_update flag is set after launching, which still happens before the result
                // returns, so a url chosen in the bookmark list can open as a new tab through
                // web_url.
                intentActivityResultLauncher.launch(new Intent(WebActivity.this,BookmarkActivity.class));
                is_update=true;
                basePopupView.dismiss();
            }

        });

        // 历史记录
        homePopupWindow.historyConsumer(new Consumer<String>() {
            @Override
            public void accept(String s) {

                Intent intent = new Intent(WebActivity.this, HistoryLogActivity.class);
                intentActivityResultLauncher.launch(intent);
                is_update=true;
                basePopupView.dismiss();
            }
        });

        //下载管理
        homePopupWindow.downloadManageConsumer(new Consumer<String>() {
            @Override
            public void accept(String s) {
                Intent intent = new Intent(WebActivity.this, DownloadLogActivity.class);
                intentActivityResultLauncher.launch(intent);
                basePopupView.dismiss();
            }
        });

        // 无痕模式
        homePopupWindow.incognitoModeConsumer(new Consumer<String>() {
            @Override
            public void accept(String s) {
                // Setting.inverseIncognitoMode flips the persisted switch and returns the new
                // value, which is then mirrored into the live config so the history observer sees
                // it.
                boolean isIncognitoMode = Setting.inverseIncognitoMode(WebActivity.this);
                AppConfigEntity appConfigEntity = appConfigVm.getConfig().getValue();
                appConfigEntity.setIncognitoMode(isIncognitoMode);
                appConfigVm.setConfig(appConfigEntity);
                basePopupView.dismiss();
                if (isIncognitoMode) {
                    Toast.makeText(WebActivity.this,"无痕模式已打开",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(WebActivity.this,"无痕模式已关闭",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 夜间模式
        homePopupWindow.nightConsumer(new Consumer<String>() {
            @Override
            public void accept(String s) {

                // Night mode is flipped in storage and in the config. Then the app-wide AppCompat
                // night mode is set, an "action.night" broadcast with the string "true" or "false"
                // tells the home screen, and the bottom bar is recoloured.
                boolean isNightMode = Setting.inverseNightMode(WebActivity.this);
                AppConfigEntity appConfigEntity = appConfigVm.getConfig().getValue();
                appConfigEntity.setNightMode(isNightMode);
                appConfigVm.setConfig(appConfigEntity);
                if (isNightMode) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

                    // 通知主页面切换到夜间模式
                    Intent GOINT = new Intent();
                    GOINT.setAction("action.night");
                    GOINT.putExtra("night", "true");
                    sendBroadcast(GOINT);


                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

                    // 通知主页面切换到非夜间模式
                    Intent GOINT = new Intent();
                    GOINT.setAction("action.night");
                    GOINT.putExtra("night", "false");
                    sendBroadcast(GOINT);
                }

                refreshNightMode(isNightMode);
                basePopupView.dismiss();
            }
        });

        //无图模式
        homePopupWindow.notImgConsumer(new Consumer<String>() {
            @Override
            public void accept(String s) {
                // Toggles the persisted no-image switch and mirrors it into the live config, where
                // the page fragments read it.
                boolean isNotImg = Setting.inverseShowImg(WebActivity.this);
                AppConfigEntity appConfigEntity = appConfigVm.getConfig().getValue();
                appConfigEntity.setNotImg(isNotImg);
                appConfigVm.setConfig(appConfigEntity);
                basePopupView.dismiss();
            }
        });
        //字体大小
        homePopupWindow.textSizeConsumer(new Consumer<String>() {
            @Override
            public void accept(String s) {
                // Opens the text-size popup on top and closes the main menu.
                TextSizePopupWindow textSizePopupWindow = new TextSizePopupWindow(WebActivity.this);
                new XPopup.Builder(WebActivity.this)
                        .hasShadowBg(true)
                        .moveUpToKeyboard(false)
                        .isCoverSoftInput(true)
                        .asCustom(textSizePopupWindow)
                        .show();
                basePopupView.dismiss();
            }
        });

        //窗口播放
        homePopupWindow.windowPlayConsumer(new Consumer<String>() {
            @Override
            public void accept(String s) {

                String urlHh = SoundCode.getVideoUrl();
                // Uses the adapter's isBackPress as a test that the current tab has a page;
                // without one there is nothing to play.
                if (!tabListAdapter.isBackPress()){
                    Toast.makeText(WebActivity.this,"没有可以播放视频资源",Toast.LENGTH_SHORT).show();
                    return;
                }
                // requestOverlayPermission returns true only when it had to open the overlay
                // settings. So false means the window may be drawn and playback is attempted, and
                // true ends in a toast asking for the permission.
                boolean onGrated = requestOverlayPermission();
                if(!onGrated){
                    // The video url is rejected when empty or when it is the literal string
                    // "null". Any exception while building the floating player is reported as an
                    // unsupported resource.
                    if ("".equals(urlHh) || "null".equals(urlHh)){
                        Toast.makeText(WebActivity.this,"未检测到可播放视频资源",Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        try{
                            showFloatingWindow(SoundCode.getVideoUrl());
                        } catch (Exception e){
                            Toast.makeText(WebActivity.this,"悬浮窗打开失败,该资源不支持",Toast.LENGTH_SHORT).show();
                        }
                    }

                }else{
                    Toast.makeText(WebActivity.this,"请开启悬浮窗权限",Toast.LENGTH_SHORT).show();
                }

                basePopupView.dismiss();

            }
        });

        //视频下载
        homePopupWindow.videoDownloadConsumer(new Consumer<String>() {
            @Override
            public void accept(String s) {

                // A download needs a current tab url. Without storage permission the method
                // returns early, leaving the menu open while the permission flow runs.
                if (tabListAdapter.getTabItem().getUrl() == null || "".equals(tabListAdapter.getTabItem().getUrl())){
                    Toast.makeText(WebActivity.this,"没有可以下载的视频资源",Toast.LENGTH_SHORT).show();
                    return;
                }

                boolean canDownload = showConfirmAppPermissions();
                if (!canDownload){
                    return;
                }
                // The tab url is handed to VideoLiving as a key. A download is started only if
                // VideoLiving then yields a video entity, and it runs on a new plain thread off
                // the main thread.
                VideoLiving.setKey(tabListAdapter.getTabItem().getUrl());
                if (VideoLiving.getVideoEntity() != null){
                    new Thread(() -> new DownloadUtil(WebActivity.this).download()).start();
                }else {
                    Toast.makeText(WebActivity.this,"没有可以下载的视频资源",Toast.LENGTH_SHORT).show();
                }
                basePopupView.dismiss();

            }
        });


        //分享
        homePopupWindow.shareConsumer(new Consumer<String>() {
            @Override
            public void accept(String s) {
                // Sharing needs the current page from BrowserHistoryViewModel; a null value shows
                // a toast and keeps the menu open.
                BrowserHistoryDto value = browserHistoryViewModel.getBrowserData().getValue();
                if (value==null){
                    Toast.makeText(WebActivity.this,"当前页面无法分享",Toast.LENGTH_SHORT).show();
                    return;
                }
                SharePopupWindow sharePopupWindow = new SharePopupWindow(WebActivity.this, value.getUrl(),value.getTitle());
                new XPopup.Builder(WebActivity.this)
                        .hasShadowBg(true)
                        .moveUpToKeyboard(true)
                        .hasStatusBarShadow(true)
                        .asCustom(sharePopupWindow)
                        .show();

                sharePopupWindow.wxShareConsumer(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        ShareUtils.wxShare(WebActivity.this,value.getTitle(),value.getUrl());
                    }
                });
                sharePopupWindow.sendDesktopConsumer(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // The desktop shortcut takes the page title and url from the adapter's
                        // current tab but the icon from the history value, with 2 passed as the
                        // shortcut type.
                        ShortCutUtil.AddShortCut(WebActivity.this,WebActivity.class, BookmarkActivity.class,
                                2, tabListAdapter.getTabItem().pageTitle(), tabListAdapter.getTabItem().getUrl(), value.getFaviconBitmap());
                    }
                });
            }
        });

        //防沉迷
        homePopupWindow.lockScreenConsumer(new Consumer<String>() {
            @Override
            public void accept(String s) {

                // Opens the screen-lock screen, the same target as the community entry above.
                Intent intent = new Intent(WebActivity.this, ScreenLockActivity.class);
                intentActivityResultLauncher.launch(intent);
                basePopupView.dismiss();

            }
        });


        homePopupWindow.codeSourceConsumer(new Consumer<String>() {
            @Override
            public void accept(String s) {
                TabItem tabItem = MAIN_TAB.get(tabSelectedPosition.get());
                // View-source only applies when the selected tab's current fragment is a
                // SearchingFragment; other pages just close the menu.
                if (tabItem.getCurrentFragment() instanceof SearchingFragment) {
                    ((SearchingFragment) tabItem.getCurrentFragment()).setLoadUrl();
                }
                basePopupView.dismiss();
            }
        });
        // 电脑版桌面
        homePopupWindow.desktopConsumer(new Consumer<String>() {
            @Override
            public void accept(String s) {
                // Flips the persisted desktop-site switch and mirrors it into the live config.
                boolean isLoadDesktop = Setting.inverseDesktop(WebActivity.this);
                AppConfigEntity appConfigEntity = appConfigVm.getConfig().getValue();
                appConfigEntity.setLoadDesktop(isLoadDesktop);
                appConfigVm.setConfig(appConfigEntity);

                basePopupView.dismiss();
            }
        });

        homePopupWindow.feedbackConsumer(new Consumer<String>() {
            @Override
            public void accept(String s) {
                Intent intent = new Intent(WebActivity.this,FeedbackActivity.class);
                intentActivityResultLauncher.launch(intent);
                basePopupView.dismiss();
            }
        });

        //设置
        homePopupWindow.settingConsumer(new Consumer<String>() {
            @Override
            public void accept(String s) {
                Intent intent = new Intent(WebActivity.this,SettingListActivity.class);
                intentActivityResultLauncher.launch(intent);
                basePopupView.dismiss();


            }
        });

        //检查更新
        homePopupWindow.checkUpdateConsumer(new Consumer<String>() {
            @Override
            public void accept(String s) {
                // A manual check passes 1 as isStartup to the update parser.
                WebActivity.checkUpdate(WebActivity.this,1);
                basePopupView.dismiss();
            }
        });

        //图片识别
        homePopupWindow.recognitionConsumer(new Consumer<String>() {
            @Override
            public void accept(String s) {
                ImageRecognitionPopupWindow imageRecognitionPopupWindow = new ImageRecognitionPopupWindow(WebActivity.this);
                new XPopup.Builder(WebActivity.this)
                        .hasShadowBg(true)
                        .moveUpToKeyboard(false)
                        .isCoverSoftInput(true)
                        .asCustom(imageRecognitionPopupWindow)
                        .show();
                //选取图片跳转到图册
                imageRecognitionPopupWindow.ConfirmConsumer(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // A "true" confirmation opens the library's in-app gallery, limited to 9
                        // images. Any other value opens the system gallery, where the same count
                        // is checked after picking. The real file paths are passed as the "list"
                        // extra to OcrResultLogActivity.
                        if ("true".equals(s)){
                            PictureSelector.create(WebActivity.this)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setImageEngine(GlideEngine.createGlideEngine())
                                    .setMaxSelectNum(9)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            ArrayList<String> stringList = new ArrayList<>();
                                            // More than 9 results show a toast and nothing is
                                            // launched; exactly 9 still passes.
                                            if (result.size()>9){
                                                Toast t = Toast.makeText(getBaseContext(), "最多只能选择9张", Toast.LENGTH_LONG);
                                                t.show();
                                                return;
                                            }
                                            for (int i =0 ;i<result.size();i++){
                                                LocalMedia localMedia = result.get(i);
                                                stringList.add(localMedia.getRealPath());
                                                System.out.println(localMedia.getCompressPath()+"------------");
                                            }
                                            Intent intent = new Intent(getBaseContext(),OcrResultLogActivity.class);
                                            intent.putStringArrayListExtra("list",stringList);
                                            intentActivityResultLauncher.launch(intent);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });

                        }else {
                            PictureSelector.create(WebActivity.this)
                                    .openSystemGallery(SelectMimeType.ofImage())
                                    .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            ArrayList<String> stringList = new ArrayList<>();
                                            if (result.size()>9){
                                                Toast t = Toast.makeText(getBaseContext(), "最多只能选择9张", Toast.LENGTH_LONG);
                                                t.show();
                                                return;
                                            }
                                            for (int i =0 ;i<result.size();i++){
                                                LocalMedia localMedia = result.get(i);
                                                stringList.add(localMedia.getRealPath());

                                            }
                                            Intent intent = new Intent(getBaseContext(),OcrResultLogActivity.class);
                                            intent.putStringArrayListExtra("list",stringList);
                                            intentActivityResultLauncher.launch(intent);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        }
                    }
                });

            }
        });

    }


    /**
     * 启动后台悬浮窗服务，显示悬浮窗
     */

    public void startFloatingVideoService() {
        // Returns at once when FloatingVideoService reports it is already running. Without overlay
        // permission it opens the overlay settings with request code 2 instead of starting the
        // service.
        if (FloatingVideoService.isStarted) {
            return;
        }
        if (!Settings.canDrawOverlays(this)) {
            Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 2);
        } else {
            startService(new Intent(this, FloatingVideoService.class));
        }
    }

    /**
     * Returns true only on API 23+ when overlay permission is missing, after opening the settings
     * screen. It returns false when the permission is granted or on older releases.
     */
    public boolean requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUEST_OVERLAY_CODE);
                return true;
            }
        }
        return false;
    }





    /**
     * Repaints the TimoMenu background, text and icons from the current theme colours, then
     * reapplies the four toggle highlights, because the repaint resets every item to the normal
     * text colour.
     */
    private void refreshMenuNightModeStatus(){
        int bgColor = getColor(R.color.all_background_color);
        ViewUtils.setDrawable(timoMenu.getMenuView(),new ColorDrawable(bgColor));
        for(List<TimoItemView> hd : timoMenu.getMenuView().getRowsViewList()){
            for(TimoItemView item: hd){
                item.getTimoItemViewParameter().setNormalTextColor(getColor(R.color.txt_color));
                item.getTextView().setTextColor(getColor(R.color.txt_color));
                item.getImageView().setColorFilter(getColor(R.color.txt_color));
            }
        }

        // 按当前配置恢复菜单项的选中状态
        restoreMenuSelectedStatus();
    }

    private void restoreMenuSelectedStatus(){
        // Each toggle's item is found by the row and index stored in its MenuItemEnum constant, so
        // those positions must match the menu's layout.
        List<List<TimoItemView>> lists = timoMenu.getMenuView().getRowsViewList();

        // 加载选中效果
        AppConfigEntity appConfigEntity = appConfigVm.getConfig().getValue();
        boolean render = appConfigEntity.isNightMode();
        boolean notImg = appConfigEntity.isNotImg();
        boolean incognitoMode = appConfigEntity.isIncognitoMode();
        boolean loadDesktop = appConfigEntity.isLoadDesktop();

        MenuItemEnum nightMode = MenuItemEnum.NightMode;
        MenuItemEnum notImgEnum = MenuItemEnum.NotImg;
        MenuItemEnum incognitoModeEnum = MenuItemEnum.IncognitoMode;
        MenuItemEnum desktopEnum = MenuItemEnum.desktop;

        TimoItemView timoItemViewRender = lists.get(nightMode.getRow()).get(nightMode.getIndex());
        TimoItemView timoItemViewNotImg = lists.get(notImgEnum.getRow()).get(notImgEnum.getIndex());
        TimoItemView timoItemViewIncognitoMode = lists.get(incognitoModeEnum.getRow()).get(incognitoModeEnum.getIndex());
        TimoItemView timoItemViewLoadDesktop = lists.get(desktopEnum.getRow()).get(desktopEnum.getIndex());


        changeItemViewSelectStatus(timoItemViewRender,render);
        changeItemViewSelectStatus(timoItemViewNotImg,notImg);
        changeItemViewSelectStatus(timoItemViewIncognitoMode,incognitoMode);
        changeItemViewSelectStatus(timoItemViewLoadDesktop,loadDesktop);

    }

    /**
     * Selected items use color_selected; unselected items use the normal text colour.
     */
    private void changeItemViewSelectStatus(TimoItemView timoItemView,boolean b){
        MainBottomMenu.setTimoItemViewSelectedStatus(timoItemView,b,getColor(R.color.color_selected),getColor(R.color.txt_color));
    }


    //浮窗功能
    private void showFloatingWindow(String url) {
        // Only one floating player exists at a time: an earlier one is dismissed before a new
        // window is built.
        if (mFloatingWindow != null) {
            mFloatingWindow.dismiss();
        }
        mFloatingWindow = new FloatingWindow();
        View floatView = initFloatView(url);
        mFloatingWindow.showFloatingWindowView(WebActivity.this, floatView);
    }


    private View initFloatView(String url) {
        // Builds the floating player view. A thumbnail covers the video until it is prepared,
        // close dismisses the window, and back brings this app to the front.
        View floatView = View.inflate(WebActivity.this, R.layout.video_display, null);
        final VideoView videoView = floatView.findViewById(R.id.video_view);
        final ImageView mThumb = floatView.findViewById(R.id.thumb_floating_view);
        Glide.with(WebActivity.this).load(R.drawable.thumb).into(mThumb);
        floatView.findViewById(R.id.close_floating_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFloatingWindow.dismiss();
            }
        });
        floatView.findViewById(R.id.back_floating_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFloatingWindow.setTopApp(WebActivity.this);

            }
        });


        // Both z-order flags are cleared so the video surface is not drawn above the thumbnail and
        // buttons.
        videoView.setZOrderOnTop(false);
        videoView.setZOrderMediaOverlay(false);
        videoView.setVideoPath(url);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mThumb.setVisibility(View.GONE);

            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarting on completion makes the floating video loop until the window is
                // closed.
                videoView.start();
            }
        });

        videoView.requestFocus();
        videoView.start();
        return floatView;
    }

    public boolean   showConfirmAppPermissions() {

        // Returns true only if write-storage permission is already granted. Otherwise it starts
        // the permission flow and returns false, so callers must try again later.
        if (ContextCompat.checkSelfPermission(WebActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //先判断有没有权限 ，没有就在这里进行权限的申请
            String readWrite = tool.spGetString(WebActivity.this, "readWrite");
            // After an earlier denial ("readWrite" saved as "true") a dialog offers the
            // app-details settings screen. Otherwise read and write permission are requested with
            // code 1, which onRequestPermissionsResult handles.
            if (readWrite!=null&&readWrite.equals("true")){
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setPositiveButton("确定", (dialog, which) -> {
                            Intent intent=new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        })
                        .setNegativeButton("取消",(dialog, which) -> dialog.dismiss())
                        .setMessage("确定前往开启存储权限么?")
                        .create()
                        .show();
            }else {
                requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
            return false;
        } else {
            //已有权限
            return true;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, " ------- onResume - FM -----"+getFragmentManager()+" -- "+getSupportFragmentManager());
        // Third place where the is_update handoff is consumed; whichever of the three runs first
        // opens the tab and clears web_url, so the others find nothing left to do.
        if(is_update){
            is_update=false;
            if ("".equals(WebActivity.web_url)){
                return;
            }else {
                tabListAdapter.addNewTab(new SearchingFragment(web_url));
                web_url="";
            }
        }
    }


    @Override
    protected void onStop() {
        Log.d(TAG, " ------- onStop - FM -----"+getFragmentManager()+" -- "+getSupportFragmentManager());
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, " ------- onDestroy - FM -----"+getFragmentManager()+" -- "+getSupportFragmentManager());
        // Unregisters from ActivityCollector before the framework teardown.
        ActivityCollector.activitys.remove(this);
        super.onDestroy();
    }

    /**
     * Invokes onDestroy directly, which removes the ActivityCollector entry; it does not call
     * finish.
     */
    public void myDestroy(){
        onDestroy();
    }




}
