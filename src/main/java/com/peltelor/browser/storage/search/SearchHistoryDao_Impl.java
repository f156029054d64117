/*
 * Implements SearchHistoryDao against a RoomDatabase. The constructor builds three reusable
 * statements once: insert, delete by id and delete all. Each write wraps its statement in a
 * transaction that is marked successful only after the statement runs, so an exception ends it
 * without a commit. insert and the load are deferred inside Singles and do nothing until
 * subscribed, whereas delItem and delAll run at once on the calling thread. Dates cross the
 * database boundary through MyRoomTypeConverters as nullable long timestamps.
 */
package com.peltelor.browser.storage.search;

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

public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistoryEntity> __insertionAdapterOfSearchHistoryEntity;

  private final EntityDeletionOrUpdateAdapter<SearchHistoryEntity> __deletionAdapterOfSearchHistoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelAll;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryEntity = new EntityInsertionAdapter<SearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new id. A nonzero id is
        // inserted as given, and with OR ABORT a clash with an existing id fails the insert.
        return "INSERT OR ABORT INTO `t_search_history` (`id`,`title`,`create_time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final Long _tmp;
        _tmp = MyRoomTypeConverters.dateToTimestamp(value.getCreate_time());
        // A null timestamp from the converter is bound as SQL NULL, not as 0.
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSearchHistoryEntity = new EntityDeletionOrUpdateAdapter<SearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so an entity whose other fields differ from the stored row
        // still removes it, and an id not in the table deletes nothing.
        return "DELETE FROM `t_search_history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDelAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_search_history";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insert(final SearchHistoryEntity entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The insert commits only if setTransactionSuccessful is reached. If insertAndReturnId
        // throws, endTransaction in finally rolls back and the Single signals the error.
        __db.beginTransaction();
        try {
          // The row id SQLite ends up using is what the Single emits. For id 0 it is the newly
          // assigned id; otherwise it equals the given id.
          long _result = __insertionAdapterOfSearchHistoryEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delItem(final SearchHistoryEntity entity) {
    // Room throws here if the call is made inside a suspending transaction, before any transaction
    // of this method has begun.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id into the delete statement and executes it.
      __deletionAdapterOfSearchHistoryEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delAll() {
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement is acquired before the transaction and released in finally
    // after endTransaction, so it is returned for reuse even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelAll.release(_stmt);
    }
  }

  @Override
  public Single<List<SearchHistoryEntity>> loadEntitiesOrderByEventTime() {
    final String _sql = "select `t_search_history`.`id` AS `id`, `t_search_history`.`title` AS `title`, `t_search_history`.`create_time` AS `create_time` from t_search_history order by create_time desc";
    // The 0 is the count of bound arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs on each subscription and emits the full list; an empty table yields an
    // empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<SearchHistoryEntity>>() {
      @Override
      public List<SearchHistoryEntity> call() throws Exception {
        // The cursor is closed in finally whether the loop finishes or a read throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name before the loop, and getColumnIndexOrThrow
          // throws if a column is absent, so each row is then read by index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          // The list is presized to the cursor's row count, so it does not grow while rows are
          // added.
          final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchHistoryEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            // title and create_time are checked for SQL NULL so they come back as null; id is read
            // directly as a primitive long.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Date _tmpCreate_time;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            // The converter turns the stored timestamp back into a Date and receives null when the
            // column is NULL.
            _tmpCreate_time = MyRoomTypeConverters.fromTimestamp(_tmp);
            _item = new SearchHistoryEntity(_tmpId,_tmpTitle,_tmpCreate_time);
            _result.add(_item);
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
    return Collections.emptyList();
  }
}
