/*
 * Upgrades a version 1 database straight to version 2 by adding the t_file_download table.
 */
package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_1_2_Impl extends Migration {
  public MyDatabases_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    // IF NOT EXISTS leaves an existing t_file_download as it is, so a rerun does not fail.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_file_download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_name` TEXT, `url` TEXT, `path` TEXT, `len` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `create_time` INTEGER, `state` INTEGER NOT NULL)");
  }
}
