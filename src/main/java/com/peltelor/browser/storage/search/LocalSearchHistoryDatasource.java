/*
 * Implements the search history datasource on top of a SearchHistoryDao. insert, the ordered load
 * and delAll call the DAO directly, so delAll blocks the calling thread, while delItem hands its
 * delete to a pool.
 */
package com.peltelor.browser.storage.search;

import com.peltelor.browser.tools.ThreadUtils;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class LocalSearchHistoryDatasource implements SearchHistoryDatasource {

    private final SearchHistoryDao dao;

    public LocalSearchHistoryDatasource(SearchHistoryDao dao) {
        this.dao = dao;
    }

    @Override
    public Single<Long> insert(SearchHistoryEntity entity) {
        return dao.insert(entity);
    }

    @Override
    public Single<List<SearchHistoryEntity>> loadEntitiesOrderByEventTime() {
        return dao.loadEntitiesOrderByEventTime();
    }

    @Override
    public void delAll() {
        dao.delAll();
    }

    @Override
    public void delItem(SearchHistoryEntity entity) {
        // The delete is passed to the pool from ThreadUtils.getCachedPool(), so this method
        // returns without the row being removed yet.
        ThreadUtils.getCachedPool().execute(() -> {
            dao.delItem(entity);
        });
    }


}
