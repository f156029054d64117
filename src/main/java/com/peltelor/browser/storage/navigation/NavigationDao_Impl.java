/*
 * Implements the tile DAO with Room: an insertion and a deletion adapter for whole entities, a
 * shared statement for deleting by value, and one mapper that turns cursors into NavigationEntity
 * lists. insert and loadEntitiesOrderByEventTime are lazy Rx types whose work happens at
 * subscription. delete, valueDel, find_value and navigationCount block the caller and first assert
 * that no suspending transaction is open. Every write runs in its own transaction, committed only
 * when the statement succeeds.
 */
package com.peltelor.browser.storage.navigation;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peltelor.browser.storage.MyRoomTypeConverters;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data-access implementation for t_navigation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NavigationDao_Impl implements NavigationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NavigationEntity> __insertionAdapterOfNavigationEntity;

  private final EntityDeletionOrUpdateAdapter<NavigationEntity> __deletionAdapterOfNavigationEntity;

  // Reused by valueDel, which acquires it and releases it around each call.
  private final SharedSQLiteStatement __preparedStmtOfValueDel;

  public NavigationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNavigationEntity = new EntityInsertionAdapter<NavigationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid.
        return "INSERT OR ABORT INTO `t_navigation` (`id`,`title`,`url`,`icon`,`value`,`sorted_num`,`type`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NavigationEntity value) {
        // id is a primitive long, so a new entity carries 0 and takes the nullif path. Any other
        // value is inserted as given, and an id that already exists aborts the insert.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
        stmt.bindLong(6, value.getSorted_num());
        stmt.bindLong(7, value.getType());
        // If the converter returns null for create_time, NULL is bound.
        final Long _tmp;
        _tmp = MyRoomTypeConverters.dateToTimestamp(value.getCreate_time());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
      }
    };
    this.__deletionAdapterOfNavigationEntity = new EntityDeletionOrUpdateAdapter<NavigationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_navigation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NavigationEntity value) {
        // Deletes by id alone; the entity's other fields are ignored, and an id with no row
        // deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfValueDel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_navigation WHERE value = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final NavigationEntity entity) {
    // Nothing runs until subscription, and each subscription runs the insert again: subscribing
    // twice adds two rows when id is 0. Unlike the blocking methods, this path does not assert
    // against a suspending transaction.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A conflicting id throws here; the transaction rolls back in finally and the
          // Completable ends with that error.
          __insertionAdapterOfNavigationEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocks the calling thread. The row count is discarded, so deleting a tile that is not stored
  // goes unreported.
  @Override
  public void delete(final NavigationEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNavigationEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void valueDel(final String value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfValueDel.acquire();
    int _argIndex = 1;
    // A null value binds NULL, and value = NULL matches no row, so valueDel(null) deletes nothing.
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfValueDel.release(_stmt);
    }
  }

  // Each subscription re-runs the query with the same statement, which is released only when the
  // callable is finalized. An empty table gives an empty list, not an error.
  @Override
  public Single<List<NavigationEntity>> loadEntitiesOrderByEventTime() {
    final String _sql = "SELECT * FROM t_navigation ORDER BY sorted_num, create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<NavigationEntity>>() {
      @Override
      public List<NavigationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readList(_cursor);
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

  @Override
  public NavigationEntity find_value(final String value) {
    // LIMIT 1 with no ORDER BY: when several tiles share a value, which one comes back is not
    // fixed. A null value never matches, so the result is null.
    final String _sql = "SELECT * FROM t_navigation WHERE value = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NavigationEntity> _list = __readList(_cursor);
      return _list.isEmpty() ? null : _list.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int navigationCount() {
    final String _sql = "SELECT COUNT(*) FROM t_navigation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row; the 0 fallback covers only a cursor that has no first row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared by the Single query and find_value. It looks up column indexes once by name and then
  // maps each row; NULL text and time columns become null, while id, sorted_num and type are read
  // as primitives.
  private static List<NavigationEntity> __readList(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
    final int _cursorIndexOfSortedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sorted_num");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
    final List<NavigationEntity> _result = new ArrayList<NavigationEntity>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final NavigationEntity _item;
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      final String _tmpTitle;
      if (_cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
      }
      final String _tmpUrl;
      if (_cursor.isNull(_cursorIndexOfUrl)) {
        _tmpUrl = null;
      } else {
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
      }
      final String _tmpIcon;
      if (_cursor.isNull(_cursorIndexOfIcon)) {
        _tmpIcon = null;
      } else {
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
      }
      final String _tmpValue;
      if (_cursor.isNull(_cursorIndexOfValue)) {
        _tmpValue = null;
      } else {
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
      }
      final int _tmpSorted_num;
      _tmpSorted_num = _cursor.getInt(_cursorIndexOfSortedNum);
      final int _tmpType;
      _tmpType = _cursor.getInt(_cursorIndexOfType);
      final Date _tmpCreate_time;
      final Long _tmp;
      if (_cursor.isNull(_cursorIndexOfCreateTime)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
      }
      _tmpCreate_time = MyRoomTypeConverters.fromTimestamp(_tmp);
      // Here the constructor order matches the column order, unlike FolderEntity's.
      _item = new NavigationEntity(_tmpId,_tmpTitle,_tmpUrl,_tmpIcon,_tmpValue,_tmpSorted_num,_tmpType,_tmpCreate_time);
      _result.add(_item);
    }
    return _result;
  }

  // Returns no converter classes; the one date conversion calls MyRoomTypeConverters statically.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
