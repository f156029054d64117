/*
 * Maps one home-page tile to a row of the Room table t_navigation. Lombok generates the accessors,
 * toString and a constructor taking every field; because the other constructor is marked @Ignore,
 * the all-field one is the constructor Room is left to use when it rebuilds rows read back.
 */
package com.peltelor.browser.storage.navigation;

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
 * A home-page tile. value tells where it came from: "1_&lt;tool id&gt;", "2_&lt;bookmark id&gt;",
 * "3_&lt;history id&gt;", "4" (added by hand) or "" (server list).
 */
@Getter
@Setter
@ToString
@AllArgsConstructor
@Entity(tableName = "t_navigation")
public class NavigationEntity {

    @PrimaryKey(autoGenerate = true)
    private long id;
    private String title;
    private String url;
    private String icon;
    private String value;
    /**
     * The column default of 0 applies only to rows written by SQL that leaves the column out; an
     * entity built in Java already carries 0, since an int field starts at 0.
     */
    @ColumnInfo(defaultValue = "0")
    private int sorted_num;
    @ColumnInfo(defaultValue = "0")
    private int type;
    /**
     * SQLite has no date type, so Room needs a Date type converter registered on the database to
     * store this column.
     */
    private Date create_time;

    /**
     * For new rows. The id stays 0, so insert lets SQLite assign it.
     */
    @Ignore
    public NavigationEntity(String title, String url, String icon, String value, int sorted_num, Date create_time) {
        this.title = title;
        this.url = url;
        this.icon = icon;
        this.value = value;
        this.sorted_num = sorted_num;
        this.create_time = create_time;
    }
}
