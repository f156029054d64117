/*
 * Shares the page currently being browsed as LiveData. It starts with no value, so observers are
 * first called after setCurrentBrowsing. That method uses setValue and must therefore run on the
 * main thread.
 */
package com.peltelor.browser.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.peltelor.browser.storage.bh.BrowserHistoryDto;

public class BrowserHistoryViewModel  extends ViewModel {

    private final MutableLiveData<BrowserHistoryDto> data = new MutableLiveData<BrowserHistoryDto>();

    public MutableLiveData<BrowserHistoryDto> getBrowserData() {
        return data;
    }


    public void setCurrentBrowsing(BrowserHistoryDto browserHistoryDto) {
        data.setValue(browserHistoryDto);
    }
}
