/*
 * Shares the current NavigationEntity as LiveData with no initial value. setCurrentBrowsing
 * replaces it through setValue on the main thread and notifies active observers.
 */
package com.peltelor.browser.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.peltelor.browser.storage.navigation.NavigationEntity;

public class NavigationViewModel extends ViewModel {
    private final MutableLiveData<NavigationEntity> data = new MutableLiveData<NavigationEntity>();

    public MutableLiveData<NavigationEntity> getBrowserData() {
        return data;
    }


    public void setCurrentBrowsing(NavigationEntity browserHistoryDto) {
        data.setValue(browserHistoryDto);
    }
}
