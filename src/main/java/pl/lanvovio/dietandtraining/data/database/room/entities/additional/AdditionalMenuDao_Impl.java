/*
 * Stores and reads menu entries in the additional_menu table through Room. Each AdditionalMenu
 * maps to one row: plain fields to their own columns, the child list to one string through
 * DataConverter, and the icon flattened into base and active columns. insertAll and deleteAll each
 * run inside a transaction. getAll reads on the calling thread, while getAllAsSingle and
 * getMenuItem wrap the same query in an RxJava Single that runs it on subscription. All three
 * readers rebuild objects the same way, including the icon rule.
 */
package pl.lanvovio.dietandtraining.data.database.room.entities.additional;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;

import converters.DataConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;
import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdditionalMenuDao_Impl implements AdditionalMenuDao {
  // Database used for every transaction and query in this class.
  private final RoomDatabase __db;

  // One converter instance serves both directions for the children column.
  private final DataConverter __dataConverter = new DataConverter();

  // Built once in the constructor and reused for every insertAll call.
  private final EntityInsertionAdapter<AdditionalMenu> __insertionAdapterOfAdditionalMenu;

  // Reused across deleteAll calls through acquire and release instead of compiling the statement
  // each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AdditionalMenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdditionalMenu = new EntityInsertionAdapter<AdditionalMenu>(__db) {
      @Override
      public String createQuery() {
        // A position of 0 is written as NULL instead of 0; OR REPLACE makes a row that clashes on
        // a unique key replace the stored one rather than fail.
        return "INSERT OR REPLACE INTO `additional_menu` (`position`,`url`,`title`,`type`,`tabName`,`children`,`base`,`active`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdditionalMenu value) {
        // Indices 1 to 8 follow the column order in createQuery; position is a primitive, so it
        // needs no null check.
        stmt.bindLong(1, value.getPosition());
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getTabName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTabName());
        }
        final String _tmp;
        // The whole child list is stored as one string; a null result from the converter is stored
        // as NULL.
        _tmp = __dataConverter.fromMenuList(value.getChildren());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // The icon has no column of its own; its two fields go to base and active. A null icon
        // stores NULL in both, which the readers turn back into a null icon.
        final AdditionalMenuIcon _tmpIcon = value.getIcon();
        if (_tmpIcon != null) {
          if (_tmpIcon.getBase() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpIcon.getBase());
          }
          if (_tmpIcon.getActive() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpIcon.getActive());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM additional_menu";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<AdditionalMenu> data) {
    // Room check that refuses this blocking call while a suspending transaction is open on the
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in one transaction: if any insert throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back the whole list.
      __insertionAdapterOfAdditionalMenu.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and handed back in the finally block so the
    // next call can reuse it.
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
  public List<AdditionalMenu> getAll() {
    // Columns are aliased to the names the index lookups below expect.
    final String _sql = "SELECT `base`, `active`, `additional_menu`.`position` AS `position`, `additional_menu`.`url` AS `url`, `additional_menu`.`title` AS `title`, `additional_menu`.`type` AS `type`, `additional_menu`.`tabName` AS `tabName`, `additional_menu`.`children` AS `children` FROM additional_menu";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws.
      final int _cursorIndexOfBase = CursorUtil.getColumnIndexOrThrow(_cursor, "base");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "tabName");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      // Capacity is set to the row count, so the list never grows during the loop.
      final List<AdditionalMenu> _result = new ArrayList<AdditionalMenu>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTabName;
        if (_cursor.isNull(_cursorIndexOfTabName)) {
          _tmpTabName = null;
        } else {
          _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
        }
        final List<AdditionalMenu> _tmpChildren;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfChildren)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfChildren);
        }
        // The converter receives null when the children column is NULL and decides what list that
        // becomes.
        _tmpChildren = __dataConverter.toMenuList(_tmp);
        final AdditionalMenuIcon _tmpIcon;
        // The icon is null only when both base and active are NULL. If either holds a value an
        // icon is built, e.g. base set and active NULL gives an icon with a null active field.
        if (!(_cursor.isNull(_cursorIndexOfBase) && _cursor.isNull(_cursorIndexOfActive))) {
          final String _tmpBase;
          if (_cursor.isNull(_cursorIndexOfBase)) {
            _tmpBase = null;
          } else {
            _tmpBase = _cursor.getString(_cursorIndexOfBase);
          }
          final String _tmpActive;
          if (_cursor.isNull(_cursorIndexOfActive)) {
            _tmpActive = null;
          } else {
            _tmpActive = _cursor.getString(_cursorIndexOfActive);
          }
          _tmpIcon = new AdditionalMenuIcon(_tmpBase,_tmpActive);
        } else {
          _tmpIcon = null;
        }
        // Constructor order differs from column order: the icon is the fourth argument.
        _result.add(new AdditionalMenu(_tmpPosition,_tmpUrl,_tmpTitle,_tmpIcon,_tmpType,_tmpTabName,_tmpChildren));
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the query object returned on
      // every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<AdditionalMenu>> getAllAsSingle() {
    final String _sql = "SELECT `base`, `active`, `additional_menu`.`position` AS `position`, `additional_menu`.`url` AS `url`, `additional_menu`.`title` AS `title`, `additional_menu`.`type` AS `type`, `additional_menu`.`tabName` AS `tabName`, `additional_menu`.`children` AS `children` FROM additional_menu";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs on each subscription, so every subscriber gets a fresh read of the table;
    // an exception becomes the Single's error.
    return RxRoom.createSingle(new Callable<List<AdditionalMenu>>() {
      @Override
      public List<AdditionalMenu> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBase = CursorUtil.getColumnIndexOrThrow(_cursor, "base");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "tabName");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final List<AdditionalMenu> _result = new ArrayList<AdditionalMenu>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTabName;
            if (_cursor.isNull(_cursorIndexOfTabName)) {
              _tmpTabName = null;
            } else {
              _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
            }
            final List<AdditionalMenu> _tmpChildren;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfChildren)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfChildren);
            }
            _tmpChildren = __dataConverter.toMenuList(_tmp);
            final AdditionalMenuIcon _tmpIcon;
            if (!(_cursor.isNull(_cursorIndexOfBase) && _cursor.isNull(_cursorIndexOfActive))) {
              final String _tmpBase;
              if (_cursor.isNull(_cursorIndexOfBase)) {
                _tmpBase = null;
              } else {
                _tmpBase = _cursor.getString(_cursorIndexOfBase);
              }
              final String _tmpActive;
              if (_cursor.isNull(_cursorIndexOfActive)) {
                _tmpActive = null;
              } else {
                _tmpActive = _cursor.getString(_cursorIndexOfActive);
              }
              _tmpIcon = new AdditionalMenuIcon(_tmpBase,_tmpActive);
            } else {
              _tmpIcon = null;
            }
            _result.add(new AdditionalMenu(_tmpPosition,_tmpUrl,_tmpTitle,_tmpIcon,_tmpType,_tmpTabName,_tmpChildren));
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query object is kept so later subscriptions can
          // run it again.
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
  public Single<AdditionalMenu> getMenuItem(final int position) {
    // Same projection as getAll, restricted to rows whose position matches the argument.
    final String _sql = "SELECT `base`, `active`, `additional_menu`.`position` AS `position`, `additional_menu`.`url` AS `url`, `additional_menu`.`title` AS `title`, `additional_menu`.`type` AS `type`, `additional_menu`.`tabName` AS `tabName`, `additional_menu`.`children` AS `children` FROM additional_menu WHERE position = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once when the Single is built, so every subscription queries the same position.
    _statement.bindLong(_argIndex, position);
    return RxRoom.createSingle(new Callable<AdditionalMenu>() {
      @Override
      public AdditionalMenu call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBase = CursorUtil.getColumnIndexOrThrow(_cursor, "base");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "tabName");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final AdditionalMenu _result;
          // Only the first matching row is mapped; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTabName;
            if (_cursor.isNull(_cursorIndexOfTabName)) {
              _tmpTabName = null;
            } else {
              _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
            }
            final List<AdditionalMenu> _tmpChildren;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfChildren)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfChildren);
            }
            _tmpChildren = __dataConverter.toMenuList(_tmp);
            final AdditionalMenuIcon _tmpIcon;
            if (!(_cursor.isNull(_cursorIndexOfBase) && _cursor.isNull(_cursorIndexOfActive))) {
              final String _tmpBase;
              if (_cursor.isNull(_cursorIndexOfBase)) {
                _tmpBase = null;
              } else {
                _tmpBase = _cursor.getString(_cursorIndexOfBase);
              }
              final String _tmpActive;
              if (_cursor.isNull(_cursorIndexOfActive)) {
                _tmpActive = null;
              } else {
                _tmpActive = _cursor.getString(_cursorIndexOfActive);
              }
              _tmpIcon = new AdditionalMenuIcon(_tmpBase,_tmpActive);
            } else {
              _tmpIcon = null;
            }
            _result = new AdditionalMenu(_tmpPosition,_tmpUrl,_tmpTitle,_tmpIcon,_tmpType,_tmpTabName,_tmpChildren);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result is delivered to the subscriber as an
          // EmptyResultSetException error.
          if (_result != null) {
            return _result;
          } else {
            // The message carries the query text, with its placeholder, to identify the failed
            // lookup.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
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
}
