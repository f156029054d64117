/*
 * Shows the local bookmark tree as a list the user can browse folder by folder. A stack of opened
 * folders (folderEntityList) decides which folder getData loads from the folder and bookmark
 * datasources, and BookmarkAdepter renders the result. The top bar switches between a normal
 * state, a search state and an edit mode. canExit and bookmarkEditMode record which state is
 * active, and resetBar returns to the normal one. In edit mode, selected rows can be moved through
 * FolderSelectActivity or deleted, and deletions are repeated on the server when a login token is
 * stored. The sync menu either uploads every local row (merge or overwrite, chosen by
 * synchronization_state) or downloads the server copy; each path ends in insert, which replaces
 * both local tables with the server's reply.
 */
package com.peltelor.browser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.XPopup;
import com.peltelor.browser.R;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.bookmark.BookMarkDatasource;
import com.peltelor.browser.storage.bookmark.BookMarkEntity;
import com.peltelor.browser.storage.folder.FolderDatasource;
import com.peltelor.browser.storage.folder.FolderEntity;
import com.peltelor.browser.tools.AESUtils;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.SoftKeyboardUtils;
import com.peltelor.browser.tools.tool;
import com.peltelor.browser.view.BookPopupWindow;
import com.peltelor.browser.view.FolderPopupWindow;
import com.peltelor.browser.view.HintPopupWindow;
import com.ycbjie.webviewlib.utils.ToastUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Reads an int extra "type" when created. With 1, tapping a bookmark starts WebActivity; with any
 * other value, the bookmark URL is handed back as this activity's result. Besides the views, the
 * class holds the datasource handles, the folder navigation stack and the scratch lists used by
 * folder deletion, all shared by the methods below.
 */
public class BookmarkActivity extends AppCompatActivity {
    private static final String TAG = "BOOK_MARK_ACTIVITY";
    /**
     * The same AtomicBoolean instance is passed to the adapter, so each bind reads the current
     * edit state. editModeOn sets it to true and resetBar sets it to false.
     */
    private final AtomicBoolean bookmarkEditMode = new AtomicBoolean(false);
    private final BookmarkAdepter bookmarkAdepter = new BookmarkAdepter(bookmarkEditMode);
    /**
     * Rows built by getData for the shown folder. They are filled on an RxJava IO thread, so every
     * access locks on the list itself, and the adapter only ever receives a copy.
     */
    private final List<itemInfo> itemList = new ArrayList<>();
    /**
     * Navigation stack. The first entry is the home folder (id 0, pid -1), the last entry is the
     * folder on screen, entering a folder pushes and back pops. Many handlers call getLast, so the
     * stack must be non-empty, which initRecyclerViewData guarantees from the first onResume on.
     */
    private final LinkedList<FolderEntity> folderEntityList = new LinkedList<>();

    private TextView iv_move;
    private TextView iv_delete;


    private BookMarkDatasource bookMarkDatasource;
    private FolderDatasource folderDatasource;
    private LinearLayout componentsBar, searchBar, editModeBar, rightIcoBar,bottom_bottom;
    private ActionMenuView actionMenuView;
    private EditText edtSearch;
    private TextView iv_title;
    /**
     * False while the search bar or edit mode is shown. Back then restores the normal bar instead
     * of leaving or popping a folder, and afterTextChanged reloads the folder when the text is
     * emptied.
     */
    private boolean canExit = true;
    /**
     * Collects the subscriptions from getData, the search query and AssemblyData; onDestroy clears
     * them so pending callbacks stop.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Copy of the navigation stack taken when move launches FolderSelectActivity; onActivityResult
     * puts it back for request code 200. Being static, it is one list shared by every instance of
     * this activity.
     */
    private static LinkedList<FolderEntity> skipFolderEntityList = new LinkedList<>();
    /**
     * Read by bookMerge to choose the upload endpoint: 0 for the merge path, 1 for the
     * local-overwrite path. The two sync dialogs set it before AssemblyData runs.
     */
    private Integer synchronization_state = 0;

    /**
     * Copied from the launching intent's "type" extra; the adapter's row click branches on it.
     */
    private int type = 0;


    /**
     * Online ids of the folders and bookmarks to delete from the server. folderRecursion fills
     * these lists, destroyFolder posts them, and selectDelete clears them before each folder
     * deletion.
     */
    private List<Map<String, Object>> dir_ids = new ArrayList<>();
    private List<Map<String, Object>> bookmark_ids = new ArrayList<>();
    /**
     * Local bookmark and folder rows collected by folderRecursion and passed to the datasources'
     * deleteBatch.
     */
    private List<BookMarkEntity> book_list = new ArrayList<>();
    private List<FolderEntity> folder_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取来自上一个活动的Intent
        Intent intent = getIntent();
        // 从Intent中取出数据
        type = intent.getIntExtra("type", 0);
        // The layout must be set before initView looks up views. No data is loaded here; onResume
        // fills the list after onCreate has wired everything.
        setContentView(R.layout.activity_bookmark);
        // The datasources must exist before the first getData, which onResume triggers.
        initDatabases();
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The saved stack is restored even when the picker returns no data. onResume runs after
        // this and reloads the folder at the top of the restored stack.
        if (requestCode == 200) {//从FolderSelectActivity返回后恢复跳转前的文件夹路径
            folderEntityList.clear();
            folderEntityList.addAll(skipFolderEntityList);
            if (data == null) return;
            data.getSerializableExtra("data");
        }
    }

    /**
     * Loads one folder's rows. itemList is cleared at once. Then the bookmark query runs on an IO
     * thread and its callback rebuilds the list: first the child folders through getFolder, then
     * the bookmarks, so folders always come before bookmarks. A copy of the list is handed to the
     * adapter on the UI thread. Every call adds one more disposable to compositeDisposable.
     */
    private void getData(int pid) {
        synchronized (itemList) {
            itemList.clear();
        }
        // There is no observeOn, so the callback below runs on the IO scheduler; that is why the
        // adapter update goes through runOnUiThread.
        Disposable subscribe = bookMarkDatasource.findBookMarkByFolderId(pid).subscribeOn(Schedulers.io()).subscribe(bookMarkEntities -> {
            List<itemInfo> snapshot;
            synchronized (itemList) {
                itemList.clear();
                // getFolder adds to itemList without locking, so it has to run here, inside the
                // lock.
                getFolder(pid);//获取文件夹列表
                for (int i = 0; i <  bookMarkEntities.size(); i++) {
                    BookMarkEntity bookMarkEntity = bookMarkEntities.get(i);
                    itemInfo item = new itemInfo();
                    item.setTitle(bookMarkEntity.getTitle());
                    // Type 1 marks a bookmark row. folder_type 1 lets the adapter show the select
                    // toggle and edit icon for it in edit mode, and lets move pick it up. pid is
                    // set to the bookmark's own folder.
                    item.setType(1);
                    item.setBook_folder_id(bookMarkEntity.getFolder_id());
                    item.setBook_id(bookMarkEntity.getId());
                    item.setUrl(bookMarkEntity.getUrl());
                    item.setFolder_type(1);
                    item.setPid(bookMarkEntity.getFolder_id());
                    item.setOnline_id(bookMarkEntity.getOnline_id());
                    item.setIcoLocation(bookMarkEntity.getIcoLocation());
                    itemList.add(item);
                }
                // The snapshot is what the UI thread sees, so a later getData that clears itemList
                // does not change rows the adapter already holds.
                snapshot = new ArrayList<>(itemList);
            }
            runOnUiThread(()->bookmarkAdepter.clearAndAddDataList(snapshot));
        });
        compositeDisposable.add(subscribe);
    }
    /**
     * Adds one type-0 row for each folder whose pid equals the argument, using a synchronous
     * datasource call, so it must run off the main thread. Its only caller is getData's IO
     * callback. folder_type is copied from the folder's type: 0 marks a static folder, which the
     * adapter never lets the user select or edit, and which move and selectDelete skip.
     */
    public void getFolder(int pid){
        System.out.println("pid----"+pid);
        List<FolderEntity> folderEntityListList = folderDatasource.findPidAllFolder(pid);
        for (int i = 0; i < folderEntityListList.size(); i++) {
            FolderEntity folderEntity = folderEntityListList.get(i);
            System.out.println("----folderEntity111"+folderEntity.getName());
            itemInfo item = new itemInfo();
            item.setFolder_id(folderEntity.getId());
            item.setName(folderEntity.getName());
            item.setType(0);
            item.setFolder_type(folderEntity.getType());//获取文件夹类型
            item.setPid(folderEntity.getPid());
            item.setOnline_id(folderEntity.getOnline_id());
            itemList.add(item);
        }
    }

    /**
     * If the stack is empty (first resume), it loads folder 0 and pushes a home entry. Otherwise
     * it reloads the folder on top of the stack, which covers coming back from
     * EditBookmarkActivity, FolderSelectActivity or a sync.
     */
    private void initRecyclerViewData() {
        synchronized (itemList) {
            itemList.clear();
        }
        if (folderEntityList.size() < 1) {
            // Home entry: id 0, type 0, pid -1, online id 0. pid -1 is what the back handlers test
            // to show the home title.
            FolderEntity folderEntity = new FolderEntity(0L, "书签主页", 0, -1, new Date(), new Date(), 0);
            long id = folderEntity.getId();
            getData((int) id);
            // The push below is skipped if an entry with the same id is already on the stack.
            for (int i = 0; i < folderEntityList.size(); i++) {
                FolderEntity folderEntity1 = folderEntityList.get(i);
                if (folderEntity1.getId() == id) {
                    return;
                }
            }
            folderEntityList.add(folderEntity);
        } else {
            // Example: with the stack [home, A, B], this reloads B.
            FolderEntity LastFolder = folderEntityList.getLast();
            getData((int) LastFolder.getId().longValue());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press half of the back key is handled. The release and every other key go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // setText runs the text watcher at once. While canExit is still false in search mode,
            // that reloads the current folder in place of the search results.
            edtSearch.setText("");//点击返回按钮时清空搜索内容
            if (!canExit) {//如果不处于可退出状态
                resetBar();//重置状态栏
                return true;
            } else if (folderEntityList.size() < 2) {
                this.onBackPressed();//退出当前Activity
            } else {
                // Pop, then show the new top. Example: [home, A, B] becomes [home, A], A's rows
                // load, and the title reads A, or the home title when the new top has pid -1.
                folderEntityList.removeLast();
                FolderEntity folderEntity = folderEntityList.getLast();
                getData((int) folderEntity.getId().longValue());
                if (folderEntity.getPid() == -1) {
                    iv_title.setText("主页");
                } else {
                    iv_title.setText(folderEntity.getName());
                }
                resetBar();//重置状态栏
            }
            // Back is consumed on every branch, including the one that just finished the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the subscriptions stops the IO callbacks that would otherwise keep posting
        // rows to this activity's adapter.
        compositeDisposable.clear();
    }

    @Override
    protected void onResume() {
        // The list is reloaded and the bar reset on every resume, not only the first. This is how
        // edits made in other screens appear, and it also drops any selection or search state.
        initRecyclerViewData();
        resetBar();
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initDatabases() {
        // Injection supplies both datasources; they are kept for the activity's whole life.
        bookMarkDatasource = Injection.providerBookMarkDatasource(this);
        folderDatasource = Injection.providerFolderDatasource(this);
    }

    /**
     * Finds the views, builds the overflow menu and attaches every listener. None of the listeners
     * run before onCreate returns, so edtSearch, which is assigned further down, is set before the
     * back handler or the text watcher first use it.
     */
    private void initView() {
        componentsBar = findViewById(R.id.ll_bar_components);
        searchBar = findViewById(R.id.ll_bar_edt_search);
        editModeBar = findViewById(R.id.ll_bar_edit_model);
        rightIcoBar = findViewById(R.id.ll_bar_ico);
        iv_title = findViewById(R.id.iv_title);
        bottom_bottom =  findViewById(R.id.bottom_bottom);
        iv_move = findViewById(R.id.iv_move);
        iv_delete = findViewById(R.id.iv_delete);

        //右上角菜单
        actionMenuView = findViewById(R.id.item_menu);
        // Menu items are added by title only, and the click handler below switches on the same
        // title strings, so both places must use exactly the same text.
        Menu menu = actionMenuView.getMenu();
        menu.add("新建文件夹");
        menu.add("编辑");
        menu.add("同步");
        actionMenuView.setOnMenuItemClickListener(menuItem -> {
            switch (menuItem.getTitle().toString()) {
                case "新建文件夹": {
                    FolderPopupWindow folderPopupWindow = new FolderPopupWindow(this);
                    new XPopup.Builder(this).hasShadowBg(true).moveUpToKeyboard(true).hasStatusBarShadow(true).asCustom(folderPopupWindow).show();
                    // The confirm callback starts a plain thread because findNameInfo and insert
                    // are synchronous database calls. The parent is whatever folder is on top of
                    // the stack when the user confirms.
                    folderPopupWindow.addConfirmConsumer(folderName -> new Thread(() -> {
                        FolderEntity lastFolder = folderEntityList.getLast();
                        int currentId = (int) lastFolder.getId().longValue();
                        // At home (id 0), the new folder gets pid 0, and the server parent is the
                        // home entry's online id, which initRecyclerViewData sets to 0.
                        if (currentId == 0) {//在主页下新建
                            FolderEntity folderEntity = new FolderEntity(folderName, 1, currentId, new Date(), new Date());
                            // insert returns the new row id. Storing it on the entity lets
                            // addFolder's later update write the server id to that same row.
                            folderEntity.setId(folderDatasource.insert(folderEntity));
                            // Reloads at once with local data. addFolder reloads again once the
                            // server assigns an id.
                            getData(currentId);
                            try {
                                addFolder(folderEntity, lastFolder.getOnline_id());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Stack entries pushed by a row tap carry online id 0, so the parent
                            // is read back from the database to get its real server id for the
                            // request.
                            FolderEntity parentFolder = folderDatasource.findNameInfo(currentId);
                            int parentId = (int) parentFolder.getId().longValue();
                            FolderEntity folderEntity = new FolderEntity(folderName, 1, parentId, new Date(), new Date());
                            folderEntity.setId(folderDatasource.insert(folderEntity));
                            getData(currentId);
                            try {
                                addFolder(folderEntity, parentFolder.getOnline_id());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start());
                    break;
                }
                case "同步":
                    try {
                        // Header seed built once, when sync is chosen: the device id, a fixed
                        // marker and the current Unix time in seconds. Only the download path uses
                        // it; the upload path builds its own seed in bookMerge.
                        String duoyuId = tool.getDeviceId(this) + "#Duoyu#" + (System.currentTimeMillis() / 1000);
                        String token = tool.spGetUserInfo(this, "token");
                        // An empty stored token means no login. The toast is shown and break
                        // leaves the switch before any dialog opens.
                        if ("".equals(token)) {
                            runOnUiThread(() -> ToastUtils.showToast("用户未登录"));
                            break;
                        }
                        BookPopupWindow bookPopupWindow = new BookPopupWindow(this);
                        new XPopup.Builder(this).hasShadowBg(true).moveUpToKeyboard(true).hasStatusBarShadow(true).asCustom(bookPopupWindow).show();
                        //合并本地与线上书签
                        bookPopupWindow.mergeConsumer(mergeArg -> {
                            // State 0 sends the upload to the merge endpoint. It is set when the
                            // merge choice is picked, before the confirm dialog, and bookMerge
                            // reads it later.
                            synchronization_state = 0;
                            HintPopupWindow hintPopupWindow = new HintPopupWindow(this, "同步书签", "同步后将合并线上书签，确定同步么", "确认");
                            new XPopup.Builder(this).hasShadowBg(true).moveUpToKeyboard(true).hasStatusBarShadow(true).asCustom(hintPopupWindow).show();
                            hintPopupWindow.ConfirmConsumer(confirmArg -> {
                                ToastUtils.showToast("书签同步中，请稍后查看");
                                try {
                                    // AssemblyData only subscribes and returns; the upload and the
                                    // local replace happen later, on background threads.
                                    AssemblyData();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                hintPopupWindow.dismiss();
                            });
                            bookPopupWindow.dismiss();
                        });
                        //拉取线上书签覆盖本地
                        bookPopupWindow.onLineConsumer(onLineArg -> {
                            HintPopupWindow hintPopupWindow = new HintPopupWindow(this, "提示", "拉取后线上数据将会覆盖本地数据，还要继续吗？", "确认");
                            new XPopup.Builder(this).hasShadowBg(true).moveUpToKeyboard(true).hasStatusBarShadow(true).asCustom(hintPopupWindow).show();
                            hintPopupWindow.ConfirmConsumer(confirmArg -> {
                                ToastUtils.showToast("书签同步中，请稍后查看");
                                try {
                                    getBookmark(duoyuId, token);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                hintPopupWindow.dismiss();
                            });
                            bookPopupWindow.dismiss();
                        });
                        //本地书签覆盖线上
                        bookPopupWindow.localityConsumer(localityArg -> {
                            // State 1 sends the upload to the local-overwrite endpoint.
                            synchronization_state = 1;
                            HintPopupWindow hintPopupWindow = new HintPopupWindow(this, "提示", "本地数据将会覆盖线上数据，还要继续吗？", "确认");
                            new XPopup.Builder(this).hasShadowBg(true).moveUpToKeyboard(true).hasStatusBarShadow(true).asCustom(hintPopupWindow).show();
                            hintPopupWindow.ConfirmConsumer(confirmArg -> {
                                ToastUtils.showToast("书签同步中，请稍后查看");
                                try {
                                    AssemblyData();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                hintPopupWindow.dismiss();
                            });
                            bookPopupWindow.dismiss();
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "编辑":
                    editModeOn();
                    break;
                default:
                    break;
            }
            return true;
        });

        // Same pattern as the hardware back key, but it tests bookmarkEditMode instead of canExit.
        // In search mode with only the home entry left, onBackPressed sees canExit false and just
        // resets the bar. Deeper in the tree, a folder is popped.
        findViewById(R.id.iv_back).setOnClickListener(L -> {
            edtSearch.setText("");
            if (bookmarkEditMode.get()) {
                resetBar();
                return;
            } else if (folderEntityList.size() < 2) {
                this.onBackPressed();//退出当前Activity
            } else {
                // canExit is set to true before popping so the search state counts as left;
                // resetBar below then hides the search bar.
                canExit = true;
                folderEntityList.removeLast();
                FolderEntity folderEntity = folderEntityList.getLast();
                getData((int) folderEntity.getId().longValue());
                if (folderEntity.getPid() == -1) {
                    iv_title.setText("主页");
                } else {
                    iv_title.setText(folderEntity.getName());
                }
                resetBar();//重置状态栏
            }
        });


        findViewById(R.id.iv_search).setOnClickListener(L -> visibleSearchBar());

        RecyclerView recyclerView = findViewById(R.id.rv_bookmark);
        // getBaseContext is used for the layout manager; the adapter is the single field instance,
        // so every getData and search result reaches the same list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerView.setAdapter(bookmarkAdepter);

        TextView TvSelectedAll = findViewById(R.id.tv_selected_all);
        // Select-all only works in edit mode; otherwise it shows a toast and writes an error to
        // the log.
        TvSelectedAll.setOnClickListener(L -> {
            if (bookmarkEditMode.get()) {
                bookmarkAdepter.checkedAll();
            } else {
                ToastUtils.showToast("数据异常");
                Log.e(TAG, "必须处于编辑模式,才可以执行数据全选");
            }
        });
        iv_move.setOnClickListener(v -> {
            move();
        });
        iv_delete.setOnClickListener(v -> {
            selectDelete();
        });

        //输入框获取焦点或失去焦点控制软键盘弹起或关闭
        edtSearch = findViewById(R.id.edt_search);
        // The soft keyboard follows the search field's focus: shown when it gains focus, hidden
        // when it loses it.
        edtSearch.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                SoftKeyboardUtils.showSoftKeyboard(view);
            } else {
                SoftKeyboardUtils.hideSoftKeyboard(view);
            }
        });
        //输入框文字监听
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("--------------" + edtSearch.getText().length());
                // getLast needs a non-empty stack; the id is only used on the empty-text branch.
                long id = folderEntityList.getLast().getId();
                String key = edtSearch.getText().toString();
                if (edtSearch.getText().length() < 1) {
                    if (canExit) return;
                    getData((int) id);
                } else {
                    // The key is wrapped in wildcards, so "news" becomes "%news%". A new query
                    // starts on each edit, each adding a disposable.
                    Disposable subscribe = bookMarkDatasource.findAllBookMarkUsingLike("%" + key + "%").subscribeOn(Schedulers.io()).subscribe(bookMarkEntities -> {
                        List<itemInfo> searchItemList = new ArrayList<>();
                        for (int i = 0; i <  bookMarkEntities.size(); i++) {
                            BookMarkEntity bookMarkEntity = bookMarkEntities.get(i);
                            // Search rows never set folder_type, so it stays 0. The adapter
                            // therefore shows no select toggle or edit icon for them, even in edit
                            // mode; pid and online id stay 0 as well.
                            itemInfo item = new itemInfo();
                            item.setTitle(bookMarkEntity.getTitle());
                            item.setType(1);
                            item.setBook_folder_id(bookMarkEntity.getFolder_id());
                            item.setBook_id(bookMarkEntity.getId());
                            item.setUrl(bookMarkEntity.getUrl());
                            searchItemList.add(item);
                        }
                        runOnUiThread(() -> bookmarkAdepter.clearAndAddDataList(searchItemList));
                    });
                    compositeDisposable.add(subscribe);
                }


            }
        });
        resetBar();
    }
    /**
     * Collects the selected rows and opens FolderSelectActivity to pick a target. Static rows
     * (folder_type 0) are skipped. A folder row sends its folder_id and a bookmark row its
     * book_id, together with its type, and the server id is included only when it is positive.
     * With nothing left to move, a toast is shown and no screen opens.
     */
    public  void move(){
        if (bookmarkEditMode.get()) {//处于编辑模式才能进行移动操作
            Intent intent1 = new Intent();
            List<FolderSelectActivity.Item> items = new ArrayList<>();
            for (int i = 0; i < bookmarkAdepter.dataList.size(); i++) {
                if (bookmarkAdepter.dataList.get(i).selected) {
                    if (bookmarkAdepter.dataList.get(i).getEntity().getFolder_type() == 0) continue;
                    FolderSelectActivity.Item item = new FolderSelectActivity.Item();
                    if (bookmarkAdepter.dataList.get(i).getEntity().getType() == 0) {
                        item.setId((int) bookmarkAdepter.dataList.get(i).getEntity().getFolder_id());
                    } else {
                        item.setId(bookmarkAdepter.dataList.get(i).getEntity().getBook_id());
                    }
                    if(bookmarkAdepter.dataList.get(i).getEntity().getOnline_id() >0){
                        item.setOnline_id(bookmarkAdepter.dataList.get(i).getEntity().getOnline_id());

                    }
                    item.setType(bookmarkAdepter.dataList.get(i).getEntity().type);
                    items.add(item);
                }
            }
            if (items.size() < 1) {
                ToastUtils.showToast("请先选择需要移动的书签或文件夹");
                return;
            }
            FolderSelectActivity.ListItem listItem = new FolderSelectActivity.ListItem();
            listItem.setItems(items);
            // pid is the id of the folder currently shown; the list travels as the "BOOKMARK_LIST"
            // extra.
            listItem.setPid((int) folderEntityList.getLast().getId().longValue());
            listItem.setType(0);
            intent1.putExtra("BOOKMARK_LIST", listItem);
            intent1.setClass(getBaseContext(), FolderSelectActivity.class);
            // Request code 200 is the one onActivityResult checks. startActivityForResult returns
            // before the picker runs, so the stack copy below is taken before any result comes
            // back.
            startActivityForResult(intent1, 200);//进行选择
            if (skipFolderEntityList != null) {
                skipFolderEntityList.clear();
                skipFolderEntityList.addAll(folderEntityList);
            }
        }
    }
    /**
     * Creates the new folder on the server when a token is stored; without one, the folder stays
     * local only, with online id 0. The body holds the folder's name and the parent's server id. A
     * failed call is only logged.
     */
    private void addFolder(FolderEntity folderEntity,int online_id){
        String token = tool.spGetUserInfo(BookmarkActivity.this,"token");
        if("".equals(token)){
            return;
        }
        Map<String,Object> a=new HashMap<>();
        Map<String,String> header=new HashMap<>();
        // The device id, a fixed marker and the current second are encrypted through AESUtils, and
        // tabs and line breaks are removed so the value fits in a single header line.
        String tk =AESUtils.encrypt(tool.getDeviceId(BookmarkActivity.this)+"#Duoyu#"+(System.currentTimeMillis()/1000)).replaceAll("[\t\n\r]", "");
        header.put("Duoyu-id",tk);
        header.put("Authorization","Bearer "+token);
        a.put("name",folderEntity.getName());
        a.put("pid",online_id);
        Http.postJson1("/and/v2/bookmark/dir", header, JSON.toJSONString(a), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e("malice_check",e.toString());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) throws IOException {
                //此处非ui线程
                if(response.code() == 200){
                    JSONObject dat = JSON.parseObject(response.body().string());
                    if(dat.getInteger("code").equals(0)){
                        JSONObject data = JSON.parseObject(AESUtils.decrypt(dat.getString("data")));
                        int id = data.getInteger("id");
                        folderEntity.setOnline_id(id);
                        // Writes the server id onto the row inserted earlier; this runs on
                        // OkHttp's callback thread, off the main thread.
                        folderDatasource.update(folderEntity);
                        runOnUiThread(() -> {
                            // Reloads whatever folder is on top of the stack when the reply
                            // arrives, which may differ from the folder where the new folder was
                            // created.
                            int pid = (int) folderEntityList.getLast().getId().longValue();
                            getData(pid);
                        });
                    }
                }
            }
        });

    }
    //获取线上书签信息
    public void getBookmark( String DuoyuId,String token){
        final String url = "https://api.bookmark.example/and/v2/bookmark";
        // Http.get receives the encrypted device header value and the bearer header as separate
        // arguments.
        Http.get(url,  AESUtils.encrypt(DuoyuId).replaceAll("[\t\n\r]", ""), "Bearer "+token, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e("malice_check",e.toString());
                runOnUiThread(()-> ToastUtils.showToast("书签同步失败，请稍后重试"));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) throws IOException {
                if(response.code() == 200){
                    JSONObject dat = JSON.parseObject(response.body().string());
                    if(dat.getInteger("code").equals(0)){
                        JSONObject data = JSON.parseObject(AESUtils.decrypt(dat.getString("data")));
                        JSONArray dirs = data.getJSONArray("dirs");//文件夹
                        JSONArray bookmarks = data.getJSONArray("bookmarks");//书签

                        insert(dirs,bookmarks);
                    }else{
                        runOnUiThread(()-> ToastUtils.showToast(dat.getString("msg")));

                    }
                }

            }
        });
    }
    //拼装本地书签
    private void  AssemblyData(){
        // Second-precision local time text. A new formatter is created for each call, and it is
        // used only inside this method's single callback.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Disposable subscribe = bookMarkDatasource.findAllBookMark().subscribeOn(Schedulers.io()).subscribe(bookMarkEntities -> {
            List<Item> bookList=new ArrayList<>();

            for (int i = 0; i < bookMarkEntities.size(); i++) {
                BookMarkEntity bookMarkEntity = bookMarkEntities.get(i);
                Item book=new Item();
                book.setLocal_id(bookMarkEntity.getId()+"");
                book.setPid(bookMarkEntity.getFolder_id()+"");
                book.setName(bookMarkEntity.getTitle());
                if (bookMarkEntity.getEdit_time() == null){
                    book.setUpdate_at(dateFormat.format(new Date()));
                }else{
                    book.setUpdate_at(dateFormat.format(bookMarkEntity.getEdit_time()));
                }

                if(bookMarkEntity.getOnline_id() == 0){
                    book.setOnline_id("");
                }else{
                    book.setOnline_id(bookMarkEntity.getOnline_id()+"");
                }

                book.setUrl(bookMarkEntity.getUrl());
                book.setFavicon(bookMarkEntity.getIcoLocation());
                bookList.add(book);
            }

            List<Item> folderList=new ArrayList<>();
            List<FolderEntity> folderEntityList1 = folderDatasource.findAll();
            for (int i = 0; i < folderEntityList1.size(); i++) {
                FolderEntity folderEntity = folderEntityList1.get(i);
                Item folder=new Item();
                // Folders directly under home get pid "0"; home itself has no row, so it is not
                // sent.
                folder.setPid(folderEntity.getPid()+"");
                folder.setName(folderEntity.getName());
                folder.setLocal_id(folderEntity.getId()+"");
                if (folderEntity.getEdit_time() == null){
                    folder.setUpdate_at(dateFormat.format(new Date()));
                }else{
                    folder.setUpdate_at(dateFormat.format(folderEntity.getEdit_time()));
                }
                if (folderEntity.getOnline_id() != 0){
                    folder.setOnline_id(folderEntity.getOnline_id()+"");
                }else{
                    folder.setOnline_id("");
                }

                folderList.add(folder);
            }
            // bookMerge runs on the same IO thread, so its token lookup and request setup happen
            // off the main thread.
            bookMerge(folderList,bookList);
        });
        compositeDisposable.add(subscribe);


    }

    /**
     * Uploads the local rows, choosing the endpoint from synchronization_state. The JSON body
     * holds "dirs" and "bookmarks". The reply is read the same way as in getBookmark: its dirs and
     * bookmarks go to insert and replace the local data. Any non-200 reply, a failure or a
     * non-zero code shows a toast.
     */
    public void bookMerge( List<Item> folderEntityList, List<Item> bookList){
        String token = tool.spGetUserInfo(BookmarkActivity.this,"token");

        if("".equals(token)){
            runOnUiThread(()-> ToastUtils.showToast("用户未登录"));
            return;
        }
        String uri="";
        if(synchronization_state == 0){
            uri="/and/v2/bookmark/merge";
        }else if(synchronization_state == 1){
            uri ="/and/v2/bookmark/local";
        }
        
        Map<String,Object> a=new HashMap<>();
        Map<String,String> header=new HashMap<>();
        String tk =AESUtils.encrypt(tool.getDeviceId(BookmarkActivity.this)+"#Duoyu#"+(System.currentTimeMillis()/1000)).replaceAll("[\t\n\r]", "");
        header.put("Duoyu-id",tk);
        header.put("Authorization","Bearer "+token);
        // fastjson serialises each Item through its getters. By default it leaves out null fields,
        // so folder entries carry no url or favicon keys.
        a.put("dirs",folderEntityList);
        a.put("bookmarks", bookList);
        Http.postJson1(uri, header, JSON.toJSONString(a), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e("malice_check",e.toString());
                runOnUiThread(()-> ToastUtils.showToast("书签同步失败"));

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) throws IOException {
                if(response.code() == 200){
                    JSONObject dat = JSON.parseObject(response.body().string());
                    if(dat.getInteger("code").equals(0)){
                        JSONObject data = JSON.parseObject(AESUtils.decrypt(dat.getString("data")));
                        JSONArray dirs = data.getJSONArray("dirs");//文件夹
                        JSONArray bookmarks = data.getJSONArray("bookmarks");//书签

                        insert(dirs,bookmarks);
                    }else{
                        runOnUiThread(()-> ToastUtils.showToast(dat.getString("msg")));

                    }
                }else{
                    runOnUiThread(()-> ToastUtils.showToast("书签同步失败"));

                }

            }
        });


    }
    /**
     * Replaces the whole local store with the server's lists. Each folder and bookmark takes the
     * server id as both its local id and its online id, so parent links (pid, dir_id) stay valid
     * without any remapping. Both tables are emptied before the new batches go in. The method runs
     * on an OkHttp callback thread, which keeps these synchronous calls off the main thread, and
     * then reloads the list on the UI thread.
     */
    private void insert(JSONArray dirs,JSONArray bookmarks){
        List<FolderEntity> list=new ArrayList<FolderEntity>();
        for (int i = 0; i <  dirs.size(); i++) {
            JSONObject jsonObject = (JSONObject) dirs.get(i);
            // Every downloaded folder gets type 1, so the adapter treats each synced folder as a
            // user folder that can be selected, edited, moved and deleted.
            FolderEntity like = new FolderEntity(jsonObject.getInteger("id"),jsonObject.getString("name"), 1, jsonObject.getInteger("pid"),new Date(),jsonObject.getDate("update_at"),jsonObject.getInteger("id"));
            list.add(like);
        }

        List<BookMarkEntity> booklist=new ArrayList<BookMarkEntity>();
        for (int i = 0; i < bookmarks.size(); i++) {
            JSONObject jsonObject = (JSONObject) bookmarks.get(i);
            // The server's "name" becomes the bookmark title and "dir_id" becomes its folder id.
            BookMarkEntity book = new BookMarkEntity(jsonObject.getInteger("id"),jsonObject.getString("name"),jsonObject.getString("url"),jsonObject.getInteger("dir_id"),jsonObject.getString("favicon"),0,new Date(),jsonObject.getDate("update_at"),jsonObject.getInteger("id"));
            booklist.add(book);
        }
        bookMarkDatasource.deleteAll();
        folderDatasource.deleteAll();
        folderDatasource.insertBatch(list);
        bookMarkDatasource.insertBatch(booklist);
        runOnUiThread(()-> {initRecyclerViewData();
            ToastUtils.showToast("书签同步成功");});
    }


    /**
     * Deletes the selected rows after a confirm dialog. Selection is split by type (0 for folders,
     * 1 for bookmarks), and static folders are dropped. Bookmark deletes hit the database at once
     * and go to destroy for the server. Folder deletes run on a worker thread that walks the whole
     * subtree, deletes it locally and posts its ids through destroyFolder. The adapter drops the
     * deleted rows right away.
     */
    public  void  selectDelete(){
        List<itemInfo> selectedEntityInfoList = bookmarkAdepter.getAllSelectedEntity();
        if (selectedEntityInfoList.size() == 0) {
            ToastUtils.showToast("没有需要删除的数据");
            return;
        }
        //类型分组
        Map<Integer, List<itemInfo>> classIfyGroups = selectedEntityInfoList.stream().collect(Collectors.groupingBy(itemInfo::getType));
        List<itemInfo> folderList = classIfyGroups.get(0);//文件夹
        List<itemInfo> bookList = classIfyGroups.get(1);//书签

        List<itemInfo> staticFolder = new ArrayList<>();//存储可删除的静态文件夹
        if (folderList != null) {
            // Static folders (folder_type 0) are never deleted; the list name notwithstanding,
            // this list keeps only the deletable ones.
            staticFolder = folderList.stream().filter(itemInfo -> itemInfo.getFolder_type() != 0).collect(Collectors.toList());
        }
        String showMessage = "";
        String titleMessage = "";
        int type = 0;//0表示删除文件夹，1表示删除书签



        // Example: a static folder plus one bookmark selected leaves staticFolder empty and
        // bookList non-null, so only the bookmark is deleted and the static folder stays on
        // screen. Two bookmarks plus one user folder are refused as a mix.
        if (bookList == null && staticFolder.size() < 1) {//没有需要删除的
            ToastUtils.showToast("没有需要删除的数据");
            return;
        }else if (bookList != null && staticFolder.size() > 0) {//不能同时删除文件夹和书签
            ToastUtils.showToast("不能同时删除书签和文件夹");
            return;
        }
        //删除数据
        List<BookMarkEntity> bookMarkEntityList = new ArrayList<>();
        List<FolderEntity> folderEntityList = new ArrayList<>();
        // Only the rows actually deleted are later removed from the adapter, so skipped static
        // folders stay visible.
        List<itemInfo> shouldClearActivityDataList = new ArrayList<>();//UI层的数据需要清理,这里的数据可能有些被过滤掉了不被删除
        if (staticFolder.size() > 0) {
            shouldClearActivityDataList.addAll(staticFolder);
            for (int i = 0; i < staticFolder.size(); i++) {
                itemInfo entityInfo = staticFolder.get(i);
                // Minimal folder carrying only what deletion reads: the local id and the online
                // id. The other arguments are placeholders.
                FolderEntity folderEntity = new FolderEntity(entityInfo.getFolder_id(), entityInfo.getName(), 0, 0, null, new Date(), entityInfo.getOnline_id());
                folderEntityList.add(folderEntity);//构造一个新的需要删除的文件夹
            }
            showMessage = "确定要删除所选文件夹么";
            titleMessage = "删除文件夹";
            type = 0;
        } else {
            shouldClearActivityDataList.addAll(bookList);
            for (int i = 0; i < bookList.size(); i++) {
                itemInfo entityInfo = bookList.get(i);
                // Minimal bookmark carrying the local id and the online id; destroy reads only the
                // online id.
                BookMarkEntity bookMarkEntity = new BookMarkEntity(entityInfo.getBook_id(), entityInfo.getName(), null, 0, "", 0, null, new Date(), entityInfo.getOnline_id());
                bookMarkEntityList.add(bookMarkEntity);//构造一个新的需要删除的书签
            }
            showMessage = "确定要删除所选书签么";
            titleMessage = "删除书签";
            type = 1;
        }
        HintPopupWindow hintPopupWindow = new HintPopupWindow(BookmarkActivity.this, titleMessage, showMessage, "确认");
        new XPopup.Builder(BookmarkActivity.this).hasShadowBg(true).moveUpToKeyboard(true).hasStatusBarShadow(true).asCustom(hintPopupWindow).show();
        // The lambda below needs an effectively final copy, because type is reassigned above.
        int finalType = type;
        hintPopupWindow.ConfirmConsumer(s -> {
            if (finalType == 1) {
                bookMarkDatasource.deleteBatch(bookMarkEntityList);
                destroy(bookMarkEntityList);
            } else {
                new Thread(()->{
                    try {
                        // The shared lists are emptied so ids from an earlier deletion are not
                        // deleted or posted again.
                        dir_ids.clear(); bookmark_ids.clear(); folder_list.clear(); book_list.clear();
                        // The walk must finish before the deletes and before destroyFolder, which
                        // posts the lists it fills.
                        folderRecursion(folderEntityList);
                        folderDatasource.deleteBatch(folder_list);//删除本地文件夹
                        bookMarkDatasource.deleteBatch(book_list);//删除本地数据库中的书签

                        destroyFolder();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }).start();

            }
            // Runs without waiting for the worker thread, so the rows vanish before the database
            // work ends.
            bookmarkAdepter.removeEntities(shouldClearActivityDataList);//更新当前UI层的数据
            hintPopupWindow.dismiss();
        });
    }
    /**
     * Depth-first walk from the given folders down through every child found by pid. Each folder's
     * online id goes into dir_ids and the folder into folder_list. An empty list ends the
     * recursion.
     */
    private void folderRecursion(List<FolderEntity> folderList){
        if(folderList.size() < 1) return;
        for (int i = 0; i < folderList.size(); i++) {
            FolderEntity folderEntity = folderList.get(i);
            long id = folderEntity.getId();
            List<FolderEntity> folderEntities = folderDatasource.findPidAllFolder((int) id);
            Map<String,Object> dir_id = new HashMap<>();
            dir_id.put("id",folderEntity.getOnline_id());
            // Folder ids are added whatever their value; bookmark ids below need a value above 0.
            dir_ids.add(dir_id);
            folder_list.add(folderEntity);
            // blockingSubscribe makes the walk wait for each folder's bookmarks, so the lists are
            // complete when the recursion returns. A bookmark without a positive server id is
            // still deleted locally, but it is not sent.
            bookMarkDatasource.findBookMarkByFolderId((int) id).subscribeOn(Schedulers.io()).blockingSubscribe(bookMarkEntities -> {
                for (int j = 0; j < bookMarkEntities.size(); j++) {
                    Map<String,Object> bookmark_id = new HashMap<>();
                   if(bookMarkEntities.get(j).getOnline_id() > 0){
                       bookmark_id.put("id",bookMarkEntities.get(j).getOnline_id());
                       bookmark_ids.add(bookmark_id);
                   }
                    book_list.add(bookMarkEntities.get(j));
                }
            });
            // Recursion depth follows folder nesting. Example: deleting A, whose child B holds 2
            // bookmarks, gives dir_ids for A and B, folder_list [A, B] and the 2 bookmarks in
            // book_list.
            folderRecursion(folderEntities);
        }
    }

    /**
     * Sends the server ids of deleted bookmarks, only when a token is stored. Example: bookmarks
     * with online ids 0, 12 and 15 give ids [{id:12},{id:15}]. Only the reply's code is read;
     * nothing is updated locally.
     */
    private  void destroy(List<BookMarkEntity> bookMarkEntityList){
        String token = tool.spGetUserInfo(BookmarkActivity.this,"token");
        if("".equals(token)){
            return;
        }
        List<Map<String,Object>> ids = new ArrayList<>();

        for (int i = 0; i < bookMarkEntityList.size(); i++) {
            Map<String,Object> map = new HashMap<>();
            if(bookMarkEntityList.get(i).getOnline_id() > 0){
                map.put("id",bookMarkEntityList.get(i).getOnline_id());
                ids.add(map);
            }
        }
        Map<String,Object> a=new HashMap<>();
        Map<String,String> header=new HashMap<>();
        String tk =AESUtils.encrypt(tool.getDeviceId(BookmarkActivity.this)+"#Duoyu#"+(System.currentTimeMillis()/1000)).replaceAll("[\t\n\r]", "");
        header.put("Duoyu-id",tk);
        header.put("Authorization","Bearer "+token);
        a.put("ids",ids);
        Http.postJson1("/and/v2/bookmark/destroy", header, JSON.toJSONString(a), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e("malice_check",e.toString());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) throws IOException {
                if(response.code() == 200){
                    JSONObject dat = JSON.parseObject(response.body().string());
                    // 仅读取返回码，结果不做处理
                    dat.getInteger("code").equals(0);
                }
            }
        });
    }

    /**
     * Posts the folder and bookmark ids gathered by folderRecursion, so it must run after the walk
     * and before the lists are cleared again. It runs on the deletion worker thread, and a stored
     * token is required.
     */
    private void destroyFolder(){
        String token = tool.spGetUserInfo(BookmarkActivity.this,"token");
        if("".equals(token)){
            return;
        }
        Map<String,Object> a=new HashMap<>();
        Map<String,String> header=new HashMap<>();
        String tk =AESUtils.encrypt(tool.getDeviceId(BookmarkActivity.this)+"#Duoyu#"+(System.currentTimeMillis()/1000)).replaceAll("[\t\n\r]", "");
        header.put("Duoyu-id",tk);
        header.put("Authorization","Bearer "+token);
        a.put("dir_ids",dir_ids);
        a.put("bookmark_ids", bookmark_ids);
        Http.postJson1("/and/v2/bookmark/dir/destroy", header, JSON.toJSONString(a), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e("malice_check",e.toString());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) throws IOException {
                if(response.code() == 200){
                    JSONObject dat = JSON.parseObject(response.body().string());
                    // 仅读取返回码，结果不做处理
                    dat.getInteger("code").equals(0);
                }
            }
        });

    }
    /**
     * Shows the edit and bottom bars and hides the right icons and the menu. Back then resets the
     * bar instead of leaving. The flag is set before the full rebind so each row shows its toggle
     * and edit icon.
     */
    void editModeOn() {
        rightIcoBar.setVisibility(View.GONE);
        editModeBar.setVisibility(View.VISIBLE);
        actionMenuView.setVisibility(View.GONE);
        bottom_bottom.setVisibility(View.VISIBLE);
        canExit = false;//不可返回
        bookmarkEditMode.set(true);
        bookmarkAdepter.notifyDataSetChanged();//通知数据改变
    }

    @Override
    public void onBackPressed() {
        // Outside the normal state, back only restores the normal bar.
        if (canExit) {
            finish();
        } else {
            resetBar();
        }
    }

    /**
     * The view changes are posted to the UI thread, while the edit flag is cleared at once on the
     * calling thread, before the posted block runs. clearAllChecked also unselects every row, so a
     * later edit mode starts with nothing selected.
     */
    private void resetBar() {
        runOnUiThread(() -> {
            componentsBar.setVisibility(View.VISIBLE);
            rightIcoBar.setVisibility(View.VISIBLE);
            editModeBar.setVisibility(View.GONE);
            searchBar.setVisibility(View.GONE);
            bottom_bottom.setVisibility(View.GONE);
            actionMenuView.setVisibility(View.VISIBLE);
            canExit = true;//可返回
            bookmarkAdepter.clearAllChecked();//清空所有的选择状态

        });
        bookmarkEditMode.set(false);
    }

    /**
     * Swaps the components bar for the search field. Edit mode is left as it is; only canExit
     * changes.
     */
    void visibleSearchBar() {
        componentsBar.setVisibility(View.GONE);
        searchBar.setVisibility(View.VISIBLE);
        canExit = false;//不可返回
    }

    /**
     * Wraps each itemInfo in a BookmarkItem that holds its selection. The edit flag is read from
     * the shared AtomicBoolean on each bind and click, so editModeOn and resetBar only need to
     * trigger a rebind.
     */
    class BookmarkAdepter extends RecyclerView.Adapter<BookmarkAdepter.BookmarkItemViewHolder> {
        private final List<BookmarkItem> dataList = new ArrayList<>();
        private final AtomicBoolean editMode;

        public BookmarkAdepter(AtomicBoolean editMode) {
            this.editMode = editMode;
        }

        @NonNull
        @Override
        public BookmarkItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_item, parent, false);
            return new BookmarkItemViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull BookmarkItemViewHolder holder, int position) {
            BookmarkAdepter.BookmarkItem bookmarkItem = dataList.get(position);

            // Type 0 rows are folders and show their name, the folder icon and an arrow; bookmark
            // rows show their title and a star.
            if (bookmarkItem.getEntity().getType() == 0) {
                holder.getTitleTx().setText(bookmarkItem.getEntity().getName());
                holder.getIv_star().setVisibility(View.GONE);
                holder.getIv_folder().setVisibility(View.VISIBLE);
                holder.getIv_arrows().setVisibility(View.VISIBLE);
            } else {

                // 书签
                holder.getTitleTx().setText(bookmarkItem.getEntity().getTitle());
                holder.getIv_star().setVisibility(View.VISIBLE);
                holder.getIv_folder().setVisibility(View.GONE);
                holder.getIv_arrows().setVisibility(View.GONE);
            }

            holder.getUrlTx().setText(bookmarkItem.getEntity().getUrl());
            // The listener is removed before setChecked so a recycled view does not fire the
            // previous row's listener and write a stale state into that row.
            holder.getTb_select().setOnCheckedChangeListener(null);
            holder.getTb_select().setChecked(bookmarkItem.isSelected());

            holder.getTb_select().setOnCheckedChangeListener((buttonView, isChecked) -> {
                bookmarkItem.setSelected(isChecked);
            });
            holder.getBaseView().setOnClickListener(L -> {
                // Outside edit mode, a bookmark either opens WebActivity (type 1) or is returned
                // as the result, after setting WebActivity's static URL and update flag, and this
                // screen then finishes. A folder is pushed on the stack and loaded. In edit mode
                // the tap flips the row's toggle, which updates its selection through the listener
                // above.
                if (!this.editMode.get()) {//如果不处于编辑模式
                    if (bookmarkItem.getEntity().getType() != 0) {//是书签,直接前往书签
                        WebActivity.web_url    = bookmarkItem.getEntity().getUrl();
                        WebActivity.is_update = true;
                      if(BookmarkActivity.this.type == 1){
                          Intent intent = new Intent();
                          intent.putExtra("key_searching_url",bookmarkItem.getEntity().getUrl());
                          intent.setClass(getBaseContext(), WebActivity.class);
                          startActivity(intent);
                      }else{
                          Intent intent = new Intent();
                          intent.putExtra("key_searching_url",bookmarkItem.getEntity().getUrl());
                          BookmarkActivity.this.setResult(RESULT_OK,intent);
                      }

                        BookmarkActivity.this.finish();
                        return;
                    }
                    //是文件夹,直接进入文件夹
                    FolderEntity folderEntity = new FolderEntity(bookmarkItem.getEntity().getFolder_id(), bookmarkItem.getEntity().getName(), bookmarkItem.getEntity().folder_type, bookmarkItem.getEntity().getPid(), new Date(), new Date(), 0);
                    folderEntityList.add(folderEntity);//将FolderEntityList存入文件夹
                    iv_title.setText(folderEntity.getName());//设置主页title
                    long id = folderEntity.getId();
                    getData((int) id);//重新读取数据
                }
                // Also reached after entering a folder; the getData started above soon replaces
                // every row.
                boolean tmp = !holder.getTb_select().isChecked();
                holder.getTb_select().setChecked(tmp);
            });

            // Opens EditBookmarkActivity with a bean describing the row: a folder uses its folder
            // id and name, a bookmark its book id and title. The current folder's name travels as
            // the bean's name. Changes show up through onResume's reload.
            holder.getIv_edit().setOnClickListener(L -> {
                Intent intent = new Intent();
                EditBookmarkActivity.BookmarkEditBean bookmarkEditBean = new EditBookmarkActivity.BookmarkEditBean();
                if(bookmarkItem.getEntity().type == 0) {
                    bookmarkEditBean.setId((int) bookmarkItem.getEntity().getFolder_id());
                    bookmarkEditBean.setTitle( bookmarkItem.getEntity().getName());
                }else{
                    bookmarkEditBean.setId(bookmarkItem.getEntity().getBook_id());
                    bookmarkEditBean.setTitle( bookmarkItem.getEntity().getTitle());
                }
                bookmarkEditBean.setName(folderEntityList.getLast().getName());
                bookmarkEditBean.setUrl(bookmarkItem.getEntity().getUrl());
                bookmarkEditBean.setType( bookmarkItem.getEntity().type);
                bookmarkEditBean.setPid(bookmarkItem.getEntity().getPid());
                bookmarkEditBean.setOnline_id(bookmarkItem.getEntity().getOnline_id());
                bookmarkEditBean.setIcoLocation(bookmarkItem.getEntity().getIcoLocation());
                intent.putExtra("BOOKMARK_EDIT_BEAN", bookmarkEditBean);
                intent.setClass(getBaseContext(), EditBookmarkActivity.class);
                startActivity(intent);
            });

            // Static rows (folder_type 0) never show the toggle or the edit icon, not even in edit
            // mode. Search results fall here too, because their folder_type is never set.
            if (bookmarkItem.getEntity().getFolder_type() != 0) {//如果不是系统静态文件夹
                if (editMode.get()) {//如果处于编辑模式,则显示能进行选择和编辑
                    holder.getTb_select().setVisibility(View.VISIBLE);
                    holder.getIv_edit().setVisibility(View.VISIBLE);
                    // In edit mode the arrow is hidden so the toggle and edit icon take its place.
                    holder.getIv_arrows().setVisibility(View.GONE);
                } else {
                    holder.getTb_select().setVisibility(View.GONE);
                    holder.getIv_edit().setVisibility(View.GONE);
                    if (bookmarkItem.getEntity().getType() == 0) {//如果是文件夹才需要显示ICO
                        holder.getIv_arrows().setVisibility(View.VISIBLE);
                    }
                }
            } else {
                holder.getTb_select().setVisibility(View.GONE);
                holder.getIv_edit().setVisibility(View.GONE);
            }
        }

        /**
         * Unselects every row and rebinds the whole range; resetBar calls this on the UI thread.
         */
        public void clearAllChecked() {
            setDataChecked(false);
            notifyItemRangeChanged(0, dataList.size());
        }

        /**
         * Selects every row, static ones included. Move and delete filter the static ones out
         * later.
         */
        public void checkedAll() {//将全部设置为勾选选中状态
            setDataChecked(true);
            notifyDataSetChanged();
        }

        /**
         * Keeps the rows whose itemInfo is not in the list. itemInfo has no equals, so the match
         * is by identity; this works because selectDelete passes the same objects that
         * getAllSelectedEntity returned. Each kept row gets a new wrapper, so every selection is
         * reset.
         */
        public void removeEntities(List<itemInfo> arrayList) {
            // 使用Java 8的流和filter来移除不需要的对象
            List<BookmarkItem> updatedDataList = dataList.stream().map(BookmarkItem::getEntity)
                    .filter(itemInfo -> !arrayList.contains(itemInfo))  // 过滤掉包含在arrayList中的对象
                    .map(BookmarkItem::new)
                    .collect(Collectors.toList());

            List<BookmarkItem> collect = dataList.stream().filter(bookmarkItem -> !bookmarkItem.selected).collect(Collectors.toList());
            dataList.clear();
            dataList.addAll(updatedDataList);
            notifyDataSetChanged();

        }

        void setDataChecked(boolean e) {
            for (BookmarkItem data : dataList) {
                data.setSelected(e);
            }
        }

        /**
         * Returns the selected rows' own itemInfo objects, which removeEntities relies on for
         * matching.
         */
        public List<itemInfo> getAllSelectedEntity() {
            return dataList.stream()
                    .filter(BookmarkItem::isSelected)
                    .map(BookmarkItem::getEntity)
                    .collect(Collectors.toList());
        }


        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Replaces every row with a fresh unselected wrapper and rebinds. Callers post this to the
         * UI thread, since it changes the list the RecyclerView reads.
         */
        public void clearAndAddDataList(List<itemInfo> infoData) {
            for (int i = 0; i < infoData.size(); i++) {
                System.out.println("newDataList---"+infoData.get(i).getName());
            }
            dataList.clear();
            List<BookmarkItem> aa = infoData.stream().map(BookmarkItem::new).collect(Collectors.toList());
            dataList.addAll(aa);
            for (int i = 0; i <  aa.size(); i++) {
                System.out.println("collect---"+aa.get(i).getEntity().getName());
            }
            notifyDataSetChanged();
        }

        /**
         * The selection is kept here, apart from itemInfo, so rebuilding the list clears the
         * selection without touching the row data.
         */
        class BookmarkItem {
            private final itemInfo entity;
            private boolean selected;

            public BookmarkItem(final itemInfo entity) {
                this.entity = entity;
            }

            public void setSelected(final boolean selected) {
                this.selected = selected;
            }

            public itemInfo getEntity() {
                return entity;
            }

            public boolean isSelected() {
                return selected;
            }


        }

        /**
         * Looks up each child view once per holder; the title text lives in the view with id
         * tv_download.
         */
        class BookmarkItemViewHolder extends RecyclerView.ViewHolder {
            private final View baseView;
            private final TextView titleTx, urlTx;
            private final ToggleButton tb_select;
            private final ImageView iv_star, iv_folder, iv_arrows, iv_edit;

            public View getBaseView() {
                return baseView;
            }

            public TextView getTitleTx() {
                return titleTx;
            }

            public TextView getUrlTx() {
                return urlTx;
            }

            public ToggleButton getTb_select() {
                return tb_select;
            }

            public ImageView getIv_star() {
                return iv_star;
            }

            public ImageView getIv_folder() {
                return iv_folder;
            }

            public ImageView getIv_arrows() {
                return iv_arrows;
            }

            public ImageView getIv_edit() {
                return iv_edit;
            }

            public BookmarkItemViewHolder(@NonNull View itemView) {
                super(itemView);
                baseView = itemView;
                titleTx = itemView.findViewById(R.id.tv_download);
                urlTx = itemView.findViewById(R.id.tv_url);
                tb_select = itemView.findViewById(R.id.tb_item_selected);
                iv_star = itemView.findViewById(R.id.iv_star);
                iv_folder = itemView.findViewById(R.id.iv_folder);
                iv_arrows = itemView.findViewById(R.id.iv_arrows);
                iv_edit = itemView.findViewById(R.id.iv_edit);
            }
        }
    }

    /**
     * One list row. Type 0 is a folder and uses folder_id and name; type 1 is a bookmark and uses
     * book_id, title, url and book_folder_id. folder_type 0 marks a static row. The class has no
     * equals, so rows are compared by identity.
     */
    class itemInfo {
        private  int online_id;
        private int pid;
        private long folder_id;
        private int book_folder_id;
        private String name;
        private int type;
        private int folder_type;

        private int book_id;
        private String title;
        private String url;
        private String icoLocation;

        public itemInfo() { }


        public void setBook_folder_id(final int book_folder_id) {
            this.book_folder_id = book_folder_id;
        }

        public void setBook_id(final int book_id) {
            this.book_id = book_id;
        }

        public void setFolder_id(final long folder_id) {
            this.folder_id = folder_id;
        }

        public void setFolder_type(final int folder_type) {
            this.folder_type = folder_type;
        }

        public void setIcoLocation(final String icoLocation) {
            this.icoLocation = icoLocation;
        }

        public void setName(final String name) {
            this.name = name;
        }

        public void setOnline_id(final int online_id) {
            this.online_id = online_id;
        }

        public void setPid(final int pid) {
            this.pid = pid;
        }

        public void setTitle(final String title) {
            this.title = title;
        }

        public void setType(final int type) {
            this.type = type;
        }

        public void setUrl(final String url) {
            this.url = url;
        }

        public long getFolder_id() {
            return folder_id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public int getBook_id() {
            return book_id;
        }

        public int getPid() {
            return pid;
        }

        public int getBook_folder_id() {
            return book_folder_id;
        }

        public int getType() {
            return type;
        }

        public int getFolder_type() {
            return folder_type;
        }

        public int getOnline_id() {
            return online_id;
        }

        public String getIcoLocation() {
            return icoLocation;
        }
    }
    /**
     * Holder for a LinkedList of folders, with a plain setter and getter.
     */
    class ListDate {
        private LinkedList<FolderEntity> list;

        public ListDate() {}

        public void setList(final LinkedList<FolderEntity> list) {
            this.list = list;
        }

        public LinkedList<FolderEntity> getList() {
            return list;
        }
    }

    /**
     * Upload shape for one folder or bookmark, with every field a string. fastjson reads the
     * getters, so the JSON keys are online_id, local_id, pid, name, favicon, url and update_at. An
     * empty online_id marks a row that has no server id yet.
     */
    class Item {

        private String online_id;
        private String local_id;
        private String pid;
        private String name;
        private String favicon;
        private String url;
        private String update_at;

        public Item() {}

        public void setFavicon(final String favicon) {
            this.favicon = favicon;
        }

        public void setLocal_id(final String local_id) {
            this.local_id = local_id;
        }

        public void setName(final String name) {
            this.name = name;
        }

        public void setOnline_id(final String online_id) {
            this.online_id = online_id;
        }

        public void setPid(final String pid) {
            this.pid = pid;
        }

        public void setUpdate_at(final String update_at) {
            this.update_at = update_at;
        }

        public void setUrl(final String url) {
            this.url = url;
        }

        public String getOnline_id() {
            return online_id;
        }

        public String getLocal_id() {
            return local_id;
        }

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getFavicon() {
            return favicon;
        }

        public String getUpdate_at() {
            return update_at;
        }
    }

}
