/*
 * Moves a version 2 database to version 4 with the same two t_file_download columns as the 2-to-3
 * step, since the 3-to-4 step changes nothing.
 */
package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_2_4_Impl extends Migration {
  public MyDatabases_AutoMigration_2_4_Impl() {
    super(2, 4);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `t_file_download` ADD COLUMN `download_task_id` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `t_file_download` ADD COLUMN `my_percent` INTEGER NOT NULL DEFAULT 0");
  }
}
