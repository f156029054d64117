/*
 * Runs the search screen, which has a text field, a history list, live suggestions, a list of ads
 * and a toolbar above the keyboard. onCreate builds the views and listeners in initView, then
 * loads saved history off the main thread in initData, then requests ads whose callback refills
 * nrAdList for NativeAdAdapter. Each text change starts a background sendGet whose suggestions
 * reach SearchLogAdapter only if the field still holds the same text. Submitting through the send
 * key, the cancel button, a suggestion or a history label goes through search(), which resolves
 * the input, hands it to WebActivity through its static fields and closes this screen. A global
 * layout listener detects the soft keyboard from the visible frame height and shows, moves or
 * closes a popup toolbar. That toolbar's tip buttons insert text at the cursor, and its seek bar
 * moves the cursor one character per progress step.
 */
package com.peltelor.browser.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.peltelor.browser.Config;
import com.peltelor.browser.R;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.search.SearchHistoryDatasource;
import com.peltelor.browser.storage.search.SearchHistoryEntity;
import com.peltelor.browser.tools.AbsTextWatcher;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The activity is its own listener for three things: text changes (to swap the toolbar tips),
 * clicks on the toolbar tip buttons, and drags on the toolbar seek bar.
 */
public class SearchActivity extends AppCompatActivity implements TextWatcher, View.OnClickListener, SeekBar.OnSeekBarChangeListener{
    public static final String TAG="SearchActivity";
    private View mContainer;
    private EditText urlTxt;
    private SearchHistoryAdapter searchHistoryAdapter;
    private SearchLogAdapter searchLogAdapter;
    private SearchHistoryDatasource searchHistoryDatasource;
    /**
     * Holds the search() subscriptions. onDestroy clears it, which disposes any still-pending URL
     * check so it can no longer start WebActivity.
     */
    private final CompositeDisposable compositeDisposable=new CompositeDisposable();

    private LinearLayout ll_text;
    private LinearLayout ll_search_history;
    private LinearLayout ll_search_relevance;
    private LinearLayout ll_delete;
    private ImageView iv_delete;
    private TextView tv_finish;
    private TextView tv_del;

    /**
     * Edit mode for the history labels. SearchHistoryAdapter.onBindViewHolder reads it to decide
     * whether each row shows its delete icon. The delete and finish buttons toggle it, then call
     * edit() so every row rebinds.
     */
    private boolean is_edit=false;

    private static final String FEED_SMART_OPT_AD_PLACE_ID = "8920140";
    /**
     * Style type checked in NativeAdAdapter.getView. Ads of this style are sized to three quarters
     * of getScreenWidth(Context) instead of the full row width.
     */
    public static final int VERTICAL_VIDEO_STYLE = 41;
    private NativeAdAdapter mAdapter;
    private BaiduNativeManager mBaiduNativeManager;
    private boolean mDarkTheme = false;

    /**
     * updateKeyboardTopViewTips applies the plain set while the field has text and the _NULL set
     * while it is empty. keyboard_top_view_second_txt1 belongs to neither set and keeps its layout
     * text.
     */
    private static final String KEYBOARD_TOP_VIEW_FIRST_TIP        = ".";
    private static final String KEYBOARD_TOP_VIEW_FIRST_TIP_NULL   = "www.";
    private static final String KEYBOARD_TOP_VIEW_SECOND_TIP       = "/";
    private static final String KEYBOARD_TOP_VIEW_SECOND_TIP_NULL  = "m.";
    private static final String KEYBOARD_TOP_VIEW_THIRD_TIP        = ".com";
    private static final String KEYBOARD_TOP_VIEW_THIRD_TIP_NULL   = "wap.";
    private static final String KEYBOARD_TOP_VIEW_FOURTH_TIP       = ".cn";
    private static final String KEYBOARD_TOP_VIEW_FOURTH_TIP_NULL  = ".cn";

    /**
     * These views come from the popup layout. showKeyboardTopPopupWindow sets them and
     * closePopupWindow nulls them, apart from the tip container, so every use outside the popup's
     * lifetime must check for null.
     */
    private View mKeyboardTopViewTipContainer;
    private TextView mKeyboardTopViewFirstTxt;
    private TextView mKeyboardTopViewSecondTxt;
    private TextView mKeyboardTopViewSecondTxt1;
    private TextView mKeyboardTopViewThirdTxt;
    private TextView mKeyboardTopViewFourthTxt;
    private SeekBar  mKeyboardTopViewSeekBar;
    /**
     * Records which tip set was last applied, so updateKeyboardTopViewTips can return early when
     * the empty/non-empty state has not changed. closePopupWindow resets it to true.
     */
    private boolean  mInputViewIsNull = true;
    /**
     * Only true after the extend animation has ended. It is cleared at the start and at the end of
     * each drag, so progress changes made during the animations, including the shrink's own
     * setProgress calls, never move the cursor.
     */
    private boolean  mIsCanMoveCursor = false;
    /**
     * Previous seek bar progress, compared with the new one to pick a direction. For example,
     * going from 25 to 24 moves the cursor left and going from 25 to 26 moves it right.
     */
    private int      mLastSeekBarProgress = 25;
    /**
     * Set by KeyboardOnGlobalChangeListener. Its previous value decides whether a small height
     * difference means the keyboard has just closed.
     */
    private boolean  mIsSoftKeyBoardShowing = false;
    /**
     * Extend and shrink animators. Each one cancels the other if it is still running, so they
     * never fight over the seek bar width.
     */
    private ValueAnimator mExtendSeekBarAnimator;
    private ValueAnimator mShrinkSeekBarAnimator;
    /** The seek bar's width before a drag extends it, where the shrink ends. */
    private int mSeekBarRestWidth;
    private PopupWindow mSoftKeyboardTopPopupWindow;
    /**
     * Backing list of NativeAdAdapter. onNativeLoad replaces its whole contents.
     */
    List<ExpressResponse> nrAdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_layout);
        // Must run first, because initData and the history click handlers use
        // searchHistoryDatasource.
        initDatabase();
        initView();
        // Runs after initView, because its callback touches ll_text and searchHistoryAdapter,
        // which initView creates.
        initData();
        // Created after initView so mAdapter already exists when the load callback calls
        // notifyDataSetChanged on it.
        mBaiduNativeManager = new BaiduNativeManager(getApplicationContext(),FEED_SMART_OPT_AD_PLACE_ID);
        loadExpressFeedAd();
    }

    /**
     * 请求模板信息流广告
     */
    private void loadExpressFeedAd() {
        // Fixed extras and custom extensions go with the ad request. One custom value appends the
        // current time in milliseconds, so that value differs on every request.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .addExtra("sex","1")
                .addExtra("page_title","测试书名"+"")
                .addExtra("page_content_id","10930484090")
                .addExtra("page_content_category","一级分类/二级分类")
                .addExtra("page_content_label","标签1/标签2/标签3")
                .addExtra("fav_book","这是小说的名称1/这是小说的名称2/这是小说的名称3")
                .addExtra("page_ctnts_l1","测试一级目录，001")
                .addExtra("page_chptr_num","12345")
                .addExtra("page_series_stat","0")
                .addExtra("page_author_id","123456")
                .addExtra("page_ctnts_l2","测试二级目录，2000")
                .addCustExt("cust_Key_这是key","cust_Value_这是Value"+System.currentTimeMillis())
                .addCustExt("AAAAAAA","aaaaaa")
                .addCustExt("page_title", "真测试书名")
                .build();
        // Of these callbacks only onNativeLoad changes state. The rest only log.
        BaiduNativeManager.ExpressAdListener expressAdListener = new BaiduNativeManager.ExpressAdListener() {

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                Log.i(TAG, "onNativeLoad:" + (list != null ? list.size() : null));
                // A null or empty result leaves the ads already shown in place. A non-empty one
                // replaces them all and makes the ListView rebuild its rows.
                if (list != null && list.size() > 0) {
                    nrAdList.clear();
                    nrAdList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                Log.i(TAG, "onNoAd reason:" + message);
            }

            @Override
            public void onNativeFail(int reason, String message) {
                Log.w(TAG, "onLoadFail reason:" + message + "errorCode:" + reason);
            }

            @Override
            public void onLpClosed() {
                Log.i(TAG, "onLpClosed.");
            }
        };
        // The bid floor is set on the manager before the load call that uses it.
        mBaiduNativeManager.setBidFloor(100);
        mBaiduNativeManager.loadExpressAd(requestParameters, expressAdListener);
    }

    /**
     * 为广告绑定交互、隐私和不感兴趣的监听，然后进行渲染
     */
    private void renderExpressResponses(final ExpressResponse expressResponse) {
        expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
            @Override
            public void onAdClick() {
                Log.i(TAG, "onAdClick");
            }

            @Override
            public void onAdExposed() {
                Log.i(TAG, "onADExposed");
            }

            @Override
            public void onAdRenderFail(View view, String reason, int errorCode) {
                Log.i(TAG, "onAdRenderFail: " + reason + errorCode);
            }

            @Override
            public void onAdRenderSuccess(View view, float width, float height) {
                Log.i(TAG, "onAdRenderSuccess: " + width + ", " + height);
            }

            @Override
            public void onAdUnionClick() {
                Log.i(TAG, "onAdUnionClick");
            }
        });
        expressResponse.setAdPrivacyListener(new ExpressResponse.ExpressAdDownloadWindowListener() {
            @Override
            public void onADPrivacyClick() {
                Log.i(TAG, "onADPrivacyClick");
            }

            @Override
            public void onADPermissionShow() {
                Log.i(TAG, "onADPermissionShow");
            }

            @Override
            public void onADPermissionClose() {
                Log.i(TAG, "onADPermissionClose");
            }

            @Override
            public void adDownloadWindowShow() {
                Log.i(TAG, "AdDownloadWindowShow");
            }

            @Override
            public void adDownloadWindowClose() {
                Log.i(TAG, "adDownloadWindowClose");
            }
        });

        expressResponse.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
            @Override
            public void onDislikeWindowShow() {
                Log.i(TAG, "onDislikeWindowShow");
            }

            @Override
            public void onDislikeItemClick(String reason) {
                Log.i(TAG, "onDislikeItemClick: " + reason);
                // Uses the captured expressResponse, not a parameter, to read the title of the ad
                // that was disliked.
                Log.i(TAG, "Dislike AD title: "+ expressResponse.getAdData().getTitle());
            }

            @Override
            public void onDislikeWindowClose() {
                Log.i(TAG, "onDislikeWindowClose");
            }
        });
        //在媒体自主进行渲染时，渲染信息务必调用
        expressResponse.render();
    }


    /**
     * Reads real display metrics on API 17 and above, which include system bars, and plain metrics
     * below that. The Rect is then set in portrait orientation, so width() is always the shorter
     * side of the display.
     */
    private int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getRealMetrics(displayMetrics);
        } else {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getMetrics(displayMetrics);
        }
        Rect mRect = new Rect();
        // For example, a landscape display of 2340x1080 becomes a Rect of 1080x2340, so the method
        // returns 1080 in either orientation.
        if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
            mRect.set(0, 0, displayMetrics.heightPixels, displayMetrics.widthPixels);
        } else {
            mRect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
        return mRect.width();
    }

    /**
     * Only used as the initial contents of SearchHistoryAdapter, which copies it with addAll.
     * Later changes to this field do not reach the adapter.
     */
    private List<SearchHistoryEntity> list=new ArrayList<>();

    private void initDatabase(){
        searchHistoryDatasource=Injection.providerSearchHistoryDatasource(this);
    }

    private void initData(){
        // The query runs on the IO scheduler and the result is delivered on the main thread,
        // because the callback changes views.
        searchHistoryDatasource.loadEntitiesOrderByEventTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result)-> {
                    // With no saved history the history header row is hidden. The adapter is still
                    // given the empty list.
                    if(result.size()<1) ll_text.setVisibility(View.GONE);
                    searchHistoryAdapter.setItemList(result);
        });
    }

    public void initView(){
        findViewById(R.id.iv_back).setOnClickListener((view) -> onBackPressed());
        mContainer = findViewById(R.id.ll_search);
        ll_text=findViewById(R.id.ll_text);
        ll_search_history=findViewById(R.id.ll_search_history);
        ll_search_relevance=findViewById(R.id.ll_search_relevance);
        ll_delete=findViewById(R.id.ll_delete);
        tv_del=findViewById(R.id.tv_del);
        tv_finish=findViewById(R.id.tv_finish);
        iv_delete=findViewById(R.id.iv_delete);
        // Enters edit mode. It shows the delete bar, hides this icon and rebinds the rows so each
        // history label shows its own delete icon.
        iv_delete.setOnClickListener((view)->{
            is_edit=true;
            ll_delete.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.GONE);
            searchHistoryAdapter.edit();
        });


        // Created here, before onCreate calls loadExpressFeedAd, because the ad callback calls
        // notifyDataSetChanged on this adapter.
        mAdapter = new SearchActivity.NativeAdAdapter(this);
        ListView listView = (ListView) findViewById(R.id.lv_wealth);
        listView.setAdapter(mAdapter);

        // Only the list's visibility depends on Config.isShowAdvertising. onCreate still requests
        // ads either way.
        if(Config.isShowAdvertising) listView.setVisibility(View.VISIBLE);
        else listView.setVisibility(View.GONE);

        // Leaves edit mode by reversing the delete-icon steps, then rebinds so the per-label
        // delete icons hide.
        tv_finish.setOnClickListener((view)->{
            ll_delete.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);
            is_edit=false;
            searchHistoryAdapter.edit();
        });

        ImageView iv_txt_turnoff=findViewById(R.id.iv_txt_turnoff);
        ImageView iv_txt_shu=findViewById(R.id.iv_txt_shu);
        // Lays the history labels out in a row direction instead of one per line.
        FlexboxLayoutManager fm=new FlexboxLayoutManager(this);
        fm.setFlexDirection(FlexDirection.ROW);
        RecyclerView histotyLog=findViewById(R.id.histoty_log);
        histotyLog.setLayoutManager(fm);
        searchHistoryAdapter=new SearchHistoryAdapter(list);
        histotyLog.setAdapter(searchHistoryAdapter);
        RecyclerView search_relevance=findViewById(R.id.search_relevance);
        search_relevance.setLayoutManager(new LinearLayoutManager(this));
        searchLogAdapter=new SearchLogAdapter();
        search_relevance.setAdapter(searchLogAdapter);
        urlTxt=findViewById(R.id.url_txt);
        urlTxt.setFocusable(true);
        urlTxt.setFocusableInTouchMode(true);
        // Focus is requested at start so typing goes straight into the URL field.
        urlTxt.requestFocus();
        // Two watchers fire on every change, including setText(""). The activity itself updates
        // the toolbar tips in afterTextChanged, and the anonymous watcher below handles
        // suggestions.
        urlTxt.addTextChangedListener(this);
        urlTxt.addTextChangedListener(new AbsTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change with text starts its own thread and request, so replies can arrive
                // out of order. For example, if the reply for "a" arrives after the one for "ab",
                // it no longer matches the field and is discarded.
                if(s.length()>0){
                    iv_txt_turnoff.setVisibility(View.VISIBLE);
                    iv_txt_shu.setVisibility(View.GONE);
                    String searchText=s.toString();
                    new Thread(()->{
                        // sendGet returns an empty JSONArray when the request fails or the status
                        // is not 200, so the suggestion list is then emptied instead of left
                        // unchanged.
                        JSONArray jsonArray= sendGet(searchText);
                        List<String> searchLogs= JSONObject.parseArray(jsonArray.toJSONString(), String.class);
                        runOnUiThread(()->{
                            // Results for text that is no longer in the input are dropped.
                            if(!searchText.equals(urlTxt.getText().toString())) return;
                            // The history panel is hidden only once a matching reply arrives, so
                            // it stays visible while the first request is still pending.
                            ll_search_history.setVisibility(View.GONE);
                            ll_search_relevance.setVisibility(View.VISIBLE);
                            searchLogAdapter.setDataList(searchLogs);
                        });
                    }).start();
                }
                else {
                    // An empty field swaps the clear icon back, shows history and hides
                    // suggestions. Any reply still in flight is dropped, because it cannot equal
                    // "".
                    iv_txt_turnoff.setVisibility(View.GONE);
                    iv_txt_shu.setVisibility(View.VISIBLE);
                    ll_search_history.setVisibility(View.VISIBLE);
                    ll_search_relevance.setVisibility(View.GONE);
                }
            }
        });
        // Only IME_ACTION_SEND submits, with type 0 so the text is recorded in history. Returning
        // false for other actions leaves them to the default editor handling.
        urlTxt.setOnEditorActionListener((v,actionId,event)->{
            if(actionId==EditorInfo.IME_ACTION_SEND){
                search(urlTxt.getText().toString(),0);
                return true;
            }
            return false;
        });

        // Clearing the field fires both watchers' empty branches, which brings back the history
        // panel and the empty-input tips.
        iv_txt_turnoff.setOnClickListener((view)->urlTxt.setText(""));

        // delAll is called directly on a plain thread, not through a scheduler. The adapter is
        // emptied afterwards on the UI thread, so the list is cleared only after the delete call
        // returns.
        tv_del.setOnClickListener((view)->{new Thread(()->{
            searchHistoryDatasource.delAll();
            runOnUiThread(()->searchHistoryAdapter.setItemList(new ArrayList<>()));
            }).start();
        });

        // The cancel button submits the current text exactly like the send action, including the
        // empty-input toast.
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            search(urlTxt.getText().toString(),0);
        });

        /**
         * 必须等到onCreate方法结束之后才能获取到控件的高度
         * 否则在onCreate方法中调用该方法获取到的高度为0
         */
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardOnGlobalChangeListener());
    }


    /**
     * 监听键盘的弹出状态以及处理popWindow的显示方式
     */
    private class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private int getScreenHeight() {
            return ((WindowManager) SearchActivity.this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        }

        private int getScreenWidth() {
            return ((WindowManager) SearchActivity.this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();

            SearchActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = getScreenHeight();
            // The difference is the screen height minus the height of the visible frame. For
            // example, a 2000 px screen whose visible frame runs from 60 to 1200 shows 1140 px,
            // giving a difference of 860.
            int heightDifference = screenHeight - (r.bottom - r.top);

            boolean wasOpened = mIsSoftKeyBoardShowing;

            // Continuing the example, 860 is more than 2000 / 5 = 400, so the keyboard counts as
            // shown. The popup is then placed 860 px up from the bottom edge, which is the top of
            // the keyboard.
            if (Math.abs(heightDifference) > screenHeight / 5) {
                mIsSoftKeyBoardShowing = true;    // 超过屏高的1/5说明键盘弹起了
                // Called on every layout pass while the keyboard is up. Once the popup exists,
                // this only repositions it.
                showKeyboardTopPopupWindow(getScreenWidth() / 2, heightDifference);
            } else {
                // The popup is closed only on a change from shown to hidden, not on every layout
                // pass without the keyboard.
                if (wasOpened) {
                    closePopupWindow();
                }
                mIsSoftKeyBoardShowing = false;
            }
        }
    }

    /**
     * 根据输入的内容来进行搜索。
     * @param url
     * @param type  type为0表示是输入的网址
     *              type为1表示是从搜索历史记录中跳转的数据
     */
    public void search(String url,int type){
        // Null or empty input only shows a toast. Otherwise SearchEngineHelper.checkUrl turns the
        // input into the web address it emits. That address goes to WebActivity through its static
        // web_url and is_update fields, not as intent extras, and this activity finishes.
        if (url != null && !url.equals("")) {
            Disposable disposable = SearchEngineHelper.checkUrl(this,url)
                    .subscribe((web_url) -> {
                        WebActivity.web_url = web_url;
                        WebActivity.is_update = true;
                        Intent intent = new Intent();
                        intent.setClass(this, WebActivity.class);
                        startActivity(intent);
                        finish();
                        // Only type 0 records the input, meaning typed text or a chosen
                        // suggestion. History taps use type 1 so they do not add a duplicate
                        // entry. The raw input is stored, not the resolved address, with the
                        // current time, on the IO scheduler.
                        if (type == 0) {
                            SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity(url, new Date());
                            searchHistoryDatasource.insert(searchHistoryEntity).subscribeOn(Schedulers.io()).subscribe();
                        }
                    });
            // Tracked so that onDestroy can dispose a check that has not yet emitted.
            compositeDisposable.add(disposable);
        }else{
            Toast.makeText(this, "请输入内容", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 向百度提供字的接口发送GET请求，返回JSON数组格式
     *
     * @param url 要查询联想词的输入内容
     */
    public static JSONArray sendGet(String url) {
        try {
            // The query is URL-encoded as UTF-8 so spaces and non-ASCII characters survive as a
            // parameter. The whole address then goes through Config.route.
            String httpUrl = Config.route("https://suggestion.baidu.com/su?wd="+URLEncoder.encode(url, "UTF-8"));

            // A new client is built on every call, with a 5-second read timeout. execute() blocks,
            // so callers must stay off the main thread, where Android forbids network access. The
            // text watcher calls this from its own thread.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(5, TimeUnit.SECONDS)
                    .build();

            Request request = new Request.Builder()
                    .url(httpUrl)
                    .get()
                    .build();

            Response response = okHttpClient.newCall(request).execute();
            if (response.code() == HttpURLConnection.HTTP_OK) {
                String result = response.body().string();
                // The body is taken as a JSON object wrapped in a function call. Everything up to
                // the first "(" and after the last ")" is removed. For example, a body of
                // cb({"q":"ab","s":["abc","abd"]}) becomes the object, and its "s" array
                // ["abc","abd"] is returned.
                int index = result.indexOf("(");
                result = result.substring(index + 1); // 找到左括号
                int index1 = result.lastIndexOf(")");
                result = result.substring(0, index1); // 找到右括号
                JSONObject jsonObject = (JSONObject) JSONObject.parse(result);
                return jsonObject.getJSONArray("s");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on a non-200 status or after any exception, so callers get an empty array
        // instead of an error.
        return new JSONArray();
    }


    /**
     * 搜索历史的
     */
    class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryViewHolder>{
        private List<SearchHistoryEntity> itemList=new ArrayList<>();

        public SearchHistoryAdapter(List<SearchHistoryEntity> list){
            itemList.addAll(list);
        }

        class SearchHistoryViewHolder extends RecyclerView.ViewHolder{
            private final View baseView;
            private final TextView tv_content;
            private final ImageView iv_delete;

            public SearchHistoryViewHolder(View itemView) {
                super(itemView);
                baseView=itemView;
                tv_content=itemView.findViewById(R.id.tv_content);
                iv_delete=itemView.findViewById(R.id.iv_delete);
            }

            public TextView getTextView(){
                return this.tv_content;
            }

            public ImageView getIv_delete(){
                return this.iv_delete;
            }

            public View getBaseView(){
                return this.baseView;
            }
        }

        @NonNull
        @Override
        public SearchHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_label_layout,parent,false);
            return new SearchHistoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SearchHistoryViewHolder holder, int position) {
            SearchHistoryEntity entity=itemList.get(position);
            holder.getTextView().setText(entity.getTitle());
            holder.getBaseView().setOnClickListener(view -> {
                // Type 1 marks the search as coming from history, so search() does not store it
                // again.
                search(entity.getTitle(),1);
            });
            if(is_edit) {
                holder.getIv_delete().setVisibility(View.VISIBLE);
                holder.getIv_delete().setOnClickListener(view -> {
                    // The position captured at bind time is used to remove the row.
                    // notifyDataSetChanged rebinds every row, so each remaining row's click
                    // handler captures its new position. With a single-item removal notice, later
                    // rows would keep stale positions.
                    searchHistoryDatasource.delItem(entity);
                    itemList.remove(position);
                    notifyDataSetChanged();
                });
            }else{
                // INVISIBLE instead of GONE keeps the icon's space, so labels keep their size when
                // edit mode switches on and off.
                holder.getIv_delete().setVisibility(View.INVISIBLE);
            }
        }

        public void setItemList(List<SearchHistoryEntity> list){
            itemList.clear();
            itemList.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Has no state of its own. It rebinds every row so a changed is_edit takes effect.
         */
        public void edit(){
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

    }

    /**
     * Shows suggestion strings from sendGet. Tapping one searches with type 0, so the chosen
     * suggestion is saved to history.
     */
    class SearchLogAdapter extends RecyclerView.Adapter<SearchLogAdapter.SearchViewHolder>{
        private List<String> dataList=new ArrayList<>();

        class SearchViewHolder extends  RecyclerView.ViewHolder{
            private final TextView tv_text;
            private final View baseView;

            public SearchViewHolder(View itemView) {
                super(itemView);
                baseView=itemView;
                tv_text=itemView.findViewById(R.id.tv_text);
            }

            public TextView getTv_text(){
                return this.tv_text;
            }

            public View getBaseView(){
                return this.baseView;
            }
        }

        @NonNull
        @Override
        public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_loglayout,parent,false);
            return new SearchViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
            String text=dataList.get(position);
            holder.getTv_text().setText(text);
            holder.getBaseView().setOnClickListener((view)->search(text,0));
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Replaces the contents instead of appending, so each reply fully replaces the previous
         * suggestions.
         */
        public void setDataList(List<String> list){
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending checkUrl subscriptions, so their callbacks cannot start WebActivity or
        // write history after this activity is gone.
        compositeDisposable.clear();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit. updateKeyboardTopViewTips ignores the call unless the field has
        // changed between empty and non-empty.
        updateKeyboardTopViewTips(TextUtils.isEmpty(s.toString()));
    }

    @Override
    public void onClick(View v) {
        // Each button's current text is inserted, and that text depends on which tip set is
        // showing. An unknown id leaves the text empty, and insertTextToEditText ignores empty
        // text.
        String text = "";
        switch (v.getId()) {
            case R.id.keyboard_top_view_first_txt :
                text = mKeyboardTopViewFirstTxt.getText().toString();
                break;
            case R.id.keyboard_top_view_second_txt :
                text = mKeyboardTopViewSecondTxt.getText().toString();
                break;
            case R.id.keyboard_top_view_second_txt1 :
                text = mKeyboardTopViewSecondTxt1.getText().toString();
                break;
            case R.id.keyboard_top_view_third_txt :
                text = mKeyboardTopViewThirdTxt.getText().toString();
                break;
            case R.id.keyboard_top_view_fourth_txt :
                text = mKeyboardTopViewFourthTxt.getText().toString();
                break;
            default:break;
        }
        insertTextToEditText(text);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each callback moves the cursor by one character in the direction of change, however far
        // the progress jumped. For example, going from 30 to 27 in one callback still moves left
        // by only one character.
        if (mIsCanMoveCursor) {
            moveEditViewCursor(mLastSeekBarProgress > progress);
        }
        mLastSeekBarProgress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Cursor moves stay blocked until the extend animation ends, so changes while the bar
        // widens do nothing.
        mIsCanMoveCursor = false;
        extendSeekBarAnimator();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Blocking again here keeps the shrink animation's setProgress calls from moving the
        // cursor.
        mIsCanMoveCursor = false;
        shrinkSeekBarAnimator();
    }

    private void extendSeekBarAnimator() {
        // When a shrink is cut short, the width recorded before it is kept, because the current
        // width is somewhere mid-shrink. Otherwise the current width becomes the rest width the
        // bar will shrink back to.
        if (mShrinkSeekBarAnimator != null && mShrinkSeekBarAnimator.isRunning()) {
            mShrinkSeekBarAnimator.cancel();
            mShrinkSeekBarAnimator = null;
        } else {
            mSeekBarRestWidth = mKeyboardTopViewSeekBar.getWidth();
        }

        final int width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        final int seekBarWidth = mKeyboardTopViewSeekBar.getWidth();
        // Animated values rise from 0 to the room left on the display, and each one is added to
        // the starting width. For example, with a 1080 px display and a 600 px bar, values go from
        // 0 to 480 and widths from 600 to 1080.
        mExtendSeekBarAnimator = ValueAnimator.ofInt(width - seekBarWidth);
        mExtendSeekBarAnimator.setDuration(300);
        mExtendSeekBarAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mKeyboardTopViewSeekBar == null) {
                    return;
                }
                Integer value = (Integer)animation.getAnimatedValue();
                // The cast requires the seek bar's parent in the popup layout to be a FrameLayout.
                // Any other parent type would throw here.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mKeyboardTopViewSeekBar.getLayoutParams();
                params.width = seekBarWidth+ value;
                mKeyboardTopViewSeekBar.setLayoutParams(params);
            }
        });
        mExtendSeekBarAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the bar is fully widened, the tips are hidden and cursor moves are allowed.
                if (mKeyboardTopViewTipContainer != null) {
                    mKeyboardTopViewTipContainer.setVisibility(View.INVISIBLE);
                    mIsCanMoveCursor = true;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mExtendSeekBarAnimator.start();
    }

    private void shrinkSeekBarAnimator() {
        // The shrink starts from whatever width the bar has now, so a half-finished extend shrinks
        // back from its current size.
        if (mExtendSeekBarAnimator != null && mExtendSeekBarAnimator.isRunning()) {
            mExtendSeekBarAnimator.cancel();
            mExtendSeekBarAnimator = null;
        }

        final int seekBarWidth = mKeyboardTopViewSeekBar.getWidth();
        final int layoutMinWidth = mSeekBarRestWidth;
        // Values rise from 0 to the excess width, and each is subtracted from the starting width.
        // For example, going from 1080 back to a rest width of 600, values go from 0 to 480 and
        // widths from 1080 to 600.
        mShrinkSeekBarAnimator = ValueAnimator.ofInt(seekBarWidth - layoutMinWidth);
        mShrinkSeekBarAnimator.setDuration(300);
        mShrinkSeekBarAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mKeyboardTopViewSeekBar == null) {
                    return;
                }

                Integer value = (Integer)animation.getAnimatedValue();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mKeyboardTopViewSeekBar.getLayoutParams();
                params.width = seekBarWidth - value;
                mKeyboardTopViewSeekBar.setLayoutParams(params);

                int max = mKeyboardTopViewSeekBar.getMax() / 2;
                // Math.max(1, ...) keeps the divisor at least 1 when the bar is already at its
                // rest width.
                int half = ((mKeyboardTopViewSeekBar.getProgress() - max) *
                        (value / Math.max(1, seekBarWidth - layoutMinWidth))) + max;
                mKeyboardTopViewSeekBar.setProgress(half);
            }
        });
        mShrinkSeekBarAnimator.start();

        // The tips become visible again at once, not when the shrink animation finishes.
        if (mKeyboardTopViewTipContainer != null) {
            mKeyboardTopViewTipContainer.setVisibility(View.VISIBLE);
        }
    }

    private void insertTextToEditText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int start = urlTxt.getSelectionStart();
        int end = urlTxt.getSelectionEnd();
        Editable edit = urlTxt.getEditableText();
        // With no selection (a start of -1) or the cursor at the end, the text is appended.
        // Otherwise the selection is replaced, which inserts at the cursor when start equals end.
        // For example, inserting "." with the cursor at 3 in "abcdef" gives "abc.def".
        if (start < 0 || start >= edit.length()) {
            edit.append(text);
        } else {
            edit.replace(start, end, text);
        }
    }


    private void moveEditViewCursor(boolean isMoveLeft) {
        int start = urlTxt.getSelectionStart();
        // The cursor moves by one character and is clamped to the range from 0 to the text length.
        // The one-argument setSelection collapses any selection to a plain cursor.
        if (isMoveLeft) {
            if (start <= 0) {
                return;
            }
            urlTxt.setSelection(start - 1);
        } else {
            if (start >= urlTxt.getEditableText().length()) {
                return;
            }
            urlTxt.setSelection(start +1);
        }
    }

    private void showKeyboardTopPopupWindow(int x, int y) {
        // If the popup is already showing, it is only moved, so its views and listeners are built
        // once for each time the keyboard appears.
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            updateKeyboardTopPopupWindow(x, y);
            return;
        }

        View popupWindow_view = getLayoutInflater().inflate(R.layout.soft_keyboard_top_tool_view, null);
        mKeyboardTopViewFirstTxt = (TextView)popupWindow_view.findViewById(R.id.keyboard_top_view_first_txt);
        mKeyboardTopViewSecondTxt = (TextView)popupWindow_view.findViewById(R.id.keyboard_top_view_second_txt);
        mKeyboardTopViewSecondTxt1 = (TextView)popupWindow_view.findViewById(R.id.keyboard_top_view_second_txt1);
        mKeyboardTopViewThirdTxt = (TextView)popupWindow_view.findViewById(R.id.keyboard_top_view_third_txt);
        mKeyboardTopViewFourthTxt = (TextView)popupWindow_view.findViewById(R.id.keyboard_top_view_fourth_txt);
        mKeyboardTopViewSeekBar = (SeekBar)popupWindow_view.findViewById(R.id.keyboard_top_view_seek_bar);
        mKeyboardTopViewTipContainer = (View)popupWindow_view.findViewById(R.id.keyboard_top_view_tip_container);
        // The seek bar and every tip button report back to this activity's onProgressChanged and
        // onClick.
        mKeyboardTopViewSeekBar.setOnSeekBarChangeListener(this);

        mKeyboardTopViewFirstTxt.setOnClickListener(this);
        mKeyboardTopViewSecondTxt.setOnClickListener(this);
        mKeyboardTopViewSecondTxt1.setOnClickListener(this);
        mKeyboardTopViewThirdTxt.setOnClickListener(this);
        mKeyboardTopViewFourthTxt.setOnClickListener(this);

        // The popup is built focusable and then set not focusable just below. The URL field keeps
        // input focus, so the keyboard stays attached to it.
        mSoftKeyboardTopPopupWindow = new PopupWindow(popupWindow_view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mSoftKeyboardTopPopupWindow.setTouchable(true); // 设置popupwindow可点击
        mSoftKeyboardTopPopupWindow.setOutsideTouchable(false); // 设置popupwindow外部不可点击
        mSoftKeyboardTopPopupWindow.setFocusable(false); // 不获取焦点
        // Keeps the popup working alongside the soft keyboard even though it is not focusable.
        mSoftKeyboardTopPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        mSoftKeyboardTopPopupWindow.showAtLocation(mContainer, Gravity.BOTTOM, x, y); // 设置popupwindow显示位置
        //设置初始值
        updateKeyboardTopViewTips(TextUtils.isEmpty(urlTxt.getText()));
    }

    private void updateKeyboardTopPopupWindow(int x, int y) {
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            // Keeps the current width and height and changes only the offsets passed in by the
            // layout listener.
            mSoftKeyboardTopPopupWindow.update(x, y, mSoftKeyboardTopPopupWindow.getWidth(), mSoftKeyboardTopPopupWindow.getHeight());
        }
    }

    private void closePopupWindow() {
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            mSoftKeyboardTopPopupWindow.dismiss();
            // Nulling the popup and its views makes the next keyboard show inflate a fresh
            // toolbar. The animation update listeners check the seek bar for null because the
            // popup can close while an animation is still running.
            mSoftKeyboardTopPopupWindow = null;

            mKeyboardTopViewFirstTxt = null;
            mKeyboardTopViewSecondTxt = null;
            mKeyboardTopViewSecondTxt1 = null;
            mKeyboardTopViewThirdTxt = null;
            mKeyboardTopViewFourthTxt = null;
            mKeyboardTopViewSeekBar = null;

            // Reset so the next popup starts from the empty-input state. With empty input the
            // first tip update then returns early and the layout's own texts stay.
            mInputViewIsNull = true;
        }
    }

    private void updateKeyboardTopViewTips(boolean tipsInputTxtIsNull) {
        // This only acts when the empty/non-empty state changes. For example, typing the first
        // character passes false while the stored state is true, so the plain set ".", "/",
        // ".com", ".cn" is applied once.
        if (mInputViewIsNull == tipsInputTxtIsNull) {
            return;
        }

        if (tipsInputTxtIsNull) {
            // Each view is null-checked because the popup may be closed while the text keeps
            // changing.
            if (mKeyboardTopViewFirstTxt != null) {
                mKeyboardTopViewFirstTxt.setText(KEYBOARD_TOP_VIEW_FIRST_TIP_NULL);
            }
            if (mKeyboardTopViewSecondTxt != null) {
                mKeyboardTopViewSecondTxt.setText(KEYBOARD_TOP_VIEW_SECOND_TIP_NULL);
            }
            if (mKeyboardTopViewThirdTxt != null) {
                mKeyboardTopViewThirdTxt.setText(KEYBOARD_TOP_VIEW_THIRD_TIP_NULL);
            }
            if (mKeyboardTopViewFourthTxt != null) {
                mKeyboardTopViewFourthTxt.setText(KEYBOARD_TOP_VIEW_FOURTH_TIP_NULL);
            }
            mInputViewIsNull = true;
        } else {
            if (mKeyboardTopViewFirstTxt != null) {
                mKeyboardTopViewFirstTxt.setText(KEYBOARD_TOP_VIEW_FIRST_TIP);
            }
            if (mKeyboardTopViewSecondTxt != null) {
                mKeyboardTopViewSecondTxt.setText(KEYBOARD_TOP_VIEW_SECOND_TIP);
            }
            if (mKeyboardTopViewThirdTxt != null) {
                mKeyboardTopViewThirdTxt.setText(KEYBOARD_TOP_VIEW_THIRD_TIP);
            }
            if (mKeyboardTopViewFourthTxt != null) {
                mKeyboardTopViewFourthTxt.setText(KEYBOARD_TOP_VIEW_FOURTH_TIP);
            }
            mInputViewIsNull = false;
        }
    }

    /**
     * A ListView adapter over nrAdList, where each row holds the view of one ad response.
     */
    class NativeAdAdapter extends BaseAdapter {

        LayoutInflater inflater;

        public NativeAdAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return nrAdList.size();
        }

        @Override
        public ExpressResponse getItem(int position) {
            return nrAdList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            final ExpressResponse rlAd = getItem(i);

            ViewGroup layout;
            // A recycled row still holds the previous ad's view, so it is emptied before the ad
            // for this position is added.
            if (convertView instanceof ViewGroup) {
                layout = (ViewGroup) convertView;
                layout.removeAllViews();
            } else {
                layout = (ViewGroup) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.feed_native_listview_item, null);
                convertView = layout;
            }
            // The ad is rendered and given its theme on every bind, before its view is read.
            renderExpressResponses(rlAd);
            rlAd.switchTheme(mDarkTheme ? 1 : 0);
            View adView = rlAd.getExpressAdView();
            Log.i(TAG, "getExpressAdView styleType: " + rlAd.getStyleType());
            // The ad view is added only into an empty container and only when the response
            // actually provided one.
            if (layout.getChildCount() == 0) {
                if (adView != null) {
                    ViewGroup.LayoutParams lp;
                    if (rlAd.getStyleType() == VERTICAL_VIDEO_STYLE) {
                        // For example, if getScreenWidth returns 1080, an ad of the vertical video
                        // style is 1080 * 3 / 4 = 810 px wide and its height wraps its content.
                        lp = new ViewGroup.LayoutParams(getScreenWidth(parent.getContext()) * 3 / 4,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // The ad is bound to this activity before its view is added to the row.
                    rlAd.bindInteractionActivity(SearchActivity.this);
                    layout.addView(adView, lp);
                }
            }

            return convertView;
        }
    }
}
