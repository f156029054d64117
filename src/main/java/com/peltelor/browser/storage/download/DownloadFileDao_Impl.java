/*
 * Runs the download table's SQL through Room. Full-row insert, update and delete go through
 * adapters that share __bindEntity; single-column updates go through __executeUpdate; lookups read
 * rows with __readList, and __queryFirst keeps the first. Each write runs in its own transaction
 * and is rolled back if the statement throws. Shared statements are acquired, bound, executed and
 * released in that order, and every query statement is released once its cursor is closed.
 */
package com.peltelor.browser.storage.download;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peltelor.browser.storage.MyRoomTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room data-access implementation for t_file_download. Every method blocks, so callers stay off
 * the main thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadFileDao_Impl implements DownloadFileDao {
  private final RoomDatabase __db;

  // INSERT OR ABORT: an entity whose id already exists makes insert throw a constraint exception
  // and nothing is committed.
  private final EntityInsertionAdapter<MyFileEntity> __insertionAdapterOfMyFileEntity;

  private final EntityDeletionOrUpdateAdapter<MyFileEntity> __deletionAdapterOfMyFileEntity;

  private final EntityDeletionOrUpdateAdapter<MyFileEntity> __updateAdapterOfMyFileEntity;

  // Three single-column updates that all take the new value at placeholder 1 and the row key at
  // placeholder 2, which __executeUpdate relies on.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskIdState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSize;

  public DownloadFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyFileEntity = new EntityInsertionAdapter<MyFileEntity>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, so SQLite assigns the next rowid.
        return "INSERT OR ABORT INTO `t_file_download` (`id`,`file_name`,`url`,`path`,`download_task_id`,`len`,`finished`,`my_percent`,`create_time`,`state`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyFileEntity value) {
        __bindEntity(stmt, value);
      }
    };
    this.__deletionAdapterOfMyFileEntity = new EntityDeletionOrUpdateAdapter<MyFileEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_file_download` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyFileEntity value) {
        // A null id binds NULL, and WHERE id = NULL matches nothing, so deleting an unsaved entity
        // removes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMyFileEntity = new EntityDeletionOrUpdateAdapter<MyFileEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `t_file_download` SET `id` = ?,`file_name` = ?,`url` = ?,`path` = ?,`download_task_id` = ?,`len` = ?,`finished` = ?,`my_percent` = ?,`create_time` = ?,`state` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyFileEntity value) {
        __bindEntity(stmt, value);
        // Index 11 is the WHERE id; positions 1-10 come from __bindEntity. With a null id no row
        // is updated.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateTaskIdState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed on download_task_id, so every row sharing that task id gets the new state.
        final String _query = "UPDATE t_file_download SET state=? WHERE download_task_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed on the primary key, so it changes at most one row.
        final String _query = "UPDATE t_file_download SET state=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_file_download SET len=? WHERE id=?";
        return _query;
      }
    };
  }

  // Binds positions 1-10 in the column order of the insert and update SQL; changing that column
  // list means changing these indexes.
  private static void __bindEntity(SupportSQLiteStatement stmt, MyFileEntity value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    if (value.getFileName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getFileName());
    }
    if (value.getUrl() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getUrl());
    }
    if (value.getPath() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getPath());
    }
    if (value.getDownloadTaskId() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getDownloadTaskId());
    }
    // len, finished, my_percent and state are bound with no null check.
    stmt.bindLong(6, value.getLen());
    stmt.bindLong(7, value.getFinished());
    stmt.bindLong(8, value.getMyPercent());
    final Long _tmp;
    // A null create time, or a null converter result, is stored as NULL.
    _tmp = MyRoomTypeConverters.dateToTimestamp(value.getCreateTime());
    if (_tmp == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, _tmp);
    }
    stmt.bindLong(10, value.getState());
  }

  @Override
  public Long insert(final MyFileEntity music) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The rowid of the inserted row; the passed entity's id field is not filled in by this call,
      // so callers keep this value.
      long _result = __insertionAdapterOfMyFileEntity.insertAndReturnId(music);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MyFileEntity music) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped, so deleting a missing row is silent.
      __deletionAdapterOfMyFileEntity.handle(music);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MyFileEntity music) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMyFileEntity.handle(music);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTaskIdState(final Long taskId, final Integer state) {
    // Integer state widens to Long so one binder serves all three updates; a null state stays null
    // and binds NULL.
    __executeUpdate(__preparedStmtOfUpdateTaskIdState, state == null ? null : state.longValue(), taskId);
  }

  @Override
  public void updateState(final Long id, final Integer state) {
    __executeUpdate(__preparedStmtOfUpdateState, state == null ? null : state.longValue(), id);
  }

  @Override
  public void updateSize(final Long id, final Long sumSize) {
    // sumSize is written to the len column.
    __executeUpdate(__preparedStmtOfUpdateSize, sumSize, id);
  }

  // Binds _value at 1 and _key at 2, then executes in a transaction. Example: updateState(7L, 2)
  // runs UPDATE t_file_download SET state=2 WHERE id=7; a null _key binds NULL and updates no row.
  private void __executeUpdate(final SharedSQLiteStatement _shared, final Long _value, final Long _key) {
    __db.assertNotSuspendingTransaction();
    // Acquired and bound before the transaction begins; released in finally after it ends, so a
    // failing update still returns the statement.
    final SupportSQLiteStatement _stmt = _shared.acquire();
    int _argIndex = 1;
    if (_value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _value);
    }
    _argIndex = 2;
    if (_key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _key);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      _shared.release(_stmt);
    }
  }

  @Override
  public MyFileEntity findIdInfo(final Long id) {
    // Returns the row with this id, or null; a null id binds NULL and always yields null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_file_download WHERE id=? LIMIT 1", 1);
    __bindLongOrNull(_statement, 1, id);
    return __queryFirst(_statement);
  }

  @Override
  public MyFileEntity findNameInfo(final String name) {
    // Exact, case-sensitive match on file_name under SQLite's default collation; only the first
    // match is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_file_download WHERE file_name=? LIMIT 1", 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    return __queryFirst(_statement);
  }

  @Override
  public MyFileEntity findTaskIdInfo(final Long taskId) {
    // One download task id may appear on several rows; LIMIT 1 returns just one of them, in no
    // guaranteed order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_file_download WHERE download_task_id=? LIMIT 1", 1);
    __bindLongOrNull(_statement, 1, taskId);
    return __queryFirst(_statement);
  }

  @Override
  public MyFileEntity findTaskIdAndStateInfo(final Long taskId, final Integer state) {
    // Both the task id and the state must match; a null for either matches nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_file_download WHERE download_task_id=? AND state=? LIMIT 1", 2);
    __bindLongOrNull(_statement, 1, taskId);
    __bindLongOrNull(_statement, 2, state == null ? null : state.longValue());
    return __queryFirst(_statement);
  }

  @Override
  public List<MyFileEntity> getAllOrderByCreateTime() {
    // Newest first; rows with a NULL create_time come last because SQLite sorts NULL below any
    // value. An empty table gives an empty list, never null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_file_download ORDER BY create_time DESC", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Binds NULL for a null value so the query still has every placeholder filled.
  private static void __bindLongOrNull(final RoomSQLiteQuery _statement, final int _argIndex, final Long _value) {
    if (_value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _value);
    }
  }

  // Reads all returned rows and keeps the first, returning null when there are none; the callers'
  // LIMIT 1 keeps that read to one row.
  private MyFileEntity __queryFirst(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MyFileEntity> _list = __readList(_cursor);
      return _list.isEmpty() ? null : _list.get(0);
    } finally {
      _cursor.close();
      // Released right away since the call is synchronous and the statement is not run again.
      _statement.release();
    }
  }

  // Looks each column index up once by name, then builds one MyFileEntity per row with no cap on
  // the count.
  private static List<MyFileEntity> __readList(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
    final int _cursorIndexOfDownloadTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_task_id");
    final int _cursorIndexOfLen = CursorUtil.getColumnIndexOrThrow(_cursor, "len");
    final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
    final int _cursorIndexOfMyPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "my_percent");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
    final List<MyFileEntity> _result = new ArrayList<MyFileEntity>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final MyFileEntity _item;
      // id is the INTEGER PRIMARY KEY, so it is never NULL in a stored row.
      final Long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      final String _tmpFileName;
      if (_cursor.isNull(_cursorIndexOfFileName)) {
        _tmpFileName = null;
      } else {
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
      }
      final String _tmpUrl;
      if (_cursor.isNull(_cursorIndexOfUrl)) {
        _tmpUrl = null;
      } else {
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
      }
      final String _tmpPath;
      if (_cursor.isNull(_cursorIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
      }
      final Long _tmpDownloadTaskId;
      // download_task_id keeps NULL as a null Long, unlike the id column.
      if (_cursor.isNull(_cursorIndexOfDownloadTaskId)) {
        _tmpDownloadTaskId = null;
      } else {
        _tmpDownloadTaskId = _cursor.getLong(_cursorIndexOfDownloadTaskId);
      }
      final long _tmpLen;
      _tmpLen = _cursor.getLong(_cursorIndexOfLen);
      final long _tmpFinished;
      _tmpFinished = _cursor.getLong(_cursorIndexOfFinished);
      final int _tmpMyPercent;
      _tmpMyPercent = _cursor.getInt(_cursorIndexOfMyPercent);
      final Date _tmpCreateTime;
      final Long _tmp;
      if (_cursor.isNull(_cursorIndexOfCreateTime)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
      }
      _tmpCreateTime = MyRoomTypeConverters.fromTimestamp(_tmp);
      final int _tmpState;
      _tmpState = _cursor.getInt(_cursorIndexOfState);
      // Arguments follow MyFileEntity's constructor order; a reorder of its parameters must be
      // matched here.
      _item = new MyFileEntity(_tmpId,_tmpFileName,_tmpUrl,_tmpPath,_tmpDownloadTaskId,_tmpLen,_tmpFinished,_tmpMyPercent,_tmpCreateTime,_tmpState);
      _result.add(_item);
    }
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty: the converters are called statically, so none has to be supplied.
    return Collections.emptyList();
  }
}
