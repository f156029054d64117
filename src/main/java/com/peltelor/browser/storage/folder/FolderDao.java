/*
 * Room data access for the folder table. It covers inserts, lookups by id, by parent id or by name
 * plus level, whole-row updates, targeted pid or name updates that also stamp updatedAt, and
 * deletes. Every list query is ordered by level. One lookup also has an RxJava Single form for
 * asynchronous callers.
 */
package com.peltelor.browser.storage.folder;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.rxjava3.core.Single;

import java.util.Date;
import java.util.List;

@Dao
public interface FolderDao {
    /**
     * Returns the row id Room assigns to the new folder.
     */
    @Insert
    Long insert(FolderEntity entity);

    @Insert
    void insertBatch(List<FolderEntity> folderEntityList);

    /**
     * pid<=0 matches top-level folders (pid 0) and any row with a negative pid.
     */
    @Query("SELECT id,pid,name,level,createdAt,updatedAt FROM folder WHERE pid<=0 ORDER BY level")
    List<FolderEntity> findAllDefaultFolder();

    /**
     * Room returns null when no row has this id.
     */
    @Query("SELECT id,pid,name,level,createdAt,updatedAt FROM folder WHERE id=:id")
    FolderEntity findNameInfo(int id);

    @Query("SELECT id,pid,name,level,createdAt,updatedAt FROM folder WHERE pid=:pid ORDER BY level")
    List<FolderEntity> findPidAllFolder(int pid);

    /**
     * If several rows share a name and level, Room returns the first row the query yields. If none
     * match, it returns null.
     */
    @Query("SELECT id,pid,name,level,createdAt,updatedAt FROM folder WHERE name =:name AND level=:level")
    FolderEntity findParentLevelInfo(String name,int level);

    @Query("SELECT id,pid,name,level,createdAt,updatedAt FROM folder WHERE name =:name AND level=:level")
    Single<FolderEntity> SFindParentLevelInfo(String name, int level);

    @Query("SELECT id,pid,name,level,createdAt,updatedAt FROM folder ORDER BY level")
    List<FolderEntity> findAll();

    @Update
    void update(FolderEntity entity);

    /**
     * Rows are matched by the primary key of each entity passed in.
     */
    @Delete
    void deleteBatch(List<FolderEntity> folderEntities);


    /**
     * Changes only pid and updatedAt. The stored level stays as it was.
     */
    @Query("UPDATE folder SET pid=:pid,updatedAt=:updateAt WHERE id=:id")
    void updatePid(int id, int pid, Date updateAt);

    @Query("UPDATE folder SET name=:name,updatedAt=:updateAt WHERE id=:id")
    void updateName(int id, String name, Date updateAt);


    /**
     * WHERE 1=1 matches every row, so this empties the table.
     */
    @Query("DELETE FROM folder WHERE 1=1")
    void deleteAll();
}
