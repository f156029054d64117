/*
 * Room DAO for t_browser_history. Ordered reads put the newest update_time first, and the Flowable
 * query keeps watching the table.
 */
package com.peltelor.browser.storage.bh;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

@Dao
public interface BrowserHistoryDao {

    @Query("SELECT * FROM t_browser_history ORDER BY update_time DESC")
    Single<List<BrowserHistoryEntity>> loadEntitiesOrderByEventTime();

    /**
     * Re-runs the query and emits a fresh list, capped at limit rows, each time the table changes.
     */
    @Query("SELECT * FROM t_browser_history ORDER BY update_time DESC limit :limit")
    Flowable<List<BrowserHistoryEntity>> loadEntitiesOrderByEventTimeReact(int limit);

    /**
     * No wildcards are added here, so callers pass them in likeText. For example, %news% matches
     * any title or url containing news. Results come back unordered.
     */
    @Query("SELECT * FROM t_browser_history WHERE ((title IS NOT NULL AND title LIKE :likeText) OR (url IS NOT NULL AND url LIKE :likeText))")
    Single<List<BrowserHistoryEntity>> findAllHistoryMarkUsingLike(String likeText);

    @Insert
    Completable insert(BrowserHistoryEntity entity);

    @Insert
    Single<Long> insertReturnId(BrowserHistoryEntity entity);

    /**
     * These void methods run on the calling thread, which Room rejects on the main thread unless
     * the builder allows it.
     */
    @Delete
    void delete(BrowserHistoryEntity entity);

    @Delete
    void deleteBatch(List<BrowserHistoryEntity> entity);

    @Update
    void update(BrowserHistoryEntity entity);

    @Query("DELETE FROM t_browser_history")
    void clearAll();

    // 更新Ico地址
    @Query("UPDATE t_browser_history SET icon=:icon WHERE id=:id")
    void updateIco(String icon, Long id);
}
