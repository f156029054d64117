/*
 * Moves a version 2 database to version 7 using the same statements, in the same order, as the
 * 2-to-6 step.
 */
package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_2_7_Impl extends Migration {
  public MyDatabases_AutoMigration_2_7_Impl() {
    super(2, 7);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    // A download that existed at version 2 reads download_task_id NULL and my_percent 0 after this
    // step.
    db.execSQL("ALTER TABLE `t_file_download` ADD COLUMN `download_task_id` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `t_file_download` ADD COLUMN `my_percent` INTEGER NOT NULL DEFAULT 0");
    // icoLocation may stay NULL, while folder_id is NOT NULL and so needs DEFAULT 0 for SQLite to
    // add it to rows already present.
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `icoLocation` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `folder_id` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_folder_mark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `pid` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `create_time` INTEGER)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_navigation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT, `icon` TEXT, `value` TEXT, `sorted_num` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER)");
  }
}
