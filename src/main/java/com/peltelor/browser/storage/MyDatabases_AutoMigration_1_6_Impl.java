/*
 * Takes a version 1 database to version 6 in one step. It adds two columns to the existing
 * t_book_mark table, then creates t_file_download, t_folder_mark, t_search_history and
 * t_navigation if each is absent.
 */
package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_1_6_Impl extends Migration {
  public MyDatabases_AutoMigration_1_6_Impl() {
    super(1, 6);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    // Existing bookmarks get a NULL icoLocation; SQLite rejects this ALTER if the column already
    // exists, so t_book_mark must match its version 1 shape.
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `icoLocation` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `folder_id` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_file_download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_name` TEXT, `url` TEXT, `path` TEXT, `download_task_id` INTEGER, `len` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `my_percent` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER, `state` INTEGER NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_folder_mark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `pid` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `create_time` INTEGER)");
    // sorted_num falls back to 0 when an insert leaves it out.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_navigation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT, `icon` TEXT, `value` TEXT, `sorted_num` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER)");
  }
}
