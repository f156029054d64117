/*
 * Covers the step from version 3 to 4; migrate runs no statements, leaving every table as it is.
 */
package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_3_4_Impl extends Migration {
  public MyDatabases_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
  }
}
