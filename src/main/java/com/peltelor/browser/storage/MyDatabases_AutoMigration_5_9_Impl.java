package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_5_9_Impl extends Migration {
  public MyDatabases_AutoMigration_5_9_Impl() {
    // Room uses (5, 9) to match this object to an upgrade from stored version 5.
    super(5, 9);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // ADD COLUMN fails if the column exists, so t_folder_mark must still lack edit_time and
    // online_id.
    db.execSQL("ALTER TABLE `t_folder_mark` ADD COLUMN `edit_time` INTEGER DEFAULT NULL");
    // The non-null default 0 lets SQLite add this NOT NULL column to a table that already holds
    // rows.
    db.execSQL("ALTER TABLE `t_folder_mark` ADD COLUMN `online_id` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `icoLocation` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `edit_time` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `online_id` INTEGER NOT NULL DEFAULT 0");
    // No defaults are given for value, is_select or sort, so inserts must supply them.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_channel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT"
        + " NOT NULL, `name` TEXT, `value` INTEGER NOT NULL, `is_select` INTEGER NOT NULL, `sort`"
        + " INTEGER NOT NULL, `create_time` INTEGER, `edit_time` INTEGER)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_search_history` (`id` INTEGER PRIMARY KEY"
        + " AUTOINCREMENT NOT NULL, `title` TEXT, `create_time` INTEGER)");
    // sorted_num and type start at 0 when an insert omits them.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_navigation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT"
        + " NOT NULL, `title` TEXT, `url` TEXT, `icon` TEXT, `value` TEXT, `sorted_num` INTEGER"
        + " NOT NULL DEFAULT 0, `type` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER)");
  }
}
