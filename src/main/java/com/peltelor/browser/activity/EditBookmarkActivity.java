/*
 * Lets the user edit the title, URL and parent folder of a bookmark or folder that arrives as a
 * serialized BookmarkEditBean in the launching intent. onCreate reads the bean and opens the local
 * datasources; initView fills the fields and wires the buttons. The location row opens
 * FolderSelectActivity, and onActivityResult keeps the chosen target in returnDate. The completion
 * button checks the input, then writes the rename and any move to the local store on worker
 * threads or the calling thread. When the item has a nonzero online_id, it also hands the change
 * to editFolder or editBook, which submit it to the server if a login token is stored.
 */
package com.peltelor.browser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.peltelor.browser.R;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.bookmark.BookMarkDatasource;
import com.peltelor.browser.storage.folder.FolderDatasource;
import com.peltelor.browser.storage.folder.FolderEntity;
import com.peltelor.browser.tools.AESUtils;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.tool;
import com.tencent.smtt.sdk.URLUtil;
import com.ycbjie.webviewlib.utils.ToastUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class EditBookmarkActivity extends AppCompatActivity {

    /**
     * Intent extra key under which the caller must put a BookmarkEditBean; getBundleData reads it
     * back.
     */
    public static final String BUNDLE_KEY = "BOOKMARK_EDIT_BEAN";
    /**
     * Item being edited: type 0 takes the folder path, and any other type takes the bookmark path.
     * An online_id of 0 means no server request is made.
     */
    private BookmarkEditBean bean;
    private EditText edtTitle;
    private EditText edtUrl;
    private TextView name;

    /**
     * Set only by onActivityResult from the folder picker; while it stays null the server call
     * falls back to the current parent found through bean.getPid().
     */
    private FolderSelectActivity.returnDate returnDate;
    private LinearLayout select_location;
    /**
     * Becomes true as soon as the location row is tapped, before any result comes back, so a local
     * move also needs returnDate to be non-null.
     */
    private boolean is_folder=false;

    /**
     * Cleared in onStop so any subscriptions do not outlive the visible screen.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private BookMarkDatasource bookMarkDatasource;
    private FolderDatasource folderDatasource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_bookmark);

        // A missing or wrongly typed extra ends the activity before any datasource or view is
        // touched.
        bean = getBundleData();
        if (bean == null) {
            ToastUtils.showToast("参数异常");
            finish();
            return;
        }
        initDatabases();
        if(bean.getType() == 0){
            // For folders, the stored online_id is copied from the local folder row on a
            // background thread so the database read stays off the main thread; the completion
            // handler later checks the copy held in bean.
            new Thread(() -> {
                FolderEntity folderEntity=folderDatasource.findNameInfo(bean.getId());
                if(folderEntity != null){
                    bean.setOnline_id(folderEntity.getOnline_id());
                }
            }).start();
        }
        initView();
    }

    private EditBookmarkActivity.BookmarkEditBean getBundleData() {
        // instanceof is false for null, so a missing extra and an extra of another type both yield
        // null.
        Serializable serializable=getIntent().getSerializableExtra(BUNDLE_KEY);
        if(serializable instanceof BookmarkEditBean){
            return (BookmarkEditBean) serializable;
        }
        return null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        compositeDisposable.clear();
    }

    private void initDatabases() {
        bookMarkDatasource = Injection.providerBookMarkDatasource(this);
        folderDatasource=Injection.providerFolderDatasource(this);
    }

    /**
     * The click handlers use edtTitle and edtUrl, which are assigned further down; this works
     * because handlers only run after initView has returned.
     */
    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(view->{
            finish();
        });

        findViewById(R.id.tv_completed).setOnClickListener(view->{
            // The title is checked for every type, but the URL is checked only for type 1, so the
            // folder form with its hidden URL box can still be saved.
            if(checkEditTextIsBlank(edtTitle)){
                ToastUtils.showToast("名称不允许为空");
                return;
            }
            if(bean.getType() == 1){
                if(checkEditTextIsBlank(edtUrl)){
                    ToastUtils.showToast("书签网址不允许为空");
                    return;
                }
                if(!URLUtil.isValidUrl(edtUrl.getText().toString())){
                    ToastUtils.showToast("请输入有效的网址");
                    return;
                }
            }
            if(bean.getType() == 0){
                // Local move: the pid update runs on its own thread, independent of the rename
                // thread below, so the two writes have no fixed order.
                if(is_folder && returnDate!=null){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            folderDatasource.updatePid(bean.getId(),returnDate.getId(),new Date());
                        }
                    }).start();
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The local rename happens first; the server request follows only for
                        // folders that have an online_id.
                        folderDatasource.updateName(bean.getId(), edtTitle.getText().toString(), new Date());
                        try {
                            if(bean.getOnline_id()!=0){
                                // The server parent comes from the picker's dir_id if one was
                                // chosen; otherwise it is the local parent folder's online_id. For
                                // example, pid 5 whose row has online_id 42 sends 42, and a
                                // missing parent row sends 0.
                                if(returnDate!=null){
                                    editFolder(returnDate.getDir_id(),edtTitle.getText().toString(),bean.getOnline_id()+"");
                                }else{
                                    FolderEntity parent = folderDatasource.findNameInfo(bean.getPid());
                                    editFolder(parent == null ? 0 : parent.getOnline_id(),edtTitle.getText().toString(),bean.getOnline_id()+"");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
            else{
                if(is_folder && returnDate!=null){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            bookMarkDatasource.updatePid(bean.getId(),returnDate.getId(),new Date());
                        }
                    }).start();
                }
                // Unlike the folder branch, the bookmark row is updated on the thread running the
                // click handler.
                bookMarkDatasource.updateEntity(bean.getId(), edtTitle.getText().toString(), edtUrl.getText().toString(), new Date());
                //编辑状态更新在线收藏
                try {
                    if(bean.getOnline_id()!=0){
                        if(returnDate!=null){
                            // With a picker result no database read is needed, so editBook is
                            // called directly; it only builds the request and hands it to
                            // Http.postPatch with a callback.
                            editBook(returnDate.getDir_id(),edtTitle.getText().toString(),edtUrl.getText().toString(),bean.getIcoLocation(),bean.getOnline_id()+"");
                        }else {
                            // The parent's online id is read off the main thread, as the folder branch does.
                            new Thread(() -> {
                                FolderEntity parent = folderDatasource.findNameInfo(bean.getPid());
                                editBook(parent == null ? 0 : parent.getOnline_id(),edtTitle.getText().toString(),edtUrl.getText().toString(),bean.getIcoLocation(),bean.getOnline_id()+"");
                            }).start();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The success toast is shown without waiting for the server, because the server
                // callbacks report nothing back to the screen.
                ToastUtils.showToast("书签修改成功");
            }

            // The activity finishes right away; the threads started above keep running and still
            // hold references to bean and the EditTexts.
            finish();
        });


        // Without an id there is nothing for the picker or updatePid to key on, so the location
        // row is hidden.
        if(bean.getId()==null){
            select_location=findViewById(R.id.select_location);
            select_location.setVisibility(View.GONE);
        }

        findViewById(R.id.iv_arrows_url).setOnClickListener(view->{
            edtUrl.setText("");
        });

        findViewById(R.id.iv_arrows).setOnClickListener(view->{
            edtTitle.setText("");
        });

        edtTitle = findViewById(R.id.edt_title);
        edtTitle.setText(bean.getTitle());

        edtUrl = findViewById(R.id.edt_url);
        edtUrl.setText(bean.getUrl());
        if(bean.getType()==0){
            findViewById(R.id.url_box).setVisibility(View.GONE);
        }

        name = findViewById(R.id.iv_name);
        name.setText(bean.getName());
        // A null folder name is shown as the root label, the same text onActivityResult uses when
        // the picker returns the root.
        if(bean.getName()==null){
            name.setText("书签主页");
        }
        ConstraintLayout constraintLayout = findViewById(R.id.iv_location);
        constraintLayout.setOnClickListener((View v) -> {
            Intent intent=new Intent();
            // The picker receives a one-item list carrying this item's id and type, with list type
            // 1; request code 200 must match the check in onActivityResult.
            List<FolderSelectActivity.Item> items = new ArrayList<>();
            FolderSelectActivity.Item item = new FolderSelectActivity.Item();
            item.setId(bean.getId());
            item.setType(bean.getType());
            items.add(item);
            FolderSelectActivity.ListItem list = new FolderSelectActivity.ListItem();
            list.setItems(items);
            list.setType(1);
            intent.putExtra("BOOKMARK_LIST", list);
            intent.setClass(getBaseContext(), FolderSelectActivity.class);
            startActivityForResult(intent, 200);
            is_folder = true;
        });
    }

    /**
     * Returns without a request when the stored token is the empty string. Otherwise it sends
     * dir_id, name, url and favicon as a JSON body to a path built from the bookmark's online id.
     */
    private void editBook(int dir_id,String name,String url,String favicon,String online_id){
        String token = tool.spGetUserInfo(EditBookmarkActivity.this,"token");
        if("".equals(token)){
            return;
        }
        Map<Object,Object> dta = new HashMap<Object,Object>();
        Map<String,String> header = new HashMap<String,String>();
        //用户唯一标识
        header.put("Duoyu-id", AESUtils.encrypt(tool.getDeviceId(EditBookmarkActivity.this)+"#Duoyu#"+System.currentTimeMillis() / 1000).replaceAll("[\t\n\r]",""));
        //是否登录
        header.put("Authorization", "Bearer "+token);
        dta.put("dir_id",dir_id);
        dta.put("name",name);
        dta.put("url",url);
        dta.put("favicon",favicon);
        Http.postPatch("/and/v2/bookmark/"+online_id, header, JSON.toJSONString(dta), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check",e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only an HTTP 200 body is parsed, and a code of 0 triggers no further action.
                // Network failures are only logged, so local data stays as it was saved.
                if(response.code()==200){
                    JSONObject ob = JSON.parseObject(response.body().string());
                    if(ob.getInteger("code").equals(0)){

                    }
                }
            }
        });
    }

    /**
     * Mirrors editBook for folders: the path includes "dir", and the parent's server id is sent as
     * "pid" with only the name.
     */
    private void editFolder(int dir_id,String name,String online_id){
        String token = tool.spGetUserInfo(EditBookmarkActivity.this,"token");
        if("".equals(token)){
            return;
        }
        Map<Object,Object> dta = new HashMap<Object,Object>();
        Map<String,String> header = new HashMap<String,String>();
        //用户唯一标识
        header.put("Duoyu-id", AESUtils.encrypt(tool.getDeviceId(EditBookmarkActivity.this)+"#Duoyu#"+System.currentTimeMillis() / 1000).replaceAll("[\t\n\r]",""));
        //是否登录
        header.put("Authorization", "Bearer "+token);
        dta.put("pid",dir_id);
        dta.put("name",name);
        Http.postPatch("/and/v2/bookmark/dir/"+online_id, header, JSON.toJSONString(dta), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check",e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.code()==200){
                    JSONObject ob = JSON.parseObject(response.body().string());
                    if(ob.getInteger("code").equals(0)){

                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a null Intent or a missing "data" extra leaves returnDate
        // unchanged.
        if (requestCode == 200) {
            if (data == null) {
                return;
            }
            Serializable returnData=data.getSerializableExtra("data");
            if(returnData!=null){
                returnDate=(FolderSelectActivity.returnDate) returnData;
                // A null name means the root was picked: the label shows the home text, and the id
                // is forced to 0 so the local updatePid moves the item to the top level.
                if(returnDate.getName()==null){
                    name.setText("书签主页");
                    returnDate.setId(0);
                }else{
                    name.setText(returnDate.getName());
                }
            }
        }
    }

    boolean checkEditTextIsBlank(EditText ed){
        // Returns true for null text or whitespace only; for example, "  " trims to "" and counts
        // as blank.
        return ed.getText()==null || "".equals(ed.getText().toString().trim());
    }

    @Data
    public static class BookmarkEditBean implements Serializable {
        private Integer id;
        private String title;
        private String url;
        private Integer type;
        private String name;
        private Integer pid;
        private Integer online_id;
        private String icoLocation;
    }
}
