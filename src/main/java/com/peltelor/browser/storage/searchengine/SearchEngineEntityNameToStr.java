/*
 * Wraps a SearchEngineEntity so that toString gives only the engine name, while getEntity still
 * returns the whole entity.
 */
package com.peltelor.browser.storage.searchengine;

import androidx.annotation.NonNull;

public class SearchEngineEntityNameToStr {

    private final SearchEngineEntity entity;

    public SearchEngineEntityNameToStr(SearchEngineEntity entity) {
        this.entity = entity;
    }

    public SearchEngineEntity getEntity() {
        return entity;
    }

    @NonNull
    @Override
    public String toString() {
        return entity.getName();
    }

}
