/*
 * Runs the bookmark table's SQL through Room. Full-row inserts, updates and deletes use adapters
 * that share __bindEntity; single-purpose updates reuse prepared shared statements; queries map
 * rows through __readList. Every write opens a transaction and commits only once
 * setTransactionSuccessful is reached, so a throwing statement is rolled back. insert,
 * insertReturnId and the list and Single queries are lazy Rx sources that touch the database only
 * on subscription, while the void methods and findBookByTitleAndUrl block the calling thread.
 */
package com.peltelor.browser.storage.bookmark;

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

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data-access implementation for t_book_mark. The SQL names the real table and its folder_id
 * column where the DAO's query text says t_bookmark and pid.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookMarkDao_Impl implements BookMarkDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE variant used by insert: a row whose id already exists is replaced by the new
  // one.
  private final EntityInsertionAdapter<BookMarkEntity> __insertionAdapterOfBookMarkEntity;

  // INSERT OR ABORT variant used by insertReturnId and insertBatch: an id that already exists
  // raises a constraint error and the transaction is not committed.
  private final EntityInsertionAdapter<BookMarkEntity> __insertionAdapterOfBookMarkEntity_1;

  private final EntityDeletionOrUpdateAdapter<BookMarkEntity> __deletionAdapterOfBookMarkEntity;

  private final EntityDeletionOrUpdateAdapter<BookMarkEntity> __updateAdapterOfBookMarkEntity;

  // Shared statements are compiled once and lent out by acquire; every user returns them with
  // release in a finally block so later calls can reuse them.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePid;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllPid;

  public BookMarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookMarkEntity = new EntityInsertionAdapter<BookMarkEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a new rowid; any other id is
        // stored as given. Example: id 0 gets the next rowid, id 5 replaces row 5.
        return "INSERT OR REPLACE INTO `t_book_mark` (`id`,`title`,`url`,`folder_id`,`icoLocation`,`sorted_num`,`create_time`,`edit_time`,`online_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMarkEntity value) {
        __bindEntity(stmt, value);
      }
    };
    this.__insertionAdapterOfBookMarkEntity_1 = new EntityInsertionAdapter<BookMarkEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `t_book_mark` (`id`,`title`,`url`,`folder_id`,`icoLocation`,`sorted_num`,`create_time`,`edit_time`,`online_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMarkEntity value) {
        __bindEntity(stmt, value);
      }
    };
    this.__deletionAdapterOfBookMarkEntity = new EntityDeletionOrUpdateAdapter<BookMarkEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_book_mark` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMarkEntity value) {
        // Only the id is bound, so a delete matches by primary key alone and the entity's other
        // fields are ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBookMarkEntity = new EntityDeletionOrUpdateAdapter<BookMarkEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `t_book_mark` SET `id` = ?,`title` = ?,`url` = ?,`folder_id` = ?,`icoLocation` = ?,`sorted_num` = ?,`create_time` = ?,`edit_time` = ?,`online_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMarkEntity value) {
        __bindEntity(stmt, value);
        // __bindEntity fills indexes 1-9, the SET list including id; index 10 is the WHERE id. An
        // id with no row updates nothing and raises no error.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_book_mark";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only title, url and edit_time; the other columns keep their stored values.
        final String _query = "update t_book_mark set title=?,url=?,edit_time=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update t_book_mark set folder_id=?,edit_time=?  where id=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllPid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // where 1=1 matches every row, so updateAllPid writes the same folder_id to the whole
        // table.
        final String _query = "update t_book_mark set folder_id=?  where 1=1";
        return _query;
      }
    };
  }

  // Binds positions 1-9 in the column order of the insert and update SQL above; reorder those
  // columns and these indexes must follow. Nullable strings and dates bind NULL when absent; the
  // int fields bind directly.
  private static void __bindEntity(SupportSQLiteStatement stmt, BookMarkEntity value) {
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
    stmt.bindLong(4, value.getFolder_id());
    if (value.getIcoLocation() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getIcoLocation());
    }
    stmt.bindLong(6, value.getSorted_num());
    final Long _tmp;
    // Dates go through MyRoomTypeConverters; a null result is stored as NULL.
    _tmp = MyRoomTypeConverters.dateToTimestamp(value.getCreate_time());
    if (_tmp == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, _tmp);
    }
    final Long _tmp_1;
    _tmp_1 = MyRoomTypeConverters.dateToTimestamp(value.getEdit_time());
    if (_tmp_1 == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindLong(8, _tmp_1);
    }
    stmt.bindLong(9, value.getOnline_id());
  }

  @Override
  public Completable insert(final BookMarkEntity entity) {
    // fromCallable defers the write until subscription, so a Completable nobody subscribes to
    // writes nothing; it runs on the subscribing thread.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBookMarkEntity.insert(entity);
          // Reached only if the insert did not throw; without it endTransaction rolls the insert
          // back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertReturnId(final BookMarkEntity entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the new row: an id of 0 becomes NULL via nullif and gets a fresh
          // rowid; an existing nonzero id aborts, and the Single fails with the constraint
          // exception.
          long _result = __insertionAdapterOfBookMarkEntity_1.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void insertBatch(final List<BookMarkEntity> entity) {
    // One transaction for the whole list: if any row aborts, the exception skips
    // setTransactionSuccessful and none of the batch is kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookMarkEntity_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BookMarkEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so deleting an entity with no stored row is silent.
      __deletionAdapterOfBookMarkEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBatch(final List<BookMarkEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by id in the same transaction, so the batch is removed all together
      // or not at all.
      __deletionAdapterOfBookMarkEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BookMarkEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBookMarkEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens and released only after it
    // ends.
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

  @Override
  public void updateEntity(final int id, final String titleStr, final String url, final Date edit_time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEntity.acquire();
    int _argIndex = 1;
    // A null title or url binds NULL and clears that column rather than leaving it unchanged.
    if (titleStr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, titleStr);
    }
    _argIndex = 2;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    _argIndex = 3;
    final Long _tmp;
    _tmp = MyRoomTypeConverters.dateToTimestamp(edit_time);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 4;
    // id goes last because it fills the WHERE placeholder; an id with no row changes nothing.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEntity.release(_stmt);
    }
  }

  @Override
  public void updatePid(final int id, final int pid, final Date edit_time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePid.acquire();
    int _argIndex = 1;
    // pid binds to folder_id, the first placeholder.
    _stmt.bindLong(_argIndex, pid);
    _argIndex = 2;
    final Long _tmp;
    _tmp = MyRoomTypeConverters.dateToTimestamp(edit_time);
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
  public void updateAllPid(final int pid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllPid.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllPid.release(_stmt);
    }
  }

  @Override
  public Single<List<BookMarkEntity>> findAllBookMarkUsingLike(final String titleStr) {
    // titleStr is the whole LIKE pattern, so callers add their own % wildcards; "%news%" matches a
    // title such as "Daily News" because SQLite's LIKE ignores ASCII case by default.
    final String _sql = "select * from t_book_mark where title like ? ";
    // A pooled query object sized for one argument; it is bound now, once, and reused by every
    // subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (titleStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, titleStr);
    }
    return __createListSingle(_statement);
  }

  @Override
  public Single<List<BookMarkEntity>> findAllBookMark() {
    // Most recent edit first; rows with a NULL edit_time sort last because SQLite orders NULL
    // below any value.
    final String _sql = "select * from t_book_mark order by edit_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __createListSingle(_statement);
  }

  @Override
  public Single<List<BookMarkEntity>> findBookMarkByFolderId(final int pid) {
    // Lists one folder's bookmarks by folder_id, newest edit first.
    final String _sql = "select * from t_book_mark where folder_id = ? order by edit_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    return __createListSingle(_statement);
  }

  @Override
  public Single<BookMarkEntity> findBookMarkByTitleAndUrl(final String title, final String url) {
    final String _sql = "select * from t_book_mark where title = ? and url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    __bindTitleAndUrl(_statement, title, url);
    return RxRoom.createSingle(new Callable<BookMarkEntity>() {
      @Override
      public BookMarkEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A cap of 1 reads only the first matching row although the SQL has no LIMIT.
          final List<BookMarkEntity> _list = __readList(_cursor, 1);
          final BookMarkEntity _result = _list.isEmpty() ? null : _list.get(0);
          if (_result == null) {
            // No row makes the Single fail; LocalBookMarkDatasource.insert treats that as "new".
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement must outlive every subscription, so it goes back to the pool only
        // when the callable itself is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public BookMarkEntity findBookByTitleAndUrl(final String title, final String url) {
    // Blocking counterpart of findBookMarkByTitleAndUrl: it returns the first match or null
    // instead of failing.
    final String _sql = "select * from t_book_mark where title = ? and url = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    __bindTitleAndUrl(_statement, title, url);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BookMarkEntity> _list = __readList(_cursor, 1);
      return _list.isEmpty() ? null : _list.get(0);
    } finally {
      _cursor.close();
      // Being synchronous, it releases the statement as soon as the cursor is closed.
      _statement.release();
    }
  }

  // A null title or url binds NULL, and = NULL is never true in SQL, so such a lookup finds no
  // row.
  private static void __bindTitleAndUrl(RoomSQLiteQuery _statement, String title, String url) {
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
  }

  // Shared by the three list queries: each subscription runs the same bound statement and reads
  // every row.
  private Single<List<BookMarkEntity>> __createListSingle(final RoomSQLiteQuery _statement) {
    return RxRoom.createSingle(new Callable<List<BookMarkEntity>>() {
      @Override
      public List<BookMarkEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readList(_cursor, Integer.MAX_VALUE);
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

  // Column indexes are looked up once by name, then each row is read with them; _max caps the
  // result, 1 for single lookups and Integer.MAX_VALUE for lists.
  private static List<BookMarkEntity> __readList(final Cursor _cursor, final int _max) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
    final int _cursorIndexOfIcoLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "icoLocation");
    final int _cursorIndexOfSortedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sorted_num");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
    final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
    final int _cursorIndexOfOnlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "online_id");
    // Capacity comes from the full row count even when _max is smaller.
    final List<BookMarkEntity> _result = new ArrayList<BookMarkEntity>(_cursor.getCount());
    // The size test comes first, so the cursor never advances past the last row kept.
    while(_result.size() < _max && _cursor.moveToNext()) {
      final BookMarkEntity _item;
      final int _tmpId;
      _tmpId = _cursor.getInt(_cursorIndexOfId);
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
      final int _tmpFolder_id;
      _tmpFolder_id = _cursor.getInt(_cursorIndexOfFolderId);
      final String _tmpIcoLocation;
      if (_cursor.isNull(_cursorIndexOfIcoLocation)) {
        _tmpIcoLocation = null;
      } else {
        _tmpIcoLocation = _cursor.getString(_cursorIndexOfIcoLocation);
      }
      final int _tmpSorted_num;
      _tmpSorted_num = _cursor.getInt(_cursorIndexOfSortedNum);
      final Date _tmpCreate_time;
      final Long _tmp;
      if (_cursor.isNull(_cursorIndexOfCreateTime)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
      }
      // A NULL column becomes a null Long and is handed to the converter as such.
      _tmpCreate_time = MyRoomTypeConverters.fromTimestamp(_tmp);
      final Date _tmpEdit_time;
      final Long _tmp_1;
      if (_cursor.isNull(_cursorIndexOfEditTime)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getLong(_cursorIndexOfEditTime);
      }
      _tmpEdit_time = MyRoomTypeConverters.fromTimestamp(_tmp_1);
      final int _tmpOnline_id;
      _tmpOnline_id = _cursor.getInt(_cursorIndexOfOnlineId);
      // Arguments follow BookMarkEntity's field declaration order, which its Lombok all-args
      // constructor uses; reordering the fields breaks this call.
      _item = new BookMarkEntity(_tmpId,_tmpTitle,_tmpUrl,_tmpFolder_id,_tmpIcoLocation,_tmpSorted_num,_tmpCreate_time,_tmpEdit_time,_tmpOnline_id);
      _result.add(_item);
    }
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty: the converters here are called as static methods, so none has to be supplied.
    return Collections.emptyList();
  }
}
