/*
 * Holds two static lists shared across the whole process for address-bar navigation. The history
 * list starts empty and nothing here ever replaces it; the navigation list is swapped by the list
 * constructor.
 */
package com.peltelor.browser.bean.dto;

import com.peltelor.browser.storage.bh.BrowserHistoryEntity;
import com.peltelor.browser.storage.navigation.NavigationEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description //地址栏导航列表
 **/
public class AddressNavigation {
    private static List<BrowserHistoryEntity> entityList = new ArrayList<>();
    private static List<NavigationEntity> navigationEntities = new ArrayList<>();

    public static List<BrowserHistoryEntity> getAddressNavigation() {
        return entityList;
    }

    /**
     * Constructing with a list overwrites the shared static field, so every later
     * getNavigationEntities call returns this list rather than one per instance.
     */
    public AddressNavigation(List<NavigationEntity> list) {
        navigationEntities = list;
    }

    public AddressNavigation() {
    }

    public static List<NavigationEntity> getNavigationEntities() {
        return navigationEntities;
    }
}
