/*
 * Saves every image on a web page into a subfolder of the public Pictures directory.
 * GET_IMG_SCRIPT runs in the page, collects each img src, and passes the array to batchSavePicList
 * through the JavaScript object injectObj, so this class must be registered under that name. The
 * call returns at once. A worker thread then checks each URL and file name, queues a
 * DownloadManager request for each one, and shows a toast on the Activity.
 */
package com.peltelor.browser.interf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.peltelor.browser.Config;
import com.peltelor.browser.tools.MyFileUtils;
import com.peltelor.browser.tools.tool;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class InjectJsInterface {
    private final static String TAG = "InjectJsInterface";
    private final Context context;

    /**
     * Every download goes into this folder under Pictures, and isInsidePictureDir checks names
     * against the same folder.
     */
    private final static String SUB_PATH = "/duoyu/";
    /**
     * There are three fixed threads over an unbounded queue, so further batches wait in the queue
     * instead of adding threads.
     */
    private static final ExecutorService WORK_EXECUTOR = new ThreadPoolExecutor(3, 3, 100, TimeUnit.SECONDS,
            new LinkedBlockingDeque<>());

    public static final String GET_IMG_SCRIPT = "javascript:var objs=document.getElementsByTagName(\"img\");var srcArrays=new Array(); for(var j=0;j<objs.length;j++){srcArrays[j]=objs[j].src} ; console.log(srcArrays);window.injectObj.batchSavePicList(srcArrays);";

    public InjectJsInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void batchSavePicList(String[] src) {
        // The work runs on the pool, so the JavaScript bridge thread is not held while downloads
        // are queued. The context must be an Activity, or the casts for the toasts fail.
        WORK_EXECUTOR.execute(() -> {
            String format = Config.TIME_FORMATTER.format(new Date());
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            try {
                for (String url : src) {

                    String fileName = MyFileUtils.getFileNameFromUrl(url);

                    Log.d(TAG, " ---------- PIC NAME  [ " + fileName + " ] ----------");
                    // Rejected URLs and names are skipped silently, so the success toast still
                    // appears when some images were skipped.
                    if (URLUtil.isValidUrl(url) && isInsidePictureDir(fileName)) {
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // The destination is SUB_PATH followed by the name, for example
                        // /duoyu/cat.png under Pictures, which is the same join that
                        // isInsidePictureDir checked.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, SUB_PATH + fileName);
                        downloadManager.enqueue(request);
                    }

                    Log.d(TAG, " -------- PIC URL ---------");
                    Log.d(TAG, url);
                }
                Log.d(TAG, "-------  数据信息 ------");
                Log.d(TAG, Arrays.toString(src));
                Log.d(TAG, " 数据长度:  " + src.length);
                Log.d(TAG, " -------------");
                tool.updateUi((Activity) context, () -> {
                    Toast.makeText(context, "批量保存图片成功", Toast.LENGTH_LONG).show();
                });
            } catch (Exception e) {
                e.printStackTrace();
                tool.updateUi((Activity) context, () -> {
                    Toast.makeText(context, "批量保存图失败", Toast.LENGTH_LONG).show();
                });
            }
        });

    }

    /**
     * Compares canonical paths, so .. segments are resolved first. For example, ../x.png resolves
     * to Pictures/x.png, which lacks the folder prefix, so the result is false. The name .
     * resolves to the folder itself and is also rejected, because a separator is appended to the
     * base path. An IOException also gives false.
     */
    private static boolean isInsidePictureDir(String fileName) {
        try {
            File base = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), SUB_PATH).getCanonicalFile();
            File target = new File(base, String.valueOf(fileName)).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
