/*
 * A full-screen browser screen built on an X5WebView. onCreate applies X5 settings, lifts
 * StrictMode thread checks, and calls initData to pick the start address and hide the system bars.
 * It then calls initView to wire the address bar, the bottom buttons and the progress bar, load
 * the start page and build the settings menu, and then sends a one-time install report. Every page
 * load goes through browser(), which runs XlUrl.maliceCheck on a worker thread and wraps each view
 * change in a tool.updateUi runnable. The shared interWebListener then keeps the progress bar, the
 * back/forward icons and the address text in step with the page. The static mWebView, progress and
 * urlTxt are assigned in initView and are null before it runs.
 */
package com.peltelor.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.peltelor.browser.tools.DeviceUtils;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.MyInstalledReceiver;
import com.peltelor.browser.tools.XlUrl;
import com.peltelor.browser.tools.tool;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.URLUtil;
import com.tencent.smtt.sdk.WebView;
import com.xuexiang.xupdate.XUpdate;
import com.ycbjie.webviewlib.inter.DefaultWebListener;
import com.ycbjie.webviewlib.utils.ToastUtils;
import com.ycbjie.webviewlib.utils.X5WebUtils;
import com.ycbjie.webviewlib.view.X5WebView;
import com.ycbjie.webviewlib.widget.WebProgress;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.samlss.timomenu.TimoItemViewParameter;
import me.samlss.timomenu.TimoMenu;
import me.samlss.timomenu.animation.FlipItemAnimation;
import me.samlss.timomenu.interfaces.OnTimoItemClickListener;
import me.samlss.timomenu.interfaces.TimoMenuListener;
import me.samlss.timomenu.view.TimoItemView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MainActivity_orig extends AppCompatActivity {
    /**
     * hide records that full screen was requested, so focus changes re-hide the bars; isHaveHide
     * makes hideSysBar a no-op once the flags are applied, until it is cleared again.
     */
    private boolean hide = false;
    private boolean isHaveHide = false;
    /**
     * The address last set by initData or typed into the address bar. Link navigation does not
     * update it, because the listener's url parameter shadows it, so the clear button restores the
     * last typed address rather than the page's current one.
     */
    private String url;
    private MyInstalledReceiver installedReceiver;
    private ImageButton back_ico;
    private ImageButton forward_ico;
    private ImageButton urlCleanBtn;          // 清除搜索文本按钮
    private LinearLayout backBtnBottom;
    private LinearLayout forwardBtnBottom;
    private LinearLayout refreshBtn;
    private LinearLayout sharBbtn;


    // 全局唯一的 WebView 组件
    public static X5WebView mWebView;
    public static WebProgress progress;
    public static EditText urlTxt;

    private LinearLayout setingBtnBottom;
    /**
     * Built in initBottomSetMenu, which initView calls synchronously during onCreate, so it
     * already exists by the time the settings button can be tapped.
     */
    TimoMenu timoMenu;

    /**
     * 浏览器快捷键实现
     * 这是后退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) is intercepted. If the page has history, the
        // event is consumed with pageGoBack's result; otherwise, and for held-down repeats, the
        // default handling runs.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            // WebView能否返回
            if (mWebView.pageCanGoBack()) {
                // 点击物理返回键的时候，返回上一层
                return mWebView.pageGoBack();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // 退出app的时候销毁资源
        if (mWebView != null) {
            // The static field still refers to the destroyed view after this point; only initView
            // reassigns it.
            mWebView.destroy();
        }

        if (this.installedReceiver != null) {
            unregisterReceiver(this.installedReceiver);
        }
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // 恢复WebView
        if (mWebView != null) {
            // Pairs with onStop: onStop calls stop() on the page when the activity leaves the
            // screen, and this resumes the WebView when the activity returns.
            mWebView.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWebView != null){
            mWebView.stop();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 当全屏的时候，重新隐藏系统栏
        if (hasFocus && hide) {
            // isHaveHide must be cleared first, because hideSysBar returns early while it is true
            // and would leave the bars visible after focus returns.
            isHaveHide = false;
            hideSysBar();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {

        // X5内核设置
        HashMap<String, Object> map = new HashMap<>();
        // These settings are handed to QbSdk before super.onCreate and setContentView inflate the
        // layout that holds the X5WebView.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        if (Build.VERSION.SDK_INT > 9) {
            // permitAll turns off the thread-policy checks for this thread, so disk or network
            // work on it raises no StrictMode penalty.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // initData must run before initView, because initView passes the url field that initData
        // sets to browser().
        initData();
        initView();
        installEd();
        new DeviceUtils(this);


    }

    /**
     * 首次安装记录
     */
    private void installEd(){
        System.out.println(tool.getDeviceId(this) + "---------------------设备码");
        try {
            // The "install" preference is written as "true" as soon as the request is queued,
            // whatever its outcome, so the report is attempted at most once per stored preference
            // state.
            String status = tool.spGetString(this, "install");
            if (status != null && status.equals("true")) {
                return;
            }

            Map<String, Object> body = new HashMap<>();
            Map<String, String> header = new HashMap<>();
            header.put("DeviceCode", tool.getDeviceCode(this));
            body.put("browser_version", tool.getVerName(this));
            body.put("os", "android");

            // Http.postJson takes an OkHttp Callback, so the result arrives in onFailure or
            // onResponse, and both only log it.
            Http.postJson("/browser/submit_install_info", header, JSON.toJSONString(body), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("malice_check", e.toString());

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // string() reads the whole response body into memory for logging.
                    Log.i("malice_check", response.body().string());
                }
            });
            tool.spSaveString(this, "install", "true");
        } catch (Exception e) {
            // Any exception while building or sending the report is logged and swallowed, so
            // onCreate goes on to finish.
            Log.e("关健词接口发生错误", e.toString());
        }

    }

    /**
     * 检测升级
     */
    public static void checkUpdate(Activity activity){
        // The version is appended unencoded. For version "1.2", the string passed to Config.route
        // ends in "checkClient?version=1.2&os=android".
        String url = Config.route("https://api.update.example/api/checkClient?version=" + tool.getVerName(activity) + "&os=android");

        // CustomUpdateParser turns the server response into XUpdate's update model before XUpdate
        // decides whether to prompt.
        XUpdate.newBuild(activity).updateUrl(url).updateParser(new CustomUpdateParser()).update();
    }

    public void initData() {
        if (getIntent() == null) {
            return;
        }
        // The start page is fixed to mobile Baidu. hide = true also opts in to re-hiding the bars
        // on every regain of focus.
        url =  "https://m.baidu.com";
        hide = true;
        isHaveHide = false;
        hideSysBar();
    }

    /**
     * 隐藏系统栏
     */
    private void hideSysBar() {
        if (getWindow() == null) {
            return;
        }
        if (isHaveHide) {
            return;
        }
        View decorView = getWindow().getDecorView();
        // 隐藏虚拟按键，并且全屏
        int uiOptions = decorView.getSystemUiVisibility();

        // New flags are OR-ed into the current visibility, so bits that are already set survive.
        // Each flag is added only on the API level that gates it.
        if (Build.VERSION.SDK_INT >= 16) {
            uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            uiOptions |= 0x00001000;
        }

        decorView.setSystemUiVisibility(uiOptions);
        // The window-level fullscreen flag also hides the status bar, on top of the decor view
        // flags set above.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        isHaveHide = true;
    }

    /**
     * 隐藏虚拟按键
     */
    private void hideSystemUI() {
        if (getWindow() == null) {
            return;
        }
        View decorView = getWindow().getDecorView();

        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * 初始化界面
     */


    public void initView() {
        /**
         * =============================================
         *  控件初始化
         * ============================================
         */

        mWebView = (X5WebView) findViewById(R.id.web_view);

        progress = (WebProgress) findViewById(R.id.progress);

        backBtnBottom = (LinearLayout)findViewById(R.id.back_btn_bottom);
        urlCleanBtn = (ImageButton)findViewById(R.id.iv_clear);
        urlTxt = (EditText)findViewById(R.id.url_txt);

        forwardBtnBottom = (LinearLayout)findViewById(R.id.forward_btn_bottom);
        refreshBtn = (LinearLayout)findViewById(R.id.refresh_btn_bottom);
        back_ico = (ImageButton)findViewById(R.id.iv_tab_back);
        forward_ico = (ImageButton)findViewById(R.id.iv_tab_forward);
        setingBtnBottom = (LinearLayout)findViewById(R.id.seting_btn_bottom);


        /**
         * =======================================
         *  地址栏输入提交处理
         * =======================================
         */
        urlTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action triggers navigation. Every path returns false,
                // so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // All spaces are stripped before anything else, and the field is overwritten
                    // even when the input is then rejected. For example, "hello world" becomes
                    // "helloworld" whether it is treated as an address or as a search word.
                    url = urlTxt.getText().toString().replace(" ", "");
                    if (url.length() == 0) {
                        ToastUtils.showRoundRectToast("输入地址不能为空");
                        return false;
                    }

                    if (!URLUtil.isValidUrl(url)) {
                        // 判断是否是搜索词

                        if (XlUrl.isSearch(url, MainActivity_orig.this)) {
                            search(url);
                            return false;
                        }else {
                            if (!URLUtil.isNetworkUrl(url)) {
                                browser("https://" + url);
                            }
                        }
                        return false;

                    } else {
                        browser(url);
                    }

                }

                return false;
            }
        });


        /**
         * =================================
         * 将地址栏恢复为当前url
         * =================================
         */
        urlCleanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Rather than emptying the box, this writes back the url field, which is the last
                // typed or start address.
                urlTxt.setText(url);
            }
        });





        /**
         * ========================================
         *   底部控件
         * ========================================
         */

        /**
         * =================================
         * 当前窗口后退按钮
         * =================================
         */
        backBtnBottom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Guarded so that a tap on the first page of history does nothing instead of
                // calling goBack with no entry.
                if (mWebView.canGoBack()){
                    mWebView.goBack();
                }
            }

        });

        forwardBtnBottom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                // Same guard as the back button: the tap does nothing when there is no forward
                // history.
                if (mWebView.canGoForward()){
                    mWebView.goForward();
                }

            }
        });

        /**
         * ====================================
         * 刷新当前窗口
         * ====================================
         */
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                mWebView.reload();
            }
        });


        /**
         * ====================================
         * 设置按钮
         * ====================================
         */
        setingBtnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the TimoMenu built in initBottomSetMenu; item taps are handled by its
                // click listener.
                timoMenu.show();
            }
        });


        // 显示进度条
        progress.show();
        // 设置进度条颜色样式
        progress.setColor(getResources().getColor(R.color.colorAccent),
        getResources().getColor(R.color.colorPrimaryDark));
        // Loads the start address chosen in initData. The menu is built right after, still inside
        // onCreate.
        browser(url);
        initBottomSetMenu();

    }

    /**
     * 设置菜单按钮
     */
    private void initBottomSetMenu(){

        // The screen width, minus a 20 px margin, is split among four items. On a 1080 px wide
        // screen: (1080 - 20) / 4 = 265 px per item.
        int width = (getWindowManager().getDefaultDisplay().getWidth()-20) / 4;

        Rect imagePadding = new Rect(0,0,0,0);
        Rect textPadding = new Rect(0,0,0,0);


        // The order here fixes each item's index in the click listener: 0 no-image mode, 1 night
        // mode, 2 update check, 3 about.
        List<Item> set = new ArrayList<>();
        set.add(new Item("无图模式", R.drawable.not_img_ico));
        set.add(new Item("夜间模式", R.drawable.night_ico));
        set.add(new Item("检测升级", R.drawable.update_ico));
        set.add(new Item("关于", R.drawable.about_ico));


        // Every item is 190 px tall with a 68×48 icon, and has zero image and text padding.
        List<TimoItemViewParameter> row1 = makeOneRow(set, width, 190, imagePadding, textPadding, 68, 48);

        timoMenu = new TimoMenu.Builder(this)
                .setGravity(Gravity.BOTTOM)
                .setMenuPadding(new Rect(15, 50, 10, 30))
                .addRow(FlipItemAnimation.create(), row1)
                .setTimoMenuListener(new TimoMenuListener() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                })
                .setTimoItemClickListener(new OnTimoItemClickListener() {
                    @Override
                    public void onItemClick(int row, int index, TimoItemView itemView) {
                        // Only the index is used, since the menu has a single row. Index 1 just
                        // closes the menu, 2 closes it and runs checkUpdate, and 3 closes it and
                        // opens the about dialog.
                        switch (index){
                            case 1:
                                timoMenu.dismiss();
                                break;
                            case 2:
                                timoMenu.dismiss();
                                MainActivity_orig.checkUpdate(MainActivity_orig.this);
                                break;
                            case 3:
                                timoMenu.dismiss();
                                final AlertDialog.Builder normalDialog = new AlertDialog.Builder(MainActivity_orig.this);
                                normalDialog.setTitle("多御浏览器");
                                normalDialog.setIcon(R.mipmap.ic_launcher);
                                normalDialog.setMessage("多御浏览器一款安全、轻量的极速浏览器");
                                // Both dialog buttons just dismiss it; neither has any other
                                // effect.
                                normalDialog.setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                normalDialog.setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                // 显示
                                normalDialog.create().show();

                                break;
                        }
                    }
                })
                .build();



    }

    /**
     * Builds one item parameter per entry, in list order. All items share the same size values and
     * the same two Rect padding objects, and only the icon and label differ. The text color is the
     * fixed "#070707".
     */
    private List<TimoItemViewParameter> makeOneRow(List<Item> itemText, int width, int height,
                                                   Rect imagePadding, Rect textPadding, int imageWidth, int imageHeight){
        List<TimoItemViewParameter> row1 = new ArrayList<>();

        for (Item it : itemText) {

            row1.add(new TimoItemViewParameter.Builder()
                    .setWidth(width)
                    .setHeight(height)
                    .setImagePadding(imagePadding)
                    .setTextPadding(textPadding)
                    .setImageWidth(imageWidth)
                    .setImageHeight(imageHeight)
                    .setNormalImageRes(it.icId)
                    .setNormalText(it.name)
                    .setNormalTextColor(Color.parseColor("#070707"))
                    .build());
        }

        return row1;
    }

    /**
     * A label plus a drawable resource id for one menu entry. It is a non-static inner class, so
     * each instance holds a reference to the activity.
     */
    class Item{
        Item(String n, int i){
            this.name = n;
            this.icId = i;
        }
        String name;
        int icId;
    }



    /**
     * 加载WebView
     */
    private void browser(final String url) {
        // The worker thread runs XlUrl.maliceCheck, and every WebView or progress change is
        // wrapped in a tool.updateUi runnable with this activity. The steps run in order: enable
        // mixed content (API 21+), check the URL, then either reset and stop, or load.
        final Activity activit = this;

        new Thread(new Runnable() {
            @Override
            public void run() {
                tool.updateUi(activit,new Runnable() {
                    @Override
                    public void run() {
                        // 允许混合内容（兼容模式）
                        if (Build.VERSION.SDK_INT >= 21){
                            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        }
                    }
                });
                // When the check fails, the progress bar is reset and loading is stopped, and the
                // method returns before loadUrl, so the page is not requested.
                if (!XlUrl.maliceCheck(activit, url)) {
                    tool.updateUi(activit, new Runnable() {
                        @Override
                        public void run() {
                            progress.reset();
                            mWebView.stop();
                        }
                    });
                    return;
                }

                tool.updateUi(activit, new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl(url);
                        /**
                         * =============================================
                         *  WebView 监听器
                         * ============================================
                         */
                        mWebView.getX5WebChromeClient().setWebListener(interWebListener);
                        // The same listener is reattached to both the chrome client and the view
                        // client on every load, so progress, title and link events all reach
                        // interWebListener.
                        mWebView.getX5WebViewClient().setWebListener(interWebListener);
                    }
                });

                // 判断网络连接
                if (!X5WebUtils.isConnected(activit)) {
                    // This only warns. The load has already been queued above and is not cancelled
                    // when there is no connection.
                    ToastUtils.showRoundRectToast("请先连接上网络");
                }
            }
        }).start();
    }


    /**
     * WebView 监听器
     */
    private DefaultWebListener interWebListener = new DefaultWebListener() {
        @Override
        public void hindProgressBar() {
            // 隐藏进度条
            progress.hide();
        }

        @Override
        public void startProgress(int newProgress) {
            // Forwards the WebView's progress value straight to the WebProgress bar.
            progress.setWebProgress(newProgress);
        }

        @Override
        public void showErrorView(int type) {

        }

        @Override
        public void showTitle(String title) {
            System.out.println();
            // When there is back history, the back icon switches to its active drawable and the
            // address bar shows the percent-decoded current URL, for example "a%20b" becomes "a
            // b". Malformed escapes such as "%zz" throw IllegalArgumentException, which is caught,
            // leaving the text unchanged.
            if (mWebView.canGoBack()) {
                back_ico.setBackgroundResource(R.drawable.xsback_btn_bottom);
                if (mWebView.canGoBack()){
                    try {
                        urlTxt.setText(URLDecoder.decode(mWebView.getUrl(), "utf-8"));
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }else {
                    urlTxt.setText("");
                }
            } else {
                back_ico.setBackgroundResource(R.drawable.xback_btn_bottom);
            }

            // The forward icon is handled the same way. With forward history but no back history,
            // the address bar is emptied; with neither, the text is left as it was.
            if (mWebView.canGoForward()){
                forward_ico.setBackgroundResource(R.drawable.xsforward_btn_bottom);
                if (mWebView.canGoBack()){
                    System.out.println();
                    try {
                        urlTxt.setText(URLDecoder.decode(mWebView.getUrl(), "utf-8"));
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }else {
                    urlTxt.setText("");
                }
            }else {
                forward_ico.setBackgroundResource(R.drawable.xforward_btn_bottom);
            }

        }

        @Override
        public void shouldOverrideUrlLoading(WebView view, final String url) {
            tool.updateUi(MainActivity_orig.this, new Runnable() {
                @Override
                public void run() {
                    try {
                        // Shows the decoded target in the address bar before the check runs. A
                        // malformed escape leaves the previous text in place.
                        urlTxt.setText(URLDecoder.decode(url, "utf-8"));
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            });

            // When the check fails, the progress reset goes through tool.updateUi, but stop() is
            // called on the WebView directly from this callback.
            if (!XlUrl.maliceCheck(MainActivity_orig.this, url)) {
                tool.updateUi(MainActivity_orig.this, new Runnable() {
                    @Override
                    public void run() {
                        progress.reset();
                    }
                });
                mWebView.stop();
            }

        }
    };


    /**
     * 搜索
     */
    private void search(String kw){

        // The keyword is reported raw to the backend first, and the Baidu search page is loaded
        // afterwards whether or not the report succeeds.
        String word = kw;
        try {
            Map<String, Object> body = new HashMap<>();
            Map<String, String> header = new HashMap<>();
            header.put("DeviceCode", tool.getDeviceCode(this));
            body.put("key_word", word);
            body.put("search_engine", "m.baidu.com");

            // The report is asynchronous and only logged, so a failed request does not block or
            // change the search.
            Http.postJson("/search_word/submit", header, JSON.toJSONString(body), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("malice_check", e.toString());

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Log.i("malice_check", response.body().string());
                }
            });
        } catch (Exception e) {
            Log.e("关健词接口发生错误", e.toString());
        }


        try {
            // The word is encoded for the query string, for example "a&b" becomes "a%26b". If
            // encoding throws, the raw word is used in the URL instead.
            word = URLEncoder.encode(word, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 百度搜索
        browser("https://baidu.com/s?word="+ word);
    }




}
