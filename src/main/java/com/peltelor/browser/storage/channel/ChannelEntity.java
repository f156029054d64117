/*
 * Room row for t_channel: a labelled channel with an int code, a selection flag, a sort position
 * and two timestamps. Room builds instances through the full constructor and writes them through
 * the getters, while new rows come from the id-less constructor.
 */
package com.peltelor.browser.storage.channel;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "t_channel")
public class ChannelEntity {

    @Override
    public String toString() {
        return "ChannelEntity(id=" + this.getId() + ", name=" + this.getName() + ", value=" + this.getValue() + ", is_select=" + this.getIs_select() + ", sort=" + this.getSort() + ", create_time=" + this.getCreate_time() + ", edit_time=" + this.getEdit_time() + ")";
    }
    public void setCreate_time(final Date create_time) {
        this.create_time = create_time;
    }

    public void setEdit_time(final Date edit_time) {
        this.edit_time = edit_time;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void setIs_select(final int is_select) {
        this.is_select = is_select;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setSort(final int sort) {
        this.sort = sort;
    }

    public void setValue(final int value) {
        this.value = value;
    }

    /**
     * Left at 0 by the id-less constructor; the DAO insert maps 0 to NULL so SQLite generates the
     * key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private int value;
    /**
     * Stored as a plain integer; the DAO can reset it on every row at once, and the defaults start
     * it at 0.
     */
    private int is_select;
    /**
     * Read queries order by this value, ascending.
     */
    private int sort;
    /**
     * Both dates go through MyRoomTypeConverters as nullable Long timestamps.
     */
    private Date create_time;
    private Date edit_time;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public int getIs_select() {
        return is_select;
    }

    public int getSort() {
        return sort;
    }

    public Date getCreate_time() {
        return create_time;
    }

    public Date getEdit_time() {
        return edit_time;
    }

    public ChannelEntity(int id, String name, int value, int is_select, int sort, Date create_time, Date edit_time) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.sort = sort;
        this.is_select = is_select;
        this.create_time = create_time;
        this.edit_time = edit_time;
    }
    /**
     * Excluded from Room's choice of constructor; id keeps its default 0 until the row is
     * inserted.
     */
    @Ignore
    public ChannelEntity(String name, int value,int is_select, int sort,Date create_time, Date edit_time) {
        this.name = name;
        this.value = value;
        this.is_select = is_select;
        this.sort = sort;
        this.create_time = create_time;
        this.edit_time = edit_time;
    }
}
