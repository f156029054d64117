/*
 * Maps BrowserHistoryEntity objects to and from t_browser_history rows through SupportSQLite
 * statements. Writes go through entity adapters or reusable prepared statements. Each write runs
 * inside a transaction that is ended in finally, so an exception leaves nothing committed. The two
 * insert methods put off their work until the result is subscribed, while delete, update, clearAll
 * and updateIco run at once on the calling thread. Reads bind their arguments up front, query when
 * subscribed, and turn each cursor row into an entity with __readList, with event_time converted
 * through MyRoomTypeConverters.
 */
package com.peltelor.browser.storage.bh;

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
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data-access implementation for t_browser_history. The SQL names the real columns
 * (event_time, icoLocation) where the DAO's query text says update_time and icon.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BrowserHistoryDao_Impl implements BrowserHistoryDao {
  private final RoomDatabase __db;

  // Used by both insert and insertReturnId, which bind the same five columns in the same order.
  private final EntityInsertionAdapter<BrowserHistoryEntity> __insertionAdapterOfBrowserHistoryEntity;

  // Matches rows by id alone. No other field of the entity passed in is read.
  private final EntityDeletionOrUpdateAdapter<BrowserHistoryEntity> __deletionAdapterOfBrowserHistoryEntity;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<BrowserHistoryEntity> __updateAdapterOfBrowserHistoryEntity;

  // Reusable statement: acquire hands it out and release returns it, so every use releases it in
  // finally.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIco;

  public BrowserHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrowserHistoryEntity = new EntityInsertionAdapter<BrowserHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, so SQLite assigns the next rowid.
        return "INSERT OR ABORT INTO `t_browser_history` (`id`,`title`,`url`,`icoLocation`,`event_time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrowserHistoryEntity value) {
        // Each nullable field binds NULL instead of a value, so the statement never receives a
        // Java null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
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
        if (value.getIcoLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcoLocation());
        }
        final Long _tmp;
        // The Date is stored as the Long that dateToTimestamp returns, and that Long alone decides
        // between NULL and a number.
        _tmp = MyRoomTypeConverters.dateToTimestamp(value.getEventTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.__deletionAdapterOfBrowserHistoryEntity = new EntityDeletionOrUpdateAdapter<BrowserHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_browser_history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrowserHistoryEntity value) {
        // With a null id, NULL is bound, and id = NULL matches no row in SQL, so nothing is
        // deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBrowserHistoryEntity = new EntityDeletionOrUpdateAdapter<BrowserHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `t_browser_history` SET `id` = ?,`title` = ?,`url` = ?,`icoLocation` = ?,`event_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrowserHistoryEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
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
        if (value.getIcoLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcoLocation());
        }
        final Long _tmp;
        _tmp = MyRoomTypeConverters.dateToTimestamp(value.getEventTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // Parameter 6 is the WHERE key and holds the same id as parameter 1, so a row keeps its id
        // when updated.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_browser_history";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIco = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_browser_history SET icoLocation=? WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final BrowserHistoryEntity entity) {
    // Nothing is written until the Completable is subscribed, and each subscription inserts one
    // more row.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBrowserHistoryEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertReturnId(final BrowserHistoryEntity entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the rowid of the row just written.
          long _result = __insertionAdapterOfBrowserHistoryEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final BrowserHistoryEntity entity) {
    // Throws if the calling thread is inside a coroutine-based transaction. Otherwise the caller's
    // thread blocks until the delete commits.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBrowserHistoryEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBatch(final List<BrowserHistoryEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are deleted in one transaction, so an exception on any of them rolls back the
      // whole batch.
      __deletionAdapterOfBrowserHistoryEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BrowserHistoryEntity entity) {
    // Like delete, this runs synchronously, so calling it on the main thread blocks that thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBrowserHistoryEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it ends, in finally, so the statement
    // goes back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public void updateIco(final String icon, final Long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIco.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction opens. A null id binds NULL, so no row is updated.
    if (icon == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, icon);
    }
    _argIndex = 2;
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
      __preparedStmtOfUpdateIco.release(_stmt);
    }
  }

  @Override
  public Single<List<BrowserHistoryEntity>> loadEntitiesOrderByEventTime() {
    // Newest first, ordered by the stored event_time value.
    final String _sql = "SELECT * FROM t_browser_history ORDER BY event_time DESC";
    // The second argument is the number of ? placeholders, which is none here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<BrowserHistoryEntity>>() {
      @Override
      public List<BrowserHistoryEntity> call() throws Exception {
        // Runs on every subscription and reads the rows as they are at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when this Callable is collected, because the Single
        // may be subscribed again and needs the bound statement each time.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<BrowserHistoryEntity>> loadEntitiesOrderByEventTimeReact(final int limit) {
    final String _sql = "SELECT * FROM t_browser_history ORDER BY event_time DESC limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a number, so 20 returns the 20 most recent rows. In SQLite a negative LIMIT sets no
    // upper bound.
    _statement.bindLong(_argIndex, limit);
    // Emits once on subscription and again after every change to t_browser_history.
    return RxRoom.createFlowable(__db, false, new String[]{"t_browser_history"}, new Callable<List<BrowserHistoryEntity>>() {
      @Override
      public List<BrowserHistoryEntity> call() throws Exception {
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
  public Single<List<BrowserHistoryEntity>> findAllHistoryMarkUsingLike(final String likeText) {
    // likeText is the whole pattern for both title and url, so a substring search needs the caller
    // to include % wildcards, as in "%news%". A null likeText makes the test LIKE NULL, which
    // matches no row.
    final String _sql = "SELECT * FROM t_browser_history WHERE ((title IS NOT NULL AND title LIKE ?) OR (url IS NOT NULL AND url LIKE ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (likeText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, likeText);
    }
    _argIndex = 2;
    if (likeText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, likeText);
    }
    return RxRoom.createSingle(new Callable<List<BrowserHistoryEntity>>() {
      @Override
      public List<BrowserHistoryEntity> call() throws Exception {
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

  private List<BrowserHistoryEntity> __readList(final Cursor _cursor) {
    // Columns are found by name, so the column order of SELECT * does not matter. A missing column
    // makes this throw.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
    final int _cursorIndexOfIcoLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "icoLocation");
    final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "event_time");
    // Sized from the row count so the list need not grow while rows are added.
    final List<BrowserHistoryEntity> _result = new ArrayList<BrowserHistoryEntity>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final BrowserHistoryEntity _item;
      final Long _tmpId;
      // Each column is checked for NULL first, because getLong would read a NULL as 0. A NULL id
      // or event_time stays null.
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getLong(_cursorIndexOfId);
      }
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
      final String _tmpIcoLocation;
      if (_cursor.isNull(_cursorIndexOfIcoLocation)) {
        _tmpIcoLocation = null;
      } else {
        _tmpIcoLocation = _cursor.getString(_cursorIndexOfIcoLocation);
      }
      final Date _tmpEventTime;
      final Long _tmp;
      if (_cursor.isNull(_cursorIndexOfEventTime)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getLong(_cursorIndexOfEventTime);
      }
      _tmpEventTime = MyRoomTypeConverters.fromTimestamp(_tmp);
      // Constructor arguments follow the order id, title, url, icoLocation, event time.
      _item = new BrowserHistoryEntity(_tmpId,_tmpTitle,_tmpUrl,_tmpIcoLocation,_tmpEventTime);
      _result.add(_item);
    }
    return _result;
  }

  // Lists no converter classes for the database to supply to this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
