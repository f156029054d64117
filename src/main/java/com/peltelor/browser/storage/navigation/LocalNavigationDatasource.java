/*
 * Adapts the navigation DAO to NavigationDatasource. The list read and the insert are lazy Rx
 * types returned as they are, while delete, lookup and count run at once and block the caller.
 */
package com.peltelor.browser.storage.navigation;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Forwards every call straight to the DAO, on the caller's thread.
 */
public class LocalNavigationDatasource implements NavigationDatasource {

    private final NavigationDao dao;

    public LocalNavigationDatasource(@NonNull NavigationDao dao) {
        this.dao = dao;
    }

    @Override
    public Single<List<NavigationEntity>> loadEntitiesOrderByEventTime() {
        return dao.loadEntitiesOrderByEventTime();
    }

    @Override
    public Completable insert(NavigationEntity entity) {
        // The returned Completable does nothing until subscribed, and each subscription inserts
        // again.
        return dao.insert(entity);
    }

    @Override
    public void delete(NavigationEntity entity) {
        dao.delete(entity);
    }

    @Override
    public NavigationEntity find_value(String value) {
        return dao.find_value(value);
    }

    @Override
    public void valueDel(String value) {
        dao.valueDel(value);
    }

    @Override
    public int navigationCount() {
        // Counts all tiles; an empty table gives 0.
        return dao.navigationCount();
    }
}
