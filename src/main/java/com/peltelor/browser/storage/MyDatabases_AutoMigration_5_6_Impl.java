/*
 * Upgrades a Room database from schema version 5 to 6. It adds one nullable column to the bookmark
 * table and creates the search history and navigation tables, all inside the single migrate call.
 */
package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_5_6_Impl extends Migration {

    public MyDatabases_AutoMigration_5_6_Impl() {
        super(5, 6);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // Existing bookmark rows receive NULL in the new column.
        database.execSQL("ALTER TABLE `t_book_mark` ADD COLUMN `icoLocation` TEXT DEFAULT NULL");
        // With IF NOT EXISTS, the statement does nothing when a table of that name is already
        // present.
        database.execSQL("CREATE TABLE IF NOT EXISTS `t_search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `create_time` INTEGER)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `t_navigation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT, `icon` TEXT, `value` TEXT, `sorted_num` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER)");
    }
}
