/*
 * Holds videos waiting to be downloaded in a static map keyed by URL, plus a key naming the
 * current one. DownloadUtil.download() reads that entry.
 */
package com.peltelor.browser.tools.download;

import java.util.HashMap;
import java.util.Map;

/*
* 视频信息容器，按key保存待下载的视频信息
* */
public class VideoLiving {
    private static VideoEntity videoEntity = new VideoEntity();
    private static Map<String, VideoEntity> videoMap = new HashMap<>();
    private static String key = "";

    //获取视频信息的方法
    public static VideoEntity getVideoEntity() {
        // Returns null before setKey is called with a non-empty key, or when the key has no entry
        // in the map.
        if ("".equals(key)) {
            return null;
        }
        return videoMap.get(key);
    }

    //设置当前视频的key
    public static void setKey(String url) {
        VideoLiving.key = url;
    }

    //添加新的视频进来
    //只针对视频下载
    public static void addVideoEntity(String url, VideoEntity videoEntity) {
        videoMap.put(url, videoEntity);
    }

}
