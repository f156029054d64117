package com.peltelor.browser.tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The page-content replacement rules from the server. Making a ContentReplace publishes its rules
 * app-wide: for a page whose URL matches condition, the web tab replaces pattern (a regex) by
 * replace.
 */
public class ContentReplace {
    private static volatile List<ContentReplaceEntity> rules = Collections.emptyList();

    public ContentReplace(List<ContentReplaceEntity> list) {
        rules = Collections.unmodifiableList(new ArrayList<>(list));
    }

    public static List<ContentReplaceEntity> getRules() {
        return rules;
    }

    @Data
    @AllArgsConstructor
    public static class ContentReplaceEntity {
        private String condition;
        private String pattern;
        private String replace;
    }
}
