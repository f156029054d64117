/*
 * Takes a version 1 database to version 3 in one step by creating t_file_download with the
 * download_task_id and my_percent columns already in place.
 */
package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_1_3_Impl extends Migration {
  public MyDatabases_AutoMigration_1_3_Impl() {
    super(1, 3);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    // Omitted my_percent values become 0, matching the 2-to-3 step.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_file_download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_name` TEXT, `url` TEXT, `path` TEXT, `download_task_id` INTEGER, `len` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `my_percent` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER, `state` INTEGER NOT NULL)");
  }
}
