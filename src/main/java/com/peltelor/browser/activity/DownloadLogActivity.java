/*
 * Shows the download history screen as a two-page ViewPager: the first page lists stored download
 * records in a vertical RecyclerView, the second holds a two-column grid. Records come from the
 * download datasource on a background thread and are matched against Aria's unfinished tasks, and
 * only matched ones are cached in the static map keyed by Aria task id. Aria task callbacks reach
 * the taskResume, running, taskStop, taskCancel, taskComplete and taskFail methods, which write a
 * state code (0, 1, 2, 3 or -1) and progress back to the stored record. Some of them also refresh
 * that record's row. The cache serves resume and stop callbacks and the DownloadService lookup
 * getInfo.
 */
package com.peltelor.browser.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.ALog;
import com.peltelor.browser.R;
import com.peltelor.browser.adapter.DownloadListAdapter;
import com.peltelor.browser.adapter.DownloadListAdapter02;
import com.peltelor.browser.adapter.DownloadService;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.download.DownloadFileDatasource;
import com.peltelor.browser.storage.download.ItemVo;
import com.peltelor.browser.storage.download.MyFileEntity;
import com.ycbjie.webviewlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadLogActivity extends AppCompatActivity implements DownloadService {

    private static final String TAG = "DownloadLogActivity";
    /**
     * Reassigned in initView2, so after onCreate it refers to the second page's grid, not the
     * download list.
     */
    private RecyclerView rv;

    private LinearLayout componentsBar;
    private LinearLayout searchBar;
    private LinearLayout editModeBar;
    private LinearLayout rightIcoBar;

    /**
     * Static, so an edit mode left on by an earlier instance of this screen is still on here until
     * initView resets it.
     */
    private static boolean isEdit = false;
    private View view1;
    private View view2;
    private ViewPager vp;
    private TextView tv_01;
    private TextView tv_02;
    /**
     * Order matters: index 0 is tv_01 and index 1 is tv_02, matching the page indices used in
     * onPageSelected.
     */
    private List<TextView> textViews = new ArrayList<>();

    private DownloadFileDatasource downloadFileDatasource;
    /**
     * Static cache of stored records keyed by Aria task id as a string, e.g. id 42 gives key "42".
     * It is filled only while loading the list, and only for records tied to an unfinished Aria
     * task.
     */
    private static Map<String, MyFileEntity> map = new HashMap<>();

    DownloadListAdapter downloadListAdapter;
    DownloadListAdapter02 downloadListAdapter02;


    /**
     * Order matters: the datasource must exist before initView1 builds the adapter with it.
     * initView1 and initView2 must both run before initView, which puts view1 and view2 into the
     * pager and uses downloadListAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_log);
        // Registers this activity with Aria so the listener proxies for it can forward task
        // callbacks to the methods below.
        Aria.download(this).register();

        this.downloadFileDatasource = Injection.providerDownloadDatasource(getBaseContext());

        this.initView1();
        this.initView2();
        this.initView();
    }

    /**
     * Works only on the cached entry, so a task whose record was not cached at load time is not
     * written. The database write runs off the main thread. Putting the object back under the same
     * key leaves the map unchanged.
     */
    void taskResume(DownloadTask task){
        MyFileEntity sqlEntry = map.get(task.getDownloadEntity().getId() + "");
        if(sqlEntry != null) {
            sqlEntry.setFinished(task.getDownloadEntity().getCurrentProgress());
            sqlEntry.setState(0);
            new Thread( ()-> {
                downloadFileDatasource.update(sqlEntry);
            }).start();
            map.put(task.getDownloadEntity().getId() + "",sqlEntry);
        }
    }

    /**
     * Only logs the exception; the single-task listener calls the one-argument taskFail instead.
     */
    void taskFail(DownloadTask task, Exception e){
        Log.d(TAG, ALog.getExceptionString(e) + "-------------taskFail");
    }

    /**
     * Called for a failed task group; logs only, with no record or list change.
     */
    void taskFail(DownloadGroupTask task, Exception e){

        Log.d(TAG, ALog.getExceptionString(e) + "-------------taskFail1");
    }

    /**
     * Called when one sub-task of a group fails; logs only.
     */
    void taskFail(DownloadGroupTask task, DownloadEntity subEntity, Exception e){

        Log.d(TAG, ALog.getExceptionString(e) + "-------------taskFail2");
    }

    /**
     * Called when one ts segment of an m3u8 download fails; the segment index and path are logged,
     * nothing is stored.
     */
    void onPeerFail(String m3u8Url, String peerPath, int peerIndex){
        Log.d(TAG, "peer fail, path: " + peerPath + ", index: " + peerIndex + "------url "+m3u8Url);
    }



    /**
     * Looks the record up by Aria task id on a new thread, stores state 3 and refreshes that row.
     * The toast is shown at once on the calling thread, without waiting for the lookup.
     */
    protected void taskFail(DownloadTask task) {
        Log.d(TAG," ------------------------- taskFail -----------------------" + this );

        new Thread(() -> {
            try {
                MyFileEntity sqlEntry = downloadFileDatasource.findTaskIdInfo(task.getDownloadEntity().getId());
                if (sqlEntry != null) {
                    sqlEntry.setState(3);
                    downloadFileDatasource.update(sqlEntry);
                    ItemVo itemVo = new ItemVo(
                            sqlEntry.getFileName(),
                            sqlEntry.getFinished() + "",
                            sqlEntry.getLen() + "",
                            "",
                            sqlEntry.getDownloadTaskId(),
                            sqlEntry.getId(),
                            sqlEntry.getPath(),
                            sqlEntry.getState(),
                            sqlEntry.getUrl());
                    downloadListAdapter.refresh(itemVo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

        Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on every progress callback, starting one thread per call. The lookup passes state 0
     * with the task id, and a null result skips both the save and the row refresh.
     */
    protected void running(DownloadTask task) {

        Log.d(TAG,"  ----------- running  --------------" + "进度--- " + task.getCurrentProgress());

        new Thread(()->{
            MyFileEntity sqlEntry = downloadFileDatasource.findTaskAndStateIdInfo(task.getDownloadEntity().getId(), 0);
            if(sqlEntry != null) {
                sqlEntry.setState(0);
                sqlEntry.setFinished(task.getCurrentProgress());
                sqlEntry.setMyPercent(task.getPercent());
                downloadFileDatasource.update(sqlEntry);
                ItemVo itemVo = new ItemVo(
                        sqlEntry.getFileName(),
                        sqlEntry.getFinished() + "",
                        sqlEntry.getLen() + "",
                        "",
                        sqlEntry.getDownloadTaskId(),
                        sqlEntry.getId(),
                        sqlEntry.getPath(),
                        sqlEntry.getState(),
                        sqlEntry.getUrl());
                downloadListAdapter.refresh(itemVo);
            }
        }).start();


    }

    /**
     * Same path as taskResume but stores state 2. Only records cached in map are written.
     */
    protected void taskStop(DownloadTask task) {
        Log.d(TAG,"  ----------- taskStop -------------- "+this);

        MyFileEntity sqlEntry = map.get(task.getDownloadEntity().getId() + "");
        if(sqlEntry != null) {
            sqlEntry.setFinished(task.getDownloadEntity().getCurrentProgress());
            sqlEntry.setState(2);
            new Thread( ()-> {
                downloadFileDatasource.update(sqlEntry);
            }).start();
            map.put(task.getDownloadEntity().getId() + "",sqlEntry);
        }
    }


    /**
     * Stores state -1, which isTaskState treats as excluded on the next load. No list row is
     * refreshed here.
     */
    protected void taskCancel(DownloadTask task) {
        Log.d(TAG,"  ----------- taskCancel -------------- "+this);
    new Thread(() -> {
        MyFileEntity sqlEntry = downloadFileDatasource.findTaskIdInfo(task.getDownloadEntity().getId());
        if (sqlEntry != null) {
            sqlEntry.setFinished(task.getDownloadEntity().getCurrentProgress());
            sqlEntry.setState(-1);
            downloadFileDatasource.update(sqlEntry);
        }
    }).start();
    }

    /**
     * Finds the record by task id and marks it finished with percent 100, then refreshes its row.
     */
    protected void taskComplete(DownloadTask task) {
        Log.d(TAG,"  ----------- taskComplete -------------- "+this);

        new Thread(() -> {

                MyFileEntity sqlEntry = downloadFileDatasource.findTaskIdInfo(task.getDownloadEntity().getId());
            if(sqlEntry != null) {
                // A progress of 0 keeps the stored finished value, so a completion reported with
                // no progress does not zero the record.
                if (task.getDownloadEntity().getCurrentProgress() > 0) {
                    sqlEntry.setFinished(task.getDownloadEntity().getCurrentProgress());
                }
                // Length is copied from finished so the row shows a full bar. For example, stored
                // finished 5000 with reported progress 0 gives len 5000 and finished 5000.
                sqlEntry.setLen(sqlEntry.getFinished());
                sqlEntry.setState(1);
                sqlEntry.setMyPercent(100);
                downloadFileDatasource.update(sqlEntry);

                ItemVo itemVo = new ItemVo(
                        sqlEntry.getFileName(),
                        sqlEntry.getLen() + "",
                        sqlEntry.getLen() + "",
                        "",
                        sqlEntry.getDownloadTaskId(),
                        sqlEntry.getId(),
                        sqlEntry.getPath(),
                        sqlEntry.getState(),
                        sqlEntry.getUrl());
                downloadListAdapter.refresh(itemVo);

            }
        }).start();
    }

    private void initView() {

        componentsBar = findViewById(R.id.ll_bar_components);
        searchBar = findViewById(R.id.ll_bar_edt_search);
        editModeBar = findViewById(R.id.ll_bar_edit_model);
        rightIcoBar = findViewById(R.id.ll_bar_ico);

        tv_01 = findViewById(R.id.tv_01);
        tv_02 = findViewById(R.id.tv_02);
        textViews.add(tv_01);
        textViews.add(tv_02);

        tv_01.setTextColor(getColor(R.color.darkest));

        vp = findViewById(R.id.viewPager);

        tv_01.setOnClickListener(view -> {
            vp.setCurrentItem(0);
        });

        tv_02.setOnClickListener(view -> {
            vp.setCurrentItem(1);
        });

        List<View> list = new ArrayList<>();
        list.add(this.view1);
        list.add(this.view2);
        IntroductoryAdapter introductoryAdapter = new IntroductoryAdapter(list);
        vp.setAdapter(introductoryAdapter);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // getCurrentItem already equals i here. The right icon bar is shown only on the
                // list page.
                if (vp.getCurrentItem() == 0) {
                    rightIcoBar.setVisibility(View.VISIBLE);
                } else {
                    rightIcoBar.setVisibility(View.GONE);
                }

                for (int j = 0; j < textViews.size(); j++) {
                    textViews.get(j).setTextColor(getColor(R.color.a6_9a));
                }
                // Resets both tabs to the dim color, then highlights the tab whose index equals
                // the selected page.
                textViews.get(i ).setTextColor(getColor(R.color.darkest));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Clears a static edit flag left over from an earlier instance and tells the adapter, so
        // the list opens out of edit mode.
        if(isEdit){
            isEdit = false;
            downloadListAdapter.isEdit(isEdit);
        }

        ImageView iv_back = findViewById(R.id.iv_back);
        ImageView iv_edit = findViewById(R.id.iv_edit);
        iv_edit.setOnClickListener(v -> {
            editModeOn();
        });

        iv_back.setOnClickListener(v -> {
            onBackPressed();
        });




        TextView tv_selected_all = findViewById(R.id.tv_selected_all);
        TextView tv_deleted = findViewById(R.id.tv_deleted);

        // Select-all and delete act on the list adapter only while edit mode is on. Otherwise a
        // toast is shown and nothing changes.
        tv_selected_all.setOnClickListener(v -> {
            if(isEdit){
                downloadListAdapter.checkedAll(isEdit);
            }else {
                ToastUtils.showToast("数据异常");
            }
        });

        tv_deleted.setOnClickListener(v->{
            if(isEdit){
                downloadListAdapter.deleteAll();
            }else {
                ToastUtils.showToast("数据异常");
            }
        });


    }



    /**
     * The adapter is attached empty first and filled after the background load finishes.
     */
    private void initView1() {
        view1 = getLayoutInflater().inflate(R.layout.activity_download_view01, null, false);

        this.downloadListAdapter = new DownloadListAdapter(getBaseContext(),this.downloadFileDatasource);
        rv = (RecyclerView) view1.findViewById(R.id.rv_download_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext()); //if GridView,GridLayoutManager
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(this.downloadListAdapter);

        new Thread(()-> {
            // Records come back ordered by creation time; a null or empty result leaves itemVoList
            // empty, which still clears the adapter.
            List<MyFileEntity> myFileEntityList = this.downloadFileDatasource.getAllOrderByCreateTime();
            List<ItemVo> itemVoList = new ArrayList<>();
            if(myFileEntityList != null && myFileEntityList.size() > 0){
                for (int i = 0; i < myFileEntityList.size(); i++) {
                    MyFileEntity sqlEntry = myFileEntityList.get(i);
                    ItemVo itemVo = null;
                    // Both branches build the same ItemVo from sqlEntry. The only difference is
                    // that matched records are cached in map. isTaskState updates sqlEntry in
                    // place, so a record it marks completed also shows as finished in the null
                    // branch.
                    MyFileEntity myFileEntity = isTaskState(sqlEntry);
                    if (myFileEntity != null) {
                        map.put(sqlEntry.getDownloadTaskId() + "", myFileEntity);
                        itemVo = new ItemVo(
                                sqlEntry.getFileName(),
                                sqlEntry.getFinished() + "",
                                sqlEntry.getLen() + "",
                                "",
                                sqlEntry.getDownloadTaskId(),
                                sqlEntry.getId(),
                                sqlEntry.getPath(),
                                sqlEntry.getState(),
                                sqlEntry.getUrl()
                        );
                    } else {
                        itemVo = new ItemVo(
                                sqlEntry.getFileName(),
                                sqlEntry.getFinished() + "",
                                sqlEntry.getLen() + "",
                                "",
                                sqlEntry.getDownloadTaskId(),
                                sqlEntry.getId(),
                                sqlEntry.getPath(),
                                sqlEntry.getState(),
                                sqlEntry.getUrl()
                        );

                    }

                    itemVoList.add(itemVo);

                }

            }
            // The adapter is replaced on the UI thread after the list is built on the worker
            // thread.
            runOnUiThread(()->{
                downloadListAdapter.clearAndAddItemList(itemVoList);
            });
        }).start();
    }

    private void initView2() {
        view2 = getLayoutInflater().inflate(R.layout.activity_download_view02, null, false);

        // The grid adapter gets the activity; unlike the list adapter, it is not given the
        // datasource.
        this.downloadListAdapter02 = new DownloadListAdapter02(this);
        rv = (RecyclerView) view2.findViewById(R.id.rv_download_list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(this.downloadListAdapter02);

    }

    /**
     * Returns null for cancelled (-1) records and for records with no matching unfinished Aria
     * task; a record whose Aria task completed while this screen was closed is stored as finished
     * (state 1, finished = len) first. Otherwise it copies Aria's state into the record, with Aria
     * state 0 stored as 3, and returns the same object.
     */
    private MyFileEntity isTaskState(MyFileEntity sqlEntry){
        if(sqlEntry.getState() == -1){
            //不统计
            return null;
        }
        // Aria's unfinished tasks are fetched again for every record, and matching is by comparing
        // Aria's entity id with the stored task id.
        List<DownloadEntity> list = Aria.download(this).getAllNotCompleteTask();
        if(list != null && list.size() > 0){
            for (int j = 0; j < list.size(); j++) {
                DownloadEntity entity = list.get(j);
                if(entity.getId() == sqlEntry.getDownloadTaskId()){
                    if(entity.getState() == 0){
                        sqlEntry.setState(3);
                    }else {
                        sqlEntry.setState(entity.getState());
                    }
                    return sqlEntry;
                }
            }
        }
        Long taskId = sqlEntry.getDownloadTaskId();
        DownloadEntity done = sqlEntry.getState() == 1 || taskId == null ? null : Aria.download(this).getDownloadEntity(taskId);
        // Only an entity Aria reports as complete rewrites the record, setting both len and
        // finished to its file size. For example, a size of 1048576 gives len 1048576, finished
        // 1048576 and state 1. This runs on the caller's worker thread, since initView1 calls it
        // there.
        if (done != null && done.isComplete()) {
            sqlEntry.setLen(done.getFileSize());
            sqlEntry.setFinished(done.getFileSize());
            sqlEntry.setState(1);
            downloadFileDatasource.update(sqlEntry);
        }
        return null;
    }



    /**
     * Works only on the list page. Each tap flips the flag and passes it to the adapter, and the
     * edit bar replaces the right icon bar.
     */
    private void editModeOn(){
        if(vp.getCurrentItem() != 0){
            return;
        }
        isEdit = !isEdit;
        downloadListAdapter.isEdit(isEdit);
        rightIcoBar.setVisibility(View.GONE);
        editModeBar.setVisibility(View.VISIBLE);
    }




    /**
     * Serves DownloadService lookups from the static cache. Returns null when the key, an Aria
     * task id string, was not cached at load time.
     */
    @Override
    public MyFileEntity getInfo(String key) {
        return map.get(key);
    }

    /**
     * Pages are the prebuilt view1 and view2, so the count is 2. instantiateItem adds a page's
     * view and returns that same view as its key, which lets isViewFromObject compare by identity.
     * destroyItem removes the view from the pager.
     */
    class IntroductoryAdapter extends PagerAdapter {

        private List<View> list;


        public IntroductoryAdapter(List<View> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(list.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
