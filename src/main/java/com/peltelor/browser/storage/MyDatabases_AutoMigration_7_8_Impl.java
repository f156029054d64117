/*
 * Upgrades version 7 to 8 by rebuilding t_folder_mark and t_book_mark rather than altering them.
 * Each is recreated under a temporary name with the target columns and defaults. The old rows are
 * copied across, then the old table is dropped and the new one renamed into place. t_navigation
 * only gains a column.
 */
package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_7_8_Impl extends Migration {
  public MyDatabases_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_t_folder_mark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `pid` INTEGER NOT NULL DEFAULT 0, `online_id` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER, `edit_time` INTEGER)");
    // edit_time is left out of the column list, so every copied row gets NULL there, and id is
    // copied, so existing keys are kept.
    db.execSQL("INSERT INTO `_new_t_folder_mark` (`create_time`,`name`,`pid`,`id`,`type`,`online_id`) SELECT `create_time`,`name`,`pid`,`id`,`type`,`online_id` FROM `t_folder_mark`");
    // The drop must come before the rename, since the rename fails while a table named
    // t_folder_mark still exists.
    db.execSQL("DROP TABLE `t_folder_mark`");
    db.execSQL("ALTER TABLE `_new_t_folder_mark` RENAME TO `t_folder_mark`");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_t_book_mark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT, `sorted_num` INTEGER NOT NULL DEFAULT 0, `folder_id` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER, `icoLocation` TEXT, `online_id` INTEGER NOT NULL DEFAULT 0, `edit_time` INTEGER)");
    db.execSQL("INSERT INTO `_new_t_book_mark` (`icoLocation`,`create_time`,`id`,`title`,`folder_id`,`url`,`sorted_num`,`online_id`) SELECT `icoLocation`,`create_time`,`id`,`title`,`folder_id`,`url`,`sorted_num`,`online_id` FROM `t_book_mark`");
    db.execSQL("DROP TABLE `t_book_mark`");
    db.execSQL("ALTER TABLE `_new_t_book_mark` RENAME TO `t_book_mark`");
    db.execSQL("ALTER TABLE `t_navigation` ADD COLUMN `type` INTEGER NOT NULL DEFAULT 0");
  }
}
