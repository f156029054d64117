/*
 * Lets Room store Date as epoch-millisecond Long and Boolean as Integer, passing null dates
 * through as null.
 */
package com.peltelor.browser.storage;

import androidx.room.TypeConverter;

import java.util.Date;

public class MyRoomTypeConverters {
    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static Integer booleanToInt(Boolean aBoolean) {
        return aBoolean != null && aBoolean ? 1 : 0;
    }

    @TypeConverter
    public static Boolean intToBoolean(Integer integer) {
        // Null, or any value other than 1 such as 2, reads back as false.
        return integer != null && integer == 1;
    }
}
