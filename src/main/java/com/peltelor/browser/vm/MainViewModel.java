/*
 * Carries three independent LiveData streams between screens: a new URL to load, the bottom bar
 * status, and an index-page refresh string. Each setter uses setValue, so calls must come from the
 * main thread.
 */
package com.peltelor.browser.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.peltelor.browser.bean.BottomBarStatus;

public class MainViewModel extends ViewModel {

    /**
     * Created with an explicit null value, unlike the bottom bar stream. An observer registered
     * here receives null once before any notifyNewUrl call and must handle it. The same holds for
     * indexRefreshData.
     */
    private final MutableLiveData<String> newSearchLiveData = new MutableLiveData<>(null);
    private final MutableLiveData<BottomBarStatus> bottomBarStatusMutableLiveData = new MutableLiveData<>();

    private final MutableLiveData<String> indexRefreshData = new MutableLiveData<>(null);


    public MutableLiveData<BottomBarStatus> obsBottomBarStatus() {
        return bottomBarStatusMutableLiveData;
    }

    public void notifyBottomBarStatus(BottomBarStatus bottomBarStatus) {
        bottomBarStatusMutableLiveData.setValue(bottomBarStatus);
    }

    public MutableLiveData<String> obsNewUrl() {
        return newSearchLiveData;
    }

    public void setIndexRefreshData(String data) {
        indexRefreshData.setValue(data);
    }

    public MutableLiveData<String> obsIndex() {
        return indexRefreshData;
    }

    public void notifyNewUrl(String newUrl) {
        newSearchLiveData.setValue(newUrl);
    }



}
