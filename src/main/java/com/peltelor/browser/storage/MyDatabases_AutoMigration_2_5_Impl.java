/*
 * Moves a version 2 database to version 5: it extends t_file_download and t_book_mark with new
 * columns, then creates t_folder_mark if absent.
 */
package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_2_5_Impl extends Migration {
  public MyDatabases_AutoMigration_2_5_Impl() {
    super(2, 5);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `t_file_download` ADD COLUMN `download_task_id` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `t_file_download` ADD COLUMN `my_percent` INTEGER NOT NULL DEFAULT 0");
    // With DEFAULT 0, a version 2 table with 10 bookmarks ends with all 10 having folder_id 0.
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `folder_id` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_folder_mark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `pid` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER)");
  }
}
