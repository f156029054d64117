/*
 * On construction, starts a background thread that prepares the folder table. If no top-level
 * "书签主页" folder exists and the table has no top-level folders yet, it inserts four default
 * top-level folders. If that folder does exist, it flattens it: every bookmark and each direct
 * child folder is moved to pid 0, and then the folder itself is deleted. Both datasource fields
 * are assigned only on that worker thread.
 */
package com.peltelor.browser.storage.folder;

import android.content.Context;

import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.bookmark.BookMarkDatasource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 默认安装文件夹引擎
 */
public class DefaultFolderEngine {

    private BookMarkDatasource bookMarkDatasource;

    private FolderDatasource folderDatasource;

    /**
     * The constructor returns before any database work is done, so callers can't assume the
     * folders are ready or the fields are set when it returns.
     */
    public DefaultFolderEngine(Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initDatabase(context);
            }
        }).start();

    }

    private void initDatabase(Context context) {
        // 删除“书签主页”一级目录中的子目录，将子目录移到上级 并 删除书签主页目录
        folderDatasource = Injection.providerFolderDatasource(context);
        // Level 0 with this exact name marks the folder to flatten. Its presence decides the
        // branch below.
        FolderEntity primaryEntity = folderDatasource.findParentLevelInfo("书签主页", 0);

        if (primaryEntity == null) {
            FolderEntity bookHomeEntity = folderDatasource.findParentLevelInfo("工具", 0);
            if (bookHomeEntity != null || !folderDatasource.findPidAllFolder(0).isEmpty()) {
                // A level-0 "工具" folder, or any other top-level folder, means this is not a fresh
                // install, so the defaults are not inserted twice.
                return;
            }

            // Each default folder starts with pid 0, level 0 and both timestamps set to now.
            // Insertion order is tools, reading, video, shopping.
            FolderEntity tools = new FolderEntity("工具", 0, 0, new Date(), new Date());
            FolderEntity read = new FolderEntity("阅读", 0, 0, new Date(), new Date());
            FolderEntity vedio = new FolderEntity("视频", 0, 0, new Date(), new Date());
            FolderEntity buy = new FolderEntity("网购", 0, 0, new Date(), new Date());

            folderDatasource.insert(tools);
            folderDatasource.insert(read);
            folderDatasource.insert(vedio);
            folderDatasource.insert(buy);
        } else {
            long id = primaryEntity.getId();
            bookMarkDatasource = Injection.providerBookMarkDatasource(context);

            //将书签主页中的书签移动一级目录中(pid=0)，
            bookMarkDatasource.updateAllPid(0);
            // Only direct children (pid equal to the deleted folder's id) are reparented. The long
            // ids are narrowed to int to match the DAO's int parameters.
            List<FolderEntity> list = folderDatasource.findPidAllFolder((int) id);
            for (int i = 0; i < list.size(); i++) {
                long pid = list.get(i).getId();
                folderDatasource.updatePid((int) pid, 0, new Date());
            }

            //删除书签主页目录
            List<FolderEntity> entityList = new ArrayList<>();
            entityList.add(primaryEntity);
            // The delete runs last, after the children have been repointed to 0, so no moved
            // folder still references the removed id.
            folderDatasource.deleteBatch(entityList);
        }
    }
}
