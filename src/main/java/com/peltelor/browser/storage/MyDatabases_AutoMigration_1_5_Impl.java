/*
 * Takes a version 1 database to version 5: it adds folder_id to the existing t_book_mark table,
 * then creates t_file_download and t_folder_mark if they are absent.
 */
package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_1_5_Impl extends Migration {
  public MyDatabases_AutoMigration_1_5_Impl() {
    super(1, 5);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    // SQLite needs a non-null default to add a NOT NULL column, so each existing bookmark gets
    // folder_id 0.
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `folder_id` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_file_download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_name` TEXT, `url` TEXT, `path` TEXT, `download_task_id` INTEGER, `len` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `my_percent` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER, `state` INTEGER NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_folder_mark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `pid` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER)");
  }
}
