package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_1_9_Impl extends Migration {
  public MyDatabases_AutoMigration_1_9_Impl() {
    // Room compares start 1 and end 9 with the stored and requested schema versions.
    super(1, 9);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Each ADD COLUMN raises an error if the column already exists, so this list assumes
    // t_book_mark is still in its version 1 shape.
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `icoLocation` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `edit_time` INTEGER DEFAULT NULL");
    // SQLite accepts a NOT NULL added column only with a non-null default; rows already in the
    // table get 0 here and in online_id.
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `folder_id` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `online_id` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_file_download` (`id` INTEGER PRIMARY KEY"
        + " AUTOINCREMENT NOT NULL, `file_name` TEXT, `url` TEXT, `path` TEXT,"
        + " `download_task_id` INTEGER, `len` INTEGER NOT NULL, `finished` INTEGER NOT NULL,"
        + " `my_percent` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER, `state` INTEGER NOT"
        + " NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_folder_mark` (`id` INTEGER PRIMARY KEY"
        + " AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `pid` INTEGER"
        + " NOT NULL DEFAULT 0, `online_id` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER,"
        + " `edit_time` INTEGER)");
    // t_channel has no defaults on value, is_select or sort, so every insert must supply all three
    // or fail the NOT NULL checks.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_channel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT"
        + " NOT NULL, `name` TEXT, `value` INTEGER NOT NULL, `is_select` INTEGER NOT NULL, `sort`"
        + " INTEGER NOT NULL, `create_time` INTEGER, `edit_time` INTEGER)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_search_history` (`id` INTEGER PRIMARY KEY"
        + " AUTOINCREMENT NOT NULL, `title` TEXT, `create_time` INTEGER)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_navigation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT"
        + " NOT NULL, `title` TEXT, `url` TEXT, `icon` TEXT, `value` TEXT, `sorted_num` INTEGER"
        + " NOT NULL DEFAULT 0, `type` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER)");
  }
}
