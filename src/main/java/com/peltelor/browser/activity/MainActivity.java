/*
 * Runs the browser's main screen. It prepares the X5 web core, links the view models to a bottom
 * bar and a tab adapter, and turns every requested address into a new page tab, a screen launch or
 * a mini-program launch. Addresses reach one channel, mainViewModel.notifyNewUrl, from several
 * places: the launch intent, the advert dialog, getInit, and the result of every child screen
 * started through intentActivityResultLauncher. The observer in initViewModel decides what to do
 * with each one. Each visited page comes back through BrowserHistoryViewModel and is stored with a
 * favicon path unless incognito mode is on, while menu toggles flip a persisted setting and push
 * the new value into AppConfigViewModel. The tab list and selected index are static, so they
 * outlive recreation and are shared by every instance of this activity.
 */
package com.peltelor.browser.activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.peltelor.browser.Config;
import com.peltelor.browser.CustomUpdateParser;
import com.peltelor.browser.R;
import com.peltelor.browser.activity.fragment.HomeFragment;
import com.peltelor.browser.activity.fragment.IndexFragment;
import com.peltelor.browser.activity.fragment.SearchingFragment;
import com.peltelor.browser.adapter.TabListAdapter;
import com.peltelor.browser.bean.AppConfigEntity;
import com.peltelor.browser.bean.BottomBarStatus;
import com.peltelor.browser.bean.dto.AdRest;
import com.peltelor.browser.interf.HomeService;
import com.peltelor.browser.interf.MainEvent;
import com.peltelor.browser.interf.TabItem;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.bh.BrowserHistoryDatasource;
import com.peltelor.browser.storage.bh.BrowserHistoryDto;
import com.peltelor.browser.storage.bh.BrowserHistoryEntity;
import com.peltelor.browser.storage.bh.FaviconBitmapSaveHelper;
import com.peltelor.browser.tools.DeviceUtils;
import com.peltelor.browser.tools.FloatingWindow;
import com.peltelor.browser.tools.GlideEngine;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.MyUrlUtils;
import com.peltelor.browser.tools.PrintUtils;
import com.peltelor.browser.tools.Setting;
import com.peltelor.browser.tools.ShareUtils;
import com.peltelor.browser.tools.ShortCutUtil;
import com.peltelor.browser.tools.SoundCode;
import com.peltelor.browser.tools.StatusBarUtil;
import com.peltelor.browser.tools.TextTransitionImage;
import com.peltelor.browser.tools.download.DownloadUtil;
import com.peltelor.browser.tools.download.VideoLiving;
import com.peltelor.browser.tools.tool;
import com.peltelor.browser.view.AboutPopupWindow;
import com.peltelor.browser.view.AdDialog;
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
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.xuexiang.xupdate.XUpdate;
import com.ycbjie.webviewlib.utils.X5LogUtils;
import com.ycbjie.webviewlib.utils.X5WebUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

import me.samlss.timomenu.TimoItemViewParameter;
import me.samlss.timomenu.TimoMenu;
import me.samlss.timomenu.interfaces.TimoMenuListener;
import me.samlss.timomenu.util.ViewUtils;
import me.samlss.timomenu.view.TimoItemView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MainActivity extends AppCompatActivity {

    /**
     * Extra key used both for the address passed in the launch intent and for the address a child
     * screen returns in its result; in both cases the value goes to notifyNewUrl.
     */
    public static final String KEY_SEARCHING_URL = "key_searching_url";
    private static final String TAG = MainActivity.class.getSimpleName();

    private ImageView ivBack;
    private ImageView ivForward;
    private ImageView ivRefresh;
    private ImageView ivMore;

    private LinearLayout tabLl;

    private TextView tvTab;

    private AppConfigViewModel appConfigVm;

    private BrowserHistoryDatasource bhDatasource;

    // tab 管理集合
    private static final List<TabItem> MAIN_TAB = new ArrayList<>();

    static {
        // 默认首页 IndexFragment 放入到第一个tab中
        MAIN_TAB.add(new IndexFragment());
    }

    /**
     * Public entry point for other code to open an address. It goes through the same observer as
     * every other address, so the two special names and the mini-program syntax handled in
     * initViewModel also apply here.
     */
    public void getInit(String url) {
        mainViewModel.notifyNewUrl(url);
    }
    /**
     * Index into MAIN_TAB of the selected tab. The same object is handed to TabListAdapter in
     * initView and read here to find the current tab, and being static it keeps its value when the
     * activity is recreated, as the tab list does.
     */
    private static final AtomicInteger tabSelectedPosition = new AtomicInteger(0);

    private MainViewModel mainViewModel;

    private NavigationViewModel navigationViewModel;

    private BrowserHistoryViewModel browserHistoryViewModel;

    private TabListAdapter tabListAdapter;

    private TimoMenu timoMenu;

    private LinearLayout addBookmarkLl;

    private FloatingWindow mFloatingWindow;

    /**
     * Static, so it stays false for the rest of the process once onCreate has cleared it,
     * including after recreation such as a night-mode switch.
     */
    private static boolean ACTIVITY_FIRST_BOOT = true;

    /**
     * Reassigned from HomeFragment's static field on every back press in onKeyDown instead of
     * being held from creation, so it always points at the home fragment current at that moment.
     */
    private HomeService homeService;



    /**
     * Configures the X5 core: allows its download over mobile data, initialises the web helper
     * with this activity, and turns on its logging. The registered listener only logs download
     * progress, download completion and install completion.
     */
    public void initX5() {
        //非wifi情况下，主动下载x5内核
        QbSdk.setDownloadWithoutWifi(true);
        X5WebUtils.init(this);
        X5LogUtils.setIsLog(true);
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Log.d("QbSdk", "onDownloadFinish -->下载X5内核完成：" + i);
            }

            @Override
            public void onInstallFinish(int i) {
                Log.d("QbSdk", "onInstallFinish -->安装X5内核进度：" + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.d("QbSdk", "onDownloadProgress -->下载X5内核进度：" + i);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Both callbacks only log. Nothing waits on them, so the rest of onCreate carries on while
        // the core loads in the background.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，
                //会自动切换到系统内核。
                X5LogUtils.i("app onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                X5LogUtils.i("apponCoreInitFinished ");
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
        // Extra X5 settings passed as a map of named flags. They are applied right after the
        // environment initialisation and before super.onCreate, so they are in place before this
        // activity builds any view.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_2);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Update check, install report and advert run only on the first creation in this process.
        // The flag is cleared straight after, so a later recreation of the activity skips all
        // three.
        if (ACTIVITY_FIRST_BOOT) {
            checkUpdate(MainActivity.this, 0);
            installEd();
            loadWebAd();
            ACTIVITY_FIRST_BOOT = false;
        }
        hideSysBar();
        // Order matters. initViewModel must run before initView, because initView hands
        // mainViewModel to the tab adapter and observes it. The address observer registered in
        // initViewModel uses the adapter that initView creates.
        initViewModel();
        initView();
        regToWX();

        new DeviceUtils(MainActivity.this);
        // Read last, after both the view model and the tab adapter exist, because an address found
        // here is sent straight to notifyNewUrl.
        extractBundleForOtherActivity();


        Log.d(TAG, " ----------- onCreate --------------------");
        Log.d(TAG, " ------- onCreate - FM -----" + this.getFragmentManager()  + " -- " + this.getSupportFragmentManager());
    }

    @Override
    public void onStart() {
        Log.d(TAG, " ----------- onStart --------------------");
        // Closes the splash screen through its static reference once this screen starts. A null
        // reference means there is no splash to close.
        if(CustomSplashActivity.customSplashActivity != null) {
            CustomSplashActivity.customSplashActivity.finish();
        }
        super.onStart();
    }

    private void regToWX() {
        // Keeps the WeChat API object in the shared Config.api field and registers the app with
        // the same id that the other calls in this class use.
        Config.api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        Config.api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Fetches the advert list from the server. The dialog is created up front but shown only after
     * the advert picture has loaded, so a failed fetch only logs and a failed image load never
     * shows an empty dialog.
     */
    private void loadWebAd() {
        AdDialog dialog = new AdDialog(MainActivity.this);
        Http.getAppAdvertisingInfo(new Http.NetCallback<List<AdRest.AdDto>, Exception>() {
            @Override
            public void onSuccess(List<AdRest.AdDto> s) {
                // Only the first advert in the list is used; an empty list shows nothing.
                s.stream()
                        .findFirst()
                        .ifPresent(adDto -> Glide.with(MainActivity.this)
                                .load(adDto.getPic())
                                .into(new CustomTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        // Dialog set-up is posted to the UI thread. Tapping the
                                        // picture closes the dialog and sends the advert's link to
                                        // notifyNewUrl, so it opens like any other address.
                                        MainActivity.this.runOnUiThread(() -> {
                                            dialog.getAdView().setImageDrawable(resource);
                                            dialog.getAdView().setOnClickListener(view -> {
                                                dialog.dismiss();
                                                mainViewModel.notifyNewUrl(adDto.getUrl());
                                            });
                                            dialog.show();
                                        });
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                    }
                                }));
            }

            @Override
            public void onFail(Exception e) {
                Log.e(TAG, " ---广告载入失败 -----", e);
            }
        });
    }


    /**
     * Repaints the bottom bar after a night-mode switch. It resets the icon tint, bar background
     * and tab counter from theme resources, then sets the status-bar icon mode.
     */
    private void refreshNightMode(boolean isNight) {
        int color = getColor(R.color.bottom_tab_color);
        ivBack.setColorFilter(color);
        ivForward.setColorFilter(color);
        ivRefresh.setColorFilter(color);
        ivMore.setColorFilter(color);

        tabLl.setBackgroundColor(getColor(R.color.all_background_color));
        tvTab.setBackground(AppCompatResources.getDrawable(this, R.drawable.tab_background));
        tvTab.setTextColor(color);
        // Passes the current bottom-bar status back to the view model, so the observer set up in
        // initView can tint back, forward and refresh again as active or inactive over the plain
        // tint set just above.
        BottomBarStatus status = mainViewModel.obsBottomBarStatus().getValue();
        mainViewModel.notifyBottomBarStatus(status);

        // Night mode selects StatusBarUtil's light mode, and day mode its dark mode.
        if (isNight) {
            System.out.println("=====开启夜间模式====");
            StatusBarUtil.setLightMode(this);
        } else {
            System.out.println("=====关闭夜间模式====");
            StatusBarUtil.setDarkMode(this);
        }
    }

    /**
     * Time of the last back press that showed the exit hint. A second press within 2000 ms of it
     * quits the app.
     */
    private long exitTime = 0;

    /**
     * Set once hideSysBar has run, so the layout flag is added only once per instance.
     */
    private boolean isHaveHide = false;

    /**
     * Handles only the back key and always consumes it. Outside the 2000 ms window, back goes to
     * the tab adapter when it reports isBackPress(). Otherwise the press first deals with the home
     * fragment's more window, then shows the exit hint and starts the window. Inside the window
     * the app quits only if the adapter has nothing to go back to. Example: presses at t and
     * t+1500 ms on the home page quit, while presses at t and t+2500 ms show the hint twice.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            homeService = HomeFragment.homeFragment;
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                if(tabListAdapter.isBackPress()) {
                    // The adapter's back action runs only when the fragment in the main container
                    // implements MainEvent; otherwise the press is consumed with no effect.
                    if(this.getForegroundFragment() instanceof MainEvent) {
                        tabListAdapter.onBackPress();
                    }
                } else {
                    // An open more window in edit mode takes two presses: the first leaves edit
                    // mode and the second dismisses it. Neither press starts the exit window.
                    PopupWindow window = homeService.getMoreWindow();
                    if (window != null && window.isShowing()) {
                        if(homeService.getMoreIsEdit()) {
                            homeService.setMoreIsEdit(false);
                            return true;
                        } else {
                            window.dismiss();
                            return true;
                        }
                    }
                    // The hint and the exit window start only when the home fragment is not in
                    // edit mode.
                    if (!homeService.getIsEdit()){
                        Toast
                                .makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
                                .show();
                        exitTime = System.currentTimeMillis();
                    }
                    // Edit mode is cleared on every press that gets here. A press that only left
                    // edit mode therefore does not start the exit window, and the next press shows
                    // the hint.
                    homeService.setIsEdit(false);
                }
            } else {
                // A second press inside the window that finds a page the adapter can go back from
                // is swallowed without quitting or navigating.
                if(!tabListAdapter.isBackPress()) {
                    finish();
                    System.exit(0);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The address in the launch intent wins. Config.EXTERNAL_URL is used only when that extra is
     * missing or empty, and is skipped when it is empty too.
     */
    private void extractBundleForOtherActivity() {
        String urlExtra = this.getIntent().getStringExtra(KEY_SEARCHING_URL);

        Log.d(TAG, "获取到跳转参数,调用到 url [ " + urlExtra + "]");
        System.out.println("urlExtra----------------------------"+urlExtra);

        if (null != urlExtra && !urlExtra.isEmpty()) {
            mainViewModel.notifyNewUrl(urlExtra);
        } else {
            if(!"".equals(Config.EXTERNAL_URL)) {
                mainViewModel.notifyNewUrl(Config.EXTERNAL_URL);
            }
        }
    }

    /**
     * Request code for the overlay settings screen opened by requestOverlayPermission.
     */
    private static final int REQUEST_OVERLAY_CODE = 1;


    /**
     * Returns true only when write storage is already granted. Otherwise it returns false at once,
     * after either asking the system for both storage permissions or, once a denial has been
     * recorded under "readWrite", showing a dialog whose confirm button opens this app's details
     * page in system settings. Callers must treat false as "stop now" and let the user retry.
     */
    public boolean showConfirmAppPermissions() {
        if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            String readWrite = tool.spGetString(this, "readWrite");
            if (readWrite != null && readWrite.equals("true")) {
                AlertDialog builder = new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setPositiveButton("确定", (dialog, which) -> {
                            // 打开应用详情设置界面
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        })
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .setMessage("确定前往开启存储权限么?").create();
                builder.show();
            } else {
                // Requests write and read together with request code 1, which
                // onRequestPermissionsResult checks.
                requestPermissions(new String[]{
                                WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            }
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        // Only the first result, write storage, is checked. A denial stores "readWrite" = "true"
        // so the next showConfirmAppPermissions sends the user to settings; a grant leaves any
        // earlier flag as it was.
        if (requestCode == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                tool.spSaveString(this, "readWrite", "true");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Reports the installation to the server until the "install" preference reads "true". The body
     * is JSON with the version name, os and channel, and the headers carry the device id and user
     * agent. Any exception while building the request is only logged.
     */
    private void installEd() {
        String ua = tool.getUAInfo(getBaseContext());
        System.out.println(ua);
        try {
            String install = tool.spGetString(this, "install");
            if (install == null || !install.equals("true")) {
                String u = tool.getUAInfo(getBaseContext());
                Map<String, String> param = new HashMap<>();
                Map<String, String> headers = new HashMap<>();
                String androidId = tool.getDeviceId(this);
                headers.put("DeviceCode", androidId);
                headers.put("User-Agent", u);
                param.put("browser_version", tool.getVerName(this));
                param.put("os", "android");
                param.put("channel", "官网");
                String info = JSON.toJSONString(param);
                // These callbacks run on the HTTP client's thread, not the UI thread. Any HTTP
                // response, including an error status, sets the flag. A network failure leaves it
                // unset, so the report is sent again on the next first creation in a new process.
                Http.postJson("/browser/submit_install_info", headers, info, new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        Log.e("malice_check", e.toString());
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        // Reading the body as a string consumes it; it is only logged.
                        Log.i("malice_check", response.body().string());
                        updateInstallState();
                    }
                });
            }
        } catch (Exception e) {
            Log.e("关健词接口发生错误", e.toString());
        }
    }

    private void updateInstallState() {
        tool.spSaveString(this, "install", "true");
    }

    /**
     * Builds the view models and their observers in a fixed order. The config model comes first so
     * its entity holds the stored flags before the history observer reads incognito mode, then
     * history, navigation, and finally the main view model with the address router.
     */
    private void initViewModel() {
        appConfigVm = new ViewModelProvider(MainActivity.this).get(AppConfigViewModel.class);
        // Fills the config entity right after the view model is obtained; the history observer and
        // the menus depend on its values.
        loadAppPersistConfig();

        browserHistoryViewModel = new ViewModelProvider(MainActivity.this).get(BrowserHistoryViewModel.class);
        bhDatasource = Injection.provideBrowserHistoryDataSource(getApplicationContext());


        navigationViewModel = new ViewModelProvider(this).get(NavigationViewModel.class);
        // The navigation observer only logs.
        navigationViewModel.getBrowserData().observe(
                this,
                bhDto -> {
                    System.out.println("------------触发了----------");
                });

        // Each non-null BrowserHistoryDto, one per visited page, becomes one history row with a
        // favicon file path. Null means the current page was left, and nothing is stored.
        browserHistoryViewModel.getBrowserData().observe(
                this,
                bhDto -> {
                    System.out.println("------ 数据发生变动 ---------");
                    System.out.println(bhDto);
                    if (bhDto == null) {
                        Log.i(TAG, "当前浏览网页退出");
                        return;
                    }

                    String hostUrl = MyUrlUtils.extractHostUrl(bhDto.getUrl());
                    // Looks up saved entries whose address matches the page's host. The query runs
                    // on the IO scheduler and the icon choice below on the main thread.
                    bhDatasource.findAllHistoryMarkUsingLike(hostUrl)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(list -> {
                                String title = bhDto.getTitle().trim();
                                // Millisecond timestamp used as the file name of a generated
                                // letter icon, so each new icon gets its own file.
                                String fileName = String.valueOf(new Date().getTime());
                                if ("".equals(title)) title = bhDto.getUrl();
                                String path;
                                // Reuses the icon path of the first matching saved entry, so a
                                // host keeps the icon it was first given.
                                if (list.size() > 0) {
                                    // 使用之前缓存的地址
                                    path = list.get(0).getIcoLocation();
                                } else {
                                    // 常用搜索站点使用内置图标
                                    if ("/m.baidu.com".equals(hostUrl)) {
                                        // The five hosts below are compared as the leading-slash
                                        // strings extractHostUrl returns. Each gets its bundled
                                        // drawable decoded to a bitmap and cached under a path
                                        // derived from the page address, and that file's absolute
                                        // path is stored.
                                        InputStream is = MainActivity.this.getResources().openRawResource(R.drawable.baidu);
                                        Drawable drawable = new BitmapDrawable(is);
                                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                        FaviconBitmapSaveHelper.cachingUrlFavicon(true, FaviconBitmapSaveHelper.getCachingFaviconPath(this, bhDto.getUrl()), bitmap);
                                        path = FaviconBitmapSaveHelper.getCachingFaviconPath(this, bhDto.getUrl()).getAbsolutePath();
                                    } else if ("/m.sogou.com".equals(hostUrl)) {
                                        InputStream is = MainActivity.this.getResources().openRawResource(R.drawable.sougou);
                                        Drawable drawable = new BitmapDrawable(is);
                                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                        FaviconBitmapSaveHelper.cachingUrlFavicon(true, FaviconBitmapSaveHelper.getCachingFaviconPath(this, bhDto.getUrl()), bitmap);
                                        path = FaviconBitmapSaveHelper.getCachingFaviconPath(this, bhDto.getUrl()).getAbsolutePath();
                                    } else if ("/cn.bing.com".equals(hostUrl)) {
                                        InputStream is = MainActivity.this.getResources().openRawResource(R.drawable.biying);
                                        Drawable drawable = new BitmapDrawable(is);
                                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                        FaviconBitmapSaveHelper.cachingUrlFavicon(true, FaviconBitmapSaveHelper.getCachingFaviconPath(this, bhDto.getUrl()), bitmap);
                                        path = FaviconBitmapSaveHelper.getCachingFaviconPath(this, bhDto.getUrl()).getAbsolutePath();
                                    } else if ("/m.so.com".equals(hostUrl)) {
                                        InputStream is = MainActivity.this.getResources().openRawResource(R.drawable.web_360);
                                        Drawable drawable = new BitmapDrawable(is);
                                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                        FaviconBitmapSaveHelper.cachingUrlFavicon(true, FaviconBitmapSaveHelper.getCachingFaviconPath(this, bhDto.getUrl()), bitmap);
                                        path = FaviconBitmapSaveHelper.getCachingFaviconPath(this, bhDto.getUrl()).getAbsolutePath();
                                    } else if ("/m.toutiao.com".equals(hostUrl)) {
                                        InputStream is = MainActivity.this.getResources().openRawResource(R.drawable.toutiao);
                                        Drawable drawable = new BitmapDrawable(is);
                                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                        FaviconBitmapSaveHelper.cachingUrlFavicon(true, FaviconBitmapSaveHelper.getCachingFaviconPath(this, bhDto.getUrl()), bitmap);
                                        path = FaviconBitmapSaveHelper.getCachingFaviconPath(this, bhDto.getUrl()).getAbsolutePath();
                                    } else {
                                        // 首次图标则通过text转换图片路径
                                        FaviconBitmapSaveHelper.cachingUrlFavicon(
                                                false, FaviconBitmapSaveHelper.getCachingFaviconPath(this, fileName),
                                                TextTransitionImage.drawTextToCenter(this, title.substring(0, 1), 260));
                                        // Any other host without a saved icon gets an image of the
                                        // first character drawn at size 260, saved under the
                                        // timestamp file name.
                                        path = FaviconBitmapSaveHelper.getCachingFaviconPath(this, fileName).getAbsolutePath();
                                    }
                                }
                                // The row keeps the original title, not the address substitute,
                                // and uses the page's start time as its event time.
                                BrowserHistoryEntity entity = new BrowserHistoryEntity();
                                entity.setTitle(bhDto.getTitle());
                                entity.setUrl(bhDto.getUrl());
                                entity.setEventTime(bhDto.getStartTime());
                                entity.setIcoLocation(path);
                                // Incognito mode is read when the page is recorded, so toggling it
                                // affects only later pages. The insert runs on the IO scheduler
                                // and its result is not used.
                                if (!appConfigVm.getData().getValue().isIncognitoMode()) {
                                    // 无痕模式下 不保存历史记录
                                    bhDatasource.insertReturnId(entity)
                                            .subscribeOn(Schedulers.io())
                                            .subscribe();
                                }
                            });
                });
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mainViewModel.obsNewUrl().observe(this,
                url -> {
                    if (null != url && !url.isEmpty()) {
                        // Special names are launched through intentActivityResultLauncher, so an
                        // address those screens return comes back into this observer.
                        if ("HotBot".equals(url)) {
                            Intent intent = new Intent(MainActivity.this, HotBotActivity.class);
                            intentActivityResultLauncher.launch(intent);
                        } else if ("FunctionalTool".equals(url)) {
                                Intent intent = new Intent(MainActivity.this, FunctionalToolActivity.class);
                                intentActivityResultLauncher.launch(intent);
                        } else {
                            String urlHead = url.substring(0, Math.min(8, url.length()));
                            boolean b1 = urlHead.contains("http://");
                            boolean b2 = urlHead.contains("https://");
                            if (!b1 && !b2) {
                                // 非网址时按 "小程序原始id@页面路径" 拉起微信小程序
                                int indexOf = url.indexOf("@");
                                // The id ends at the first @ and the path starts after the last
                                // one. "gh_demo@pages/index?id=1" gives id "gh_demo" and path
                                // "pages/index?id=1", and "a@b@c" gives "a" and "c". Without an @,
                                // or with @ first, the id is empty and the request is dropped.
                                String userName = url.substring(0, Math.max(0, indexOf));
                                if ("".equals(userName)) {
                                    return;
                                }
                                // Checks that the app is installed before building the request; a
                                // toast explains a stop.
                                if (!isWeixinAvilible(MainActivity.this)) {
                                    Toast.makeText(MainActivity.this,"请先安装微信",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                int start = url.lastIndexOf("@");
                                String path = url.substring(start+1);
                                // A separate API object is created for this request instead of
                                // using Config.api.
                                IWXAPI api = WXAPIFactory.createWXAPI(MainActivity.this, "YOUR_WX_APP_ID");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = userName; // 填小程序原始id
                                req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                api.sendReq(req);
                            } else {
                                // Every web address is pushed as a new SearchingFragment through
                                // the tab adapter, whichever fragment the selected tab currently
                                // shows.
                                if (MAIN_TAB.get(tabSelectedPosition.get()).getCurrentFragment() instanceof IndexFragment) {
                                    tabListAdapter.addTabStack(new SearchingFragment(url));
                                } else {
                                    tabListAdapter.addTabStack(new SearchingFragment(url));
                                }
                            }
                        }
                    } else {
                        Log.d(TAG, "------- 空数据 无需跳转 ---------");
                    }
                }
        );
    }
    /**
     * Creates a new API object on each call and returns its isWXAppInstalled answer directly.
     */
    public static boolean isWeixinAvilible(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        // 判断是否安装了微信
        boolean installed = api.isWXAppInstalled();
        if (installed) {
            return true;
        } else {
            return false;
        }
    }

    //启动器：位于androidx.activity.result包中的ActivityResultLauncher用于启动表单活动。
    // 该类使用单个输入启动已注册的活动，并计算出单个结果值。
    public final ActivityResultLauncher<Intent> intentActivityResultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // Registered in a field initialiser, during construction, which meets the
                        // rule that result callbacks be registered before the activity starts.
                        // Results without data or without the KEY_SEARCHING_URL extra are ignored;
                        // a returned address goes to notifyNewUrl like any other.
                        Optional.ofNullable(result)
                                .map(r -> r.getData())
                                .map(d -> d.getStringExtra(KEY_SEARCHING_URL))
                                .ifPresent(url -> {
                                    Log.d(TAG, "--- startActivityForResult --- " + url);
                                    mainViewModel.notifyNewUrl(url);
                                });
                    });

    /**
     * Copies four persisted flags into the entity the config view model already holds and
     * republishes it. It expects that entity to be non-null and changes it in place.
     */
    private void loadAppPersistConfig() {
        boolean isNotImg = Setting.loadNotImg(this);
        boolean isNightMode = Setting.loadNightMode(this);
        boolean isIncognitoMode = Setting.loadIncognitoMode(this);
        boolean isLoadDesktop = Setting.loadDesktop(this);

        AppConfigEntity entity = appConfigVm.getData().getValue();
        entity.setNotImg(isNotImg);
        entity.setNightMode(isNightMode);
        entity.setIncognitoMode(isIncognitoMode);
        entity.setLoadDesktop(isLoadDesktop);
        appConfigVm.setConfig(entity);
    }

    /**
     * @param isOrdinaryCall 0表示是普通调用 ,1是界面菜单调用
     */
    public static void checkUpdate(Activity activity, int isOrdinaryCall) {
        // The update endpoint gets the current version name and os=android as query parameters,
        // and Config.route may rewrite the address. isOrdinaryCall goes to the parser: onCreate
        // passes 0 and both menus pass 1. The prompt takes 0.7 of the screen height.
        String url = Config.route("https://api.browser.example/api/checkClient?version=" + tool.getVerName(activity) + "&os=android");
        XUpdate.newBuild(activity)
                .updateUrl(url)
                .promptHeightRatio(0.7f)
                .updateParser(new CustomUpdateParser(isOrdinaryCall))
                .update();
    }

    /**
     * ORs SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN into the existing decor flags, keeping the others, so
     * content is laid out under the status bar. It returns early without a window or on any call
     * after the first.
     */
    private void hideSysBar() {
        if (getWindow() == null) return;
        if (isHaveHide) return;
        View decorView = getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
        int newUIOptions = uiOptions;
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        newUIOptions |= flags;
        decorView.setSystemUiVisibility(newUIOptions);
        isHaveHide = true;
    }


    /**
     * Looks up the bottom bar, creates the tab adapter and connects the buttons and view-model
     * observers to it. It needs mainViewModel, so it must run after initViewModel.
     */
    public void initView() {
        LinearLayout llBack = findViewById(R.id.ll_tab_back);
        LinearLayout llForward = findViewById(R.id.ll_tab_forward);
        LinearLayout llHome = findViewById(R.id.ll_tab_homepage);
        LinearLayout llStack = findViewById(R.id.ll_tab_stack);

        tabLl = findViewById(R.id.ll_tab);
        tvTab = findViewById(R.id.tv_tab);
        // The counter starts at the size of the static tab list and then follows the adapter's
        // size listener.
        tvTab.setText(String.format(Locale.CHINA, "%d", MAIN_TAB.size()));

        // The adapter gets the same static list and position object this class reads, so a tab it
        // selects is the one MAIN_TAB.get(tabSelectedPosition.get()) returns here. It also
        // receives mainViewModel.
        tabListAdapter = new TabListAdapter(getSupportFragmentManager(), MAIN_TAB, tabSelectedPosition);
        tabListAdapter.addDataSizeChangeListener(size -> tvTab.setText(String.format(Locale.CHINA, "%d", size)));
        tabListAdapter.setMainViewModel(mainViewModel);

        ivBack = findViewById(R.id.iv_tab_back);
        ivForward = findViewById(R.id.iv_tab_forward);
        ivRefresh = findViewById(R.id.iv_refresh);

        // Bar observer: refreshes the adapter item for the selected tab, then tints back, forward
        // and refresh from the status flags. A null status greys all three.
        mainViewModel.obsBottomBarStatus().observe(this,
                bar -> {
                    int activeColor = getColor(R.color.tab_btn_active);
                    int inactiveColor = getColor(R.color.tab_btn_inactive);
                    tabListAdapter.notifyItemChanged(tabSelectedPosition.get());
                    if (bar == null) {
                        ivForward.setColorFilter(inactiveColor);
                        ivBack.setColorFilter(inactiveColor);
                        ivRefresh.setColorFilter(inactiveColor);
                    } else {
                        ivForward.setColorFilter(bar.isCanForward() ? activeColor : inactiveColor);
                        ivBack.setColorFilter(bar.isCanBackward() ? activeColor : inactiveColor);
                        ivRefresh.setColorFilter(bar.isCanRefresh() ? activeColor : inactiveColor);
                    }
                });

        // Index observer: the value is passed to the adapter. "1" lights refresh, "0" greys it,
        // and any other value leaves its tint unchanged.
        mainViewModel.obsIndex().observe(this,
                index -> {
                    int activeColor = getColor(R.color.tab_btn_active);
                    int inactiveColor = getColor(R.color.tab_btn_inactive);
                    System.out.println("sss----------"+index);
                    tabListAdapter.setIndex(index);
                    if ("1".equals(index)) {
                        ivRefresh.setColorFilter(activeColor);
                    } else if ("0".equals(index)){
                        ivRefresh.setColorFilter(inactiveColor);
                    }
                });
        // The tab switcher opens above the stack button and works on the same adapter, so changes
        // there update the counter through the size listener.
        llStack.setOnClickListener(v -> {
            new XPopup.Builder(this)
                    .atView(llStack)
                    .popupPosition(PopupPosition.Top)
                    .hasShadowBg(true)
                    .moveUpToKeyboard(false)
                    .asCustom(new TabsPopupWindow(this, tabListAdapter))
                    .show();
        });

       // The popup menu is rebuilt from scratch on each tap.
       findViewById(R.id.ll_tab_more).
               setOnClickListener(v -> {
            initBottomPopupMenu();
        });

        // Forward, back and home buttons only delegate to the adapter; the observers above repaint
        // the bar when its status changes.
        llForward.setOnClickListener(v -> {
            tabListAdapter.onForwardPress();
        });

        llBack.setOnClickListener(v -> {
            tabListAdapter.onBackPress();
        });

        llHome.setOnClickListener(v -> tabListAdapter.onHomepagePress());

        // ivMore is looked up here so refreshNightMode can tint it later.
        ivMore = findViewById(R.id.iv_more);
    }

    /**
     * Returns whatever fragment is currently in the main_fl container, or null when it is empty.
     */
    public Fragment getForegroundFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.main_fl);
        return fragment;
    }

    /**
     * Builds the popup menu with a fixed height of 880 and attaches one handler per item. Most
     * handlers close the popup when done. The name, avatar, community, share and recognition
     * handlers leave it open, as do the early returns in floating play and video download.
     */
    private void initBottomPopupMenu() {
        HomePopupWindow homePopupWindow = new HomePopupWindow(this);
        BasePopupView show = new XPopup.Builder(this)
                .hasShadowBg(true)
                .moveUpToKeyboard(true)
                .hasStatusBarShadow(true)
                .popupHeight(880)
                .asCustom(homePopupWindow)
                .show();
        // Name and avatar both open the login screen unless the "isLogin" user value is exactly
        // "true"; in that case they open the profile screen.
        homePopupWindow.NameConsumer(unused -> {
            if(!"true".equals(tool.spGetUserInfo(this,"isLogin"))){
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                intentActivityResultLauncher.launch(intent);
            } else {
                Intent intent = new Intent(MainActivity.this, UserInfoActivity.class);
                intentActivityResultLauncher.launch(intent);
            }
        });
        homePopupWindow.imgConsumer(unused -> {
            if(!"true".equals(tool.spGetUserInfo(this,"isLogin"))){
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                intentActivityResultLauncher.launch(intent);
            } else {
                Intent intent = new Intent(MainActivity.this, UserInfoActivity.class);
                intentActivityResultLauncher.launch(intent);
            }
        });
        homePopupWindow.CommunityConsumer(unused -> {
            // Opens the MainActivity class of the com.peltelor.browser.main package, a different
            // class with the same simple name.
            Intent intent = new Intent(MainActivity.this, com.peltelor.browser.main.MainActivity.class);
            intentActivityResultLauncher.launch(intent);
        });

        homePopupWindow.bookConsumer(unused -> {
            // Prefills the bookmark with the current page's title and address. Both are left empty
            // when no page has been recorded or the selected tab shows the index page. Type 1 and
            // parent id 0 are set in every case.
            TabItem tabItem = MAIN_TAB.get(tabSelectedPosition.get());
            BrowserHistoryDto browserHistoryDto = browserHistoryViewModel.getBrowserData().getValue();
            AddBookmarkActivity.BookmarkEditBean bean = new AddBookmarkActivity.BookmarkEditBean();
            if (browserHistoryDto == null || tabItem.getCurrentFragment() instanceof IndexFragment) {
                bean.setTitle("");
                bean.setUrl("");
                bean.setType(1);
                bean.setPid(0);
            } else {
                bean.setTitle(browserHistoryDto.getTitle());
                bean.setUrl(browserHistoryDto.getUrl());
                bean.setType(1);
                bean.setPid(0);
            }
            Intent intent = new Intent();
            intent.putExtra("ADD_BOOKMARK_EDIT_BEAN", bean);
            intent.setClass(MainActivity.this, AddBookmarkActivity.class);
            intentActivityResultLauncher.launch(intent);
            show.dismiss();
        });
        homePopupWindow.starConsumer(unused -> {
            intentActivityResultLauncher.launch(new Intent(MainActivity.this, BookmarkActivity.class));
            show.dismiss();
        });
        homePopupWindow.historyConsumer(unused -> {
            intentActivityResultLauncher.launch(new Intent(MainActivity.this, HistoryLogActivity.class));
            show.dismiss();
        });
        homePopupWindow.downloadManageConsumer(unused -> {
            Intent intent = new Intent(MainActivity.this, DownloadLogActivity.class);
            intentActivityResultLauncher.launch(intent);
            show.dismiss();
        });
        homePopupWindow.incognitoModeConsumer(unused -> {
            // Setting.inverseIncognitoMode flips the stored flag and returns the new value. That
            // value is written into the config entity in place, republished, and reported in a
            // toast.
            boolean isIncognito = Setting.inverseIncognitoMode(this);
            AppConfigEntity config = appConfigVm.getConfig().getValue();
            config.setIncognitoMode(isIncognito);
            appConfigVm.setConfig(config);
            show.dismiss();
            if (isIncognito) {
                Toast.makeText(MainActivity.this, "无痕模式已打开", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MainActivity.this, "无痕模式已关闭", Toast.LENGTH_SHORT).show();
            }
        });
        homePopupWindow.nightConsumer(unused -> {
            // Night mode is set app-wide through AppCompatDelegate, then refreshNightMode repaints
            // this screen's bar and status-bar icons.
            boolean nightMode = Setting.inverseNightMode(this);
            AppConfigEntity config = appConfigVm.getConfig().getValue();
            config.setNightMode(nightMode);
            appConfigVm.setConfig(config);
            if (nightMode) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
            refreshNightMode(nightMode);
            show.dismiss();
        });
        homePopupWindow.notImgConsumer(unused -> {
            // Same toggle pattern: the value returned by inverseShowImg is stored as it is with
            // setNotImg and republished.
            boolean showImg = Setting.inverseShowImg(this);
            AppConfigEntity config = appConfigVm.getConfig().getValue();
            config.setNotImg(showImg);
            appConfigVm.setConfig(config);
            show.dismiss();
        });
        homePopupWindow.textSizeConsumer(unused -> {
            // The text-size popup opens over the soft keyboard, and the menu popup is closed
            // afterwards.
            TextSizePopupWindow textSizePopupWindow = new TextSizePopupWindow(this);
            BasePopupView builder = new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .moveUpToKeyboard(false)
                    .isCoverSoftInput(true)
                    .asCustom(textSizePopupWindow)
                    .show();

            show.dismiss();
        });
        homePopupWindow.windowPlayConsumer(unused -> {
            // Floating play needs adapter.isBackPress() to be true, the same check the back key
            // uses. requestOverlayPermission returning true means permission is missing and its
            // settings page has been opened, so only a hint appears. An empty string or the
            // literal "null" both count as no video, and any exception from the player set-up
            // becomes a toast.
            String url = SoundCode.getVideoUrl();
            if(!tabListAdapter.isBackPress()) {
                Toast.makeText(MainActivity.this, "没有可以播放视频资源", Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (requestOverlayPermission()) {
                    Toast.makeText(MainActivity.this, "请开启悬浮窗权限", Toast.LENGTH_SHORT).show();
                } else {
                    if("".equals(url) || "null".equals(url)){
                        Toast.makeText(MainActivity.this, "未检测到可播放视频资源", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        try {
                            showFloatingWindow(SoundCode.getVideoUrl());
                        } catch (Exception e) {
                            Toast.makeText(MainActivity.this, "悬浮窗打开失败,该资源不支持", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            show.dismiss();
        });
        homePopupWindow.videoDownloadConsumer(unused -> {
            // Video download needs a recorded page and storage permission. When permission is
            // missing it returns, the popup stays open and showConfirmAppPermissions has already
            // started its request or dialog. VideoLiving is keyed by the page address, and a found
            // entity is downloaded on a new thread so the main thread is not blocked.
            BrowserHistoryDto value = browserHistoryViewModel.getBrowserData().getValue();
            if(!tabListAdapter.isBackPress()) {
                Toast.makeText(MainActivity.this, "没有可以下载的视频资源", Toast.LENGTH_SHORT).show();
                return;
            } else {
                if(value != null) {
                    if (!showConfirmAppPermissions()) {
                        return;
                    }
                    VideoLiving.setKey(value.getUrl());
                    if (VideoLiving.getVideoEntity() != null) {
                        Thread downloadThread = new Thread(() -> {
                            DownloadUtil mDownload = new DownloadUtil(MainActivity.this);
                            mDownload.download();
                        });
                        downloadThread.start();
                    } else {
                        Toast.makeText(MainActivity.this, "没有可以下载的视频资源", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MainActivity.this, "没有可以下载的视频资源", Toast.LENGTH_SHORT).show();
                }
            }
            show.dismiss();
        });
        homePopupWindow.shareConsumer(unused -> {
            // Sharing needs adapter.isBackPress() and a recorded page. The share popup offers a
            // WeChat share and a desktop shortcut, both built from the page's title and address;
            // the shortcut also uses its favicon.
            BrowserHistoryDto browserHistoryDto = browserHistoryViewModel.getBrowserData().getValue();
            if(!tabListAdapter.isBackPress()) {
                Toast.makeText(MainActivity.this, "当前页面无法分享", Toast.LENGTH_SHORT).show();
            } else {
                if (browserHistoryDto == null) {
                    Toast.makeText(MainActivity.this, "当前页面无法分享", Toast.LENGTH_SHORT).show();
                } else {
                    SharePopupWindow sharePopupWindow = new SharePopupWindow(this, browserHistoryDto.getUrl(), browserHistoryDto.getTitle());
                    BasePopupView sharePopup = new XPopup.Builder(this)
                            .hasShadowBg(true)
                            .moveUpToKeyboard(true)
                            .hasStatusBarShadow(true)
                            .asCustom(sharePopupWindow)
                            .show();

                    sharePopupWindow.wxShareConsumer(unused1 -> {
                        ShareUtils.wxShare(MainActivity.this, browserHistoryDto.getTitle(), browserHistoryDto.getUrl());
                    });
                    sharePopupWindow.sendDesktopConsumer(unused1 -> {
                        // 把当前网页添加为桌面快捷方式
                        ShortCutUtil.AddShortCut(this,MainActivity.class,BookmarkActivity.class,2,browserHistoryDto.getTitle(), browserHistoryDto.getUrl(), browserHistoryDto.getFaviconBitmap());

                    });
                }
            }
        });
        // Screen lock is launched through the result launcher like the other child screens, so an
        // address it returns is routed too.
        homePopupWindow.lockScreenConsumer(unused -> {
            Intent intent = new Intent(MainActivity.this, ScreenLockActivity.class);
            intentActivityResultLauncher.launch(intent);
            show.dismiss();
        });
        homePopupWindow.codeSourceConsumer(unused -> {
            // Page source is shown only when the adapter reports a page; the popup closes either
            // way.
            if(tabListAdapter.isBackPress()) {
                SoundCode.init();
            }
            show.dismiss();
        });
        homePopupWindow.desktopConsumer(unused -> {
            // Desktop-site toggle, following the same flip, write and republish pattern as the
            // other settings.
            boolean isDesktop = Setting.inverseDesktop(this);
            AppConfigEntity config = appConfigVm.getConfig().getValue();
            config.setLoadDesktop(isDesktop);
            appConfigVm.setConfig(config);
            show.dismiss();
        });
        homePopupWindow.feedbackConsumer(unused -> {
            Intent intent = new Intent(MainActivity.this, FeedbackActivity.class);
            intentActivityResultLauncher.launch(intent);
            show.dismiss();
        });
        homePopupWindow.settingConsumer(unused -> {
            Intent intent = new Intent(MainActivity.this, SettingListActivity.class);
            intentActivityResultLauncher.launch(intent);
            show.dismiss();
        });
        homePopupWindow.checkUpdateConsumer(unused -> {
            // Menu-triggered update check, passing 1 to the parser.
            checkUpdate(MainActivity.this, 1);
            show.dismiss();
        });
        homePopupWindow.recognitionConsumer(unused -> {
            // Recognition asks first through its own dialog. An answer of "true" opens the library
            // gallery capped at 9 picks; any other answer opens the system gallery. Both paths
            // reject more than 9 results and pass each item's real path in the "list" extra to the
            // OCR result screen. An empty selection still opens it with an empty list.
            ImageRecognitionPopupWindow imageRecognitionPopupWindow = new ImageRecognitionPopupWindow(this);
            BasePopupView showPopup = new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .moveUpToKeyboard(false)
                    .isCoverSoftInput(true)
                    .asCustom(imageRecognitionPopupWindow)
                    .show();
            imageRecognitionPopupWindow.ConfirmConsumer(s -> {
                if ("true".equals(s)) {
                    PictureSelector.create(MainActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setMaxSelectNum(9)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    ArrayList<String> imgPath = new ArrayList<>();
                                    // The size check here repeats the cap set above, but in the
                                    // system-gallery branch it is the only limit.
                                    if (result.size() > 9) {
                                        Toast.makeText(getBaseContext(), "最多只能选择9张", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    for (int i = 0; i < result.size(); i++) {
                                        LocalMedia localMedia = result.get(i);
                                        imgPath.add(localMedia.getRealPath());
                                        System.out.println(localMedia.getCompressPath() + "------------");
                                    }
                                    Intent intent = new Intent(MainActivity.this.getBaseContext(), OcrResultLogActivity.class);
                                    intent.putStringArrayListExtra("list", imgPath);
                                    intentActivityResultLauncher.launch(intent);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                } else {
                    // The system gallery sets no maximum, so the check in its callback is what
                    // enforces 9.
                    PictureSelector.create(this)
                            .openSystemGallery(SelectMimeType.ofImage())
                            .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    ArrayList<String> imgPath = new ArrayList<>();
                                    if (result.size() > 9) {
                                        Toast.makeText(getBaseContext(), "最多只能选择9张", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    for (int i = 0; i < result.size(); i++) {
                                        LocalMedia localMedia = result.get(i);
                                        imgPath.add(localMedia.getRealPath());
                                    }
                                    Intent intent = new Intent(MainActivity.this.getBaseContext(), OcrResultLogActivity.class);
                                    intent.putStringArrayListExtra("list", imgPath);
                                    intentActivityResultLauncher.launch(intent);

                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                }
            });
        });
    }


    /**
     * Builds the alternative grid menu. Each item gets a quarter of the screen width less 20; a
     * 1080-pixel screen gives (1080 - 20) / 4 = 265. Item height and icon size are fixed.
     */
    private void initBottomMenu() {
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        int itemWidth = (screenWidth - 20) / 4;
        int itemHeight = 190;

        Rect textMarginRect = new Rect(0, 0, 0, 0);
        Rect iconMarginRect = new Rect(0, 0, 0, 0);

        int iconWidth = 74;
        int iconHeight = 74;

        // The menu is bottom-aligned, with padding of 15 on the sides and 200 at the bottom,
        // default dividers and animation turned off, and show and dismiss callbacks that do
        // nothing.
        timoMenu = new TimoMenu.Builder(this)
                .setGravity(Gravity.BOTTOM)
                .setMenuPadding(new Rect(15, 0, 15, 200))
                .setUseDefaultDividerLine(false)
                .setUseDefaultAnimation(false)
                .setTimoMenuListener(new TimoMenuListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onShow() {

                    }
                })
                .setTimoItemClickListener((row, index, itemView) -> {
                    // The menu closes before the action runs. The tapped cell's row and index are
                    // mapped to a MenuItemEnum, so the enum's positions must match the rows
                    // MainBottomMenu builds.
                    timoMenu.dismissImmediately();
                    MenuItemEnum menuItem = MenuItemEnum.getMenuItemByRowAndIndex(row, index);
                    switch (menuItem) {
                        case BookMark:
                            Intent intent = new Intent(MainActivity.this, BookmarkActivity.class);
                            intentActivityResultLauncher.launch(intent);
                            break;
                        case History:
                            Intent historyIntent = new Intent(MainActivity.this, HistoryLogActivity.class);
                            intentActivityResultLauncher.launch(historyIntent);
                            break;
                        case NightMode:
                            // Same night-mode flow as the popup menu: flip the stored flag, update
                            // the config, set the app-wide mode and repaint the bar.
                            boolean nightMode = Setting.inverseNightMode(this);
                            AppConfigEntity config = appConfigVm.getConfig().getValue();
                            config.setNightMode(nightMode);
                            appConfigVm.setConfig(config);
                            if (nightMode) {
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                            } else {
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                            }
                            refreshNightMode(nightMode);
                            break;
                        case NotImg:
                            boolean showImg = Setting.inverseShowImg(this);
                            // NotImg, incognito and desktop repaint their own cell with the new
                            // value right away.
                            changeItemViewSelectStatus(itemView, showImg);
                            AppConfigEntity config0 = appConfigVm.getConfig().getValue();
                            config0.setNotImg(showImg);
                            appConfigVm.setConfig(config0);
                            break;
                        case About:
                            String verName = tool.getVerName(this);
                            // The about popup shows the current version name.
                            AboutPopupWindow aboutPopupWindow = new AboutPopupWindow(this, "当前版本号：" + verName);
                            BasePopupView builder = new XPopup.Builder(this)
                                    .hasShadowBg(true)
                                    .moveUpToKeyboard(false)
                                    .isCoverSoftInput(true)
                                    .asCustom(aboutPopupWindow)
                                    .show();

                            break;
                        case CheckUpdate:
                            checkUpdate(MainActivity.this, 1);
                            break;
                        case DownloadManage:
                            Intent intent0 = new Intent(MainActivity.this, DownloadLogActivity.class);
                            intentActivityResultLauncher.launch(intent0);
                            break;
                        case LockScreen:
                            Intent screenLockIntent = new Intent(MainActivity.this, ScreenLockActivity.class);
                            intentActivityResultLauncher.launch(screenLockIntent);
                            break;
                        case IncognitoMode:
                            boolean isIncognito = Setting.inverseIncognitoMode(this);
                            changeItemViewSelectStatus(itemView, isIncognito);
                            AppConfigEntity config2 = appConfigVm.getConfig().getValue();
                            config2.setIncognitoMode(isIncognito);
                            appConfigVm.setConfig(config2);
                            timoMenu.dismiss();
                            break;
                        case ViewCodeSource:
                            if(tabListAdapter.isBackPress()) {
                                SoundCode.init();
                            }
                            break;
                        case VideoDownload:
                            // Download flow keyed by the page address; the work runs on a new
                            // thread when VideoLiving finds a video entity.
                            BrowserHistoryDto browserHistoryDto = browserHistoryViewModel.getBrowserData().getValue();
                            if(!tabListAdapter.isBackPress()) {
                                Toast.makeText(MainActivity.this, "没有可以下载的视频资源", Toast.LENGTH_SHORT).show();
                            } else {
                                if (browserHistoryDto != null) {
                                    VideoLiving.setKey(browserHistoryDto.getUrl());
                                    if (VideoLiving.getVideoEntity() != null) {
                                        Thread downloadThread = new Thread(() -> {
                                            DownloadUtil mDownload = new DownloadUtil(MainActivity.this);
                                            mDownload.download();
                                        });
                                        downloadThread.start();
                                    } else {
                                        Toast.makeText(MainActivity.this, "没有可以下载的视频资源", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(MainActivity.this, "没有可以下载的视频资源", Toast.LENGTH_SHORT).show();
                                }
                            }
                            break;
                        case textSize:
                            TextSizePopupWindow textSizePopupWindow = new TextSizePopupWindow(this);
                            BasePopupView builder0 = new XPopup.Builder(this)
                                    .hasShadowBg(true)
                                    .moveUpToKeyboard(false)
                                    .isCoverSoftInput(true)
                                    .asCustom(textSizePopupWindow)
                                    .show();
                            break;
                        case desktop:
                            boolean isDesktop = Setting.inverseDesktop(this);
                            changeItemViewSelectStatus(itemView, isDesktop);
                            AppConfigEntity config1 = appConfigVm.getConfig().getValue();
                            config1.setLoadDesktop(isDesktop);
                            appConfigVm.setConfig(config1);
                            break;
                        case windowPlay:
                            // Same floating-play checks as the popup menu: a page must be open,
                            // overlay permission granted, and the recorded video address neither
                            // empty nor "null".
                            String url = SoundCode.getVideoUrl();
                            if(!tabListAdapter.isBackPress()) {
                                Toast.makeText(MainActivity.this, "没有可以播放视频资源", Toast.LENGTH_SHORT).show();
                            } else {
                                if (requestOverlayPermission()) {
                                    Toast.makeText(MainActivity.this, "请开启悬浮窗权限", Toast.LENGTH_SHORT).show();
                                } else {
                                    if("".equals(url) || "null".equals(url)){
                                        Toast.makeText(MainActivity.this, "未检测到可播放视频资源", Toast.LENGTH_SHORT).show();
                                    } else {
                                        try {
                                            showFloatingWindow(SoundCode.getVideoUrl());
                                        } catch (Exception e) {
                                            Toast.makeText(MainActivity.this, "悬浮窗打开失败,该资源不支持", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                            break;
                        case print:
                            // Printing needs adapter.isBackPress(); otherwise a toast says the
                            // page cannot be printed.
                            if(!tabListAdapter.isBackPress()) {
                                Toast.makeText(MainActivity.this, "当前页面不能打印", Toast.LENGTH_SHORT).show();
                            } else {
                                PrintUtils.webViewPrint(MainActivity.this, "打印测试");
                            }
                            break;
                        case recognition:
                            ImageRecognitionPopupWindow imageRecognitionPopupWindow = new ImageRecognitionPopupWindow(this);
                            BasePopupView builder1 = new XPopup.Builder(this)
                                    .hasShadowBg(true)
                                    .moveUpToKeyboard(false)
                                    .isCoverSoftInput(true)
                                    .asCustom(imageRecognitionPopupWindow)
                                    .show();
                            imageRecognitionPopupWindow.ConfirmConsumer(s -> {
                                if("true".equals(s)) {
                                    // No maximum is set on this gallery, so the size check in the
                                    // callback is what limits the pick to 9.
                                    PictureSelector.create(MainActivity.this)
                                            .openGallery(SelectMimeType.ofImage())
                                            .setImageEngine(GlideEngine.createGlideEngine())
                                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(ArrayList<LocalMedia> result) {
                                                        ArrayList<String> imgPath = new ArrayList<>();
                                                        if(result.size() > 9) {
                                                            Toast.makeText(getBaseContext(), "最多只能选择9张", Toast.LENGTH_LONG).show();
                                                            return;
                                                        }
                                                        for(int i=0;i<result.size();i++) {
                                                            LocalMedia localMedia = result.get(i);
                                                            imgPath.add(localMedia.getRealPath());
                                                            System.out.println(localMedia.getCompressPath() +  "------------");
                                                        }
                                                        Intent intent = new Intent(MainActivity.this.getBaseContext(), OcrResultLogActivity.class);
                                                        intent.putStringArrayListExtra("list", imgPath);
                                                        intentActivityResultLauncher.launch(intent);
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                } else {
                                    PictureSelector.create(this)
                                            .openSystemGallery(SelectMimeType.ofImage())
                                            .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(ArrayList<LocalMedia> result) {
                                                    ArrayList<String> imgPath = new ArrayList<>();
                                                    if(result.size() > 9) {
                                                        Toast.makeText(getBaseContext(), "最多只能选择9张", Toast.LENGTH_LONG).show();
                                                        return;
                                                    }
                                                    for (int i = 0; i < result.size(); i++) {
                                                        LocalMedia localMedia = result.get(i);
                                                        imgPath.add(localMedia.getRealPath());
                                                    }
                                                    Intent intent = new Intent(MainActivity.this.getBaseContext(), OcrResultLogActivity.class);
                                                    intent.putStringArrayListExtra("list", imgPath);
                                                    intentActivityResultLauncher.launch(intent);

                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                }
                            });
                            break;
                        default:
                    }
                }).build();

        // Rows come from MainBottomMenu sized with the values above, and each is added without a
        // title.
        List<List<TimoItemViewParameter>> timoItemParameterList = MainBottomMenu
                .getTimoItemParameterList(itemWidth, itemHeight, textMarginRect, iconMarginRect, iconWidth, iconHeight);

        for (List<TimoItemViewParameter> list : timoItemParameterList) {
            timoMenu.addRow(null, list);
        }

        // Touch tint: the selected colour on press and the text colour on release or cancel.
        // Returning false leaves the event to the menu, so the click listener still fires.
        timoMenu.getMenuView().setItemTouchListener((row, index, event, itemView) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    itemView.getImageView().setColorFilter(getColor(R.color.color_selected));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    itemView.getImageView().clearColorFilter();
                    itemView.getImageView().setColorFilter(getColor(R.color.txt_color));
                    break;
            }
            return false;
        });


        // The header button uses the same bookmark prefill rule as the popup menu. It starts the
        // screen with startActivity, so any address the bookmark screen returns is not routed.
        View addBookmarkButton = getLayoutInflater().inflate(R.layout.v_add_bookmark, timoMenu.getMenuView(), false);
        timoMenu.setHeaderView(addBookmarkButton);

        addBookmarkLl = addBookmarkButton.findViewById(R.id.ll_add_bookmark);
        addBookmarkLl.setOnClickListener(v -> {
            TabItem tabItem = MAIN_TAB.get(tabSelectedPosition.get());
            BrowserHistoryDto browserHistoryDto = browserHistoryViewModel.getBrowserData().getValue();
            AddBookmarkActivity.BookmarkEditBean bean = new AddBookmarkActivity.BookmarkEditBean();
            if (browserHistoryDto == null || tabItem.getCurrentFragment() instanceof IndexFragment) {
                bean.setTitle("");
                bean.setUrl("");
                bean.setType(1);
                bean.setPid(0);
            } else {
                bean.setTitle(browserHistoryDto.getTitle());
                bean.setUrl(browserHistoryDto.getUrl());
                bean.setType(1);
                bean.setPid(0);
            }
            timoMenu.dismiss();
            Intent intent = new Intent();
            intent.putExtra("ADD_BOOKMARK_EDIT_BEAN", bean);
            intent.setClass(MainActivity.this, AddBookmarkActivity.class);
            startActivity(intent);
        });

        // Must run after the rows are added, because it walks the item views and finds toggles by
        // enum row and index.
        refreshMenuNightModeStatus();
    }

    /**
     * Starts the floating video service at most once while FloatingVideoService.isStarted is true.
     * Without overlay permission it opens the settings page with request code 2 instead of
     * starting the service.
     */
    public void startFloatingVideoService() {
        if(FloatingVideoService.isStarted) {
            return;
        }
        if (!Settings.canDrawOverlays(this)) {
            Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 2);
        } else {
            startService(new Intent(MainActivity.this, FloatingVideoService.class));
        }
    }

    /**
     * Returns true when overlay permission is missing on API 23 or later, after opening its
     * settings page. Returns false when drawing is allowed, including on every version below 23,
     * where the check is skipped.
     */
    public boolean requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {//没有权限时
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_OVERLAY_CODE);
            return true;
        }
        return false;
    }

    /**
     * 刷新菜单夜间模式状态
     */
    private void refreshMenuNightModeStatus() {
        // Repaints the menu background and every item's text and icon with the current theme
        // colours, then applies the toggle highlights again on top.
        int bgColor = getColor(R.color.all_background_color);
        ViewUtils.setDrawable(timoMenu.getMenuView(), new ColorDrawable(bgColor));

        List<List<TimoItemView>> timoItemViewList = timoMenu.getMenuView().getRowsViewList();
        for (List<TimoItemView> list : timoItemViewList) {
            for (TimoItemView view : list) {
                view.getTimoItemViewParameter().setNormalTextColor(getColor(R.color.txt_color));
                view.getTextView().setTextColor(getColor(R.color.txt_color));
                view.getImageView().setColorFilter(getColor(R.color.txt_color));
            }
        }
        restoreMenuSelectedStatus();
    }

    /**
     * 加载配置，恢复底部弹层菜单选中状态
     */
    private void restoreMenuSelectedStatus() {
        // Finds the four toggle cells by their enum row and index and paints each from the
        // matching config flag, so the menu shows the stored state when it is built.
        List<List<TimoItemView>> timoItemViewList = timoMenu.getMenuView().getRowsViewList();
        AppConfigEntity appConfigEntity = appConfigVm.getConfig().getValue();
        boolean isNightMode = appConfigEntity.isNightMode();
        boolean isNotImg = appConfigEntity.isNotImg();
        boolean isIncognitoMode = appConfigEntity.isIncognitoMode();
        boolean isLoadDesktop = appConfigEntity.isLoadDesktop();

        TimoItemView nightModeView =
                timoItemViewList.get(MenuItemEnum.NightMode.getRow()).get(MenuItemEnum.NightMode.getIndex());

        TimoItemView notImgView =
                timoItemViewList.get(MenuItemEnum.NotImg.getRow()).get(MenuItemEnum.NotImg.getIndex());

        TimoItemView incognitoView =
                timoItemViewList.get(MenuItemEnum.IncognitoMode.getRow())
                        .get(MenuItemEnum.IncognitoMode.getIndex());

        TimoItemView desktopView =
                timoItemViewList.get(MenuItemEnum.desktop.getRow())
                        .get(MenuItemEnum.desktop.getIndex());

        changeItemViewSelectStatus(nightModeView, isNightMode);
        changeItemViewSelectStatus(notImgView, isNotImg);
        changeItemViewSelectStatus(incognitoView, isIncognitoMode);
        changeItemViewSelectStatus(desktopView, isLoadDesktop);
    }

    /**
     * Selected cells use color_selected and unselected ones txt_color, through MainBottomMenu's
     * helper.
     */
    private void changeItemViewSelectStatus(TimoItemView timoItemView, boolean isSelected) {
        MainBottomMenu.setTimoItemViewSelectedStatus(
                timoItemView,
                isSelected,
                getColor(R.color.color_selected),
                getColor(R.color.txt_color));
    }

    /**
     * Keeps at most one floating window: any previous one is dismissed before a new window is
     * created with a freshly inflated view.
     */
    private void showFloatingWindow(String url) {
        if (mFloatingWindow != null) {
            mFloatingWindow.dismiss();
        }
        mFloatingWindow = new FloatingWindow();
        View floatingWindowView = initFloatView(url);
        mFloatingWindow.showFloatingWindowView(MainActivity.this, floatingWindowView);
    }

    private View initFloatView(String url) {
        // Inflated with no parent, because the view goes into the floating window instead of this
        // activity's layout.
        @SuppressLint("InflateParams") View floatView = View.inflate(MainActivity.this, R.layout.video_display, null);
        ImageView mThumb = floatView.findViewById(R.id.thumb_floating_view);
        // The thumbnail covers the player until onPrepared hides it.
        Glide.with(MainActivity.this).load(R.drawable.thumb).into(mThumb);

        floatView.findViewById(R.id.close_floating_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFloatingWindow.dismiss();
            }
        });

        floatView.findViewById(R.id.back_floating_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button brings this app to the front through setTopApp, leaving the
                // floating window open.
                mFloatingWindow.setTopApp(MainActivity.this);
            }
        });

        VideoView videoView = floatView.findViewById(R.id.video_view);
        // Both Z-order calls are false, keeping the video surface behind the window's views so the
        // thumbnail and buttons drawn over it stay visible.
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
                // Restarting on completion makes the video loop until the window is closed.
                videoView.start();
            }
        });

        videoView.requestFocus();
        videoView.start();
        return floatView;
    }

    /**
     * The remaining lifecycle overrides only log both fragment managers before calling the
     * superclass.
     */
    @Override
    protected void onResume() {
        Log.d(TAG, " ------- onResume - FM -----" + getFragmentManager()  + " -- " + getSupportFragmentManager());
        super.onResume();
    }

    @Override
    protected void onStop() {
        Log.d(TAG, " ------- onStop - FM -----" + getFragmentManager()  + " -- " + getSupportFragmentManager());
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, " ------- onDestroy - FM -----" + getFragmentManager()  + " -- " + getSupportFragmentManager());
        super.onDestroy();
    }
}
