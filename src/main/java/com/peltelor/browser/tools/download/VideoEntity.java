/*
 * Lombok's @Data gives it accessors, equals, hashCode and toString over title and url.
 */
package com.peltelor.browser.tools.download;

import lombok.Data;

/**
 * A video found on a page: the page title and the media URL (.m3u8 or a plain file).
 */
@Data
public class VideoEntity {
    private String title;
    private String url;
}
