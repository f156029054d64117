/*
 * Declares channel storage operations for callers; updateIsSelect takes no value, unlike the DAO
 * method of the same name.
 */
package com.peltelor.browser.storage.channel;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface ChannelDatasource {
    void insertBatch(List<ChannelEntity> channelEntities);
    void update(ChannelEntity channelEntity);
    void updateBatch(List<ChannelEntity> channelEntity);
    void updateIsSelect();
    Single<List<ChannelEntity>> loadEntitiesOrderByEventTime();
}
