/*
 * Moves a version 3 database to version 7 with the same statements as the 3-to-6 step.
 */
package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_3_7_Impl extends Migration {
  public MyDatabases_AutoMigration_3_7_Impl() {
    super(3, 7);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    // SQLite rejects ADD COLUMN for a name already present, so t_book_mark must not yet have
    // icoLocation or folder_id.
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `icoLocation` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `folder_id` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_folder_mark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `pid` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `create_time` INTEGER)");
    // t_navigation ids come from AUTOINCREMENT, so SQLite never hands out an id again after its
    // row is deleted.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_navigation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT, `icon` TEXT, `value` TEXT, `sorted_num` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER)");
  }
}
