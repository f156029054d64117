/*
 * Describes the server's page-content replacement rules; each ContentReplaceEntity holds a
 * condition, a pattern and a replacement, and Lombok gives it accessors, equals, hashCode,
 * toString and a constructor taking all three.
 */
package com.peltelor.browser.tools;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The page-content replacement rules from the server: for a page whose URL matches condition,
 * pattern (a regex) is to be replaced by replace. Nothing in the app reads the rules, so making a
 * ContentReplace keeps none of them.
 */
public class ContentReplace {

    public ContentReplace(List<ContentReplaceEntity> list) {
    }

    @Data
    @AllArgsConstructor
    public static class ContentReplaceEntity {
        private String condition;
        private String pattern;
        private String replace;
    }
}
