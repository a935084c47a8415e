/*
 * Declares the Room database whose DAO is ProviderDao. Opener.getInstance() builds one database
 * per process with the migrations in MIGRATIONS and caches it in INSTANCE for later calls.
 * attachOpenDatabase() lets an open delegate hand the live connection to Room and run any
 * registered onOpen callbacks.
 */
package com.priviren.app.data.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.core.ChatDatabaseMigration;
import app.core.ProviderDao;

public abstract class ProviderDatabase extends RoomDatabase {
    /**
     * Cached database, volatile so the unlocked read in getInstance() sees a fully built object.
     */
    public static volatile ProviderDatabase INSTANCE;
    public static final Opener Companion = new Opener();
    public static final Migration[] MIGRATIONS;

    // Schema migrations covering versions 1 through 5.
    static {
        ChatDatabaseMigration migration1to2 = new ChatDatabaseMigration(1, 2, 6);
        ChatDatabaseMigration migration2to3 = new ChatDatabaseMigration(2, 3, 7);
        ChatDatabaseMigration migration4to5 = new ChatDatabaseMigration(4, 5, 9);
        // Room picks the upgrade path from each migration's start and end versions, not from array
        // position; for example, upgrading a version 2 file to 5 runs 2 to 3, 3 to 4, then 4 to 5.
        MIGRATIONS = new Migration[]{migration1to2, migration2to3, new ChatDatabaseMigration(3, 4, 8), migration4to5};
    }

    public abstract ProviderDao providerDao();

    /** Opens the provider database file once per process, with its migrations 1 to 5. */
    public static final class Opener {
        public ProviderDatabase getInstance(Context context, String name) {
            ProviderDatabase database = INSTANCE;
            if (database == null) {
                synchronized (this) {
                    database = INSTANCE;
                    if (database == null) {
                        // Only the first call's name takes effect; later calls return the cached
                        // database even when given another name. The application context keeps the
                        // singleton from holding on to the caller's context.
                        database = Room.databaseBuilder(context.getApplicationContext(), ProviderDatabase.class, name).addMigrations(MIGRATIONS).build();
                        INSTANCE = database;
                    }
                }
            }
            return database;
        }
    }

    /** Called by the open delegate once the connection is open: Room keeps it and tracks invalidations on it. */
    public final void attachOpenDatabase(SupportSQLiteDatabase database) {
        mDatabase = database;
        internalInitInvalidationTracker(database);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) callback.onOpen(database);
        }
    }
}
