/*
 * Declares the app's one Room database, stored in app.db at schema version 9, with one abstract
 * DAO accessor per table group. getInstance builds the instance lazily under a class lock and
 * returns the same object afterwards, and Injection calls it before creating each datasource. When
 * Room opens an older file, it chains the registered migrations in version order up to 9. Each
 * migration issues raw SQL that must leave the tables matching the entity classes Room validates
 * against. The shared converters let entities hold Date and Boolean fields.
 */
package com.peltelor.browser.storage;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.peltelor.browser.storage.bh.BrowserHistoryDao;
import com.peltelor.browser.storage.bh.BrowserHistoryEntity;
import com.peltelor.browser.storage.bookmark.BookMarkDao;
import com.peltelor.browser.storage.bookmark.BookMarkEntity;
import com.peltelor.browser.storage.channel.ChannelDao;
import com.peltelor.browser.storage.channel.ChannelEntity;
import com.peltelor.browser.storage.download.DownloadFileDao;
import com.peltelor.browser.storage.download.MyFileEntity;
import com.peltelor.browser.storage.folder.FolderDao;
import com.peltelor.browser.storage.folder.FolderEntity;
import com.peltelor.browser.storage.navigation.NavigationDao;
import com.peltelor.browser.storage.navigation.NavigationEntity;
import com.peltelor.browser.storage.search.SearchHistoryDao;
import com.peltelor.browser.storage.search.SearchHistoryEntity;
import com.peltelor.browser.storage.searchengine.SearchingEngineDao;
import com.peltelor.browser.storage.searchengine.SearchEngineEntity;

/**
 * Registering the converters at database level applies them to every entity and DAO listed here.
 * exportSchema makes Room's annotation processor write each version's schema as JSON at build
 * time.
 */
@TypeConverters({MyRoomTypeConverters.class})
@Database(entities = {BrowserHistoryEntity.class, SearchEngineEntity.class, BookMarkEntity.class,
        FolderEntity.class,
        MyFileEntity.class,
        NavigationEntity.class, SearchHistoryEntity.class, ChannelEntity.class}, version = 9, exportSchema = true)
public abstract class MyDatabases extends RoomDatabase {
    // volatile makes the write in getInstance visible to threads that read INSTANCE outside the
    // lock, which the double-checked pattern relies on.
    private static volatile MyDatabases INSTANCE;

    // SQLite needs a value for a NOT NULL column added by ALTER TABLE, so every download row
    // already stored gets folder_id 0 from the DEFAULT.
    private static Migration migration3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Exceptions are printed and not rethrown, so a failed statement does not stop Room's
            // upgrade. Any later statements in the same try block are skipped.
            try {
                database.execSQL("ALTER TABLE t_file_download " + " ADD COLUMN folder_id INTEGER NOT NULL DEFAULT 0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private static Migration migration4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            try {
                database.execSQL("CREATE TABLE IF NOT EXISTS t_folder_mark ("
                        + "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "name TEXT, "
                        + "type INTEGER NOT NULL DEFAULT 0, "
                        + "pid INTEGER NOT NULL DEFAULT 0, "
                        + "create_time INTEGER)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * 导航表、以及搜索历史表
     */
    private static Migration migration5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            try {
                // These columns, plus the type column added in 7 to 8, must match
                // NavigationEntity, because Room compares the migrated table with the entity once
                // the chain ends.
                database.execSQL("CREATE TABLE IF NOT EXISTS t_navigation ("
                        + "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "title TEXT, "
                        + "url TEXT, "
                        + "icon TEXT, "
                        + "value TEXT, "
                        + "sorted_num INTEGER NOT NULL DEFAULT 0, "
                        + "create_time INTEGER)");
                database.execSQL("CREATE TABLE IF NOT EXISTS t_search_history ("
                        + "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "title TEXT, "
                        + "create_time INTEGER)");
                // icoLocation has no NOT NULL or default, so existing bookmarks read it as null.
                database.execSQL("ALTER TABLE t_book_mark " + " ADD COLUMN icoLocation TEXT");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * 文件夹、书签增加 online_id 与 edit_time，导航增加 type
     */
    private static Migration migration7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            try {
                // Existing folder and bookmark rows get online_id 0 through the default, while
                // edit_time stays null.
                database.execSQL("ALTER TABLE t_folder_mark " + " ADD COLUMN online_id INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE t_folder_mark " + " ADD COLUMN edit_time INTEGER");
                database.execSQL("ALTER TABLE t_book_mark " + " ADD COLUMN online_id INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE t_book_mark " + " ADD COLUMN edit_time INTEGER");

                database.execSQL("ALTER TABLE t_navigation " + " ADD COLUMN type INTEGER NOT NULL DEFAULT 0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private static Migration migration8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            try {
                // value, is_select and sort are NOT NULL with no defaults, so every insert must
                // supply them. That is harmless here because the new table starts empty.
                database.execSQL("CREATE TABLE IF NOT EXISTS t_channel ("
                        + "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "name TEXT, "
                        + "value INTEGER NOT NULL, "
                        + "is_select INTEGER NOT NULL, "
                        + "sort INTEGER NOT NULL, "
                        + "create_time INTEGER, "
                        + "edit_time INTEGER)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // The first caller finds INSTANCE null, takes the lock, checks again and builds. A thread that
    // waited on the lock sees the built instance at its second check and returns it without
    // building another.
    public static MyDatabases getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (MyDatabases.class) {
                if (INSTANCE == null) {
                    // The application context keeps the long-lived singleton from holding an
                    // Activity. build() does not open the file. Room opens it and runs pending
                    // migrations on first access, so a version-7 file runs 7 to 8 and then 8 to 9.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), MyDatabases.class, "app.db")
                            .addMigrations(migration3_4)
                            .addMigrations(migration4_5)
                            .addMigrations(migration5_6)
                            .addMigrations(migration7_8)
                            .addMigrations(migration8_9)
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    // Room generates these accessor implementations.
    public abstract BrowserHistoryDao browserHistoryDao();

    public abstract SearchingEngineDao searchingEngineDao();

    public abstract BookMarkDao bookMarkDao();

    public abstract FolderDao folderDao();

    public abstract DownloadFileDao downloadFileDao();

    public abstract NavigationDao navigationDao();

    public abstract SearchHistoryDao searchHistoryDao();

    public abstract ChannelDao channelDao();
}
