/*
 * Room DAO for the t_search_history table. insert and the ordered load return RxJava Singles; both
 * deletes are plain blocking calls.
 */
package com.peltelor.browser.storage.search;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

@Dao
public interface SearchHistoryDao {

    @Insert
    Single<Long> insert(SearchHistoryEntity entity);

    /**
     * Newest first: rows come back sorted by create_time descending.
     */
    @Query("select * from t_search_history order by create_time desc")
    Single<List<SearchHistoryEntity>> loadEntitiesOrderByEventTime();

    @Delete
    void delItem(SearchHistoryEntity entity);

    @Query("delete from t_search_history")
    void delAll();
}
