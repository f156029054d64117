/*
 * Declares the storage calls for home-page tiles: the ordered list read and the insert return
 * RxJava types that do nothing until subscribed, while the remaining calls run at once and return
 * their result directly.
 */
package com.peltelor.browser.storage.navigation;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Home-page tile storage. delete, find_value, valueDel and navigationCount block, so callers stay
 * off the main thread.
 */
public interface NavigationDatasource {
    Single<List<NavigationEntity>> loadEntitiesOrderByEventTime();

    Completable insert(NavigationEntity entity);

    void delete(NavigationEntity entity);

    NavigationEntity find_value(String value);

    void valueDel(String value);

    int navigationCount();
}
