/*
 * Specializes NetRest to carry a list of AdDto entries, each a picture string plus a link URL,
 * with Lombok accessors and equality.
 */
package com.peltelor.browser.bean.dto;

import com.peltelor.browser.bean.NetRest;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

public class AdRest extends NetRest<List<AdRest.AdDto>> {

    /**
     * 广告DTO，返回给客户端广告链接
     */
    @EqualsAndHashCode
    @Data
    public static final class AdDto {
        private String pic;
        private String url;
    }
}
