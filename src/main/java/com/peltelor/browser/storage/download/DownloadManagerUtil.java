/*
 * Starts a system DownloadManager download for one MyFileEntity and keeps that record in sync.
 * download() enqueues the request into a numbered file under the app's download path. It then
 * stores the task id, path and new row id on the entity and registers a completion receiver. On
 * each broadcast, checkStatus() reads the task's status; on success it marks the entity finished
 * and saves it on a worker thread. download() must run before any broadcast reaches checkStatus,
 * because it sets the manager and task id that checkStatus reads.
 */
package com.peltelor.browser.storage.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.widget.Toast;

import com.peltelor.browser.storage.Injection;

import java.io.File;

/**
 * @Title: Download Manager Helper
 *
 */

public class DownloadManagerUtil {

    private Context mContext;
    /**
     * Set only inside download(), so it stays null until a download has started, and checkStatus
     * depends on it.
     */
    private DownloadManager downloadManager;
    /**
     * Task id of the last enqueue by this instance; the receiver filters its query on it, so one
     * instance tracks one download.
     */
    private long downloadId;
    /**
     * Shared with the background thread started on success, which saves whatever values the entity
     * holds at that moment.
     */
    private MyFileEntity myFileEntity;
    private DownloadFileDatasource downloadFileDatasource;


    public DownloadManagerUtil(Context mContext,MyFileEntity myFileEntity) {
        this.mContext = mContext;
        this.myFileEntity = myFileEntity;
        this.downloadFileDatasource = Injection.providerDownloadDatasource(mContext);
    }

    /**
     * Returns the DownloadManager task id. The title also supplies the file name, keeping only its
     * last path segment: "dir/app.apk" saves as a numbered variant of "app.apk".
     */
    public long download(String url, String title, String type) {
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);


        // Replaces the process-wide VM policy with an empty one, which drops any StrictMode VM
        // checks set earlier for the whole app, not just this request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            request.setRequiresDeviceIdle(false);
            request.setRequiresCharging(false);
        }
        request.setMimeType(type);


        // The notification shows while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        String fileName = new File(title).getName();
        // The result is a full path built by plain string joining, so the download path must end
        // with a separator.
        String save_path = isFileName(PublicUtile.getApkDownPath(mContext), fileName);
        request.setDestinationUri(Uri.fromFile(new File(save_path)));


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
        }

        // Opens the system downloads screen before enqueueing, and only when a current activity is
        // known.
        Activity mActivity = PublicUtile.getInstance().getmActivity();
        if (mActivity!=null){
            mActivity.startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
        }

        downloadId = downloadManager.enqueue(request);
        myFileEntity.setDownloadTaskId(downloadId);
        myFileEntity.setPath(save_path);

        // Inserted after enqueue so the stored row already carries the task id and path; the
        // returned id is written back so the save on success targets this same row.
        long id = downloadFileDatasource.insert(myFileEntity);
        myFileEntity.setId(id);

        // The broadcast arrives for every completed download, not only this one, which is why
        // checkStatus filters by downloadId.
        mContext.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));



        return downloadId;
    }


    /**
     * Removes the given task, not necessarily the one stored by download(); an
     * IllegalArgumentException is only logged, and the local record is left unchanged.
     */
    public void clearCurrentTask(long downloadId) {
        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            /**
             * Call DownLoadMananger.remove（long…）There are two situations when the method removes a task：
             *
             * Ongoing tasks(Task being downloaded)、
             * Stopped task(Task successfully downloaded or failed).
             * 参数是参数是ID数组、列表集合

             */
            dm.remove(downloadId);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }


    /**
     * Calls checkStatus for each completion broadcast while it is registered.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkStatus();
        }
    };

    /**
     * Any status other than success or failure, or an empty cursor, leaves the receiver registered
     * so a later broadcast can check again.
     */
    private void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);

        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                {
                    // Unregistering here stops further callbacks caused by unrelated downloads.
                    mContext.unregisterReceiver(receiver);
                    Toast.makeText(mContext, "下载完成", Toast.LENGTH_SHORT).show();

                    // mark the file as finished and save it in the background
                    {
                        myFileEntity.setState(1);
                        // Setting finished to len makes progress read as complete even if no size
                        // update arrived; with len 0, both stay 0.
                        myFileEntity.setFinished(myFileEntity.getLen());
                        // The database write runs off the broadcast thread, which is the main
                        // thread for this registration.
                        new Thread(() -> {
                            downloadFileDatasource.update(myFileEntity);
                        }).start();

                    }
                }
                    break;
                case DownloadManager.STATUS_FAILED:
                    // On failure the receiver is only unregistered and a toast shown; the stored
                    // record keeps its earlier state.
                    mContext.unregisterReceiver(receiver);
                    Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        c.close();
    }


    /**
     * Prefers the app's external cache and falls back to the internal cache when the external one
     * returns null, for example when that storage is unavailable.
     */
    public static File getParentFile(Context context) {
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            cache = context.getCacheDir();
        }

        return cache;
    }


    /**
     * A filename without a dot has an empty suffix. The name part ends at the
     * last dot: "a.b.apk" gives name "a.b" and suffix ".apk".
     */
    private static String isFileName(String startPath, String filename) {
        int dot = filename.lastIndexOf(".");
        String suffix = dot < 0 ? "" : filename.substring(dot);
        String name = dot < 0 ? filename : filename.substring(0, dot);
        File file = new File(startPath);
        // Only the directory is tested. If it is missing, the plain name is returned; if it
        // exists, a number is always added, even when the plain name is free.
        if (!file.exists()) {
            String path = startPath + name + suffix;
            return path;
        } else {
            // first free numbered name: name-1, name-2, ...
            int i = 1;
            // Example: with "a.b-1.apk" present and "a.b-2.apk" absent, the loop stops at i = 2
            // and returns startPath + "a.b-2.apk".
            while (new File(startPath + name + "-" + i + suffix).exists()) {
                i++;
            }
            return startPath + name + "-" + i + suffix;
        }
    }



}
