/*
 * Storage contract for search history: an insert and a newest-first load returned as Singles, and
 * two deletes that return nothing to the caller.
 */
package com.peltelor.browser.storage.search;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface SearchHistoryDatasource {

    Single<Long> insert(SearchHistoryEntity entity);

    Single<List<SearchHistoryEntity>> loadEntitiesOrderByEventTime();

    void delAll();

    void delItem(SearchHistoryEntity entity);
}
