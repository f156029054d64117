/*
 * Storage contract for search engines: the list and the selected engine come back as Singles,
 * inserts as Completables, and delete, update and selection are void calls that report no result.
 */
package com.peltelor.browser.storage.searchengine;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface SearchEngineDatasource {

    Single<List<SearchEngineEntity>> loadAllSearchEngine();

    Single<SearchEngineEntity> getSelectedSearchEngine();

    Completable insert(SearchEngineEntity entity);

    Completable insertBatch(List<SearchEngineEntity> entity);

    void delete(SearchEngineEntity entity);

    void setupSingleTonSelectedEngine(Integer id);

    void update(SearchEngineEntity entity);

}
