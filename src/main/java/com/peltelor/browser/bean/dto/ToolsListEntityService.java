/*
 * Keeps the tool categories in one static list that setList replaces outright and getToolsEntities
 * returns as is; it is an empty list until the first set. Each ToolsEntity groups ToolItem rows
 * carrying id, name, url and icon.
 */
package com.peltelor.browser.bean.dto;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @Description //工具列表
 **/
public class ToolsListEntityService {
    private static List<ToolsEntity> toolsEntities = new ArrayList<>();

    /**
     * 设置常用工具列表
     */
    public static void setList(List<ToolsEntity> list) {
        // Stores the caller's own list, so later changes the caller makes to it show through the
        // getter.
        toolsEntities = list;
    }

    /**
     * 获取工具列表
     */
    public static List<ToolsEntity> getToolsEntities() {
        return toolsEntities;
    }

    @AllArgsConstructor
    @Data
    public static class ToolItem {
        private long id;
        private String name;
        private String url;
        // 图标地址
        private String icon;
    }

    @Data
    public static class ToolsEntity {
        private long id;
        private String name;
        private List<ToolItem> items;
    }
}
