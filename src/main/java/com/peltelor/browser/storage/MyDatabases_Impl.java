/*
 * Room database implementation for eight tables (search engines, browser history, bookmarks, file
 * downloads, bookmark folders, navigation entries, search history and channels) at schema version
 * 9. The runtime first calls createOpenHelper and createInvalidationTracker; the SQLite callback
 * built in createOpenHelper then creates, drops, opens or validates the schema when the file is
 * opened. On open, the database handle is stored and the invalidation tracker is installed before
 * any user callback runs. Each DAO accessor creates its implementation at most once with
 * double-checked locking and hands it this database, so every DAO shares one connection helper and
 * one tracker.
 */
package com.peltelor.browser.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.peltelor.browser.storage.bh.BrowserHistoryDao;
import com.peltelor.browser.storage.bh.BrowserHistoryDao_Impl;
import com.peltelor.browser.storage.bookmark.BookMarkDao;
import com.peltelor.browser.storage.bookmark.BookMarkDao_Impl;
import com.peltelor.browser.storage.channel.ChannelDao;
import com.peltelor.browser.storage.channel.ChannelDao_Impl;
import com.peltelor.browser.storage.download.DownloadFileDao;
import com.peltelor.browser.storage.download.DownloadFileDao_Impl;
import com.peltelor.browser.storage.folder.FolderDao;
import com.peltelor.browser.storage.folder.FolderDao_Impl;
import com.peltelor.browser.storage.navigation.NavigationDao;
import com.peltelor.browser.storage.navigation.NavigationDao_Impl;
import com.peltelor.browser.storage.search.SearchHistoryDao;
import com.peltelor.browser.storage.search.SearchHistoryDao_Impl;
import com.peltelor.browser.storage.searchengine.SearchingEngineDao;
import com.peltelor.browser.storage.searchengine.SearchingEngineDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class; the eight table names appear in four places (create, drop, validate and
 * clear, plus the tracker list), so a table added or renamed must change in all of them together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabases_Impl extends MyDatabases {
  // Each DAO field stays null until its accessor first runs; volatile lets the unlocked fast path
  // in an accessor see a fully built instance written by another thread.
  private volatile BookMarkDao _bookMarkDao;

  private volatile BrowserHistoryDao _browserHistoryDao;

  private volatile ChannelDao _channelDao;

  private volatile DownloadFileDao _downloadFileDao;

  private volatile FolderDao _folderDao;

  private volatile NavigationDao _navigationDao;

  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile SearchingEngineDao _searchingEngineDao;

  // Nothing is opened here: the callback only runs once the returned helper first opens the
  // database, which is when the create, migrate and validate steps below take place.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate number 9 is the schema version; the helper compares it with the version stored
    // in the file to choose between creating tables, migrating or just opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      // Runs only on a file with no schema; IF NOT EXISTS keeps each statement harmless if a table
      // is already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // sorted_num defaults to 1 here, unlike the other tables where it defaults to 0; the "1"
        // in onValidateSchema must stay equal to this default or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_search_engine` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `pcUrl` TEXT, `mobileUrl` TEXT, `backendKeyword` TEXT, `sorted_num` INTEGER NOT NULL DEFAULT 1, `selected` INTEGER NOT NULL)");
        // Non-unique index on selected; onValidateSchema expects exactly this name and column
        // list.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_search_engine_selected` ON `t_search_engine` (`selected`)");
        // The title default is a quoted string literal; validation compares against the same text
        // including its single quotes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_browser_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT DEFAULT '网页', `url` TEXT, `icoLocation` TEXT, `event_time` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_book_mark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT, `sorted_num` INTEGER NOT NULL DEFAULT 0, `folder_id` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER, `icoLocation` TEXT, `online_id` INTEGER NOT NULL DEFAULT 0, `edit_time` INTEGER)");
        // len, finished and state are NOT NULL with no default, so every insert into this table
        // must supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_file_download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_name` TEXT, `url` TEXT, `path` TEXT, `download_task_id` INTEGER, `len` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `my_percent` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER, `state` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_folder_mark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `pid` INTEGER NOT NULL DEFAULT 0, `online_id` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER, `edit_time` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_navigation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT, `icon` TEXT, `value` TEXT, `sorted_num` INTEGER NOT NULL DEFAULT 0, `type` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `create_time` INTEGER)");
        // value, is_select and sort are NOT NULL with no default, so inserts must supply all
        // three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_channel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `value` INTEGER NOT NULL, `is_select` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `create_time` INTEGER, `edit_time` INTEGER)");
        // Single-row bookkeeping table kept apart from the entity tables; dropAllTables and
        // clearAllTables leave it in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash under fixed id 42; INSERT OR REPLACE keeps it to one row. The
        // string equals the identity hash given to RoomOpenHelper below, so a later open can tell
        // the file matches this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a27122485dc4fd4744a76f3dd08f5844')");
      }

      // Drops the eight entity tables for a destructive migration, then tells each registered
      // callback so it can react to the data loss.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_search_engine`");
        _db.execSQL("DROP TABLE IF EXISTS `t_browser_history`");
        _db.execSQL("DROP TABLE IF EXISTS `t_book_mark`");
        _db.execSQL("DROP TABLE IF EXISTS `t_file_download`");
        _db.execSQL("DROP TABLE IF EXISTS `t_folder_mark`");
        _db.execSQL("DROP TABLE IF EXISTS `t_navigation`");
        _db.execSQL("DROP TABLE IF EXISTS `t_search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `t_channel`");
        // mCallbacks is null when no callbacks were registered; the indexed loop reads the size
        // once.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file; only forwards the event to registered callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Order matters: mDatabase and the invalidation tracker are set before user callbacks, so a
      // callback that queries or observes tables already works through the tracker.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears full-text-search sync triggers before any migration runs; none of the eight tables
      // here is a full-text table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: with no views or full-text tables there is nothing to rebuild after a
      // migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected description of each table and compares it with what TableInfo.read
      // finds in the file. Checks run in a fixed order and return at the first mismatch, with a
      // message naming the table and entity class and printing both descriptions; success is
      // returned only after all eight match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTSearchEngine = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, type, not-null flag, primary key position, default SQL text
        // and origin; id is the only column with a non-zero key position.
        _columnsTSearchEngine.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSearchEngine.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSearchEngine.put("pcUrl", new TableInfo.Column("pcUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSearchEngine.put("mobileUrl", new TableInfo.Column("mobileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSearchEngine.put("backendKeyword", new TableInfo.Column("backendKeyword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is kept as SQL text, so "1" must match DEFAULT 1 in the CREATE statement
        // exactly; for example, a file built with DEFAULT 2 would fail this check.
        _columnsTSearchEngine.put("sorted_num", new TableInfo.Column("sorted_num", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTSearchEngine.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table here declares foreign keys, so every foreign key set is empty; a file with a
        // foreign key on any table would not match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTSearchEngine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTSearchEngine = new HashSet<TableInfo.Index>(1);
        // The false flag marks the index as non-unique, matching the plain CREATE INDEX above.
        _indicesTSearchEngine.add(new TableInfo.Index("index_t_search_engine_selected", false, Arrays.asList("selected")));
        final TableInfo _infoTSearchEngine = new TableInfo("t_search_engine", _columnsTSearchEngine, _foreignKeysTSearchEngine, _indicesTSearchEngine);
        final TableInfo _existingTSearchEngine = TableInfo.read(_db, "t_search_engine");
        // A mismatch stops the check here; later tables are not compared, so the message only ever
        // reports the first bad table.
        if (!_infoTSearchEngine.equals(_existingTSearchEngine)) {
          return new RoomOpenHelper.ValidationResult(false, "t_search_engine(com.peltelor.browser.storage.searchengine.SearchEngineEntity).\n"
                  + " Expected:\n" + _infoTSearchEngine + "\n"
                  + " Found:\n" + _existingTSearchEngine);
        }
        final HashMap<String, TableInfo.Column> _columnsTBrowserHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsTBrowserHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default carries its own single quotes, as written in the CREATE statement's
        // SQL text.
        _columnsTBrowserHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0, "'网页'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTBrowserHistory.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBrowserHistory.put("icoLocation", new TableInfo.Column("icoLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBrowserHistory.put("event_time", new TableInfo.Column("event_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBrowserHistory = new HashSet<TableInfo.ForeignKey>(0);
        // Empty index set: t_browser_history is created without indexes, and the same holds for
        // every table below it.
        final HashSet<TableInfo.Index> _indicesTBrowserHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBrowserHistory = new TableInfo("t_browser_history", _columnsTBrowserHistory, _foreignKeysTBrowserHistory, _indicesTBrowserHistory);
        final TableInfo _existingTBrowserHistory = TableInfo.read(_db, "t_browser_history");
        if (!_infoTBrowserHistory.equals(_existingTBrowserHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "t_browser_history(com.peltelor.browser.storage.bh.BrowserHistoryEntity).\n"
                  + " Expected:\n" + _infoTBrowserHistory + "\n"
                  + " Found:\n" + _existingTBrowserHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsTBookMark = new HashMap<String, TableInfo.Column>(9);
        _columnsTBookMark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookMark.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookMark.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sorted_num, folder_id and online_id are NOT NULL with default 0, matching the CREATE
        // statement for t_book_mark.
        _columnsTBookMark.put("sorted_num", new TableInfo.Column("sorted_num", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookMark.put("folder_id", new TableInfo.Column("folder_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookMark.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookMark.put("icoLocation", new TableInfo.Column("icoLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookMark.put("online_id", new TableInfo.Column("online_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookMark.put("edit_time", new TableInfo.Column("edit_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBookMark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBookMark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBookMark = new TableInfo("t_book_mark", _columnsTBookMark, _foreignKeysTBookMark, _indicesTBookMark);
        final TableInfo _existingTBookMark = TableInfo.read(_db, "t_book_mark");
        if (!_infoTBookMark.equals(_existingTBookMark)) {
          return new RoomOpenHelper.ValidationResult(false, "t_book_mark(com.peltelor.browser.storage.bookmark.BookMarkEntity).\n"
                  + " Expected:\n" + _infoTBookMark + "\n"
                  + " Found:\n" + _existingTBookMark);
        }
        final HashMap<String, TableInfo.Column> _columnsTFileDownload = new HashMap<String, TableInfo.Column>(10);
        _columnsTFileDownload.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFileDownload.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFileDownload.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFileDownload.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFileDownload.put("download_task_id", new TableInfo.Column("download_task_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // len and finished are NOT NULL with a null default, matching columns declared without
        // DEFAULT.
        _columnsTFileDownload.put("len", new TableInfo.Column("len", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFileDownload.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFileDownload.put("my_percent", new TableInfo.Column("my_percent", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTFileDownload.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFileDownload.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTFileDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTFileDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTFileDownload = new TableInfo("t_file_download", _columnsTFileDownload, _foreignKeysTFileDownload, _indicesTFileDownload);
        final TableInfo _existingTFileDownload = TableInfo.read(_db, "t_file_download");
        if (!_infoTFileDownload.equals(_existingTFileDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "t_file_download(com.peltelor.browser.storage.download.MyFileEntity).\n"
                  + " Expected:\n" + _infoTFileDownload + "\n"
                  + " Found:\n" + _existingTFileDownload);
        }
        final HashMap<String, TableInfo.Column> _columnsTFolderMark = new HashMap<String, TableInfo.Column>(7);
        _columnsTFolderMark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolderMark.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolderMark.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // pid is NOT NULL with default 0, matching the CREATE statement; nothing here links it to
        // another row.
        _columnsTFolderMark.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolderMark.put("online_id", new TableInfo.Column("online_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolderMark.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolderMark.put("edit_time", new TableInfo.Column("edit_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTFolderMark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTFolderMark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTFolderMark = new TableInfo("t_folder_mark", _columnsTFolderMark, _foreignKeysTFolderMark, _indicesTFolderMark);
        final TableInfo _existingTFolderMark = TableInfo.read(_db, "t_folder_mark");
        if (!_infoTFolderMark.equals(_existingTFolderMark)) {
          return new RoomOpenHelper.ValidationResult(false, "t_folder_mark(com.peltelor.browser.storage.folder.FolderEntity).\n"
                  + " Expected:\n" + _infoTFolderMark + "\n"
                  + " Found:\n" + _existingTFolderMark);
        }
        final HashMap<String, TableInfo.Column> _columnsTNavigation = new HashMap<String, TableInfo.Column>(8);
        _columnsTNavigation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNavigation.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNavigation.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNavigation.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // value is TEXT in t_navigation but INTEGER in t_channel; each check compares against its
        // own table's declaration.
        _columnsTNavigation.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNavigation.put("sorted_num", new TableInfo.Column("sorted_num", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTNavigation.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTNavigation.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTNavigation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTNavigation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTNavigation = new TableInfo("t_navigation", _columnsTNavigation, _foreignKeysTNavigation, _indicesTNavigation);
        final TableInfo _existingTNavigation = TableInfo.read(_db, "t_navigation");
        if (!_infoTNavigation.equals(_existingTNavigation)) {
          return new RoomOpenHelper.ValidationResult(false, "t_navigation(com.peltelor.browser.storage.navigation.NavigationEntity).\n"
                  + " Expected:\n" + _infoTNavigation + "\n"
                  + " Found:\n" + _existingTNavigation);
        }
        final HashMap<String, TableInfo.Column> _columnsTSearchHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsTSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSearchHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Smallest table, three columns, so the map is sized 3.
        _columnsTSearchHistory.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTSearchHistory = new TableInfo("t_search_history", _columnsTSearchHistory, _foreignKeysTSearchHistory, _indicesTSearchHistory);
        final TableInfo _existingTSearchHistory = TableInfo.read(_db, "t_search_history");
        if (!_infoTSearchHistory.equals(_existingTSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "t_search_history(com.peltelor.browser.storage.search.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoTSearchHistory + "\n"
                  + " Found:\n" + _existingTSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsTChannel = new HashMap<String, TableInfo.Column>(7);
        _columnsTChannel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTChannel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTChannel.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // is_select and sort are NOT NULL with no default, matching the CREATE statement.
        _columnsTChannel.put("is_select", new TableInfo.Column("is_select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTChannel.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTChannel.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTChannel.put("edit_time", new TableInfo.Column("edit_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTChannel = new TableInfo("t_channel", _columnsTChannel, _foreignKeysTChannel, _indicesTChannel);
        final TableInfo _existingTChannel = TableInfo.read(_db, "t_channel");
        if (!_infoTChannel.equals(_existingTChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "t_channel(com.peltelor.browser.storage.channel.ChannelEntity).\n"
                  + " Expected:\n" + _infoTChannel + "\n"
                  + " Found:\n" + _existingTChannel);
        }
        // Reached only when all eight tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a27122485dc4fd4744a76f3dd08f5844", "5fdcd28489cc49400109ba8f4796d75c");
    // The database file name and context come from the configuration; the callback above is
    // attached so the helper drives creation and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory from the configuration decides which SQLite implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No shadow or view tables exist, so both maps are empty; the eight names passed are the tables
  // whose changes observers can be told about, and a table left out of this list would never
  // signal a change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_search_engine","t_browser_history","t_book_mark","t_file_download","t_folder_mark","t_navigation","t_search_history","t_channel");
  }

  // Deletes every row of the eight tables in one transaction while keeping the schema and
  // room_master_table. assertNotMainThread rejects a call made on the main thread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls all eight deletes back.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_search_engine`");
      _db.execSQL("DELETE FROM `t_browser_history`");
      _db.execSQL("DELETE FROM `t_book_mark`");
      _db.execSQL("DELETE FROM `t_file_download`");
      _db.execSQL("DELETE FROM `t_folder_mark`");
      _db.execSQL("DELETE FROM `t_navigation`");
      _db.execSQL("DELETE FROM `t_search_history`");
      _db.execSQL("DELETE FROM `t_channel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The finally steps run even after a failed delete: a full WAL checkpoint copies the log
      // into the main file, then VACUUM shrinks it, which SQLite refuses inside a transaction,
      // hence the inTransaction check when an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the eight DAO interfaces to the converter classes its implementation reports
  // needing, so the runtime can check them against the converters given when the database was
  // built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BrowserHistoryDao.class, BrowserHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchingEngineDao.class, SearchingEngineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookMarkDao.class, BookMarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadFileDao.class, DownloadFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FolderDao.class, FolderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NavigationDao.class, NavigationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelDao.class, ChannelDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the unlocked read returns an existing DAO; otherwise the lock on this
  // and the second null check ensure only one instance is ever created, even when two threads
  // arrive together.
  @Override
  public BrowserHistoryDao browserHistoryDao() {
    if (_browserHistoryDao != null) {
      return _browserHistoryDao;
    } else {
      synchronized(this) {
        if(_browserHistoryDao == null) {
          // The DAO receives this database, so its queries use the shared open helper and
          // invalidation tracker.
          _browserHistoryDao = new BrowserHistoryDao_Impl(this);
        }
        return _browserHistoryDao;
      }
    }
  }

  // Same locking pattern; it shares the monitor of this with every other accessor, so first-time
  // creation of different DAOs is serialized.
  @Override
  public SearchingEngineDao searchingEngineDao() {
    if (_searchingEngineDao != null) {
      return _searchingEngineDao;
    } else {
      synchronized(this) {
        if(_searchingEngineDao == null) {
          _searchingEngineDao = new SearchingEngineDao_Impl(this);
        }
        return _searchingEngineDao;
      }
    }
  }

  // Same double-checked creation as the other accessors; later calls return the cached instance
  // without locking.
  @Override
  public BookMarkDao bookMarkDao() {
    if (_bookMarkDao != null) {
      return _bookMarkDao;
    } else {
      synchronized(this) {
        if(_bookMarkDao == null) {
          _bookMarkDao = new BookMarkDao_Impl(this);
        }
        return _bookMarkDao;
      }
    }
  }

  // Same double-checked creation; the instance lives as long as this database object.
  @Override
  public DownloadFileDao downloadFileDao() {
    if (_downloadFileDao != null) {
      return _downloadFileDao;
    } else {
      synchronized(this) {
        if(_downloadFileDao == null) {
          _downloadFileDao = new DownloadFileDao_Impl(this);
        }
        return _downloadFileDao;
      }
    }
  }

  // Same double-checked creation, with the lock on this database object.
  @Override
  public FolderDao folderDao() {
    if (_folderDao != null) {
      return _folderDao;
    } else {
      synchronized(this) {
        if(_folderDao == null) {
          _folderDao = new FolderDao_Impl(this);
        }
        return _folderDao;
      }
    }
  }

  // Same double-checked creation; the return inside the lock hands back the value this thread or
  // another one stored.
  @Override
  public NavigationDao navigationDao() {
    if (_navigationDao != null) {
      return _navigationDao;
    } else {
      synchronized(this) {
        if(_navigationDao == null) {
          _navigationDao = new NavigationDao_Impl(this);
        }
        return _navigationDao;
      }
    }
  }

  // Same double-checked creation; the volatile field makes the unlocked fast path read a fully
  // built instance.
  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  // Last accessor, same pattern; every DAO field is set at most once and never cleared.
  @Override
  public ChannelDao channelDao() {
    if (_channelDao != null) {
      return _channelDao;
    } else {
      synchronized(this) {
        if(_channelDao == null) {
          _channelDao = new ChannelDao_Impl(this);
        }
        return _channelDao;
      }
    }
  }
}
