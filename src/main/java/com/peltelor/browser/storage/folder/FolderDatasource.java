/*
 * Declares the folder operations the app relies on: single and batch insert, lookups by id, by
 * parent id and by name with type, whole-row and single-field updates, and batch or full deletion.
 */
package com.peltelor.browser.storage.folder;

import java.util.Date;
import java.util.List;

/**
 * Bookmark-folder storage. Every method blocks, so callers stay off the main thread.
 */
public interface FolderDatasource {
    Long insert(FolderEntity entity);

    void insertBatch(List<FolderEntity> folderEntityList);

    FolderEntity findNameInfo(int id);

    List<FolderEntity> findPidAllFolder(int pid);

    FolderEntity findParentLevelInfo(String name, int level);

    List<FolderEntity> findAll();

    void update(FolderEntity entity);

    void deleteBatch(List<FolderEntity> folderEntities);

    void updatePid(int id, int pid, Date updateAt);

    void updateName(int id, String name, Date updateAt);

    void deleteAll();
}
