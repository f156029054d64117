/*
 * Backs every folder operation with SQLite through Room. Three entity adapters handle whole-row
 * insert, update and delete, three shared statements handle single-field updates and the full
 * wipe, and all reads go through one cursor-to-entity mapper. Each write runs in its own
 * transaction that is committed only if the statement finishes, so a failure anywhere in a batch
 * rolls the whole batch back. Insert and update bind their columns through the same helper, so
 * their column lists must keep one order.
 */
package com.peltelor.browser.storage.folder;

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

import com.peltelor.browser.storage.MyRoomTypeConverters;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data-access implementation for t_folder_mark. The DAO's query text names a table folder
 * with level, createdAt and updatedAt; here they are t_folder_mark, type, create_time and
 * edit_time, and every row is read whole (online_id included).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FolderDao_Impl implements FolderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FolderEntity> __insertionAdapterOfFolderEntity;

  private final EntityDeletionOrUpdateAdapter<FolderEntity> __deletionAdapterOfFolderEntity;

  // Rewrites every column of the row whose id matches, so stale fields in the passed entity
  // overwrite newer ones in the table.
  private final EntityDeletionOrUpdateAdapter<FolderEntity> __updateAdapterOfFolderEntity;

  // Compiled once and reused across calls; each user acquires it and must release it afterwards so
  // the next call can take it.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePid;

  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FolderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolderEntity = new EntityInsertionAdapter<FolderEntity>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, so SQLite assigns the next rowid.
        return "INSERT OR ABORT INTO `t_folder_mark` (`id`,`name`,`type`,`pid`,`online_id`,`create_time`,`edit_time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderEntity value) {
        __bindEntity(stmt, value);
      }
    };
    this.__deletionAdapterOfFolderEntity = new EntityDeletionOrUpdateAdapter<FolderEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_folder_mark` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderEntity value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so deleting an unsaved entity
        // removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFolderEntity = new EntityDeletionOrUpdateAdapter<FolderEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `t_folder_mark` SET `id` = ?,`name` = ?,`type` = ?,`pid` = ?,`online_id` = ?,`create_time` = ?,`edit_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderEntity value) {
        __bindEntity(stmt, value);
        // Position 8 is the WHERE id; with a null id the update matches no row and changes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdatePid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_folder_mark SET pid=?,edit_time=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_folder_mark SET name=?,edit_time=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // 1=1 is true for every row, so this empties the table.
        final String _query = "DELETE FROM t_folder_mark WHERE 1=1";
        return _query;
      }
    };
  }

  // Binds positions 1 to 7 in the column order shared by the INSERT and UPDATE text: id, name,
  // type, pid, online_id, create_time, edit_time. Reordering either column list without changing
  // this method would write values into the wrong columns.
  private static void __bindEntity(SupportSQLiteStatement stmt, FolderEntity value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    // type, pid and online_id are primitives, so they are always bound as numbers and never as
    // NULL.
    stmt.bindLong(3, value.getType());
    stmt.bindLong(4, value.getPid());
    stmt.bindLong(5, value.getOnline_id());
    final Long _tmp;
    // Dates go through the converter; a null result binds NULL rather than a number.
    _tmp = MyRoomTypeConverters.dateToTimestamp(value.getCreate_time());
    if (_tmp == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, _tmp);
    }
    final Long _tmp_1;
    _tmp_1 = MyRoomTypeConverters.dateToTimestamp(value.getEdit_time());
    if (_tmp_1 == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, _tmp_1);
    }
  }

  @Override
  public Long insert(final FolderEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite assigned. A conflicting id aborts the statement, the exception
      // skips setTransactionSuccessful, and endTransaction rolls back.
      long _result = __insertionAdapterOfFolderEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBatch(final List<FolderEntity> folderEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction: if the third of five rows conflicts, the first two are
      // rolled back too and nothing is kept.
      __insertionAdapterOfFolderEntity.insert(folderEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FolderEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is discarded, so an update that matched nothing looks the same
      // as one that succeeded.
      __updateAdapterOfFolderEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBatch(final List<FolderEntity> folderEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFolderEntity.handleMultiple(folderEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Moves folder id under pid and stamps edit_time, leaving name, type and create_time untouched.
  // Binding happens before the transaction opens, and the statement is released in finally even if
  // the update throws.
  @Override
  public void updatePid(final int id, final int pid, final Date updateAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePid.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pid);
    _argIndex = 2;
    final Long _tmp;
    _tmp = MyRoomTypeConverters.dateToTimestamp(updateAt);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePid.release(_stmt);
    }
  }

  @Override
  public void updateName(final int id, final String name, final Date updateAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    final Long _tmp;
    _tmp = MyRoomTypeConverters.dateToTimestamp(updateAt);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateName.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // pid<=0 selects top-level rows with pid 0 and any row with a negative pid. Rows with equal type
  // come back in no guaranteed order because type is the only sort key.
  @Override
  public List<FolderEntity> findAllDefaultFolder() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_folder_mark WHERE pid<=0 ORDER BY type", 0);
    return __queryList(_statement);
  }

  @Override
  public FolderEntity findNameInfo(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_folder_mark WHERE id=?", 1);
    _statement.bindLong(1, id);
    final List<FolderEntity> _list = __queryList(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<FolderEntity> findPidAllFolder(final int pid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_folder_mark WHERE pid=? ORDER BY type", 1);
    _statement.bindLong(1, pid);
    return __queryList(_statement);
  }

  // level is matched against the type column. A null name binds NULL, and name = NULL never
  // matches, so the result is always null. With several matches, the first row read is returned
  // and no ORDER BY fixes which one.
  @Override
  public FolderEntity findParentLevelInfo(final String name, final int level) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_folder_mark WHERE name =? AND type=?", 2);
    __bindNameAndLevel(_statement, name, level);
    final List<FolderEntity> _list = __queryList(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public Single<FolderEntity> SFindParentLevelInfo(final String name, final int level) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_folder_mark WHERE name =? AND type=?", 2);
    __bindNameAndLevel(_statement, name, level);
    return RxRoom.createSingle(new Callable<FolderEntity>() {
      @Override
      public FolderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FolderEntity> _list = __readList(_cursor);
          if (_list.isEmpty()) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _list.get(0);
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, not after each call, so
      // every subscription re-runs it with the same bindings.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<FolderEntity> findAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_folder_mark ORDER BY type", 0);
    return __queryList(_statement);
  }

  // Binds name to position 1 and level to position 2, the type placeholder, for both name-and-type
  // queries.
  private static void __bindNameAndLevel(final RoomSQLiteQuery _statement, final String name, final int level) {
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    _statement.bindLong(2, level);
  }

  // Runs the query on the caller's thread and returns the whole list, which is empty and never
  // null when nothing matches. The statement is released here, so a caller must not use it again.
  private List<FolderEntity> __queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static List<FolderEntity> __readList(final Cursor _cursor) {
    // Indexes are looked up by name once before the loop; each lookup throws if the column is
    // missing from the result.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
    final int _cursorIndexOfOnlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "online_id");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
    final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
    final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final FolderEntity _item;
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      final String _tmpName;
      if (_cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = _cursor.getString(_cursorIndexOfName);
      }
      final int _tmpType;
      _tmpType = _cursor.getInt(_cursorIndexOfType);
      final int _tmpPid;
      _tmpPid = _cursor.getInt(_cursorIndexOfPid);
      final int _tmpOnline_id;
      _tmpOnline_id = _cursor.getInt(_cursorIndexOfOnlineId);
      final Date _tmpCreate_time;
      final Long _tmp;
      if (_cursor.isNull(_cursorIndexOfCreateTime)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
      }
      // A NULL column becomes a null Long before conversion, so the converter decides what a
      // missing time maps to.
      _tmpCreate_time = MyRoomTypeConverters.fromTimestamp(_tmp);
      final Date _tmpEdit_time;
      final Long _tmp_1;
      if (_cursor.isNull(_cursorIndexOfEditTime)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getLong(_cursorIndexOfEditTime);
      }
      _tmpEdit_time = MyRoomTypeConverters.fromTimestamp(_tmp_1);
      // Constructor order differs from column order: create_time and edit_time come before
      // online_id.
      _item = new FolderEntity(_tmpId,_tmpName,_tmpType,_tmpPid,_tmpCreate_time,_tmpEdit_time,_tmpOnline_id);
      _result.add(_item);
    }
    return _result;
  }

  // No converter classes are required because the date conversions are static calls on
  // MyRoomTypeConverters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
