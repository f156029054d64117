/*
 * Holds the app configuration as LiveData that starts from a fresh AppConfigEntity, so observers
 * receive a non-null value before any setConfig call. getData and getConfig return the same
 * instance.
 */
package com.peltelor.browser.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.peltelor.browser.bean.AppConfigEntity;

public class AppConfigViewModel extends ViewModel {

    private final MutableLiveData<AppConfigEntity> data = new MutableLiveData<>(new AppConfigEntity());

    public MutableLiveData<AppConfigEntity> getData() {
        return data;
    }



    public MutableLiveData<AppConfigEntity> getConfig() {
        return data;
    }

    /**
     * Uses setValue, so it must run on the main thread. Active observers receive the new entity.
     */
    public void setConfig(AppConfigEntity appConfigEntity) {
        this.data.setValue(appConfigEntity);
    }
}
