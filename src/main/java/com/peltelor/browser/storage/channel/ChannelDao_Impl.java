/*
 * Implements ChannelDao for Room. Each write binds ChannelEntity fields into a prepared statement
 * and runs it inside its own transaction, and the read maps cursor rows back into entities. Dates
 * pass through MyRoomTypeConverters as nullable Long timestamps in both directions. The insert
 * adapter, the update adapter and the shared is_select statement are built once in the constructor
 * against the given database and reused by every call.
 */
package com.peltelor.browser.storage.channel;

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

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelDao_Impl implements ChannelDao {
  private final RoomDatabase __db;

  // Holds the INSERT OR ABORT statement; ABORT makes a key conflict throw, and inside
  // insertBatch's transaction that undoes the whole batch.
  private final EntityInsertionAdapter<ChannelEntity> __insertionAdapterOfChannelEntity;

  private final EntityDeletionOrUpdateAdapter<ChannelEntity> __updateAdapterOfChannelEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsSelect;

  public ChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelEntity = new EntityInsertionAdapter<ChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new key. An entity made with
        // the id-less constructor (id 0) gets a generated id, while a nonzero id is inserted as
        // given.
        return "INSERT OR ABORT INTO `t_channel` (`id`,`name`,`value`,`is_select`,`sort`,`create_time`,`edit_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getValue());
        stmt.bindLong(4, value.getIs_select());
        stmt.bindLong(5, value.getSort());
        final Long _tmp;
        // A null Date converts to null and is stored as SQL NULL instead of failing the bind.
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
    };
    this.__updateAdapterOfChannelEntity = new EntityDeletionOrUpdateAdapter<ChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches. The id is bound twice, as column 1
        // and as the WHERE value at index 8, so the key itself never changes.
        return "UPDATE OR ABORT `t_channel` SET `id` = ?,`name` = ?,`value` = ?,`is_select` = ?,`sort` = ?,`create_time` = ?,`edit_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getValue());
        stmt.bindLong(4, value.getIs_select());
        stmt.bindLong(5, value.getSort());
        final Long _tmp;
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
        stmt.bindLong(8, value.getId());
      }
    };
    // One compiled statement shared across calls; acquire hands out this cached statement, or a
    // new one if it is already in use, and release returns it.
    this.__preparedStmtOfUpdateIsSelect = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update t_channel set is_select=?  where 1=1";
        return _query;
      }
    };
  }

  @Override
  public void insertBatch(final ChannelEntity... entities) {
    // Room's check that this blocking call is not made inside a coroutine-suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelEntity.insert(entities);
      // Marking success before endTransaction makes it commit. If the insert throws, this line is
      // skipped and endTransaction rolls back every row of the batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChannelEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChannelEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBatch(final List<ChannelEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple applies the update once per entity inside this one transaction; an id that
      // matches no row updates nothing.
      __updateAdapterOfChannelEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIsSelect(final int is_select) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsSelect.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction opens, and the release in finally returns the
    // statement even when the update throws.
    _stmt.bindLong(_argIndex, is_select);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsSelect.release(_stmt);
    }
  }

  @Override
  public Single<List<ChannelEntity>> loadEntitiesOrderByEventTime() {
    // Room expands select * into an explicit, aliased column list so the index lookups below find
    // each name.
    final String _sql = "select `t_channel`.`id` AS `id`, `t_channel`.`name` AS `name`, `t_channel`.`value` AS `value`, `t_channel`.`is_select` AS `is_select`, `t_channel`.`sort` AS `sort`, `t_channel`.`create_time` AS `create_time`, `t_channel`.`edit_time` AS `edit_time` from t_channel order by sort asc";
    // Zero bind arguments; the Callable holds this statement, so every subscription reruns the
    // same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs when the Single is subscribed, not when this method is called. An empty table
    // yields an empty list, not an error.
    return RxRoom.createSingle(new Callable<List<ChannelEntity>>() {
      @Override
      public List<ChannelEntity> call() throws Exception {
        // The false flag asks for no cursor copy, and null gives no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_select");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
          // Sized from the row count so the list does not grow while filling.
          final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // A NULL name stays null instead of being read as a string.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            final int _tmpIs_select;
            _tmpIs_select = _cursor.getInt(_cursorIndexOfIsSelect);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final Date _tmpCreate_time;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            // A NULL column is handed to the converter as a null Long.
            _tmpCreate_time = MyRoomTypeConverters.fromTimestamp(_tmp);
            final Date _tmpEdit_time;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEditTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEditTime);
            }
            _tmpEdit_time = MyRoomTypeConverters.fromTimestamp(_tmp_1);
            // Uses the seven-argument constructor, the one not marked @Ignore, so the stored id is
            // kept.
            _result.add(new ChannelEntity(_tmpId,_tmpName,_tmpValue,_tmpIs_select,_tmpSort,_tmpCreate_time,_tmpEdit_time));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when the Callable is collected, because the same Single
      // may be subscribed again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because the converters are called as static methods, so no converter instance has to be
  // supplied to Room.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
