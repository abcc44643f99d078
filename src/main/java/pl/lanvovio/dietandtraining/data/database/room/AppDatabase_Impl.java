/*
 * Room database implementation for schema version 6 with two tables, User and PlaybackStateEntity.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema and forwards lifecycle events to registered callbacks. onOpen stores the database handle
 * and starts the invalidation tracker. The one DAO, PlaybackStateDao, is built lazily and shared.
 * Upgrades from version 5 go through PlaybackStateMigration5To6, returned as the automatic
 * migration list.
 */
package pl.lanvovio.dietandtraining.data.database.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.lanvovio.dietandtraining.data.database.room.entities.playback.PlaybackStateDao;
import pl.lanvovio.dietandtraining.data.database.room.entities.playback.PlaybackStateDao_Impl;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a DAO published by one thread is fully visible to others reading it without
  // the lock.
  private volatile PlaybackStateDao _playbackStateDao;

  @Override
  public PlaybackStateDao playbackStateDao() {
    // Fast path without locking once the DAO exists.
    if (_playbackStateDao != null) {
      return _playbackStateDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads racing here still share a single instance.
        if(_playbackStateDao == null) {
          _playbackStateDao = new PlaybackStateDao_Impl(this);
        }
        return _playbackStateDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // The false flag tells Room no table uses foreign keys, matching the empty foreign-key sets
    // checked in onValidateSchema; both tables are emptied.
    super.performClear(false, "User", "PlaybackStateEntity");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps: the schema has no shadow tables and no views, so the tracker watches only the
    // two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","PlaybackStateEntity");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 6 is the schema version this helper expects; databases at a lower version are upgraded
    // through the configured migrations.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Creates all tables of the schema.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uid` INTEGER NOT NULL, `first_name` TEXT, `last_name` TEXT, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlaybackStateEntity` (`id` INTEGER NOT NULL, `currentPosition` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that RoomOpenHelper compares against the one passed after this
        // delegate, so the two strings must match.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0134db744ce25f066a4cad24ecea1e02')");
      }

      // Drops all tables and notifies the registered callbacks.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `PlaybackStateEntity`");
        // Guarded because the callback list may be null.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is initialised and before callbacks run, so both
        // see an opened database.
        AppDatabase_Impl.this.mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the tables found in the database with the expected schema.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(3);
        // Arguments give name, type, not-null flag, primary-key position (0 for columns outside
        // the key) and default value; uid is the sole key column.
        _columnsUser.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsUser.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
        _columnsUser.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the live table layout from the database for comparison.
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        // Any difference returns a failed result whose message shows the expected and found
        // layouts, and the second table is then not checked.
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(pl.lanvovio.dietandtraining.data.database.room.entities.user.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsPlaybackStateEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsPlaybackStateEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPlaybackStateEntity.put("currentPosition", new TableInfo.Column("currentPosition", "INTEGER", true, 0, null, 1));
        _columnsPlaybackStateEntity.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaybackStateEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaybackStateEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaybackStateEntity = new TableInfo("PlaybackStateEntity", _columnsPlaybackStateEntity, _foreignKeysPlaybackStateEntity, _indicesPlaybackStateEntity);
        final TableInfo _existingPlaybackStateEntity = TableInfo.read(_db, "PlaybackStateEntity");
        if (!_infoPlaybackStateEntity.equals(_existingPlaybackStateEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PlaybackStateEntity(pl.lanvovio.dietandtraining.data.database.room.entities.playback.PlaybackStateEntity).\n"
                  + " Expected:\n" + _infoPlaybackStateEntity + "\n"
                  + " Found:\n" + _existingPlaybackStateEntity);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0134db744ce25f066a4cad24ecea1e02", "b813ab9e1412c0e07f80a08c53b652c8");
    // The helper uses the file name and open-helper factory from the configuration, with the
    // RoomOpenHelper above as its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The specs map is not consulted; a new migration object is returned on every call.
    return Arrays.asList(new PlaybackStateMigration5To6());
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no migration here needs a spec supplied by the caller.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters the DAO implementation declares it needs.
    _typeConvertersMap.put(PlaybackStateDao.class, PlaybackStateDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
