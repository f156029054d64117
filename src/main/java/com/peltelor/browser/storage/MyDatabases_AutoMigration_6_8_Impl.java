/*
 * Upgrades a version-6 database straight to version 8 by adding columns in place. Existing rows in
 * the three tables keep their data and take each new column's default.
 */
package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_6_8_Impl extends Migration {
  public MyDatabases_AutoMigration_6_8_Impl() {
    super(6, 8);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `t_folder_mark` ADD COLUMN `edit_time` INTEGER DEFAULT NULL");
    // SQLite only accepts ADD COLUMN with NOT NULL when a non-null DEFAULT is given, so existing
    // rows get 0 here.
    db.execSQL("ALTER TABLE `t_folder_mark` ADD COLUMN `online_id` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `edit_time` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `online_id` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `t_navigation` ADD COLUMN `type` INTEGER NOT NULL DEFAULT 0");
  }
}
