/*
 * Stores search history rows in a Room database behind SearchHistoryDao. It inserts a keyword with
 * its time, updates a row by id, reads the newest rows and deletes all rows. The constructor
 * builds the insert adapter, the update adapter and the shared delete statement once. Each write
 * runs in a transaction that commits only if setTransactionSuccessful is reached before
 * endTransaction.
 */
package com.baidu.merchantshop.school.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.baidu.merchantshop.school.model.bean.SearchHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  private final EntityDeletionOrUpdateAdapter<SearchHistory> __updateAdapterOfSearchHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchHistoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif binds NULL in place of an id of 0, leaving the key to the database. OR ABORT
        // makes a conflicting row fail the statement.
        return "INSERT OR ABORT INTO `SearchHistory` (`keyWord`,`time`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          SearchHistory value) {
        // keyWord and time may be null, and time is a boxed Long. Both therefore go through
        // bindNull rather than being bound or unboxed. The id is always bound.
        if (value.getKeyWord() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getKeyWord());
        }
        if (value.getTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getTime());
        }
        statement.bindLong(3, value.getId());
      }
    };
    this.__updateAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, so the same value fills the third and fourth parameters
        // and the key itself never changes.
        return "UPDATE OR ABORT `SearchHistory` SET `keyWord` = ?,`time` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          SearchHistory value) {
        if (value.getKeyWord() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getKeyWord());
        }
        if (value.getTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getTime());
        }
        statement.bindLong(3, value.getId());
        statement.bindLong(4, value.getId());
      }
    };
    // One compiled delete statement is shared across calls; deleteAll acquires it and hands it
    // back.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from SEARCHHISTORY";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // A row whose id is not yet stored is left unchanged, and nothing is added.
  @Override
  public void update(final SearchHistory searchHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the update. An exception skips setTransactionSuccessful,
      // so endTransaction rolls the change back.
      __updateAdapterOfSearchHistory.handle(searchHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertAndGetId(final SearchHistory searchHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The transaction is marked successful before the id is returned, so the finally block
      // commits it.
      final long _result = __insertionAdapterOfSearchHistory.insertAndReturnId(searchHistory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SearchHistory> queryRecent(final int limit) {
    // Rows come newest first by time, and SQLite sorts null times last in descending order. A
    // limit of 3 returns at most the three most recent rows, and a negative limit returns all
    // rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SEARCHHISTORY ORDER BY time DESC LIMIT ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchHistory _item;
        final String _tmpKeyWord;
        // Each nullable column is checked with isNull first, so SQL NULL stays null in the entity
        // instead of turning into a default value.
        if (_cursor.isNull(_cursorIndexOfKeyWord)) {
          _tmpKeyWord = null;
        } else {
          _tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord);
        }
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new SearchHistory(_tmpKeyWord,_tmpTime,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after
    // endTransaction, so it stays held for the whole delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
