/*
 * One Room row of t_folder_mark, with Lombok supplying the getters, setters and toString that the
 * DAO's binding code calls. The DAO builds loaded rows through the full constructor, whose long id
 * means a loaded folder always has an id.
 */
package com.peltelor.browser.storage.folder;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A bookmark folder. type 0 is a default folder, 1 a user folder; pid is the parent folder's id
 * (0 = top level).
 */
@Getter
@Setter
@ToString
@Entity(tableName = "t_folder_mark")
public class FolderEntity {

    /**
     * Boxed so an unsaved folder can hold null; an update or delete with a null id matches no row.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String name;
    /**
     * An SQL column default; the DAO's insert binds every column, so the default applies only to
     * rows written without naming the column.
     */
    @ColumnInfo(defaultValue = "0")
    private int type;
    @ColumnInfo(defaultValue = "0")
    private int pid;
    @ColumnInfo(defaultValue = "0")
    private int online_id;
    private Date create_time;
    private Date edit_time;

    /**
     * The id is a primitive long, so callers may pass int, Integer or long ids.
     */
    public FolderEntity(long id, String name, int type, int pid, Date create_time, Date edit_time, int online_id) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.pid = pid;
        this.create_time = create_time;
        this.edit_time = edit_time;
        this.online_id = online_id;
    }

    /**
     * For new rows. The id stays null, so insert lets SQLite assign it.
     */
    @Ignore
    public FolderEntity(String name, int type, int pid, Date create_time, Date edit_time) {
        this.name = name;
        this.type = type;
        this.pid = pid;
        this.create_time = create_time;
        this.edit_time = edit_time;
    }
}
