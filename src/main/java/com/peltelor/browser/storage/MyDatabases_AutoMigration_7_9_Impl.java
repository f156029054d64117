/*
 * Upgrades version 7 directly to 9. It creates t_channel, rebuilds t_folder_mark and t_book_mark
 * by create, copy, drop and rename so their columns get the target types and defaults, and adds
 * type to t_navigation. For each table the steps must run in that order, because the copy reads
 * the old table that the drop removes.
 */
package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_7_9_Impl extends Migration {
  public MyDatabases_AutoMigration_7_9_Impl() {
    super(7, 9);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // t_channel has no earlier rows to carry over, so a plain create is enough.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_channel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `value` INTEGER NOT NULL, `is_select` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `create_time` INTEGER, `edit_time` INTEGER)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_t_folder_mark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `pid` INTEGER NOT NULL DEFAULT 0, `online_id` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER, `edit_time` INTEGER)");
    db.execSQL("INSERT INTO `_new_t_folder_mark` (`create_time`,`name`,`pid`,`id`,`type`,`online_id`) SELECT `create_time`,`name`,`pid`,`id`,`type`,`online_id` FROM `t_folder_mark`");
    db.execSQL("DROP TABLE `t_folder_mark`");
    db.execSQL("ALTER TABLE `_new_t_folder_mark` RENAME TO `t_folder_mark`");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_t_book_mark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT, `sorted_num` INTEGER NOT NULL DEFAULT 0, `folder_id` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER, `icoLocation` TEXT, `online_id` INTEGER NOT NULL DEFAULT 0, `edit_time` INTEGER)");
    // The insert and select lists pair columns by position, not by name. edit_time is omitted, so
    // it is NULL in every copied row.
    db.execSQL("INSERT INTO `_new_t_book_mark` (`icoLocation`,`create_time`,`id`,`title`,`folder_id`,`url`,`sorted_num`,`online_id`) SELECT `icoLocation`,`create_time`,`id`,`title`,`folder_id`,`url`,`sorted_num`,`online_id` FROM `t_book_mark`");
    db.execSQL("DROP TABLE `t_book_mark`");
    db.execSQL("ALTER TABLE `_new_t_book_mark` RENAME TO `t_book_mark`");
    // Existing navigation rows receive type 0 from the default.
    db.execSQL("ALTER TABLE `t_navigation` ADD COLUMN `type` INTEGER NOT NULL DEFAULT 0");
  }
}
