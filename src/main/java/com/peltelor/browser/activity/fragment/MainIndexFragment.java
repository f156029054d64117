/*
 * Builds the browser's home page: a weather header, two search bars that share one search-engine
 * list, a grid of saved navigation shortcuts with a "more" popup, and a tab strip of channel
 * pages. onCreateView registers a broadcast receiver, gets the datasources and view models, and
 * binds the views in initIndex. It then loads navigation and search-engine rows, each through an
 * RxJava chain that reads on the io scheduler and fills adapters on the main thread. Other screens
 * send the actions "action.add", "action.index" and "action.tab_edit" to make it reload those
 * lists, switch pages or rebuild the channel tabs. Tapping either scan icon first asks for the
 * camera permission, then starts the barcode scanner, whose result opens WebActivity.
 */
package com.peltelor.browser.activity.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.lxj.xpopup.XPopup;
import com.peltelor.browser.ActivityCollector;
import com.peltelor.browser.R;
import com.peltelor.browser.activity.SearchActivity;
import com.peltelor.browser.activity.SearchEngineHelper;
import com.peltelor.browser.activity.TabItemActivity;
import com.peltelor.browser.activity.WebActivity;
import com.peltelor.browser.adapter.NavigationAdapter;
import com.peltelor.browser.adapter.NavigationMoreAdapter;
import com.peltelor.browser.bean.AppConfigEntity;
import com.peltelor.browser.bean.dto.AddressNavigation;
import com.peltelor.browser.main.video.ItemFragment;
import com.peltelor.browser.main.video.ItemPageAdapter;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.bh.BrowserHistoryDatasource;
import com.peltelor.browser.storage.channel.ChannelDatasource;
import com.peltelor.browser.storage.channel.ChannelEntity;
import com.peltelor.browser.storage.navigation.NavigationDatasource;
import com.peltelor.browser.storage.searchengine.SearchEngineDatasource;
import com.peltelor.browser.storage.searchengine.SearchEngineEntity;
import com.peltelor.browser.storage.searchengine.SearchEngineEntityNameToStr;
import com.peltelor.browser.tools.Setting;
import com.peltelor.browser.tools.tool;
import com.peltelor.browser.view.HintPopupWindow;
import com.peltelor.browser.vm.AppConfigViewModel;
import com.peltelor.browser.vm.BrowserHistoryViewModel;
import com.peltelor.browser.vm.MainViewModel;
import com.peltelor.browser.vm.NavigationViewModel;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ycbjie.webviewlib.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MainIndexFragment extends Fragment {
    private static final String TAG = "MainIndexFragment";
    /**
     * Points at the instance whose onCreateView ran most recently, because onCreateView assigns
     * this on every call.
     */
    public static MainIndexFragment mainIndexFragment;
    private SearchEngineDatasource searchEngineDatasource;
    private NavigationDatasource navigationDatasource;
    private ChannelDatasource channelDatasource;
    private BrowserHistoryViewModel browserHistoryViewModel;
    private BrowserHistoryDatasource bhDatasource;
    private NavigationViewModel navigationViewModel;
    private AppCompatSpinner spinner;
    private AppCompatSpinner spinner1;

    private NavigationAdapter navigationAdapter;
    private NavigationMoreAdapter navigationMoreAdapter;

    private PopupWindow popupWindow;
    private ArrayAdapter<SearchEngineEntityNameToStr> spAdapter;
    private AppConfigViewModel appConfigVm;
    private MainViewModel mainViewModel;

    public static final String KEY_SEARCHING_URL = "key_searching_url";
    /**
     * 聚合专属
     */
    private LinearLayout entirety_input_box;//聚合的搜索框 输入框
    private TextView tv_weather;//天气
    private TextView tv_temperature;//温度值
    private TextView tv_humidity;//湿度
    private EditText urlTxt;//地址栏输入框
     private View ivScanCode;//地址栏左侧扫码图标
    private LinearLayout entirety_input_box1; //下拉时显示的 吸顶的搜索框 输入框
    private View iv_scan1; //下拉时显示的 吸顶的扫码图标
    private EditText url_txt1;//下拉时显示的 吸顶的搜索框 输入框
    private LinearLayout ll_tab;
    private TabLayout tableLayout;
    private LinearLayout ll_he;
    private LinearLayout ll_vp;
    private CoordinatorLayout cl_bg;
    private AppBarLayout my_bar;
    private ViewPager mViewPager1;
    private TextView tv_add;
    private HorizontalScrollView hs01;
    private ImageView pull_down_jt;
    private ItemPageAdapter itemPageAdapter;
    /**
     * Copy of the channel rows behind the current tabs, in the same order, so onTabSelected can
     * find a tab's row by its position; it is cleared and refilled in place, never replaced.
     */
    private List<ChannelEntity> channelEntityList = new ArrayList<>();
    /**
     * Created in onCreateView and unregistered in onDestroyView, so there is one registration for
     * each created view.
     */
    private MessageReceiver messageReceiver;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.activity_index01, container, false);
        mainIndexFragment = this;
        // 注册广播
        messageReceiver = new MessageReceiver();
        Activity activity = getActivity();
        // 创建IntentFilter对象
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.add");
        filter.addAction("action.index");
        filter.addAction("action.tab_edit");
        filter.setPriority(1000);
        // Registered on the host activity rather than on a fragment context, so the unregister in
        // onDestroyView must also go through the activity.
        activity.registerReceiver(messageReceiver, filter);
        // Order matters: initIndex builds NavigationAdapter from navigationDatasource and starts
        // the channel load from channelDatasource, and the two loads below write into adapters
        // that only exist after initIndex has run.
        initDatabase();
        //创建viewModel
        initViewModel();
        // 初始化首页
        initIndex(root);
        //加载导航栏数据
        loadNavigationData();
        //加载搜索引擎数据
        loadSearchEngineData();
        return root;
    }

    /**
     * Each datasource comes from Injection using the fragment's context, so this must run after
     * the fragment is attached.
     */
    private void initDatabase() {
        searchEngineDatasource = Injection.providerSearchingEngineDataSource(getContext());
        navigationDatasource = Injection.providerNavigationDatasource(getContext());
        channelDatasource = Injection.providerChannelDatasource(getContext());
    }

    /**
     * Every view model here comes from ViewModelProvider(this), so it is scoped to this fragment;
     * the config view model is filled from saved settings as soon as it exists.
     */
    private void initViewModel() {
        //创建AppConfigViewModel
        appConfigVm = new ViewModelProvider(MainIndexFragment.this).get(AppConfigViewModel.class);
        //加载持久化的配置信息。
        loadAppPersistConfig();
        /**
         * 创建BrowserHistoryViewModel 并且初始化 bhDatasource
         */
        browserHistoryViewModel = new ViewModelProvider(this).get(BrowserHistoryViewModel.class);
        bhDatasource = Injection.provideBrowserHistoryDataSource(getContext());
        //创建NavigationViewModel
        navigationViewModel = new ViewModelProvider(this).get(NavigationViewModel.class);
        //创建MainViewModel
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
    }

    /**
     * Copies four saved flags (no images, night mode, incognito, desktop mode) from Setting into
     * the config view model, so the rest of the fragment starts from the saved choices.
     */
    private void loadAppPersistConfig() {
        boolean notImg = Setting.loadNotImg(getActivity());
        boolean nightMode = Setting.loadNightMode(getActivity());
        boolean incognitoMode = Setting.loadIncognitoMode(getActivity());
        boolean loadDesktop = Setting.loadDesktop(getActivity());
        // Changes the entity the LiveData already holds rather than creating one, so the view
        // model must start with a non-null value.
        AppConfigEntity appConfigEntity = appConfigVm.getData().getValue();
        appConfigEntity.setNotImg(notImg);
        appConfigEntity.setNightMode(nightMode);
        appConfigEntity.setIncognitoMode(incognitoMode);
        appConfigEntity.setLoadDesktop(loadDesktop);
        // Sends the changed entity back through setConfig so observers of the view model are told
        // about the new flags.
        appConfigVm.setConfig(appConfigEntity);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // A page that a rebuild replaced no longer answers action.index with its old channel rows.
        requireActivity().unregisterReceiver(messageReceiver);
        super.onDestroyView();
    }
    /**
     * Only the camera permission is requested; both scan icons pass this array with request code
     * 98.
     */
    private String [] permissions =new String[]{ Manifest.permission.CAMERA};

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 98 is the one the scan icon click handlers pass to requestPermissions, so only
        // their results reach the scanner logic.
        if (requestCode==98) {
            // Checks every result: one denial is enough to show the settings prompt instead of
            // scanning.
            for (int i=0;i<grantResults.length;i++){
                if (grantResults[i]==PackageManager.PERMISSION_DENIED){
                    HintPopupWindow hintPopupWindow=new HintPopupWindow(getContext(),"提示","二维码扫描需要相机服务，请您前往开启","前往设置");
                    new XPopup.Builder(getContext())
                            .hasShadowBg(true)
                            .moveUpToKeyboard(true)
                            .hasStatusBarShadow(true)
                            .asCustom(hintPopupWindow).show();
                    // The confirm button opens the system app-details page for this package, where
                    // the user can grant the camera permission by hand.
                    hintPopupWindow.ConfirmConsumer(aBoolean -> {
                        Intent localIntent = new Intent();
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        startActivity(localIntent);
                    });
                    // Returning here keeps the scanner from starting while the camera permission
                    // is denied.
                    return;
                }
            }
            // Reached when no result was denied, which includes an empty results array; the
            // options turn on the beep, keep the barcode image and lock orientation.
            ScanOptions options = new ScanOptions();
            options.setBeepEnabled(true);
            options.setBarcodeImageEnabled(true);
            options.setOrientationLocked(true);
            barcodeLauncher.launch(options);
        }

    }

    /**
     * Reloads the saved shortcuts (ordered by event time) and gives the same list to the main grid
     * adapter and the "more" popup adapter; it is called after each delete and each time the popup
     * opens.
     */
    public void loadNavigationData() {
        Flowable.fromCallable(() -> AddressNavigation.getNavigationEntities())
                .onErrorResumeWith(Flowable.fromIterable(new ArrayList<>()))
                .repeat();
        //填充页面
        navigationDatasource
                .loadEntitiesOrderByEventTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(navigationEntities -> {
                    // With 10 shortcuts, 10 < 11 holds and any open "more" popup is dismissed;
                    // with 11 or more it stays as it is.
                    if (navigationEntities.size()<11){//小于可以容纳的最大个数时 隐藏显示popup
                        if (popupWindow!=null){
                            popupWindow.dismiss();
                        }
                    }
                    // Both adapters are cleared and refilled with one list, so the grid and the
                    // popup show the same rows.
                    navigationAdapter.clearAndAddData(navigationEntities);
                    navigationMoreAdapter.clearAndAddData(navigationEntities);
                });
    }

    /**
     * Fills the shared spinner adapter with one wrapper per search engine and selects the engine
     * whose row is marked selected.
     */
    public void loadSearchEngineData() {
        searchEngineDatasource
                .loadAllSearchEngine()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchEngineEntities -> {
                    System.out.println(" 总共有 spinner  [ " + searchEngineEntities.size() + " ] 条数据");
                    List<SearchEngineEntityNameToStr> list = new ArrayList<>();
                    // -1 means no row is marked selected. Each marked row overwrites it, so the
                    // last one wins: for rows [A, B*, C] index ends at 1 and spinner shows B.
                    int index = -1;
                    for (int i = 0; i < searchEngineEntities.size(); i++) {
                        SearchEngineEntity searchEngineEntity = searchEngineEntities.get(i);
                        if (searchEngineEntity.isSelected()) index = i;
                        list.add(new SearchEngineEntityNameToStr(searchEngineEntity));
                    }
                    // Clearing and refilling the single spAdapter updates both spinners, because
                    // both use it.
                    spAdapter.clear();
                    spAdapter.addAll(list);
                    // Only spinner is set here; its item-selected listener copies the position to
                    // spinner1 and saves the engine id.
                    if (index != -1){
                        spinner.setSelection(index);
                    }
                });
    }

    /**
     * Builds an IWXAPI for the given context and returns whether it reports its app as installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID",true);
        if (api.isWXAppInstalled()) {
            return true;
        }
        return false;
    }


    /**
     * Reports the "more" popup adapter's edit flag.
     */
    public boolean getMoreIsEdit() {
        return navigationMoreAdapter.getIsEdit();
    }

    public void setMoreIsEdit(boolean isEdit) {
        navigationMoreAdapter.setIsEdit(false);

    }

    /**
     * Reports the main grid adapter's edit flag.
     */
    public boolean getIsEdit() {
        return navigationAdapter.getIsEdit();
    }

    public void setIsEdit(boolean isEdit) {
        navigationAdapter.setIsEdit(false);
    }

    /**
     * Returns the popup made by the newest "more" click, or null until the first one.
     */
    public PopupWindow getMoreWindow() {
        return popupWindow;
    }

    /**
     * 初始化首页
     *
     * @param root
     */
    public void initIndex(View root) {
        // Binds every view and listener once per created view. mViewPager1 and tableLayout are
        // found before loadChannelData runs at the end, because its subscriber uses them.
        hs01 = root.findViewById(R.id.hs01);
        tv_add = root.findViewById(R.id.tv_add);
        //频道编辑事件
        tv_add.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this.getContext(), TabItemActivity.class);
            startActivityForResult(intent, 101);
        });
        LinearLayout ll_weather = root.findViewById(R.id.ll_weather);
        // Tapping the weather area takes the shortcut grid out of edit mode.
        ll_weather.setOnClickListener(v->{
            setIsEdit(false);
        });
        cl_bg = root.findViewById(R.id.cl_bg);
        ll_vp = root.findViewById(R.id.ll_vp);
        my_bar = root.findViewById(R.id.my_bar);
        ll_tab = root.findViewById(R.id.ll_tab);
        ll_he = root.findViewById(R.id.ll_he);
        pull_down_jt = root.findViewById(R.id.pull_down_jt);
        ivScanCode = root.findViewById(R.id.iv_scan);
        iv_scan1 = root.findViewById(R.id.iv_scan1);
        // From API 23 (M) on, the camera permission is requested at runtime and the scanner starts
        // from onRequestPermissionsResult; on older versions it is granted at install, so the
        // scanner starts at once.
        ivScanCode.setOnClickListener(v->{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissions,98);
            }else {
                ScanOptions options = new ScanOptions();
                options.setBeepEnabled(true);
                options.setBarcodeImageEnabled(true);
                options.setOrientationLocked(true);
                barcodeLauncher.launch(options);
            }

        });
        // The pinned scan icon follows the same path as the one in the address bar.
        iv_scan1.setOnClickListener(v->{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissions,98);
                }else {
                    ScanOptions options = new ScanOptions();
                    options.setBeepEnabled(true);
                    options.setBarcodeImageEnabled(true);
                    options.setOrientationLocked(true);
                    barcodeLauncher.launch(options);
                }
        });
        urlTxt = root.findViewById(R.id.url_txt);
        url_txt1 = root.findViewById(R.id.url_txt1);

        // Not focusable, so a tap opens no keyboard and fires the click listener, which opens
        // SearchActivity.
        urlTxt.setFocusable(false);
        urlTxt.setOnClickListener(v->{
            Intent intent = new Intent();
            intent.setClass(getContext(), SearchActivity.class);
            startActivity(intent);
        });
        // The pinned bar, shown when the page is scrolled, behaves like the main address bar.
        url_txt1.setFocusable(false);
        url_txt1.setOnClickListener(v->{
            Intent intent = new Intent();
            intent.setClass(getContext(), SearchActivity.class);
            startActivity(intent);
        });

        tv_temperature = root.findViewById(R.id.tv_temperature);
        tv_weather = root.findViewById(R.id.tv_weather);
        tv_humidity = root.findViewById(R.id.tv_humidity);
        // Weather text is read from shared preferences under "weather_str" as a JSON string.
        String string = tool.spGetString(getActivity(), "weather_str");
        // With no saved string, fixed sample values are shown instead.
        if (string.equals("")){
            tv_weather.setText("北京市  多云");
            tv_humidity.setText("湿度  64");
            tv_temperature.setText("10");
        }else {
            // For {"city":"X","weather":"Y","humidity":"50","temperature":"20"} the views show "X
            // Y", "湿度  50" and "20".
            JSONObject jsonObject = JSON.parseObject(string);
            String temperature = jsonObject.getString("temperature");
            String city = jsonObject.getString("city");
            String weather = jsonObject.getString("weather");
            String humidity = jsonObject.getString("humidity");
            tv_weather.setText(city+"  "+weather);
            tv_humidity.setText("湿度  "+humidity);
            tv_temperature.setText(temperature);
        }
        entirety_input_box = root.findViewById(R.id.entirety_input_box);
        entirety_input_box1 = root.findViewById(R.id.entirety_input_box1);

        RecyclerView rv_history_log = root.findViewById(R.id.rv_history_log);

        //创建适配器
        navigationAdapter = new NavigationAdapter(getContext(), navigationDatasource);
        navigationMoreAdapter = new NavigationMoreAdapter(getContext());
        //设置数据给适配器
        rv_history_log.setLayoutManager(new GridLayoutManager(getContext(), 6, RecyclerView.VERTICAL, false));
        rv_history_log.setAdapter(navigationAdapter);

        // Both the grid and the popup send a clicked URL to ActivityCollector.urlSkip with the
        // host activity.
        navigationAdapter.setItemClick(url -> {
            ActivityCollector.urlSkip(url, getActivity());
        });

        // The delete runs on a plain thread to keep database work off the main thread, and the
        // reload is posted back to it.
        navigationAdapter.delConsumer(entity -> {
            new Thread(() -> {
                navigationDatasource.delete(entity);
                getActivity().runOnUiThread(() -> {
                    loadNavigationData();
                });
            }).start();
        });

        // Each "more" click builds a new PopupWindow and stores it in popupWindow, so
        // loadNavigationData's dismiss and getMoreWindow use the newest one. Edit mode is reset
        // first, so the popup always opens in normal mode.
        navigationAdapter.moreConsumer(url -> {
            navigationMoreAdapter.setIsEdit(false);
            popupWindow = new PopupWindow(getContext());
            View popupView = LayoutInflater.from(getContext()).inflate(R.layout.navigation_more_layout, null);
            RecyclerView recyclerView = popupView.findViewById(R.id.rv_history_log);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(navigationMoreAdapter);
            popupWindow.setContentView(popupView);
            //加载数据
            loadNavigationData();
            // Height is a fixed 550 pixels; width copies the main grid's measured width so the
            // popup lines up with it.
            popupWindow.setHeight(550);
            popupWindow.setWidth(rv_history_log.getWidth());
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            //点击外部可关闭
            popupWindow.setOutsideTouchable(true);
            // Shown below the main search box with no offset; the transparent background and
            // outside-touchable flag let a tap elsewhere close it.
            popupWindow.showAsDropDown(entirety_input_box, 0, 0);
        });

        // A popup item opens its URL, then closes the popup.
        navigationMoreAdapter.setItemClick(url -> {
            ActivityCollector.urlSkip(url, getActivity());
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });

        // Same delete-then-reload path as the main grid.
        navigationMoreAdapter.delConsumer(entity -> {
            new Thread(() -> {
                navigationDatasource.delete(entity);
                getActivity().runOnUiThread(() -> {
                    loadNavigationData();
                });
            }).start();
        });

        spinner = root.findViewById(R.id.search_engine_spinner);
        spinner1 = root.findViewById(R.id.search_engine_spinner01);
        // One adapter backs both spinners, so one refill in loadSearchEngineData updates both.
        spAdapter = new ArrayAdapter<SearchEngineEntityNameToStr>(getContext(), com.al.open.R.layout.support_simple_spinner_dropdown_item, new ArrayList<SearchEngineEntityNameToStr>()) {
            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // Inflates a fallback row when there is no recycled view, colors its text1 with
                // txt_color, then passes it to super, which binds the engine name into that same
                // view.
                View view=convertView;
                if (convertView == null) {
                    view = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
                }
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setTextColor(getContext().getColor(R.color.txt_color));
                return super.getDropDownView(position, view, parent);
            }

            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view=convertView;
                if (convertView == null) {
                    view = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
                }
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setTextColor(getContext().getColor(R.color.txt_color));
                return super.getView(position, view, parent);
            }
        };
        spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spAdapter);
        spinner1.setAdapter(spAdapter);
        //给spinner选择添加事件
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinner.setSelection(position);
                spinner1.setSelection(position);
                SearchEngineEntityNameToStr selectedItem = (SearchEngineEntityNameToStr) parent.getItemAtPosition(position);
                int searchEngineId = selectedItem.getEntity().getId();
                searchEngineDatasource.setupSingleTonSelectedEngine(searchEngineId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Mirror of spinner's listener, so a choice made in the pinned bar also moves the main bar
        // and is saved.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinner1.setSelection(position);
                spinner.setSelection(position);
                SearchEngineEntityNameToStr selectedItem = (SearchEngineEntityNameToStr) parent.getItemAtPosition(position);
                int searchEngineId = selectedItem.getEntity().getId();
                searchEngineDatasource.setupSingleTonSelectedEngine(searchEngineId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        LinearLayout ll_jt = root.findViewById(R.id.ll_jt);
        // The arrow area opens the main spinner's dropdown.
        ll_jt.setOnClickListener(v -> {
            spinner.performClick();
        });
        // 初始化 tab
        mViewPager1 = root.findViewById(R.id.index_vp);
        tableLayout = root.findViewById(R.id.index_tab);
        // Runs last, after the pager and tab layout views are found.
        loadChannelData();
    }

    /**
     * 首页顶部TAB栏 及其内容
     */
    public void loadChannelData() {
        // Reads the channel rows, builds one ItemFragment page and one tab title per row, and
        // binds them to the pager and tab strip.
        channelDatasource
                .loadEntitiesOrderByEventTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channelEntityList -> {
                    // The chain already observes on the main thread, so runOnUiThread runs the
                    // block at once.
                    getActivity().runOnUiThread(()->{
                        // Refilled before the tabs are built, so onTabSelected's position lookup
                        // sees rows in tab order.
                        this.channelEntityList.clear();
                        this.channelEntityList.addAll(channelEntityList);
                        List<Fragment> fragments = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        for (int i = 0; i < channelEntityList.size(); i++) {
                            ChannelEntity entity = channelEntityList.get(i);
                            titles.add(entity.getName());
                            ItemFragment fragment = new ItemFragment();
                            Bundle args = new Bundle();
                            // Each page gets its channel row's value as "channelId" and the fixed
                            // type 107780.
                            args.putInt("channelId", entity.getValue());
                            args.putInt("type", 107780);
                            fragment.setArguments(args);
                            fragments.add(fragment);
                        }
                        // Uses the child fragment manager because the pages are nested inside this
                        // fragment.
                        itemPageAdapter = new ItemPageAdapter(getChildFragmentManager());
                        itemPageAdapter.setData(fragments, titles);
                        mViewPager1.setAdapter(itemPageAdapter);
                        // Keeps every page alive: 6 channels give a limit of 5. With no channels
                        // the value is -1, which ViewPager raises to its default of 1.
                        mViewPager1.setOffscreenPageLimit(titles.size() - 1);
                        // Makes one tab per page title and links tab taps to page changes in both
                        // directions.
                        tableLayout.setupWithViewPager(mViewPager1);
                        // getTabAt(0) inside initFirstTab needs at least one tab, which this check
                        // guarantees.
                        if (!channelEntityList.isEmpty()) initFirstTab(tableLayout, channelEntityList.get(0));

                        // Restyles tabs as the selection changes and saves the selected channel.
                        tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                //tab 切换时改变样式
                                if (tab != null && tab.getText() != null) {
                                    String text = tab.getText().toString().trim();
                                    SpannableString spannableString = new SpannableString(text);
                                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);//bold
                                    // Bold over the whole trimmed title; the color span below is
                                    // applied separately.
                                    spannableString.setSpan(styleSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    // requireActivity throws when the fragment is detached; the
                                    // catch then leaves the title bold but without a color span.
                                    try {
                                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(requireActivity().getColor(R.color.darkest));
                                        spannableString.setSpan(foregroundColorSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    tab.setText(spannableString);
                                    // Moves the scroll view holding the tab strip so later tabs
                                    // stay visible. Positions up to 4 end at scroll 0 through the
                                    // else branch.
                                    if (tab.getPosition() == 4) {
                                        hs01.setScrollX(260);
                                    }

                                    if (tab.getPosition() > 4) {
                                        // Position 6 scrolls to 6 * 100 + 200 = 800; above
                                        // position 20 the value is fixed at 2650.
                                        hs01.setScrollX(tab.getPosition() * 100 + 200);

                                        if (tab.getPosition() > 20) {
                                            hs01.setScrollX(2650);
                                        }
                                    } else {
                                        hs01.setScrollX(0);
                                    }
                                    // The field list is refilled by both loadChannelData and
                                    // refreshTab before the tabs are rebuilt, so its order matches
                                    // the current tab positions.
                                    ChannelEntity selectedEntity = MainIndexFragment.this.channelEntityList.get(tab.getPosition());
                                    //异步线程设置选择
                                    new Thread(() -> {
                                        channelDatasource.updateIsSelect();
                                        selectedEntity.setIs_select(1);
                                        channelDatasource.update(selectedEntity);
                                    }).start();
                                }


                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {
                                // Resets an unselected tab to normal weight while keeping the same
                                // color span.
                                if (tab != null && tab.getText() != null) {
                                    String text = tab.getText().toString().trim();
                                    SpannableString spannableString = new SpannableString(text);
                                    StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);//NORMAL
                                    spannableString.setSpan(styleSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    try {
                                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(requireActivity().getColor(R.color.darkest));
                                        spannableString.setSpan(foregroundColorSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    tab.setText(spannableString);
                                }
                            }


                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {
                            }
                        });
                    });

                });
    }

    /**
     * 将第一个tab设为选中样式并保存选中状态
     *
     * @param tabLayout1
     * @param channelEntity
     */
    private void initFirstTab(TabLayout tabLayout1, ChannelEntity channelEntity) {
        // Bolds the first tab's title, since the tab listener is added after the first tab is
        // already selected, and saves the first channel as selected.
        TabLayout.Tab tab = tabLayout1.getTabAt(0);
        String text = tab.getText().toString().trim();
        SpannableString spannableString = new SpannableString(text);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);//bold
        spannableString.setSpan(styleSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tab.setText(spannableString);
        //异步线程设置选择
        new Thread(() -> {
            channelDatasource.updateIsSelect();
            channelEntity.setIs_select(1);
            channelDatasource.update(channelEntity);
        }).start();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Masks uiMode down to its night bits, giving NO, YES or UNDEFINED.
        int currentNightMode = newConfig.uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        System.out.println("=====夜间模式切换====HomeFragment");
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                // Night mode is not active, we're in day time
                replaceCss();

                break;
            case Configuration.UI_MODE_NIGHT_YES:
                // Night mode is active, we're at night!
                replaceCss();

                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                // We don't know what mode we're in, assume notnight
                break;
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Reapplies themed colors, backgrounds and icons to the tabs, header, search bars and spinners
     * after a UI mode change.
     */
    private void replaceCss() {
        for (int i = 0; i < tableLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tableLayout.getTabAt(i);
            // Stops at the first tab with no text, so later tabs keep their old color span.
            if (tab == null || tab.getText() == null) {
                return;
            }
            String text = tab.getText().toString().trim();
            SpannableString spannableString = new SpannableString(text);
            try {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(requireActivity().getColor(R.color.darkest));
                spannableString.setSpan(foregroundColorSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tab.setText(spannableString);

        }
        tv_add.setTextColor(requireActivity().getColor(R.color.darkest));
        cl_bg.setBackgroundColor(requireActivity().getColor(R.color.fff_f11));
        tv_temperature.setTextColor(requireActivity().getColor(R.color.darkest));
        tv_weather.setTextColor(requireActivity().getColor(R.color.darkest));
        tv_humidity.setTextColor(requireActivity().getColor(R.color.a8080_fff));
        mViewPager1.setBackgroundColor(requireActivity().getColor(R.color.fff_3838));
        urlTxt.setBackgroundColor(requireActivity().getColor(R.color.all_background_color));
        urlTxt.setTextColor(requireActivity().getColor(R.color.darkest));
        url_txt1.setBackgroundColor(requireActivity().getColor(R.color.all_background_color));
        url_txt1.setTextColor(requireActivity().getColor(R.color.darkest));
        ll_vp.setBackground(AppCompatResources.getDrawable(requireActivity(), R.drawable.mian_index_bg));
        my_bar.setBackground(AppCompatResources.getDrawable(requireActivity(), R.drawable.main_index_bg));
        entirety_input_box.setBackground(AppCompatResources.getDrawable(requireActivity(), R.drawable.rounded_corner_search_box));
        entirety_input_box1.setBackground(AppCompatResources.getDrawable(requireActivity(), R.drawable.rounded_corner_search_box));
        pull_down_jt.setImageResource(R.drawable.angle_left);
        // Rebinds every shortcut so the grid items pick up the new resources.
        navigationAdapter.notifyItemRangeChanged(0,navigationAdapter.getItemCount());
        // Tints each spinner's popup background with SRC_ATOP, which paints the color over the
        // drawable's visible pixels.
        spinner.getPopupBackground().setColorFilter(requireActivity().getColor(R.color.spinner_background_color), PorterDuff.Mode.SRC_ATOP);
        spinner1.getPopupBackground().setColorFilter(requireActivity().getColor(R.color.spinner_background_color), PorterDuff.Mode.SRC_ATOP);
        ((ImageView)ivScanCode).setImageResource(R.drawable.scan_code);
        ((ImageView)iv_scan1).setImageResource(R.drawable.scan_code);
        // Forces both spinners to run getView again, so their text takes the new txt_color.
        spAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the channel pages after a channel edit. Unlike loadChannelData it adds no tab
     * listener and does not call setupWithViewPager or initFirstTab; the strip's tabs come from
     * the pager link made earlier by setupWithViewPager.
     */
    private void refreshTab() {
        channelDatasource
                .loadEntitiesOrderByEventTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channelEntityList -> {
                    getActivity().runOnUiThread(()->{
                        // Refilled before the new adapter is set, keeping the existing tab
                        // listener's position lookup in step with the new rows.
                        this.channelEntityList.clear();
                        this.channelEntityList.addAll(channelEntityList);
                        List<Fragment> fragments = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        for (int i = 0; i < channelEntityList.size(); i++) {
                            ChannelEntity entity = channelEntityList.get(i);
                            titles.add(entity.getName());
                            ItemFragment fragment = new ItemFragment();
                            Bundle args = new Bundle();
                            args.putInt("channelId", entity.getValue());
                            args.putInt("type", 107780);
                            fragment.setArguments(args);
                            fragments.add(fragment);
                        }
                        itemPageAdapter = new ItemPageAdapter(getChildFragmentManager());
                        itemPageAdapter.setData(fragments, titles);
                        // A new adapter with new ItemFragment instances replaces the old pages on
                        // the existing pager.
                        mViewPager1.setAdapter(itemPageAdapter);
                        mViewPager1.setOffscreenPageLimit(titles.size() - 1);
                    });

                });
    }

    /**
     * Inner class, so it can call the fragment's reload methods and use its views directly.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 接收 广播的消息
            if (intent.getAction().equals("action.add")) {
                // get到传过来的值
                String data = intent.getStringExtra("add");
                // Extras are compared with "true" written first, so a missing extra (null) simply
                // skips that reload.
                String select = intent.getStringExtra("select");
                //更新导航数据
                if ("true".equals(data)) {
                    loadNavigationData();
                }
                if ("true".equals(select)) {
                    loadSearchEngineData();
                }
            }
            if (intent.getAction().equals("action.index")) {
                // Switches to the page given by the "index" extra, or page 0 when it is missing.
                int index = intent.getIntExtra("index", 0);
                mViewPager1.setCurrentItem(index);
            }
            // A channel edit rebuilds the pages from the database.
            if (intent.getAction().equals("action.tab_edit")) {
                //频道被修改了
                refreshTab();
            }
        }
    }

    /**
     * Registered while the field is initialized, which comes before the fragment is created, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(),
            result -> {
                // Null contents means the scan was cancelled, so only a toast is shown.
                if (result.getContents() == null) {
                    Toast.makeText(getContext(), "操作取消", Toast.LENGTH_LONG).show();
                } else {
                    String url_str = result.getContents();
                     // The scanned text goes through SearchEngineHelper.checkUrl; the string it
                     // emits is opened in WebActivity, and an error shows its message as a toast.
                     SearchEngineHelper.checkUrl(getContext(), url_str).subscribe(s -> {
                          // WebActivity reads its target through these static fields, so they are
                          // set before the activity is started.
                          WebActivity.web_url = s;
                         WebActivity.is_update = true;
                         Intent intent = new Intent();
                         intent.setClass(getContext(), WebActivity.class);
                         startActivity(intent);
                     }, throwable -> ToastUtils.showToast(throwable.getMessage()));
                }
            });
}
