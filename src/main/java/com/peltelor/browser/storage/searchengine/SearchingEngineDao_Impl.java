/*
 * Persists search-engine rows in the SQLite table t_search_engine through Room and maps them back
 * to SearchEngineEntity objects. Inserts go through one insertion adapter, while deletes and
 * updates use adapters keyed on the row id. Selection is handled by two reusable statements: one
 * clears the selected flag on every row and one sets it on a single id. Inserts and reads are
 * deferred into RxJava Completable and Single values that touch the database only when subscribed.
 * Deletes, updates and selection changes run synchronously on the calling thread, each inside its
 * own transaction.
 */
package com.peltelor.browser.storage.searchengine;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked","deprecation"})
public final class SearchingEngineDao_Impl extends SearchingEngineDao {
  // Shared database handle; every method begins and ends its transactions and runs its queries on
  // it, so all statements below see the same connection state.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchEngineEntity> __insertionAdapterOfSearchEngineEntity;

  private final EntityDeletionOrUpdateAdapter<SearchEngineEntity> __deletionAdapterOfSearchEngineEntity;

  private final EntityDeletionOrUpdateAdapter<SearchEngineEntity> __updateAdapterOfSearchEngineEntity;

  // Compiled once and reused: acquire() hands out the statement and release() returns it, so each
  // use must pair the two.
  private final SharedSQLiteStatement __preparedStmtOfSetupSelectEngine;

  private final SharedSQLiteStatement __preparedStmtOfResetSelectedEngine;

  public SearchingEngineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchEngineEntity = new EntityInsertionAdapter<SearchEngineEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL and any other id unchanged, e.g. id 7 is stored as
        // 7. OR ABORT makes a constraint conflict throw, which ends the surrounding transaction
        // without marking it successful.
        return "INSERT OR ABORT INTO `t_search_engine` (`id`,`name`,`pcUrl`,`mobileUrl`,`backendKeyword`,`sorted_num`,`selected`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchEngineEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPcUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPcUrl());
        }
        if (value.getMobileUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobileUrl());
        }
        if (value.getBackendKeyword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBackendKeyword());
        }
        stmt.bindLong(6, value.getSortedNum());
        final int _tmp;
        // The boolean is stored as an integer: true becomes 1 and false becomes 0, matching the
        // reads below that treat any nonzero value as true.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__deletionAdapterOfSearchEngineEntity = new EntityDeletionOrUpdateAdapter<SearchEngineEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_search_engine` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchEngineEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSearchEngineEntity = new EntityDeletionOrUpdateAdapter<SearchEngineEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list and the WHERE clause both take the entity's own id (bindings 1 and 8), so
        // this update rewrites an existing row's other columns but cannot move a row to a new id.
        return "UPDATE OR ABORT `t_search_engine` SET `id` = ?,`name` = ?,`pcUrl` = ?,`mobileUrl` = ?,`backendKeyword` = ?,`sorted_num` = ?,`selected` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchEngineEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPcUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPcUrl());
        }
        if (value.getMobileUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobileUrl());
        }
        if (value.getBackendKeyword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBackendKeyword());
        }
        stmt.bindLong(6, value.getSortedNum());
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfSetupSelectEngine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL id makes the condition id = NULL, which matches no row, so nothing is marked.
        // Rows already selected keep selected = 1.
        final String _query = "UPDATE t_search_engine SET selected =1 WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfResetSelectedEngine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row is cleared.
        final String _query = "UPDATE t_search_engine SET selected = 0";
        return _query;
      }
    };
  }

  @Override
  Completable insert(final SearchEngineEntity entity) {
    // Nothing runs until the Completable is subscribed. A thrown insert error skips
    // setTransactionSuccessful, so endTransaction rolls back and the Completable ends with that
    // error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchEngineEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  Completable insertBatch(final SearchEngineEntity... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities are inserted inside one transaction, so a conflict on any of them rolls
          // back the whole batch.
          __insertionAdapterOfSearchEngineEntity.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  void delete(final SearchEngineEntity entity) {
    // Runs synchronously on the caller's thread. Deleting an entity whose id matches no row
    // changes nothing and raises no error, because the affected-row count from handle() is
    // discarded.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSearchEngineEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void update(final SearchEngineEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, an entity whose id is not in the table updates zero rows without any
      // error.
      __updateAdapterOfSearchEngineEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void chooseSingleSearchEngine(final Integer id) {
    // Wraps the inherited body in one transaction, so everything that body does on this database
    // commits together or rolls back together if it throws. Calls it makes to setupSelectEngine or
    // resetSelectedEngine open nested transactions inside this one.
    __db.beginTransaction();
    try {
      super.chooseSingleSearchEngine(id);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void setupSelectEngine(final Integer id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block,
    // so it returns to the shared pool even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetupSelectEngine.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction, so the statement is not handed to another caller while
      // this transaction is still open.
      __preparedStmtOfSetupSelectEngine.release(_stmt);
    }
  }

  @Override
  void resetSelectedEngine() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetSelectedEngine.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetSelectedEngine.release(_stmt);
    }
  }

  @Override
  Single<List<SearchEngineEntity>> loadAllSearchEngine() {
    // There is no ORDER BY, so rows arrive in whatever order SQLite produces. sorted_num is only
    // read back as a field and does not order the list.
    final String _sql = "select `t_search_engine`.`id` AS `id`, `t_search_engine`.`name` AS `name`, `t_search_engine`.`pcUrl` AS `pcUrl`, `t_search_engine`.`mobileUrl` AS `mobileUrl`, `t_search_engine`.`backendKeyword` AS `backendKeyword`, `t_search_engine`.`sorted_num` AS `sorted_num`, `t_search_engine`.`selected` AS `selected` from t_search_engine";
    // The query is acquired when this method is called, not on subscribe, and is released only in
    // the finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SearchEngineEntity>>() {
      @Override
      public List<SearchEngineEntity> call() throws Exception {
        // Runs on each subscription, so every subscriber sees the table as it is at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPcUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pcUrl");
          final int _cursorIndexOfMobileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileUrl");
          final int _cursorIndexOfBackendKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "backendKeyword");
          final int _cursorIndexOfSortedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sorted_num");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          // Pre-sized to the row count. An empty table yields an empty list rather than an error.
          final List<SearchEngineEntity> _result = new ArrayList<SearchEngineEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchEngineEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPcUrl;
            if (_cursor.isNull(_cursorIndexOfPcUrl)) {
              _tmpPcUrl = null;
            } else {
              _tmpPcUrl = _cursor.getString(_cursorIndexOfPcUrl);
            }
            final String _tmpMobileUrl;
            if (_cursor.isNull(_cursorIndexOfMobileUrl)) {
              _tmpMobileUrl = null;
            } else {
              _tmpMobileUrl = _cursor.getString(_cursorIndexOfMobileUrl);
            }
            final String _tmpBackendKeyword;
            if (_cursor.isNull(_cursorIndexOfBackendKeyword)) {
              _tmpBackendKeyword = null;
            } else {
              _tmpBackendKeyword = _cursor.getString(_cursorIndexOfBackendKeyword);
            }
            final int _tmpSortedNum;
            _tmpSortedNum = _cursor.getInt(_cursorIndexOfSortedNum);
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            // Any nonzero value reads as true, so a stored 2 gives selected = true just as 1 does.
            _tmpSelected = _tmp != 0;
            _item = new SearchEngineEntity(_tmpId,_tmpName,_tmpPcUrl,_tmpMobileUrl,_tmpBackendKeyword,_tmpSortedNum,_tmpSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the Callable is garbage-collected, since no other
        // code path releases it.
        _statement.release();
      }
    });
  }

  @Override
  Single<SearchEngineEntity> getSelectedSearchEngine() {
    // The filter is selected=1 exactly, so a row holding another nonzero value is not matched here
    // even though it reads as selected elsewhere.
    final String _sql = "select `t_search_engine`.`id` AS `id`, `t_search_engine`.`name` AS `name`, `t_search_engine`.`pcUrl` AS `pcUrl`, `t_search_engine`.`mobileUrl` AS `mobileUrl`, `t_search_engine`.`backendKeyword` AS `backendKeyword`, `t_search_engine`.`sorted_num` AS `sorted_num`, `t_search_engine`.`selected` AS `selected` from t_search_engine where selected=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<SearchEngineEntity>() {
      @Override
      public SearchEngineEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPcUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pcUrl");
          final int _cursorIndexOfMobileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileUrl");
          final int _cursorIndexOfBackendKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "backendKeyword");
          final int _cursorIndexOfSortedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sorted_num");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final SearchEngineEntity _result;
          // Only the first matching row is mapped. If several rows have selected = 1, the rest are
          // ignored, and which one comes first depends on SQLite's scan order.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPcUrl;
            if (_cursor.isNull(_cursorIndexOfPcUrl)) {
              _tmpPcUrl = null;
            } else {
              _tmpPcUrl = _cursor.getString(_cursorIndexOfPcUrl);
            }
            final String _tmpMobileUrl;
            if (_cursor.isNull(_cursorIndexOfMobileUrl)) {
              _tmpMobileUrl = null;
            } else {
              _tmpMobileUrl = _cursor.getString(_cursorIndexOfMobileUrl);
            }
            final String _tmpBackendKeyword;
            if (_cursor.isNull(_cursorIndexOfBackendKeyword)) {
              _tmpBackendKeyword = null;
            } else {
              _tmpBackendKeyword = _cursor.getString(_cursorIndexOfBackendKeyword);
            }
            final int _tmpSortedNum;
            _tmpSortedNum = _cursor.getInt(_cursorIndexOfSortedNum);
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp != 0;
            _result = new SearchEngineEntity(_tmpId,_tmpName,_tmpPcUrl,_tmpMobileUrl,_tmpBackendKeyword,_tmpSortedNum,_tmpSelected);
          } else {
            _result = null;
          }
          if (_result == null) {
            // When no row is selected, the Single fails with EmptyResultSetException instead of
            // emitting null, so callers must handle the error path.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because every column maps directly to an int, a String, or a boolean
    // stored as 0/1, so no type converters are needed.
    return Collections.emptyList();
  }
}
