/*
 * Lets the user pick a destination folder from a tree built from the local folder table, then
 * either moves the passed folders and bookmarks under it or hands the pick back to the caller. The
 * caller passes a ListItem under BUNDLE_KEY. onCreate checks it, then builds the tree on a worker
 * thread by recursing through getDate from folder 0, and attaches the view on the UI thread. The
 * picked folder lives in static fields of IconTreeItemHolder, which the completion and back
 * handlers read. With type 0, completion updates each item's parent locally on a worker thread and
 * collects cloud ids into dir_ids and bookmark_ids, which moveData posts when a token is stored.
 */
package com.peltelor.browser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.peltelor.browser.R;
import com.peltelor.browser.adapter.IconTreeItemHolder;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.bookmark.BookMarkDatasource;
import com.peltelor.browser.storage.folder.FolderDatasource;
import com.peltelor.browser.storage.folder.FolderEntity;
import com.peltelor.browser.tools.AESUtils;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.tool;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.ycbjie.webviewlib.utils.ToastUtils;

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

/**
 * 文件夹选择Activity
 */

public class FolderSelectActivity extends AppCompatActivity {
    /**
     * Tree root holding one top node for folder 0, under which getDate hangs every reachable
     * folder.
     */
    private TreeNode root;
    private FolderDatasource folderDatasource;
    private BookMarkDatasource bookMarkDatasource;
    /**
     * Cloud ids of moved folders, each a one-entry map {"id": online_id}. The worker thread fills
     * it and moveData sends it as dir_ids.
     */
    private List<Map<String, Object>> dir_ids = new ArrayList<>();
    /**
     * Cloud ids of moved bookmarks in the same {"id": online_id} form, sent as bookmark_ids.
     */
    private List<Map<String, Object>> bookmark_ids = new ArrayList<>();

    /**
     * Request read from the intent. onCreate finishes at once when it is null, so the handlers
     * below can rely on it.
     */
    private ListItem bean;

    public static final String BUNDLE_KEY = "BOOKMARK_LIST";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_default);

        final ViewGroup containerView = findViewById(R.id.container);
        final TextView tv_completed = findViewById(R.id.tv_completed);

        folderDatasource = Injection.providerFolderDatasource(this);
        bookMarkDatasource = Injection.providerBookMarkDatasource(this);

        bean = getBundleData();
        if (bean == null) {
            ToastUtils.showToast("参数异常");
            finish();
            return;
        }

        tv_completed.setOnClickListener( v -> {
            // item is replaced by a fresh returnDate in onCreate, so its id stays null until a
            // folder is picked in the tree.
            Integer id = IconTreeItemHolder.item.getId();
            if (id == null) {
                ToastUtils.showToast("未选择文件夹");
                return;
            }

            List<Item> itemList = bean.getItems();
            if (itemList.size()<1) {
                ToastUtils.showToast("参数异常");
                return;
            }

            // An empty token means no signed-in user. Local moves still happen, but no cloud ids
            // are collected and moveData returns without a request.
            String token = tool.spGetUserInfo(this,"token");
            // Type 0 moves the items here. Any other type leaves storage alone and only returns
            // the picked folder under "data" with result code 200.
            if (bean.getType() == 0) {
                // 文件夹更新
                Thread bookmarkThread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        for (int i=0; i<itemList.size();i++) {
                            Item item = itemList.get(i);
                            Map<String, Object> map = new HashMap<>();
                            // Item type 0 is a folder, anything else a bookmark. A folder without
                            // a positive online_id in the request falls back to the one stored on
                            // its entity. A bookmark without one is not sent.
                            if (item.getType() == 0) {
                                folderDatasource.updatePid(item.getId(), id, new Date());
                                if ("".equals(token)) {
                                    continue;
                                }
                                if (item.getOnline_id() != null && item.getOnline_id() > 0) {
                                    map.put("id", item.getOnline_id());
                                    dir_ids.add(map);
                                } else {
                                    FolderEntity entity = folderDatasource.findNameInfo(item.getId());
                                    if (entity.getOnline_id() > 0) {
                                        map.put("id", entity.getOnline_id());
                                        dir_ids.add(map);
                                    }
                                }
                            } else {
                                bookMarkDatasource.updatePid(item.getId(), id, new Date());
                                if ("".equals(token)) {
                                    continue;
                                }
                                if (item.getOnline_id() != null && item.getOnline_id() > 0) {
                                    map.put("id", item.getOnline_id()); //书签
                                    bookmark_ids.add(map);
                                }
                            }
                        }
                        // The server receives the picked folder's dir_id as the new parent, while
                        // the local updates above use its local id.
                        moveData(IconTreeItemHolder.item.getDir_id());
                    }
                });
                bookmarkThread.start();
                // The toast is shown, and the activity finishes right after the thread starts,
                // without waiting for the local updates or the request.
                ToastUtils.showToast("保存成功");
            } else {
                Intent intent = new Intent();
                intent.putExtra("data", IconTreeItemHolder.item);
                setResult(200, intent);
            }

            finish();
        });

        // Each open builds a new tree, so a folder moved since the last open shows up in its new
        // place.
        root = TreeNode.root();
        // viewList, id and item are static on IconTreeItemHolder and outlive this activity, so they
        // are reset here on every open. Seeding id with bean.pid marks the items' current parent.
        IconTreeItemHolder.viewList.clear();
        IconTreeItemHolder.item = new returnDate();
        IconTreeItemHolder.id = bean.pid;
        Thread getDate = new Thread( () -> {

            // Top node for local id 0 with online id 0. getDate fills it with every folder whose
            // chain of parents leads back to pid 0.
            TreeNode setting = new TreeNode(new IconTreeItemHolder.IconTreeItem(0, "书签主页", 0));
            getDate(0, setting);
            root.addChildren(setting);

            // Created only after the whole tree is loaded. The view is attached through
            // runOnUiThread because this lambda runs on a worker thread.
            AndroidTreeView tView = new AndroidTreeView(this, root);
            tView.setDefaultAnimation(true);
            tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
            tView.setDefaultViewHolder(IconTreeItemHolder.class);


            runOnUiThread(() -> containerView.addView(tView.getView()));
        });
        getDate.start();

        final ImageView iv_back = findViewById(R.id.iv_back);
        // Back also returns the selection made on this screen, if any, with result code 200, the
        // same as completing with a non-zero type.
        iv_back.setOnClickListener(v -> {
            Intent intent = new Intent();
            if (IconTreeItemHolder.item.getId() != null) intent.putExtra("data", IconTreeItemHolder.item);
            setResult(200, intent);
            finish();
        });
    }

    // 将文夹路径到服务端
    private void moveData(Integer pid) {
        // Returns without a request when no token is stored or when neither id list holds
        // anything.
        String token = tool.spGetUserInfo(this,"token");
        if ("".equals(token)) {
            return;
        }

        if (dir_ids.size() <1 && bookmark_ids.size() <1) {
            return;
        }

        Map<String, Object> postData = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        // The Duoyu-id header is AES output of the device id, a fixed separator and the current
        // Unix time in seconds. Tabs and line breaks are stripped because an HTTP header value
        // must be a single line.
        String token1 = AESUtils.encrypt(tool.getDeviceId(this)+"#Duoyu#" + System.currentTimeMillis()/1000L);
        headers.put("Duoyu-id",token1.replaceAll("[\t\n\r]",""));
        headers.put("Authorization","Bearer "+ token);

        // For example, moving folder with cloud id 12 under dir_id 3 posts
        // {"dir_ids":[{"id":12}],"bookmark_ids":[],"pid":3}.
        postData.put("dir_ids",dir_ids);
        postData.put("bookmark_ids",bookmark_ids);
        postData.put("pid",pid);

        Http.postJson1("/and/v2/bookmark/grade", headers, JSON.toJSONString(postData), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check",e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The user is not told the outcome. Failures are only logged, and a response of
                // any kind ends the call with no further action.
                if (response.code() == 200) {
                    final JSONObject jsonObject = JSON.parseObject(response.body().string());
                    if (jsonObject.getInteger("code").equals(0)) {
                        return;
                    }
                }
            }
        });
    }

    /**
     * Returns the static id that onCreate seeds with the request's pid. Being static, it can be
     * read without an instance.
     */
    public static Integer getPid() {
        return IconTreeItemHolder.id;
    }

    // 获取文件夹数据
    public void getDate(Integer pid, TreeNode treeNode) {
        List<FolderEntity> folderList = folderDatasource.findPidAllFolder(pid);
        for (int i = 0; i < folderList.size(); i++) {
            FolderEntity folderEntity = folderList.get(i);
            long id = folderEntity.getId();
            boolean is = false;
            for(int j=0;j<bean.getItems().size();j++) {
                Item item = bean.getItems().get(j);
                // The Integer id is unboxed, so this compares numbers and not references.
                if (item.getType() == 0 && item.getId() == id) {
                    is = true;
                }
            }
            if (!is) {
                TreeNode setting = new TreeNode(new IconTreeItemHolder.IconTreeItem((int) id, folderEntity.getName(), folderEntity.getOnline_id()));
                treeNode.addChild(setting);
                getDate((int) id, setting);
            }
        }
    }

    /**
     * Returns null when the extra is absent or is not a ListItem, because instanceof is false for
     * null.
     */
    private ListItem getBundleData() {
        Intent intent = getIntent();
        Serializable serial = intent.getSerializableExtra(BUNDLE_KEY);
        if (!(serial instanceof ListItem)){
            return null;
        }
        return (ListItem) serial;
    }

    @Data
    public static class ListItem implements Serializable {
        private List<Item> items;
        private Integer pid;
        private Integer type;
    }

    @Data
    public static class Item implements Serializable {
        private Integer id;
        private Integer type; // 0:文件夹,1:书签
        private Integer online_id; // 云端书签id
    }

    /**
     * Picked folder, returned to the caller under "data" and read by the completion handler. id
     * stays null until a node is chosen.
     */
    @Data
    public static class returnDate implements Serializable {
        private Integer id;
        private String name;
        private int dir_id;
    }
}
