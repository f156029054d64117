/*
 * Room entity for one row of t_search_engine. Lombok supplies accessors, toString and the
 * all-fields constructor, which the built-in list uses to give fixed ids.
 */
package com.peltelor.browser.storage.searchengine;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
@Entity(tableName = "t_search_engine")
public class SearchEngineEntity {

    /**
     * Marker placed in pcUrl and mobileUrl at the spot where the search term belongs.
     */
    public static final String REPLACE_KEYWORD = "%s";

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String pcUrl;
    private String mobileUrl;
    private String backendKeyword;
    /**
     * Sort key: the DAO lists engines ordered by this value, ascending.
     */
    private int sortedNum;
    private boolean selected;

    @Ignore
    public SearchEngineEntity(String name, String pcUrl, String mobileUrl, String backendKeyword, int sortedNum,
                              boolean selected) {
        this.name = name;
        this.pcUrl = pcUrl;
        this.mobileUrl = mobileUrl;
        this.backendKeyword = backendKeyword;
        this.sortedNum = sortedNum;
        this.selected = selected;
    }


}
