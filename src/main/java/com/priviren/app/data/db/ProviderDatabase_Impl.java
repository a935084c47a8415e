/*
 * Room database implementation over six provider tables: it builds the invalidation tracker from
 * those table names, opens the SQLite file through a framework open helper wrapped in
 * RoomOpenHelper, and lazily creates one ProviderDao per instance. clearAllTables deletes from the
 * tracker's table list, so a table left out of createInvalidationTracker would not be cleared.
 */
package com.priviren.app.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import app.core.DatabaseSchema;
import app.core.ProviderDao;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked"})
public final class ProviderDatabase_Impl extends ProviderDatabase {
  // Volatile so that the unsynchronized null check in providerDao sees a fully published DAO
  // created on another thread.
  public volatile ProviderDao _providerDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTablesMap = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTablesMap, "provider_instances",
        "provider_model_entries", "provider_model_groups", "provider_agent_loop_ids",
        "provider_config_meta", "provider_thinking_rules");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // RoomOpenHelper checks these two hash strings against those recorded in the database it
    // opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseSchema(this),
        "49e16eca1d40fbf2e7f3c83791c360ae", "f9ac85dc95b389d13f1518cd015be1b6");
    final Context _context = config.context;
    final String _name = config.name;
    return new FrameworkSQLiteOpenHelper(_context, _name, _openCallback);
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final Set _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap();
    _typeConvertersMap.put(ProviderDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final ProviderDao providerDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock, and the second
    // null check inside the lock stops two racing threads from each creating one.
    if (_providerDao != null) {
      return _providerDao;
    } else {
      synchronized(this) {
        if(_providerDao == null) {
          _providerDao = new ProviderDao(this);
        }
        return _providerDao;
      }
    }
  }
  /** Empties the six provider tables in one transaction, foreign keys off while deleting. */
  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      _db.execSQL("PRAGMA foreign_keys = FALSE");
      super.beginTransaction();
      for (final String _table : getInvalidationTracker().getTablesNames$room_runtime_release()) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.execSQL("PRAGMA foreign_keys = TRUE");
      // The checkpoint and VACUUM reclaim the freed pages; VACUUM runs only outside a transaction
      // because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
