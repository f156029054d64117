/*
 * Keeps two static category lists, industry and featured picks, that their setters replace
 * wholesale and their getters return as is. Both lists are empty until set. A WebEntity carries
 * its own id, name and url along with the WebItem links under it.
 */
package com.peltelor.browser.bean.dto;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @Description //网址列表
 **/
public class WebListEntityService {
    private static List<WebEntity> industryEntities = new ArrayList<>();
    private static List<WebEntity> choicenessEntities = new ArrayList<>();

    /**
     * 设置行业类别
     */
    public static void setIndustryEntities(List<WebEntity> list) {
        industryEntities = list;
    }

    /**
     * 设置精选推荐
     */
    public static void setChoicenessList(List<WebEntity> list) {
        choicenessEntities = list;
    }

    /**
     * 获取行业类别
     */
    public static List<WebEntity> getIndustryEntities() {
        return industryEntities;
    }

    /**
     * 获取精选推荐列表
     */
    public static List<WebEntity> getChoicenessEntities() {
        return choicenessEntities;
    }

    @Data
    @AllArgsConstructor
    public static class WebItem {
        private long id;
        private String name;
        private String url;
        // 图标地址
        private String icon;
    }

    @Data
    public static class WebEntity {
        private long id;
        private String name;
        private String url;
        private List<WebItem> items;
    }
}
