/*
 * Adapts BrowserHistoryDao to BrowserHistoryDatasource. Reads and inserts return the DAO's Rx
 * sources untouched, so no database work happens until they are subscribed; the search wraps its
 * text in LIKE wildcards; deleteBatch and clearAll are handed to a cached thread pool and return
 * before the rows are gone.
 */
package com.peltelor.browser.storage.bh;

import androidx.annotation.NonNull;

import com.peltelor.browser.tools.ThreadUtils;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Room-backed history store. Reads and inserts stay lazy Rx sources; deleteBatch and clearAll run
 * on a pooled thread because callers invoke them from the main thread.
 */
public class LocalBrowserHistoryDatasource implements BrowserHistoryDatasource {

    private final BrowserHistoryDao dao;

    public LocalBrowserHistoryDatasource(@NonNull BrowserHistoryDao dao) {
        this.dao = dao;
    }

    @Override
    public Single<List<BrowserHistoryEntity>> loadEntitiesOrderByEventTime() {
        return dao.loadEntitiesOrderByEventTime();
    }

    @Override
    public Flowable<List<BrowserHistoryEntity>> loadEntitiesOrderByEventTimeReact(int limit) {
        return dao.loadEntitiesOrderByEventTimeReact(limit);
    }

    @Override
    public Single<List<BrowserHistoryEntity>> findAllHistoryMarkUsingLike(String likeText) {
        // Callers pass a bare host or word; the DAO expects the wildcards to be supplied.
        return dao.findAllHistoryMarkUsingLike("%" + likeText + "%");
    }

    @Override
    public Single<Long> insertReturnId(BrowserHistoryEntity entity) {
        return dao.insertReturnId(entity);
    }

    @Override
    public void deleteBatch(List<BrowserHistoryEntity> entity) {
        // The list is read later on a pool thread, so changing it after the call can change what
        // is deleted; a failure is thrown there, never to the caller.
        ThreadUtils.getCachedPool().execute(() -> dao.deleteBatch(entity));
    }

    @Override
    public void clearAll() {
        ThreadUtils.getCachedPool().execute(dao::clearAll);
    }
}
