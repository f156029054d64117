/*
 * Room DAO for t_search_engine. It is an abstract class so it can add chooseSingleSearchEngine, a
 * transaction built from two update queries. Reads and inserts return Rx types; the other writes
 * block the caller.
 */
package com.peltelor.browser.storage.searchengine;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

@Dao
public abstract class SearchingEngineDao {

    /**
     * Ordered by sortedNum, ascending.
     */
    @Query("select * from t_search_engine order by sortedNum asc")
    abstract Single<List<SearchEngineEntity>> loadAllSearchEngine();

    /**
     * Room's Single signals an error when no row is selected, and DefaultSearchEngineDatasource
     * turns that error into its first built-in.
     */
    @Query("select * from t_search_engine where selected = 1 limit 1")
    abstract Single<SearchEngineEntity> getSelectedSearchEngine();

    @Insert
    abstract Completable insert(SearchEngineEntity searchEngineEntity);

    /**
     * IGNORE skips rows whose id already exists instead of failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract Completable insertBatch(SearchEngineEntity... entityArray);

    @Delete
    abstract void delete(SearchEngineEntity searchEngineEntity);

    @Update
    abstract void update(SearchEngineEntity searchEngineEntity);

    @Query("update t_search_engine set selected = 0 where selected = 1")
    abstract void resetSelectedEngine();

    @Query("update t_search_engine set selected = 1 where id = :id")
    abstract void setupSelectEngine(Integer id);

    /**
     * Clears every selected flag and then sets the one for id, in a single transaction, so this
     * call leaves at most one engine selected. An id that is not in the table leaves none
     * selected.
     */
    @Transaction
    public void chooseSingleSearchEngine(Integer id) {
        resetSelectedEngine();
        setupSelectEngine(id);
    }
}
