/*
 * Runs the browser's home tab: a search box that hands off to SearchActivity, a five-column grid
 * of navigation shortcuts with a larger "more" popup, a search-engine spinner, a QR-code scan
 * entry and an optional promotion banner. Each chosen URL, whether from the grid, the popup, the
 * banner, the keyboard or a scanned code, ends in MainViewModel.notifyNewUrl, which the host
 * activity shares with this fragment. Navigation and engine lists come from Room-style datasources
 * through RxJava streams. Every subscription is kept in one CompositeDisposable. A broadcast
 * receiver reloads either list when other screens change them. onCreateView must open the
 * datasources before building views, because the adapters and delete callbacks use them.
 */
package com.peltelor.browser.activity.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.lxj.xpopup.XPopup;
import com.peltelor.browser.Config;
import com.peltelor.browser.R;
import com.peltelor.browser.activity.MainActivity;
import com.peltelor.browser.activity.SearchActivity;
import com.peltelor.browser.activity.SearchEngineHelper;
import com.peltelor.browser.adapter.HistoryLogAdapter;
import com.peltelor.browser.adapter.NavigationAdapter;
import com.peltelor.browser.adapter.NavigationMoreAdapter;
import com.peltelor.browser.bean.dto.AddressNavigation;
import com.peltelor.browser.interf.HomeService;
import com.peltelor.browser.interf.TabItem;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.bh.BrowserHistoryDatasource;
import com.peltelor.browser.storage.navigation.NavigationDatasource;
import com.peltelor.browser.storage.searchengine.SearchEngineDatasource;
import com.peltelor.browser.storage.searchengine.SearchEngineEntity;
import com.peltelor.browser.storage.searchengine.SearchEngineEntityNameToStr;
import com.peltelor.browser.tools.AbsTextWatcher;
import com.peltelor.browser.tools.tool;
import com.peltelor.browser.view.HintPopupWindow;
import com.peltelor.browser.vm.MainViewModel;
import com.peltelor.browser.vm.NavigationViewModel;
import com.ycbjie.webviewlib.utils.ToastUtils;
import com.ycbjie.webviewlib.view.X5WebView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Also acts as a TabItem with no web page of its own, so the page-related members return null or
 * false and only the backward/forward links hold state.
 */
public class HomeFragment extends Fragment implements TabItem, HomeService {
    private static final String TAG = "HomeFragment";
    /**
     * Holds every Rx subscription made here (loads, scans, keyboard submits), so onDestroy can
     * cancel them in one call.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private SearchEngineDatasource searchEngineDatasource;
    private BrowserHistoryDatasource browserHistoryDatasource;
    private NavigationDatasource navigationDatasource;
    //标记当前fragment是否主页是搜索模式
    private boolean isSearch = true;
    private View v;
    private View ivMicrophone;
    private ImageView ivTurnoff;
    private ImageView iv_img;
    private View ivScanCode;
    private EditText urlTxt;
    private MainViewModel mainViewModel;
    /**
     * Points at the most recent instance; it is assigned only at the end of onCreateView.
     */
    public static HomeFragment homeFragment;
    /**
     * Stays null until the first "more" tap, and is replaced by a new window on each tap;
     * loadNavigationData and a popup item click dismiss whichever one is current.
     */
    private PopupWindow popupWindow;
    private HistoryLogAdapter historyLogAdapter;
    /**
     * Set through setBackwardTab/setForwardTab; canGoBackward and canGoForward test only whether
     * these links are non-null.
     */
    private TabItem backwardTab;
    private TabItem forwardTab;
    private AppCompatSpinner spinner;
    private NavigationAdapter navigationAdapter;
    private NavigationMoreAdapter navigationMoreAdapter;
    private ArrayAdapter<SearchEngineEntityNameToStr> spAdapter;
    private LinearLayout homeFragmentLl;
    private ImageView pull_down_jt;
    private LinearLayout entirety_input_box;
    private NavigationViewModel navigationViewModel;
    private MessageReceiver messageReceiver;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches the created state; launching happens later from the scan icon or
     * the permission callback.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(), result -> {
        // Null contents mean the scanner closed without reading a code.
        if (result.getContents() == null) {
            Toast.makeText(getContext(), "操作取消", Toast.LENGTH_LONG).show();
        } else {
            String url = result.getContents();
            // checkUrl turns the scanned text into the URL to open; an error is shown to the user
            // as a toast with its message.
            Disposable disposable = SearchEngineHelper.checkUrl(getContext(), url)
                    .subscribe(s -> {
                        tool.updateUi(getActivity(), new Runnable() {
                            @Override
                            public void run() {
                                mainViewModel.notifyNewUrl(s);
                            }
                        });

                    }, throwable -> {
                        ToastUtils.showToast(throwable.getMessage());
                    });
            // Kept in the composite so a pending check is cancelled in onDestroy.
            compositeDisposable.add(disposable);
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() cancels the subscriptions but leaves the container usable, unlike dispose(),
        // which would reject later additions.
        compositeDisposable.clear();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registerReceiver call in onCreateView; each view creation registers a
        // fresh receiver, so each view destruction must unregister that same instance.
        getActivity().unregisterReceiver(messageReceiver);
        super.onDestroyView();
    }

    private void loadHistoryData() {
        //设定要显示的历史记录的数量
        int maxHistoryCount = 8;
        // Wraps the built-in address list as a stream; repeat() re-runs the callable so zipWith
        // can pair a fresh built-in list with every emission of the local history stream, and a
        // failing call resumes with a stream that emits no list.
        Flowable<List<com.peltelor.browser.storage.bh.BrowserHistoryEntity>> web = Flowable.fromCallable(AddressNavigation::getAddressNavigation)
                .onErrorResumeWith(Flowable.fromIterable(new ArrayList<>())).repeat();
        // The local query is capped at maxHistoryCount, so at most eight of the newest entries
        // arrive per emission.
        Disposable disposable = browserHistoryDatasource.loadEntitiesOrderByEventTimeReact(maxHistoryCount)
                .zipWith(web, (localData, historyLogEntities) -> {
                    List webList = new ArrayList<>(historyLogEntities);
                    //内置数据在前，本地数据只补足剩余的数量
                    int maxLocal = maxHistoryCount - webList.size();
                    maxLocal = Math.min(maxLocal, localData.size());
                    List localDataSub = localData.subList(0, maxLocal);
                    webList.addAll(localDataSub);
                    Log.d(TAG, " ----- load history data ----  web data size [ " + historyLogEntities.size() + " ]  local data size [ " + localDataSub.size() + " ]");
                    return webList;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(allData -> {
                    // Runs on the main thread because of observeOn, as the adapter requires.
                    historyLogAdapter.submitList(allData);
                });
        compositeDisposable.add(disposable);
    }

    public void loadNavigationData() {
        Flowable.fromCallable(AddressNavigation::getNavigationEntities)
                .onErrorResumeWith(Flowable.fromIterable(new ArrayList<>())).repeat();
        // The datasource stream can emit again later, and each emission replaces the contents of
        // both adapters, so the grid and the popup show the same list.
        Disposable disposable = navigationDatasource.loadEntitiesOrderByEventTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(allData -> {
                    // With fewer than 11 shortcuts the "more" popup is closed, for example when a
                    // deletion drops the count from 11 to 10.
                    if (allData.size() < 11) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                    navigationAdapter.clearAndAddData(allData);
                    navigationMoreAdapter.clearAndAddData(allData);
                });
        compositeDisposable.add(disposable);
    }

    public void loadSearchEngineData() {
        Disposable disposable = searchEngineDatasource.loadAllSearchEngine()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    System.out.println(" 总共有 spinner  [ " + list.size() + " ] 条数据");
                    ArrayList<SearchEngineEntityNameToStr> temp = new ArrayList<>();
                    // Stays -1 when no engine is flagged; if several are flagged, the last one in
                    // list order wins. Example: [A, B(selected), C] gives 1.
                    int selectedIndex = -1;
                    for (int i = 0; i < list.size(); i++) {
                        SearchEngineEntity entity = list.get(i);
                        if (entity.isSelected()) {
                            selectedIndex = i;
                        }
                        SearchEngineEntityNameToStr wrapper = new SearchEngineEntityNameToStr(entity);
                        temp.add(wrapper);
                    }
                    // Clearing before addAll replaces the entries instead of appending duplicates
                    // on each reload.
                    spAdapter.clear();
                    spAdapter.addAll(temp);
                    // With no flagged engine the spinner keeps whatever position it already shows.
                    if (selectedIndex != -1) {
                        spinner.setSelection(selectedIndex);
                    }
                });
        compositeDisposable.add(disposable);
    }

    //替换css
    private void replaceCss() {

        // Reads views and adapters assigned in initView, so it must run after initView.
        homeFragmentLl.setBackgroundColor(requireContext().getColor(R.color.all_background_color));
        urlTxt.setBackgroundColor(requireContext().getColor(R.color.all_background_color));
        urlTxt.setTextColor(requireContext().getColor(R.color.darkest));
        entirety_input_box.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.rounded_corner_search_box));
        ivTurnoff.setImageResource(R.drawable.turnoff);
        pull_down_jt.setImageResource(R.drawable.angle_left);
        // Asks both adapters to rebind their rows so each row picks up the colours and drawables
        // set here.
        historyLogAdapter.notifyItemRangeChanged(0, historyLogAdapter.getItemCount());
        navigationAdapter.notifyItemRangeChanged(0, navigationAdapter.getItemCount());
        //dropdownlist中的背景颜色设置
        spinner.getPopupBackground().setColorFilter(requireContext().getColor(R.color.spinner_background_color), PorterDuff.Mode.SRC_ATOP);
        ((ImageView) ivScanCode).setImageResource(R.drawable.scan_code);
        spAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        v = inflater.inflate(R.layout.main_fragment_layout, container, false);
        //MessageReceiver 注册广播
        messageReceiver = new MessageReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The priority only changes delivery order for ordered broadcasts; normal broadcasts
        // ignore it.
        intentFilter.setPriority(1000);
        intentFilter.addAction("action.add");
        getActivity().registerReceiver(messageReceiver, intentFilter);

        //初始化数据库
        initDatabase();
        //初始化view
        initView(v);
        //初始化ViewModel
        initViewModel();

        // Runs after initView because the subscribers write into the adapters and spinner created
        // there.
        loadNavigationData();
        loadSearchEngineData();

        //替换css
        replaceCss();
        // Published only after the view is fully set up, so code that reads the static field sees
        // a built instance.
        homeFragment = this;
        return v;
    }

    @Override
    public void onStart() {
        // Resets the right-hand icons so only the scan icon shows each time the fragment becomes
        // visible.
        setEdtIvVisible(ivScanCode);

        Intent intent = getActivity().getIntent();
        //读取跳转时传入的 url 参数
        String key_searching_url = intent.getStringExtra("key_searching_url");
        // The URL passed in the intent is only logged here; nothing in this method opens it.
        Log.d(TAG, "获取到跳转参数,调用到 url [ " + key_searching_url + "]");
        System.out.println("key_searching_url----------" + key_searching_url);
        super.onStart();
    }

    //初始化数据库
    private void initDatabase() {
        // Must run before initView: NavigationAdapter is built with navigationDatasource, and the
        // delete callbacks use it.
        searchEngineDatasource = Injection.providerSearchingEngineDataSource(getContext());
        browserHistoryDatasource = Injection.provideBrowserHistoryDataSource(getContext());
        navigationDatasource = Injection.providerNavigationDatasource(getContext());
    }

    //初始化viewModel
    private void initViewModel() {
        // Scoped to the activity, so this fragment and the host share one MainViewModel instance
        // and the host sees every notifyNewUrl call.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 98 is the request code used when the scan icon asks for the camera permission.
        if (requestCode == 98) {
            boolean isAllow = true;
            //判断传过来的权限组里还有没有被拒绝的权限
            for (int i = 0; i < grantResults.length; i++) {
                // A single denied entry is enough to show the explanation popup instead of the
                // scanner.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    isAllow = false;
                    break;
                }
            }
            if (!isAllow) {
                HintPopupWindow hintPopupWindow = new HintPopupWindow(getContext(), "提示", "二维码扫描需要相机服务，请您前往开启", "前往设置");
                new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(true).hasStatusBarShadow(true).asCustom(hintPopupWindow).show();

                // The confirm button opens this app's system details page, where the user can
                // grant the camera permission by hand; the "package" URI selects the app by its
                // own package name.
                hintPopupWindow.ConfirmConsumer(v -> {
                    Intent intent = new Intent();
                    //系统 应用 通用 都会有的flag
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                    intent.setData(uri);
                    getContext().startActivity(intent);
                });
            } else {
                // All permissions were granted, so the scanner starts with the same options as on
                // devices below Android M.
                ScanOptions options = new ScanOptions();
                options.setBeepEnabled(true);
                options.setBarcodeImageEnabled(true);
                options.setOrientationLocked(true);
                barcodeLauncher.launch(options);

            }
        }


    }

    @Override
    public boolean getIsEdit() {

        // Edit mode lives in the grid adapter; this fragment keeps no copy of it.
        return navigationAdapter.getIsEdit();
    }

    @Override
    public void setIsEdit(boolean isEdit) {
        // Passes false to the grid adapter; the tap on the v_www view calls this to leave edit
        // mode.
        navigationAdapter.setIsEdit(false);
    }

    @Override
    public boolean getMoreIsEdit() {
        return navigationMoreAdapter.getIsEdit();
    }

    @Override
    public void setMoreIsEdit(boolean moreIsEdit) {
        navigationMoreAdapter.setIsEdit(false);
    }

    @Override
    public PopupWindow getMoreWindow() {
        return popupWindow;
    }

    //初始化页面上的view和点击事件
    public void initView(View v) {
        //网址输入框
        urlTxt = v.findViewById(R.id.url_txt);

        ImageView close = v.findViewById(R.id.iv_close);
        //activity栏
        LinearLayout ll_activity = v.findViewById(R.id.ll_activity);
        //activity图片
        ImageView iv_activity = v.findViewById(R.id.iv_activity);

        // Loads the banner image from Config.ACTIVITY_ICON and shows a bundled drawable when
        // loading fails.
        Glide.with(v).load(Config.ACTIVITY_ICON)
                .error(R.drawable.activity_red_packet)
                .centerInside()//making sure that your images are scaled correctly across all phone models
                .into(iv_activity);

        iv_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at click time, so once the close button clears it, taps on the
                // image open nothing.
                if (Config.ACTIVITY) {
                    requireActivity().runOnUiThread(() -> mainViewModel.notifyNewUrl(Config.ACTIVITY_URL));
                }
            }
        });

        if (Config.ACTIVITY) {
            ll_activity.setVisibility(View.VISIBLE);
        } else {
            ll_activity.setVisibility(View.GONE);
        }

        //点击x时活动框消失
        close.setOnClickListener(view -> {
            ll_activity.setVisibility(View.GONE);
            // Config.ACTIVITY is shared state, so the banner also stays hidden in home fragments
            // created later while the process lives.
            Config.ACTIVITY = false;
        });

        //二维码
        ivScanCode = v.findViewById(R.id.iv_scan);

        //二维码监听事件
        ivScanCode.setOnClickListener(v1 -> {
            //检查是否有使用相机的权限，(需要动态权限)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From Android M on, the camera needs a runtime grant; the answer arrives in
                // onRequestPermissionsResult with code 98, while older versions grant at install
                // time and scan directly.
                requestPermissions(permissions, 98);
            } else {

                ScanOptions options = new ScanOptions();
                options.setBeepEnabled(true);
                options.setBarcodeImageEnabled(true);
                options.setOrientationLocked(true);
                barcodeLauncher.launch(options);

            }
        });

        //判断是否处于搜索状态中  之后判断 开搜索引擎的框的状态
        pull_down_jt = v.findViewById(R.id.pull_down_jt);

        homeFragmentLl = v.findViewById(R.id.home_fragment_ll);
        //导航列表
        RecyclerView rvHistoryLog = v.findViewById(R.id.rv_history_log);
        //输入框框外框
        entirety_input_box = v.findViewById(R.id.entirety_input_box);

        // The adapters are created before any listener below, because those listeners are set on
        // them.
        historyLogAdapter = new HistoryLogAdapter();
        navigationAdapter = new NavigationAdapter(getContext(), navigationDatasource);
        navigationMoreAdapter = new NavigationMoreAdapter(getContext());
        //当历史记录被单机的时候展示的数据
        historyLogAdapter.setItemClick(url -> requireActivity().runOnUiThread(() -> mainViewModel.notifyNewUrl(url)));
        navigationAdapter.setItemClick(url -> requireActivity().runOnUiThread(() -> mainViewModel.notifyNewUrl(url)));
        // The delete runs on a plain background thread to keep database work off the main thread;
        // the list is then reloaded on the UI thread so the grid reflects the removal.
        navigationAdapter.delConsumer(data -> new Thread(() -> {
            navigationDatasource.delete(data);
            requireActivity().runOnUiThread(() -> {
                loadNavigationData();
            });
        }).start());
        // Five columns per row in the main shortcut grid, matching the popup grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false);
        rvHistoryLog.setLayoutManager(layoutManager);
        rvHistoryLog.setAdapter(navigationAdapter);
        //点击时让其获取焦点
        homeFragmentLl.setOnClickListener(v1 -> v1.requestFocus());

        // Each "more" tap leaves edit mode, builds a new popup around navigationMoreAdapter and
        // reloads the data so the popup opens with current entries.
        navigationAdapter.moreConsumer(v2 -> {
            navigationMoreAdapter.setIsEdit(false);
            popupWindow = new PopupWindow(getContext());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.navigation_more_layout, null);
            RecyclerView recyclerView = view.findViewById(R.id.rv_history_log);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(navigationMoreAdapter);
            popupWindow.setContentView(view);
            loadNavigationData();
            // PopupWindow sizes are in pixels, so the height is a fixed 600 px on every screen
            // density while the width follows the grid's current width.
            popupWindow.setHeight(600);
            popupWindow.setWidth(rvHistoryLog.getWidth());
            // A non-null background together with outside touchability lets a tap outside the
            // popup dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            // The anchor view only supplies the window token; Gravity.CENTER places the popup in
            // the middle of the window.
            popupWindow.showAtLocation(entirety_input_box, Gravity.CENTER, 0, 0);

        });
        // Opening a link from the popup also closes the popup.
        navigationMoreAdapter.setItemClick(url -> {
            requireActivity().runOnUiThread(() -> mainViewModel.notifyNewUrl(url));
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });

        navigationMoreAdapter.delConsumer(data -> new Thread(() -> {
            navigationDatasource.delete(data);
            requireActivity().runOnUiThread(() -> {
                loadNavigationData();
            });
        }).start());

        // Not focusable, so a tap fires the click listener below instead of raising the keyboard
        // here.
        urlTxt.setFocusable(false);


        //点击输入框跳转到SearchActivity
        urlTxt.setOnClickListener(v1 -> {

            // The cast requires the host activity to be MainActivity, whose launcher receives
            // SearchActivity's result.
            Intent intent = new Intent();
            intent.setClass(getActivity(), SearchActivity.class);
            ((MainActivity) getActivity()).intentActivityResultLauncher.launch(intent);
        });

        urlTxt.addTextChangedListener(new AbsTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text shows the clear icon; empty text passes null, which matches no icon, so
                // all three right-hand icons hide.
                if (s.length() > 0) {
                    setEdtIvVisible(ivTurnoff);
                } else {
                    setEdtIvVisible(null);
                }
            }
        });


        // Only the IME "send" action submits; returning false for other actions leaves them to the
        // default handling.
        urlTxt.setOnEditorActionListener((v1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String url = urlTxt.getText().toString();
                Disposable disposable = SearchEngineHelper.checkUrl(getContext(), url)
                        .subscribe(finalUrl -> {
                            // Posting through the view puts notifyNewUrl on the UI thread whatever
                            // thread checkUrl delivers on.
                            v1.post(() -> mainViewModel.notifyNewUrl(finalUrl));
                        }, throwable -> {
                            ToastUtils.showToast(throwable.getMessage());
                        });
                compositeDisposable.add(disposable);
                return true;
            }
            return false;
        });

        //麦克风
        ivMicrophone = v.findViewById(R.id.iv_url_txt_microphone);
        //清除内容
        ivTurnoff = v.findViewById(R.id.iv_txt_turnoff);
        ivTurnoff.setOnClickListener(v1 -> {
            // Clearing the text fires the watcher above, which then hides the right-hand icons.
            urlTxt.setText("");
        });


        // The set defines which icons setEdtIvVisible toggles; all three must be added before the
        // first call.
        editRightIcoSet.add(ivMicrophone);
        editRightIcoSet.add(ivTurnoff);
        editRightIcoSet.add(ivScanCode);
        setEdtIvVisible(ivScanCode);

        //spinner
        spinner = v.findViewById(R.id.search_engine_spinner);

        // Overrides both view methods so the selected item and the dropdown rows share the
        // txt_color text colour.
        spAdapter = new ArrayAdapter<SearchEngineEntityNameToStr>(getContext(),
                com.al.open.R.layout.support_simple_spinner_dropdown_item, new ArrayList<>()) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Inflating here when no recycled view is given lets the colour be set before
                // super binds the text; super reuses a non-null convertView rather than inflating
                // again.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
                }
                TextView textView = convertView.findViewById(android.R.id.text1);
                //dropdown文字颜色
                textView.setTextColor(getContext().getColor(R.color.txt_color));
                return super.getDropDownView(position, convertView, parent);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
                }
                TextView textView = convertView.findViewById(android.R.id.text1);
                //dropdown文字颜色
                textView.setTextColor(getContext().getColor(R.color.txt_color));
                return super.getView(position, convertView, parent);
            }
        };
        spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //切换后修改spinner位置
                spinner.setSelection(position);
                //取出选中的搜索引擎并设为唯一选中
                SearchEngineEntityNameToStr setnts = (SearchEngineEntityNameToStr) parent.getItemAtPosition(position);
                int searchEngineId = setnts.getEntity().getId();
                // Stores the choice as the single selected engine. The listener also fires for
                // programmatic selections, such as the setSelection call in loadSearchEngineData.
                searchEngineDatasource.setupSingleTonSelectedEngine(searchEngineId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //点击下拉箭头，spinner点击事件生效
        LinearLayout jt_ll = v.findViewById(R.id.ll_jt);
        // Forwards taps on the arrow area to the spinner so it opens its dropdown.
        jt_ll.setOnClickListener(v1 -> spinner.performClick());

        //初始化
        navigationViewModel = new ViewModelProvider(this).get(NavigationViewModel.class);

        //点击屏幕非更多弹窗区域 退出编辑模式
        View w = v.findViewById(R.id.v_www);
        // A tap on this view, outside the popup, leaves edit mode on the main grid.
        w.setOnClickListener(v1 -> setIsEdit(false));

    }

    //只显示输入框右侧指定的图标，其余隐藏
    private void setEdtIvVisible(View view) {
        // Compared by reference, so only the exact view passed in stays visible; null hides every
        // icon.
        for (View v : editRightIcoSet) {
            if (v == view)
                v.setVisibility(View.VISIBLE);
            else
                v.setVisibility(View.GONE);
        }
    }

    //输入框右侧的图标
    private final Set<View> editRightIcoSet = new HashSet<>();

    /**
     * Only the camera is requested, and only for QR scanning.
     */
    private String[] permissions = {Manifest.permission.CAMERA};

    @Override
    public void onDetach() {
        Log.d(TAG, "-------------------  home detach  ---------------------");
        super.onDetach();
    }

    @Override
    public TabItem getForwardTab() {
        return forwardTab;
    }

    @Override
    public TabItem getBackwardTab() {
        return backwardTab;
    }

    @Override
    public TabItem setForwardTab(TabItem forwardTab) {
        this.forwardTab = forwardTab;
        return forwardTab;
    }

    @Override
    public TabItem setBackwardTab(TabItem backwardTab) {
        this.backwardTab = backwardTab;
        return backwardTab;
    }


    /**
     * True only when a backward tab has been linked; the same rule applies forward.
     */
    @Override
    public boolean canGoBackward() {
        if (backwardTab != null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean canGoForward() {
        if (forwardTab != null) {
            return true;
        }
        return false;
    }

    /**
     * Backward, forward and refresh all return false and leave the tab links unchanged.
     */
    @Override
    public boolean backward() {
        return false;
    }

    @Override
    public boolean canRefresh() {
        return false;
    }

    @Override
    public boolean forward() {
        return false;
    }

    @Override
    public Fragment getCurrentFragment() {
        return this;
    }

    @Override
    public Bitmap getFavicon() {
        return null;
    }

    /**
     * Has no page, so URL, favicon and web view are null for this tab.
     */
    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public X5WebView getWebView() {
        return null;
    }

    @Override
    public String pageTitle() {
        // Fixed title shown for the home tab.
        return "主页";
    }

    @Override
    public boolean refresh() {
        return false;
    }

    /**
     * A non-static inner class, so it can call this fragment's load methods directly.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action even though the filter admits only "action.add".
            if (intent.getAction().equals("action.add")) {
                String add = intent.getStringExtra("add");
                String select = intent.getStringExtra("select");

                // The extras are strings compared with "true" in a null-safe way; both flags are
                // checked separately, so one broadcast can reload navigation and engines together.
                if ("true".equals(add)) {
                    //add 导航更新
                    loadNavigationData();
                }
                if ("true".equals(select)) {
                    //select 搜索引擎下拉框更新
                    loadSearchEngineData();
                }
                System.out.println(add + "-----------------------");

            }
        }
    }
}
