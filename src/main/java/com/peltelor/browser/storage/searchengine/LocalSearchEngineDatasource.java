/*
 * Implements SearchEngineDatasource over SearchingEngineDao. Reads and inserts return the DAO's Rx
 * types unchanged. delete, selection and update, which the DAO runs as blocking calls, are passed
 * to the pool from ThreadUtils.getCachedPool(), so these methods return without waiting.
 */
package com.peltelor.browser.storage.searchengine;

import com.peltelor.browser.tools.ThreadUtils;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class LocalSearchEngineDatasource implements SearchEngineDatasource {

    private final SearchingEngineDao dao;

    public LocalSearchEngineDatasource(SearchingEngineDao dao) {
        this.dao = dao;
    }

    @Override
    public Single<List<SearchEngineEntity>> loadAllSearchEngine() {
        return dao.loadAllSearchEngine();
    }

    @Override
    public Single<SearchEngineEntity> getSelectedSearchEngine() {
        return dao.getSelectedSearchEngine();
    }

    @Override
    public Completable insert(SearchEngineEntity entity) {
        return dao.insert(entity);
    }

    @Override
    public Completable insertBatch(List<SearchEngineEntity> entity) {
        // Converts the list to an array for the DAO's varargs method; an empty list gives an empty
        // array.
        return dao.insertBatch(entity.toArray(new SearchEngineEntity[0]));
    }

    @Override
    public void delete(SearchEngineEntity entity) {
        ThreadUtils.getCachedPool().execute(() -> {
            dao.delete(entity);
        });
    }

    @Override
    public void setupSingleTonSelectedEngine(Integer id) {
        // chooseSingleSearchEngine clears the old selection and sets the new one inside one
        // transaction.
        ThreadUtils.getCachedPool().execute(() -> {
            dao.chooseSingleSearchEngine(id);
        });
    }

    @Override
    public void update(SearchEngineEntity entity) {
        ThreadUtils.getCachedPool().execute(() -> {
            dao.update(entity);
        });
    }
}
