package com.priviren.app.data.db;

import app.core.G41;
import app.core.hB0;

import app.core.DatabaseCompanion;
import app.core.DatabaseMigration;
import app.core.ProviderDao;

/**
 * Database holding provider data. Its migrations are listed statically and its single DAO is
 * exposed through the abstract getter.
 */
public abstract class ProviderDatabase extends G41 {
    /**
     * Volatile so that a single shared instance, once stored, is visible to every thread.
     */
    public static volatile ProviderDatabase INSTANCE;
    public static final DatabaseCompanion Companion = new DatabaseCompanion(9);
    public static final hB0[] MIGRATIONS;

    // Schema migrations covering versions 1 through 5.
    static {
        DatabaseMigration migration1to2 = new DatabaseMigration(1, 2, 6);
        DatabaseMigration migration2to3 = new DatabaseMigration(2, 3, 7);
        DatabaseMigration migration4to5 = new DatabaseMigration(4, 5, 9);
        // The array keeps the steps in version order 1→2, 2→3, 3→4, 4→5. Each step starts where
        // the previous one ends, so any version from 1 can reach 5.
        MIGRATIONS = new hB0[]{migration1to2, migration2to3, new DatabaseMigration(3, 4, 8), migration4to5};
    }

    public abstract ProviderDao providerDao();
}
