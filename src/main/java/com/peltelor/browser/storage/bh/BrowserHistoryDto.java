/*
 * Carries one page visit between layers; Lombok supplies only getters, toString and an all-field
 * constructor, so each value is fixed once built.
 */
package com.peltelor.browser.storage.bh;

import android.graphics.Bitmap;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * The page being shown: title, URL, the time the visit started and its favicon (may be null).
 */
@Getter
@ToString
@AllArgsConstructor
public class BrowserHistoryDto {
    private String title;
    private String url;
    private Date startTime;
    private Bitmap faviconBitmap;
}
