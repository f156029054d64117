package com.peltelor.browser.storage.bookmark;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.Date;
import java.util.List;

@Dao
public interface BookMarkDao {

    /**
     * The caller supplies the % or _ wildcards; the argument is bound as given (BookmarkActivity's
     * search wraps the typed text in %).
     */
    @Query("select * from t_bookmark where title like :titleStr ")
    Single<List<BookMarkEntity>> findAllBookMarkUsingLike(String titleStr);

    @Query("select * from t_bookmark order by edit_time desc")
    Single<List<BookMarkEntity>> findAllBookMark();

    @Query("select * from t_bookmark where pid = :pid order by edit_time desc")
    Single<List<BookMarkEntity>> findBookMarkByFolderId(int pid);

    /**
     * Emits EmptyResultSetException instead of a value when no row matches, and the insert path
     * relies on that to treat a bookmark as new.
     */
    @Query("select * from t_bookmark where title = :title and url = :url")
    Single<BookMarkEntity> findBookMarkByTitleAndUrl(String title, String url);


    /**
     * Blocking variant that returns null when nothing matches.
     */
    @Query("select * from t_bookmark where title = :title and url = :url limit 1")
    BookMarkEntity findBookByTitleAndUrl(String title, String url);

    /**
     * Insert a bookmark in the database. If the bookmark already exists, replace it.
     *
     * @param entity the bookmark to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(BookMarkEntity entity);

    /**
     * Uses the default ABORT strategy, so a clashing primary key fails the Single instead of
     * replacing the row.
     */
    @Insert
    Single<Long> insertReturnId(BookMarkEntity entity);

    @Insert
    void insertBatch(List<BookMarkEntity> entity);

    /**
     * Delete a bookmark.
     *
     * @param entity BookMarkEntity
     */
    @Delete
    void delete(BookMarkEntity entity);

    @Delete
    void deleteBatch(List<BookMarkEntity> entity);

    /**
     * Delete all bookmarks.
     */
    @Query("DELETE FROM t_bookmark")
    void deleteAll();

    @Query("update t_bookmark set title=:titleStr,url=:url,edit_time=:edit_time where id=:id")
    void updateEntity(int id, String titleStr, String url, Date edit_time);

    @Query("update t_bookmark set pid=:pid,edit_time=:edit_time  where id=:id ")
    void updatePid(int id, int pid, Date edit_time);

    /**
     * There is no filter, so this moves every bookmark under the same pid.
     */
    @Query("update t_bookmark set pid=:pid  where 1=1")
    void updateAllPid(int pid);

    @Update
    void update(BookMarkEntity entity);
}
