/*
 * Room row type for t_browser_history, with Lombok supplying getters, setters, toString and both
 * constructors.
 */
package com.peltelor.browser.storage.bh;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * One visited page. id stays null until the row is inserted; event_time is stored as a long.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Entity(tableName = "t_browser_history")
public class BrowserHistoryEntity {

    @PrimaryKey(autoGenerate = true)
    private Long id;
    /**
     * An SQL column default: it applies only when an insert leaves title out, not when null is
     * bound for it.
     */
    @ColumnInfo(defaultValue = "'网页'")
    private String title;
    private String url;
    private String icoLocation;
    @ColumnInfo(name = "event_time")
    private Date eventTime;
}
