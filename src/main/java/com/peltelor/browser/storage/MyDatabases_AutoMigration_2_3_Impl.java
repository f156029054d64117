/*
 * Moves a version 2 database to version 3 by adding two columns to t_file_download, which the
 * 1-to-2 step created.
 */
package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_2_3_Impl extends Migration {
  public MyDatabases_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `t_file_download` ADD COLUMN `download_task_id` INTEGER DEFAULT NULL");
    // Existing download rows get my_percent 0 and download_task_id NULL.
    db.execSQL("ALTER TABLE `t_file_download` ADD COLUMN `my_percent` INTEGER NOT NULL DEFAULT 0");
  }
}
