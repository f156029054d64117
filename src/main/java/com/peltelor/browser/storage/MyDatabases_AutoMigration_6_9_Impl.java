/*
 * Upgrades a version-6 database directly to version 9 with the same in-place column additions as
 * the 6-to-8 step, then creates the t_channel table.
 */
package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_6_9_Impl extends Migration {
  public MyDatabases_AutoMigration_6_9_Impl() {
    super(6, 9);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `t_folder_mark` ADD COLUMN `edit_time` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `t_folder_mark` ADD COLUMN `online_id` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `edit_time` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `online_id` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `t_navigation` ADD COLUMN `type` INTEGER NOT NULL DEFAULT 0");
    // IF NOT EXISTS makes this a no-op when t_channel is already present, and a table of that name
    // with a different layout is left as it is.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_channel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `value` INTEGER NOT NULL, `is_select` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `create_time` INTEGER, `edit_time` INTEGER)");
  }
}
