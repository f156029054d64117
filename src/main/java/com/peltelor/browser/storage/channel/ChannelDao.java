/*
 * Declares Room access to the t_channel table: a batch insert and updates that abort on conflict,
 * a bulk flag reset, and a read ordered by sort.
 */
package com.peltelor.browser.storage.channel;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

@Dao
public interface ChannelDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertBatch(ChannelEntity... entities);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(ChannelEntity entity);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateBatch(List<ChannelEntity> entity);

    /**
     * The where 1=1 matches every row, so all channels get the same is_select value.
     */
    @Query("update t_channel set is_select=:is_select  where 1=1")
    void updateIsSelect(int is_select);

    @Query("select * from t_channel order by sort asc")
    Single<List<ChannelEntity>> loadEntitiesOrderByEventTime();
}
