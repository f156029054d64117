/*
 * Adds a new bookmark or edits an existing one, using the BookmarkEditBean passed in the launching
 * intent. A bean without an id is saved as a new row. Before saving, a first-letter icon is drawn
 * and cached, and a title-and-url duplicate check runs on a background thread. Once the insert
 * returns its id, the bookmark is also posted to the server when a login token exists, and the
 * returned online id is written back to the same row. A bean with an id only updates the stored
 * title, url and time.
 */
package com.peltelor.browser.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.peltelor.browser.R;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.bh.FaviconBitmapSaveHelper;
import com.peltelor.browser.storage.bookmark.BookMarkDatasource;
import com.peltelor.browser.storage.bookmark.BookMarkEntity;
import com.peltelor.browser.tools.AESUtils;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.TextTransitionImage;
import com.peltelor.browser.tools.tool;
import com.tencent.smtt.sdk.URLUtil;
import com.ycbjie.webviewlib.utils.ToastUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AddBookmarkActivity extends AppCompatActivity {
    /**
     * Intent中存放该类的key
     */
    public final static String BUNDLE_KEY = "ADD_BOOKMARK_EDIT_BEAN";

    /**
     * 监听事件收集器
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * 书签数据源的实现实例
     */
    private BookMarkDatasource bookMarkDatasource;

    private EditText edtTitle;
    private EditText edtUrl;
    /**
     * 传入的参数，里面存放着书签数据
     */
    private BookmarkEditBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bookmark);

        // 获取由调用此activity时传入的参数
        bean = getBundleData();
        // Both a missing extra and an extra of another type reach this point as null, because
        // getBundleData returns null in either case.
        if (bean == null) {
            ToastUtils.showToast("参数异常");
            finish();
            return;
        }

        // 初始化数据库
        initDatabases();
        // The data source has to exist before initView, since the completion button's handler
        // calls it.
        initView();
    }

    /**
     * 获取由调用此activity时传入的参数
     * @return 返回参数对象
     */
    private BookmarkEditBean getBundleData() {
        // instanceof is false for null, so a missing extra is handled without a separate check.
        Object object = getIntent().getSerializableExtra(BUNDLE_KEY);
        if (!(object instanceof BookmarkEditBean)) {
            return null;
        }

        return (BookmarkEditBean) object;
    }

    /**
     * 回收监听器收集器中的事件
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Clearing on stop disposes whatever the container holds at that moment, while the
        // container itself stays usable afterwards.
        compositeDisposable.clear();
    }

    /**
     * 初始化数据库
     */
    private void initDatabases() {
        bookMarkDatasource = Injection.providerBookMarkDatasource(this);
    }

    /**
     * 初始化视图控件
     */
    private void initView() {
        // 配置返回键
        findViewById(R.id.iv_back).setOnClickListener(i -> this.onBackPressed());

        // Checks run in order: title blank, url blank, then url format. Only the first failing
        // check shows its toast, and nothing is saved.
        findViewById(R.id.tv_completed).setOnClickListener(i -> {
            if (checkEditTextIsBlank(edtTitle)) {
                ToastUtils.showToast("书签标题不允许为空");
                return;
            }
            if (checkEditTextIsBlank(edtUrl)) {
                ToastUtils.showToast("书签网址不允许为空");
                return;
            }
            if (!URLUtil.isValidUrl(edtUrl.getText().toString())) {
                ToastUtils.showToast("请输入有效的网址");
                return;
            }

            // A null id marks a new bookmark; any non-null id updates that existing row instead.
            if (bean.getId() == null) {
                String mTitle = edtTitle.getText().toString().trim();
                // 以当前时间戳作为图标文件名，图标为标题首字
                String icon = System.currentTimeMillis() + "";
                // The blank check above guarantees the trimmed title has at least one character,
                // so substring(0, 1) cannot fail. A title of "  News" draws "N". The timestamp,
                // for example 1700000000000, becomes the cached icon's file name.
                FaviconBitmapSaveHelper.cachingUrlFavicon(false, FaviconBitmapSaveHelper.getCachingFaviconPath(this, icon),
                        TextTransitionImage.drawTextToCenter(this, mTitle.substring(0, 1), 260));
                String iconUrl = FaviconBitmapSaveHelper.getCachingFaviconPath(this, icon).getAbsolutePath();
                // 构造书签对象
                BookMarkEntity newBook = new BookMarkEntity(edtTitle.getText().toString(),
                        edtUrl.getText().toString(), 0, iconUrl, 0,
                        new Date(), new Date());

                // The duplicate lookup runs off the UI thread. A match on both the exact title and
                // url text stops the save, and the toast is posted back to the UI thread.
                new Thread(() -> {
                    BookMarkEntity knife = bookMarkDatasource.findBookByTitleAndUrl(newBook.getTitle(), newBook.getUrl());

                    if (knife != null) {
                        runOnUiThread(() -> ToastUtils.showToast("该书签已存在"));
                        return;
                    }

                    bookMarkDatasource.insertReturnId(newBook) // 这里的id就是插入数据库成功后返回的id
                            .subscribeOn(Schedulers.io())
                            .subscribe((id) ->{
                                try {
                                    // Math.toIntExact throws when the returned id is outside int
                                    // range. That exception is caught here, so the activity still
                                    // finishes and still reports success.
                                    newBook.setId(Math.toIntExact(id));
                                    addBook(newBook);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                finish();
                                runOnUiThread(() -> ToastUtils.showToast("书签保存成功"));
                            });

                }).start();
            } else {
                // The edit path changes only title, url and update time; the stored icon is left
                // as it was.
                bookMarkDatasource.updateEntity(bean.getId(), edtTitle.getText().toString(),
                        edtUrl.getText().toString(), new Date());
                ToastUtils.showToast("书签修改成功");
                finish();
            }
        });

        edtTitle = findViewById(R.id.edt_title);
        edtTitle.setText(bean.getTitle());

        edtUrl = findViewById(R.id.edt_url);
        edtUrl.setText(bean.getUrl());

    }

    /**
     * Server sync is skipped when the stored token is the empty string, which leaves the bookmark
     * local only. Otherwise the request carries an encrypted device header built from the device
     * id, a fixed marker and the current Unix seconds, with tabs and line breaks stripped. It also
     * sends a bearer token, and the body holds directory 0, the name, the url and the local icon
     * path.
     */
    private void addBook(BookMarkEntity bookMarkEntity) {
        String token = tool.spGetUserInfo(this, "token");
        if ("".equals(token)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, String> head_map = new HashMap<>();
        head_map.put("Duoyu-id", AESUtils.encrypt(tool.getDeviceId(this) + "#Duoyu#" + System.currentTimeMillis() / 1000).replaceAll("[\\t\\n\\r]", ""));
        head_map.put("Authorization", "Bearer " + token);

        map.put("dir_id", 0);
        map.put("name", bookMarkEntity.getTitle());
        map.put("url", bookMarkEntity.getUrl());
        map.put("favicon", bookMarkEntity.getIcoLocation());

        Http.postJson1("/and/v2/bookmark", head_map, JSON.toJSONString(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The online id is stored only when the HTTP status is 200 and the body code is 0.
                // It is read from the decrypted data field and saved with a second update of the
                // local row.
                if (response.code() == 200) {
                    JSONObject jsonObj = JSON.parseObject(response.body().string());
                    if (jsonObj.getInteger("code").equals(0)) {
                        JSONObject jsonObjData = JSON.parseObject(AESUtils.decrypt(jsonObj.getString("data")));
                        int id = jsonObjData.getInteger("id");
                        bookMarkEntity.setOnline_id(id);
                        bookMarkDatasource.update(bookMarkEntity);
                    }
                }
            }
        });

    }

    /**
     * 检查控件内容是否为空
     *
     * @param edtTitle 输入控件
     * @return 如果为null或者为空则返回true，否则返回false
     */
    boolean checkEditTextIsBlank(EditText edtTitle) {
        // Input made only of spaces counts as blank because the text is trimmed first.
        return edtTitle.getText() == null || edtTitle.getText().toString().trim().isEmpty();
    }

    @Data
    public static class BookmarkEditBean implements Serializable {
        /**
         * 数据库Id
         */
        private Integer id;
        /**
         * 标题
         */
        private String title;
        /**
         * 网址
         */
        private String url;

        private Integer type;

        private String name;

        private Integer pid;
    }

}
