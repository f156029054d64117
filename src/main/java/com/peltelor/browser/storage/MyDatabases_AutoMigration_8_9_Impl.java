/*
 * Upgrades version 8 to 9 by adding the empty t_channel table; no existing table or row is
 * changed.
 */
package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_8_9_Impl extends Migration {
  public MyDatabases_AutoMigration_8_9_Impl() {
    // Room picks this step by its start version 8 and end version 9.
    super(8, 9);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `t_channel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `value` INTEGER NOT NULL, `is_select` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `create_time` INTEGER, `edit_time` INTEGER)");
  }
}
