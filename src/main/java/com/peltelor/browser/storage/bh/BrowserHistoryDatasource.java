/*
 * Contract for storing and reading browsing-history rows: reads return Single or Flowable lists,
 * insertReturnId returns a Single<Long>, and the other writes return nothing.
 */
package com.peltelor.browser.storage.bh;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Browsing-history storage. The void methods only queue the write and return at once.
 */
public interface BrowserHistoryDatasource {
    Single<List<BrowserHistoryEntity>> loadEntitiesOrderByEventTime();

    Flowable<List<BrowserHistoryEntity>> loadEntitiesOrderByEventTimeReact(int limit);

    /**
     * likeText arrives bare; LocalBrowserHistoryDatasource wraps it as %likeText% before querying.
     */
    Single<List<BrowserHistoryEntity>> findAllHistoryMarkUsingLike(String likeText);

    Single<Long> insertReturnId(BrowserHistoryEntity entity);

    void deleteBatch(List<BrowserHistoryEntity> entity);

    void clearAll();
}
