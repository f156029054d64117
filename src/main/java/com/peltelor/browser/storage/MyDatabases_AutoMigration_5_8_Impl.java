package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_5_8_Impl extends Migration {
  public MyDatabases_AutoMigration_5_8_Impl() {
    // Room matches (5, 8) with the stored and requested versions.
    super(5, 8);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing folder rows get NULL here and 0 in online_id.
    db.execSQL("ALTER TABLE `t_folder_mark` ADD COLUMN `edit_time` INTEGER DEFAULT NULL");
    // A NOT NULL column can be added only with a non-null default, hence DEFAULT 0.
    db.execSQL("ALTER TABLE `t_folder_mark` ADD COLUMN `online_id` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `icoLocation` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `edit_time` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `online_id` INTEGER NOT NULL DEFAULT 0");
    // IF NOT EXISTS makes this a no-op when the table is already there.
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_search_history` (`id` INTEGER PRIMARY KEY"
        + " AUTOINCREMENT NOT NULL, `title` TEXT, `create_time` INTEGER)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_navigation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT"
        + " NOT NULL, `title` TEXT, `url` TEXT, `icon` TEXT, `value` TEXT, `sorted_num` INTEGER"
        + " NOT NULL DEFAULT 0, `type` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER)");
  }
}
