/*
 * Implements ChannelDatasource by forwarding each call directly to the ChannelDao given to the
 * constructor. Only the batch insert and the select-flag reset change anything before delegating,
 * and loads come back as an RxJava Single.
 */
package com.peltelor.browser.storage.channel;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class LocalChannelDatasource implements ChannelDatasource {

    private final ChannelDao dao;

    public LocalChannelDatasource(final ChannelDao dao) {
        this.dao = dao;
    }

    @Override
    public void insertBatch(List<ChannelEntity> list) {
        // The list becomes an array, which the DAO's batch insert takes; the zero-length argument
        // only sets the element type, so an empty list passes an empty array.
        dao.insertBatch(list.toArray(new ChannelEntity[0]));
    }

    @Override
    public Single<List<ChannelEntity>> loadEntitiesOrderByEventTime() {
        return dao.loadEntitiesOrderByEventTime();
    }

    @Override
    public void updateIsSelect() {
        // The argument is fixed at 0, so callers cannot choose another value.
        dao.updateIsSelect(0);
    }

    @Override
    public void update(ChannelEntity channelEntity) {
        dao.update(channelEntity);
    }

    @Override
    public void updateBatch(List<ChannelEntity> list) {
        dao.updateBatch(list);
    }
}
