package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_2_8_Impl extends Migration {
  public MyDatabases_AutoMigration_2_8_Impl() {
    // Room matches this object against stored version 2 and target version 8.
    super(2, 8);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // This column is nullable with DEFAULT NULL, so existing download rows read NULL here while
    // my_percent starts at 0.
    db.execSQL("ALTER TABLE `t_file_download` ADD COLUMN `download_task_id` INTEGER DEFAULT NULL");
    // The non-null default 0 lets SQLite add a NOT NULL column to a table that may already hold
    // rows.
    db.execSQL("ALTER TABLE `t_file_download` ADD COLUMN `my_percent` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `icoLocation` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `edit_time` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `folder_id` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `online_id` INTEGER NOT NULL DEFAULT 0");
    // IF NOT EXISTS skips creation without error when the table is present, and its existing
    // columns stay unchanged.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_folder_mark` (`id` INTEGER PRIMARY KEY"
        + " AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `pid` INTEGER"
        + " NOT NULL DEFAULT 0, `online_id` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER,"
        + " `edit_time` INTEGER)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_search_history` (`id` INTEGER PRIMARY KEY"
        + " AUTOINCREMENT NOT NULL, `title` TEXT, `create_time` INTEGER)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_navigation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT"
        + " NOT NULL, `title` TEXT, `url` TEXT, `icon` TEXT, `value` TEXT, `sorted_num` INTEGER"
        + " NOT NULL DEFAULT 0, `type` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER)");
  }
}
