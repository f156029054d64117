/*
 * Adapts the Room folder DAO to FolderDatasource without adding logic. Results, nulls and
 * exceptions pass through unchanged, so a conflicting insert throws to the caller and a missing
 * row comes back as null.
 */
package com.peltelor.browser.storage.folder;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.List;

/**
 * Forwards every call straight to the DAO, on the caller's thread.
 */
public class LocalFolderDatasource implements FolderDatasource {

    /**
     * The only state; it is set once and never replaced.
     */
    private final FolderDao dao;

    public LocalFolderDatasource(@NonNull FolderDao dao) {
        this.dao = dao;
    }

    @Override
    public Long insert(FolderEntity entity) {
        // Returns the rowid SQLite assigned to the new folder.
        return dao.insert(entity);
    }

    @Override
    public void insertBatch(List<FolderEntity> folderEntityList) {
        dao.insertBatch(folderEntityList);
    }

    @Override
    public FolderEntity findNameInfo(int id) {
        return dao.findNameInfo(id);
    }

    @Override
    public List<FolderEntity> findPidAllFolder(int pid) {
        return dao.findPidAllFolder(pid);
    }

    @Override
    public FolderEntity findParentLevelInfo(String name, int level) {
        // The DAO matches level against the type column.
        return dao.findParentLevelInfo(name, level);
    }

    @Override
    public List<FolderEntity> findAll() {
        return dao.findAll();
    }

    @Override
    public void update(FolderEntity entity) {
        dao.update(entity);
    }

    @Override
    public void deleteBatch(List<FolderEntity> folderEntities) {
        dao.deleteBatch(folderEntities);
    }

    @Override
    public void updatePid(int id, int pid, Date updateAt) {
        // Changes only pid and edit_time, whereas update rewrites all seven columns from the
        // entity.
        dao.updatePid(id, pid, updateAt);
    }

    @Override
    public void updateName(int id, String name, Date updateAt) {
        dao.updateName(id, name, updateAt);
    }

    @Override
    public void deleteAll() {
        dao.deleteAll();
    }
}
