/*
 * Declares the queries Room implements for t_navigation tiles: an ordered list read, insert,
 * delete by entity or by value, a single lookup and a count.
 */
package com.peltelor.browser.storage.navigation;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Home-page tiles. The list is read once per subscription; callers reload it after a write. The
 * blocking methods must be called off the main thread.
 */
@Dao
public interface NavigationDao {

    /**
     * Lower sorted_num comes first; tiles with equal sorted_num fall back to create_time.
     */
    @Query("SELECT * FROM t_navigation ORDER BY sorted_num, create_time")
    Single<List<NavigationEntity>> loadEntitiesOrderByEventTime();

    @Insert
    Completable insert(NavigationEntity entity);

    @Delete
    void delete(NavigationEntity entity);

    /**
     * Returns null when no tile carries this value.
     */
    @Query("SELECT * FROM t_navigation WHERE value = :value LIMIT 1")
    NavigationEntity find_value(String value);

    /**
     * Removes every tile with this value, while find_value returns only one.
     */
    @Query("DELETE FROM t_navigation WHERE value = :value")
    void valueDel(String value);

    @Query("SELECT COUNT(*) FROM t_navigation")
    int navigationCount();
}
