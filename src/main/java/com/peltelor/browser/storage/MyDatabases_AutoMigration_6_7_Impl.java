/*
 * Declares the Room step from schema 6 to 7, which runs no SQL, so only the stored version number
 * changes.
 */
package com.peltelor.browser.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyDatabases_AutoMigration_6_7_Impl extends Migration {

    public MyDatabases_AutoMigration_6_7_Impl() {
        super(6, 7);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // no schema changes between these versions
    }
}
