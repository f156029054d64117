/*
 * Room entity for one row of t_search_history. Lombok supplies accessors, toString and the
 * all-fields constructor, which the DAO uses to rebuild rows from the cursor.
 */
package com.peltelor.browser.storage.search;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
@Entity(tableName = "t_search_history")
public class SearchHistoryEntity {

    @PrimaryKey(autoGenerate = true)
    private long id;
    private String title;
    private Date create_time;

    /**
     * Leaves id at 0, which the insert turns into NULL so SQLite assigns a new id.
     */
    @Ignore
    public SearchHistoryEntity(String title, Date create_time) {
        this.title = title;
        this.create_time = create_time;
    }

}
