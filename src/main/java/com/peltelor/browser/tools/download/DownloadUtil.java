/*
 * Starts a video download for whatever entry VideoLiving currently points at and records it in the
 * local download table. download() strips the query string and picks a path by extension. A
 * ".m3u8" link goes through downloadM3u8, which may first follow a master playlist to one variant.
 * Any other link goes to downloadMp4. Both paths skip a URL Aria is already running, choose a free
 * file name in the video folder, and create an Aria task. They then save a MyFileEntity on a
 * background thread and show a toast on the UI thread.
 */
package com.peltelor.browser.tools.download;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.m3u8.M3U8VodOption;
import com.arialyy.aria.core.processor.IVodTsUrlConverter;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.download.DownloadFileDatasource;
import com.peltelor.browser.storage.download.MyFileEntity;
import com.peltelor.browser.tools.tool;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

//公用下载工具类
public class DownloadUtil {
    /**
     * Used for folder paths, Aria, the datasource and toasts; the toasts cast it to Activity, so
     * downloads need an Activity here, and the no-argument constructor leaves it null.
     */
    private Context context;

    public DownloadUtil() {

    }

    public DownloadUtil(Context context) {
        this.context = context;
        // Aria.download(this) below passes no component, so Aria must have been given a context.
        Aria.init(context);
    }

    /**
     * Does nothing when no current video is selected in VideoLiving or its URL is null.
     */
    public void download() {
        VideoEntity videoEntity = VideoLiving.getVideoEntity();//从容器获取目标视频信息
        if (videoEntity == null || videoEntity.getUrl() == null) {
            return;
        }
        // Aria refuses a folder that does not exist yet ("not writable"), so the video folder is made first.
        new File(getVideoPath(context)).mkdirs();
        String trim = videoEntity.getUrl().trim();
        if (trim.contains("?")) {
            String[] split = trim.split("\\?");
            trim = split[0];
        }
        // The match is exact and case-sensitive, so ".M3U8" or any other ending is handled as a
        // plain file download.
        if (".m3u8".equals(trim.substring(trim.lastIndexOf(".")))) {
            downloadM3u8(videoEntity);
        } else {
            downloadMp4(videoEntity);
        }
    }

    /**
     * 主要是下载mp4
     *
     * @param videoEntity
     */
    private void downloadMp4(VideoEntity videoEntity) {
        // A second task for a URL that is already running is refused with a toast instead of being
        // created.
        List<DownloadEntity> dRunningTask = Aria.download(this).getDRunningTask();//获取正在下载的任务
        if (dRunningTask != null) {
            if (dRunningTask.size() > 0) {
                for (int i = 0; i < dRunningTask.size(); i++) {//便利正在下载的任务，若存在，则提醒
                    if (dRunningTask.get(i).getUrl().equals(videoEntity.getUrl())) {
                        tool.updateUi((Activity) context, new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "该任务正在下载", Toast.LENGTH_SHORT).show();
                            }
                        });
                        return;
                    }
                }
            }
        }
        //创建Entity实体
        String fileName = isFileName(getVideoPath(context) + "/", toFileName(videoEntity.getTitle()) + ".mp4");
        MyFileEntity entity = new MyFileEntity(fileName, videoEntity.getUrl(), DownloadUtil.getVideoPath(context), 0L, 0L, new Date(), 0);
        //获取点击的元素，把被点击的元素传到下载任务里面
        entity.setDownloadTaskId(Aria.download(this)
                //传入目标地址
                .load(entity.getUrl())
                //传入本地地址
                .setFilePath(entity.getPath() + "/" + entity.getFileName(), true)
                .create());
        DownloadFileDatasource downloadDatasource = Injection.providerDownloadDatasource(context);
        //保存至sql
        new Thread(() -> {
            Long aLong = downloadDatasource.insert(entity);
            entity.setId(aLong);
        }).start();
        tool.updateUi((Activity) context, new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Resolves the URL to download before starting the task. If the playlist is a master list, the
     * first variant it names replaces the original link. Relative variant paths are joined onto
     * the original URL.
     */
    public void downloadM3u8(VideoEntity videoEntity) {
        String fileName = isFileName(getVideoPath(context) + "/", toFileName(videoEntity.getTitle()) + ".mp4");
        String connect = Connect(videoEntity.getUrl());
        String value = videoEntity.getUrl();
        // An absolute variant URL is used as is; an empty result from Connect leaves the original
        // link in place.
        if (!"".equals(connect) && connect.startsWith("http")) {
            value = connect;
        } else if (!"".equals(connect)) {
            String trim = videoEntity.getUrl().trim();
            if (trim.contains("?")) {
                String[] split = trim.split("\\?");
                trim = split[0];
            }
            if (connect.startsWith("/")) {
                trim = trim.substring(0, trim.indexOf("/", trim.indexOf("//") + 2));
                value = trim + connect;
            } else {
                trim = trim.substring(0, trim.lastIndexOf("/"));
                value = trim + "/" + connect;
            }
        }

        List<DownloadEntity> dRunningTask = Aria.download(this).getDRunningTask();//获取正在下载的任务
        if (dRunningTask != null) {
            if (dRunningTask.size() > 0) {
                for (int i = 0; i < dRunningTask.size(); i++) {//便利正在下载的任务，若存在，则提醒
                    // The duplicate check uses the resolved URL, the same one passed to Aria
                    // below.
                    if (dRunningTask.get(i).getUrl().equals(value)) {
                        tool.updateUi((Activity) context, new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "该任务正在下载", Toast.LENGTH_SHORT).show();
                            }
                        });
                        return;
                    }
                }
            }
        }
        MyFileEntity entity = new MyFileEntity(fileName, value, DownloadUtil.getVideoPath(context), 0L, 0L, new Date(), 0);
        // Aria is told to skip the default merge, rewrite segment URLs through VodTsUrlConverter,
        // and carry on past segments that fail.
        M3U8VodOption option = new M3U8VodOption();
        // 使用自定义的ts合并类
        option.setUseDefConvert(false);  //是否使用系统默认的合并策略
        option.setVodTsUrlConvert(new VodTsUrlConverter());  //设置url切换规则, 可为空
        option.ignoreFailureTs();  //启用忽略失败的ts，如果不可用，则视频有可能缺一些内容
        entity.setDownloadTaskId(Aria.download(this)
                //传入目标地址
                .load(value)
                //传入本地地址
                .setFilePath(entity.getPath() + "/" + entity.getFileName(), true)
                .m3u8VodOption(option)
                .create());
        DownloadFileDatasource downloadDatasource = Injection.providerDownloadDatasource(context);
        //保存至sql
        new Thread(() -> downloadDatasource.insert(entity)).start();
        tool.updateUi((Activity) context, new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();
            }
        });
    }


    //视频标题转为不含目录分隔符的文件名
    private static String toFileName(String title) {
        // Replaces '/' and '\' with '_' so a title cannot create subfolders; a null title becomes
        // "null".
        return String.valueOf(title).replace('/', '_').replace('\\', '_');
    }

    //连接，拿下连接
    private String Connect(String link) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(link);
            URLConnection urlConnection = url.openConnection();
            if (urlConnection instanceof HttpsURLConnection) {
                connection = (HttpsURLConnection) urlConnection;//https 请求
            } else {
                return "";
            }
            if (connection.getResponseCode() == 200) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String firstLine = reader.readLine();
                if (TextUtils.isEmpty(firstLine) || !firstLine.equalsIgnoreCase("#EXTM3U")) {
                    return "";
                }
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.startsWith("#EXT-X-STREAM-INF")) {
                        continue;
                    }
                    //跳转下一行
                    String tsLine = reader.readLine();
                    return tsLine;//结束循环
                }
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return "";
    }

    /**
     * 获取文件路径
     */
    public static String getPath(Context mContext) {
        // Folder under the app's external cache; getExternalCacheDir() can return null when
        // external storage is unavailable.
        return mContext.getExternalCacheDir().getPath() + "/MyDownload";
    }

    /**
     * 获取视频文件路径
     */
    public static String getVideoPath(Context mContext) {
        return mContext.getExternalCacheDir().getPath() + "/MyVideo";
    }

    //判断文件是否重名
    public static String isFileName(String path, String fileName) {
        String type = fileName.substring(fileName.lastIndexOf("."));
        String name = fileName.substring(0, fileName.lastIndexOf("."));
        File file = new File(path + fileName);
        if (file.exists()) {
            int i = 1;
            while (true) {
                File file1 = new File(path + name + "-" + i + type);
                if (!file1.exists()) {
                    return name + "-" + i + type;
                }
                i++;
            }
        }
        return name + type;
    }

    //文件命名
    public static String createFileName(String fileName) {
        String type = fileName.substring(fileName.lastIndexOf("."));
        String name = fileName.substring(0, fileName.lastIndexOf("."));
        String name2 = name.substring(0, name.lastIndexOf("-"));
        String substring = name.substring(name.lastIndexOf("-") + 1);
        int parseInt = Integer.parseInt(substring);
        //拼接
        parseInt++;
        name = name2 + "-" + parseInt;
        return name + type;
    }

    /**
     * Makes relative segment paths absolute for Aria's m3u8 download.
     */
    public static class VodTsUrlConverter implements IVodTsUrlConverter {

        @Override
        public List<String> convert(String m3u8Url, List<String> tsUrls) {
            List<String> tmpList = new ArrayList<>();
            if (tsUrls.size() > 0) {
                if (tsUrls.get(0).contains("http")) {
                    //如果m3u8文件中的url是绝对地址，则不需要做处理
                    return tsUrls;
                }
                String urlPrefix;
                //处理完整的m3u8地址
                urlPrefix = m3u8Url.substring(0, m3u8Url.lastIndexOf("/"));
                for (String tsUrl : tsUrls) {
                    tmpList.add(urlPrefix + "/" + tsUrl);
                }
            }
            return tmpList;
        }
    }
}
