/*
 * Upgrades a database at schema version 1 straight to version 8 in one step: four columns are
 * appended to t_book_mark, and t_file_download, t_folder_mark, t_search_history and t_navigation
 * are created if absent. Every statement is a separate execSQL on the connection handed to
 * migrate, and they run in written order.
 */
package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_1_8_Impl extends Migration {
  public MyDatabases_AutoMigration_1_8_Impl() {
    // The pair (1, 8) is what Room compares with the stored and requested schema versions, so
    // changing either number retargets the whole statement list.
    super(1, 8);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing bookmark rows end with NULL here and in edit_time, and with 0 in folder_id and
    // online_id. For example, a row with id 3 reads icoLocation NULL and folder_id 0 afterwards.
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `icoLocation` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `edit_time` INTEGER DEFAULT NULL");
    // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given, so DEFAULT 0 is
    // required here and on online_id.
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `folder_id` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `online_id` INTEGER NOT NULL DEFAULT 0");
    // IF NOT EXISTS turns this into a no-op when the table is present, and the existing table then
    // keeps its own columns instead of taking this shape.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_file_download` (`id` INTEGER PRIMARY KEY"
        + " AUTOINCREMENT NOT NULL, `file_name` TEXT, `url` TEXT, `path` TEXT,"
        + " `download_task_id` INTEGER, `len` INTEGER NOT NULL, `finished` INTEGER NOT NULL,"
        + " `my_percent` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER, `state` INTEGER NOT"
        + " NULL)");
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
