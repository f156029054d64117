/*
 * Room row type for t_book_mark; Lombok supplies getters, setters, toString and the all-args
 * constructor, whose parameter order follows the field order below.
 */
package com.peltelor.browser.storage.bookmark;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A bookmark. folder_id is the owning folder's id (0 = top level), online_id the server's id.
 */
@Getter
@Setter
@ToString
@AllArgsConstructor
@Entity(tableName = "t_book_mark")
public class BookMarkEntity {

    /**
     * A primitive id: unsaved bookmarks carry 0, which the insert SQL turns into NULL via nullif
     * so SQLite assigns the rowid.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String url;
    /**
     * Column default used only when an insert omits folder_id; the inserts shown bind every
     * column, so an unset Java field stores 0 anyway.
     */
    @ColumnInfo(defaultValue = "0")
    private int folder_id;
    private String icoLocation;
    @ColumnInfo(defaultValue = "0")
    private int sorted_num;
    private Date create_time;
    private Date edit_time;
    @ColumnInfo(defaultValue = "0")
    private int online_id;

    /**
     * For new rows. The id stays 0, so insert lets SQLite assign it.
     */
    @Ignore
    public BookMarkEntity(String title, String url, int folder_id, String icoLocation, int sorted_num, Date create_time, Date edit_time) {
        this.title = title;
        this.url = url;
        this.folder_id = folder_id;
        this.icoLocation = icoLocation;
        this.sorted_num = sorted_num;
        this.create_time = create_time;
        this.edit_time = edit_time;
    }
}
