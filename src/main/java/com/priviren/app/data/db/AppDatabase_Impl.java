/*
 * Concrete Room database behind AppDatabase: it hands out lazily built DAOs, tells Room which
 * tables to watch for writes, builds the SQLite open helper that checks the stored schema, and can
 * wipe every table. Each DAO getter uses double-checked locking on this object with a volatile
 * field, so threads share one DAO per type per database object. Some DAOs take the database in
 * their constructor; others are assembled field by field with insert, update, delete and statement
 * helpers before being stored. clearAllTables() reads its table list from the invalidation
 * tracker, so createInvalidationTracker() also decides what gets wiped.
 */
package com.priviren.app.data.db;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.core.DatabaseSchema;
import app.core.ChatDao;
import app.core.ConnectorAuditDao;
import app.core.ConnectorCredentialDao;
import app.core.ConnectorDao;
import app.core.DeleteAdapter;
import app.core.AppEntityInsertAdapter;
import app.core.EntityUpdateAdapter;
import app.core.MultiEntityInsertAdapter;
import app.core.SqlStatements;
import app.core.FolderDao;
import app.core.MemoryDao;
import app.core.MemoryReflectionDao;
import app.core.TaskCheckpointDao;
import app.core.TeamActivityDao;
import app.core.TeamBotDao;
import app.core.TeamFileDao;
import app.core.TeamMemberDao;
import app.core.TeamMemoryDao;
import app.core.TeamMessageDao;
import app.core.TeamMetaDao;
import app.core.TeamTaskDao;
import app.core.UpdateAdapter;
import app.core.UsageBudgetDao;
import app.core.UsageLedgerDao;
import app.core.UsageLedgerGapDao;
import app.core.UsagePeriodStateDao;
import app.core.WebAppShortcutDao;
import app.core.WorkflowDao;
import app.core.WorkflowRunDao;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room calls the overrides below while building and opening the database, while app code reaches
 * the tables through the DAO getters.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * DAO caches, null until the matching getter first runs; volatile so a thread taking a
     * getter's unlocked fast path sees a DAO whose fields were all set before it was stored.
     */
    public volatile ConnectorCredentialDao connectorCredentialDao;
    public volatile ConnectorAuditDao connectorAuditDao;
    public volatile TeamMemoryDao teamMemoryDao;
    public volatile MemoryDao memoryDao;
    public volatile MemoryReflectionDao memoryReflectionDao;
    public volatile ChatDao chatDao;
    public volatile WebAppShortcutDao webAppShortcutDao;
    public volatile FolderDao folderDao;
    public volatile WorkflowDao workflowDao;
    public volatile WorkflowRunDao workflowRunDao;
    public volatile TaskCheckpointDao taskCheckpointDao;
    public volatile TeamBotDao teamBotDao;
    public volatile TeamMemberDao teamMemberDao;
    public volatile TeamMessageDao teamMessageDao;
    public volatile TeamMetaDao teamMetaDao;
    public volatile TeamActivityDao teamActivityDao;
    public volatile TeamTaskDao teamTaskDao;
    public volatile TeamFileDao teamFileDao;
    public volatile UsageLedgerDao usageLedgerDao;
    public volatile UsageBudgetDao usageBudgetDao;
    public volatile UsagePeriodStateDao usagePeriodStateDao;
    public volatile UsageLedgerGapDao usageLedgerGapDao;
    public volatile ConnectorDao connectorDao;

    @Override
    public final TeamMessageDao teamMessageDao() {
        // Fast path: nothing in this class resets the field to null, so once set it can be
        // returned without locking.
        if (this.teamMessageDao != null) {
            return this.teamMessageDao;
        }
        TeamMessageDao teamMessageDao;
        // Locks on the database object itself, so first-time creation of any two DAOs is
        // serialised, not only of this one.
        synchronized (this) {
            // Re-check under the lock: another thread may have built the DAO between the fast-path
            // read and getting the lock.
            if (this.teamMessageDao == null) {
                this.teamMessageDao = new TeamMessageDao(this);
            }
            // Copies the field to a local inside the lock, so the value returned is the one seen
            // under the lock with no second volatile read.
            teamMessageDao = this.teamMessageDao;
        }
        return teamMessageDao;
    }

    @Override
    public final TeamMetaDao teamMetaDao() {
        if (this.teamMetaDao != null) {
            return this.teamMetaDao;
        }
        TeamMetaDao teamMetaDao;
        synchronized (this) {
            if (this.teamMetaDao == null) {
                TeamMetaDao dao = new TeamMetaDao();
                dao.database = this;
                dao.insertAdapter = new MultiEntityInsertAdapter(this, 4);
                dao.queryStatement = new SqlStatements(this, 11);
                // Stores the DAO only after its database, insert adapter and statement are set;
                // storing it first would let a fast-path caller on another thread use a DAO whose
                // fields are still null.
                this.teamMetaDao = dao;
            }
            teamMetaDao = this.teamMetaDao;
        }
        return teamMetaDao;
    }

    @Override
    public final TeamTaskDao teamTaskDao() {
        if (this.teamTaskDao != null) {
            return this.teamTaskDao;
        }
        TeamTaskDao teamTaskDao;
        synchronized (this) {
            if (this.teamTaskDao == null) {
                this.teamTaskDao = new TeamTaskDao(this);
            }
            teamTaskDao = this.teamTaskDao;
        }
        return teamTaskDao;
    }

    @Override
    public final UsageBudgetDao usageBudgetDao() {
        if (this.usageBudgetDao != null) {
            return this.usageBudgetDao;
        }
        UsageBudgetDao usageBudgetDao;
        synchronized (this) {
            if (this.usageBudgetDao == null) {
                UsageBudgetDao dao = new UsageBudgetDao();
                dao.database = this;
                new MultiEntityInsertAdapter(this, 7);
                dao.queryStatement = new SqlStatements(this, 17);
                new SqlStatements(this, 18);
                dao.secondQueryStatement = new SqlStatements(this, 19);
                // Stored last, after both statement fields are filled, for the same visibility
                // reason as in teamMetaDao().
                this.usageBudgetDao = dao;
            }
            usageBudgetDao = this.usageBudgetDao;
        }
        return usageBudgetDao;
    }

    @Override
    public final UsageLedgerDao usageLedgerDao() {
        if (this.usageLedgerDao != null) {
            return this.usageLedgerDao;
        }
        UsageLedgerDao usageLedgerDao;
        synchronized (this) {
            if (this.usageLedgerDao == null) {
                this.usageLedgerDao = new UsageLedgerDao(this);
            }
            usageLedgerDao = this.usageLedgerDao;
        }
        return usageLedgerDao;
    }

    @Override
    public final UsageLedgerGapDao usageLedgerGapDao() {
        if (this.usageLedgerGapDao != null) {
            return this.usageLedgerGapDao;
        }
        UsageLedgerGapDao usageLedgerGapDao;
        synchronized (this) {
            if (this.usageLedgerGapDao == null) {
                this.usageLedgerGapDao = new UsageLedgerGapDao(this);
            }
            usageLedgerGapDao = this.usageLedgerGapDao;
        }
        return usageLedgerGapDao;
    }

    @Override
    public final UsagePeriodStateDao usagePeriodStateDao() {
        if (this.usagePeriodStateDao != null) {
            return this.usagePeriodStateDao;
        }
        UsagePeriodStateDao usagePeriodStateDao;
        synchronized (this) {
            if (this.usagePeriodStateDao == null) {
                this.usagePeriodStateDao = new UsagePeriodStateDao(this);
            }
            usagePeriodStateDao = this.usagePeriodStateDao;
        }
        return usagePeriodStateDao;
    }

    @Override
    public final WebAppShortcutDao webAppShortcutDao() {
        if (this.webAppShortcutDao != null) {
            return this.webAppShortcutDao;
        }
        WebAppShortcutDao webAppShortcutDao;
        synchronized (this) {
            if (this.webAppShortcutDao == null) {
                WebAppShortcutDao dao = new WebAppShortcutDao();
                dao.database = this;
                dao.insertAdapter = new MultiEntityInsertAdapter(this, 11);
                new EntityUpdateAdapter(this, 1);
                new EntityUpdateAdapter(this, 2);
                new SqlStatements(this, 26);
                this.webAppShortcutDao = dao;
            }
            webAppShortcutDao = this.webAppShortcutDao;
        }
        return webAppShortcutDao;
    }

    @Override
    public final FolderDao folderDao() {
        if (this.folderDao != null) {
            return this.folderDao;
        }
        FolderDao folderDao;
        synchronized (this) {
            if (this.folderDao == null) {
                this.folderDao = new FolderDao(this);
            }
            folderDao = this.folderDao;
        }
        return folderDao;
    }

    @Override
    public final WorkflowRunDao workflowRunDao() {
        if (this.workflowRunDao != null) {
            return this.workflowRunDao;
        }
        WorkflowRunDao workflowRunDao;
        synchronized (this) {
            if (this.workflowRunDao == null) {
                WorkflowRunDao dao = new WorkflowRunDao();
                dao.database = this;
                dao.insertAdapter = new MultiEntityInsertAdapter(this, 13);
                new SqlStatements(this, 28);
                this.workflowRunDao = dao;
            }
            workflowRunDao = this.workflowRunDao;
        }
        return workflowRunDao;
    }

    @Override
    public final WorkflowDao workflowDao() {
        if (this.workflowDao != null) {
            return this.workflowDao;
        }
        WorkflowDao workflowDao;
        synchronized (this) {
            if (this.workflowDao == null) {
                this.workflowDao = new WorkflowDao(this);
            }
            workflowDao = this.workflowDao;
        }
        return workflowDao;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table has a shadow table and no view maps onto base tables, so
        // each change is reported only under its own table name.
        HashMap shadowTablesMap = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "sessions", "messages", "compact_markers", "webapp_shortcuts", "folders",
                "workflow_definitions", "workflow_runs", "workflow_node_runs", "task_checkpoints", "team_bots",
                "team_rooms", "team_members", "team_messages", "team_meta", "team_tasks", "team_activities",
                "team_activity_cursors", "team_write_leases", "team_files", "bot_memories", "memory_entries",
                "memory_entry_versions", "memory_reflections", "task_step_writes", "task_questions",
                "team_artifact_versions", "team_artifact_version_files", "team_artifact_blobs", "usage_ledger",
                "usage_budgets", "usage_period_state", "usage_ledger_gaps", "connectors", "connector_credentials",
                "connector_tool_cache", "connector_grants", "connector_call_audit", "connector_revocations");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two hex strings are RoomOpenHelper's identity hash and legacy hash; on open Room
        // compares the hash stored in the file with them and throws if neither matches, so they
        // must stay in step with the schema DatabaseSchema describes.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new DatabaseSchema(this), "25fdf9111d7b66a524ff248ea4877e6a", "87cb0901062ed2114e7d8bba6c94fc93");
        Context context = configuration.context;
        String name = configuration.name;
        // Uses the configured context and file name; with a null name the framework helper keeps
        // the database in memory only.
        return new FrameworkSQLiteOpenHelper(context, name, openHelper);
    }

    @Override
    public final List getAutoMigrations(Map map) {
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(ChatDao.class, Collections.emptyList());
        typeConvertersMap.put(WebAppShortcutDao.class, Collections.emptyList());
        typeConvertersMap.put(FolderDao.class, Collections.emptyList());
        typeConvertersMap.put(WorkflowDao.class, Collections.emptyList());
        typeConvertersMap.put(WorkflowRunDao.class, Collections.emptyList());
        typeConvertersMap.put(TaskCheckpointDao.class, Collections.emptyList());
        typeConvertersMap.put(TeamBotDao.class, Collections.emptyList());
        typeConvertersMap.put(TeamMemberDao.class, Collections.emptyList());
        typeConvertersMap.put(TeamMessageDao.class, Collections.emptyList());
        typeConvertersMap.put(TeamMetaDao.class, Collections.emptyList());
        typeConvertersMap.put(TeamActivityDao.class, Collections.emptyList());
        typeConvertersMap.put(TeamTaskDao.class, Collections.emptyList());
        typeConvertersMap.put(TeamFileDao.class, Collections.emptyList());
        typeConvertersMap.put(UsageLedgerDao.class, Collections.emptyList());
        typeConvertersMap.put(UsageBudgetDao.class, Collections.emptyList());
        typeConvertersMap.put(UsagePeriodStateDao.class, Collections.emptyList());
        typeConvertersMap.put(UsageLedgerGapDao.class, Collections.emptyList());
        typeConvertersMap.put(ConnectorDao.class, Collections.emptyList());
        typeConvertersMap.put(ConnectorCredentialDao.class, Collections.emptyList());
        typeConvertersMap.put(ConnectorAuditDao.class, Collections.emptyList());
        typeConvertersMap.put(TeamMemoryDao.class, Collections.emptyList());
        typeConvertersMap.put(MemoryDao.class, Collections.emptyList());
        typeConvertersMap.put(MemoryReflectionDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final ChatDao chatDao() {
        if (this.chatDao != null) {
            return this.chatDao;
        }
        ChatDao chatDao;
        synchronized (this) {
            if (this.chatDao == null) {
                this.chatDao = new ChatDao(this);
            }
            chatDao = this.chatDao;
        }
        return chatDao;
    }

    @Override
    public final ConnectorAuditDao connectorAuditDao() {
        // The unqualified name here still means the field, since the local of the same name is
        // declared only below.
        if (connectorAuditDao != null) {
            return connectorAuditDao;
        }
        ConnectorAuditDao connectorAuditDao;
        synchronized (this) {
            if (this.connectorAuditDao == null) {
                this.connectorAuditDao = new ConnectorAuditDao(this);
            }
            connectorAuditDao = this.connectorAuditDao;
        }
        return connectorAuditDao;
    }

    @Override
    public final ConnectorCredentialDao connectorCredentialDao() {
        if (connectorCredentialDao != null) {
            return connectorCredentialDao;
        }
        ConnectorCredentialDao connectorCredentialDao;
        synchronized (this) {
            if (this.connectorCredentialDao == null) {
                ConnectorCredentialDao dao = new ConnectorCredentialDao();
                dao.database = this;
                dao.entityAdapter = new AppEntityInsertAdapter(this, 5);
                dao.deleteAdapter = new DeleteAdapter(this, 29);
                this.connectorCredentialDao = dao;
            }
            connectorCredentialDao = this.connectorCredentialDao;
        }
        return connectorCredentialDao;
    }

    @Override
    public final ConnectorDao connectorDao() {
        if (this.connectorDao != null) {
            return this.connectorDao;
        }
        ConnectorDao connectorDao;
        synchronized (this) {
            if (this.connectorDao == null) {
                this.connectorDao = new ConnectorDao(this);
            }
            connectorDao = this.connectorDao;
        }
        return connectorDao;
    }

    @Override
    public final MemoryDao memoryDao() {
        // As in connectorAuditDao(), these unqualified reads refer to the field, not the later
        // local.
        if (memoryDao != null) {
            return memoryDao;
        }
        MemoryDao memoryDao;
        synchronized (this) {
            if (this.memoryDao == null) {
                this.memoryDao = new MemoryDao(this);
            }
            memoryDao = this.memoryDao;
        }
        return memoryDao;
    }

    @Override
    public final MemoryReflectionDao memoryReflectionDao() {
        if (memoryReflectionDao != null) {
            return memoryReflectionDao;
        }
        MemoryReflectionDao memoryReflectionDao;
        synchronized (this) {
            if (this.memoryReflectionDao == null) {
                MemoryReflectionDao dao = new MemoryReflectionDao();
                dao.database = this;
                dao.entityAdapter = new AppEntityInsertAdapter(this, 12);
                dao.updateAdapter = new UpdateAdapter(this, 11);
                dao.secondUpdateAdapter = new UpdateAdapter(this, 12);
                this.memoryReflectionDao = dao;
            }
            memoryReflectionDao = this.memoryReflectionDao;
        }
        return memoryReflectionDao;
    }

    @Override
    public final TaskCheckpointDao taskCheckpointDao() {
        if (this.taskCheckpointDao != null) {
            return this.taskCheckpointDao;
        }
        TaskCheckpointDao taskCheckpointDao;
        synchronized (this) {
            if (this.taskCheckpointDao == null) {
                this.taskCheckpointDao = new TaskCheckpointDao(this);
            }
            taskCheckpointDao = this.taskCheckpointDao;
        }
        return taskCheckpointDao;
    }

    @Override
    public final TeamBotDao teamBotDao() {
        if (this.teamBotDao != null) {
            return this.teamBotDao;
        }
        TeamBotDao teamBotDao;
        synchronized (this) {
            if (this.teamBotDao == null) {
                this.teamBotDao = new TeamBotDao(this);
            }
            teamBotDao = this.teamBotDao;
        }
        return teamBotDao;
    }

    @Override
    public final TeamActivityDao teamActivityDao() {
        if (this.teamActivityDao != null) {
            return this.teamActivityDao;
        }
        TeamActivityDao teamActivityDao;
        synchronized (this) {
            if (this.teamActivityDao == null) {
                TeamActivityDao dao = new TeamActivityDao(0);
                dao.database = this;
                dao.entityAdapter = new AppEntityInsertAdapter(this, 22);
                dao.secondEntityAdapter = new AppEntityInsertAdapter(this, 23);
                dao.updateAdapter = new UpdateAdapter(this, 25);
                dao.secondUpdateAdapter = new UpdateAdapter(this, 26);
                this.teamActivityDao = dao;
            }
            teamActivityDao = this.teamActivityDao;
        }
        return teamActivityDao;
    }

    @Override
    public final TeamFileDao teamFileDao() {
        if (this.teamFileDao != null) {
            return this.teamFileDao;
        }
        TeamFileDao teamFileDao;
        synchronized (this) {
            if (this.teamFileDao == null) {
                this.teamFileDao = new TeamFileDao(this);
            }
            teamFileDao = this.teamFileDao;
        }
        return teamFileDao;
    }

    @Override
    public final TeamMemberDao teamMemberDao() {
        if (this.teamMemberDao != null) {
            return this.teamMemberDao;
        }
        TeamMemberDao teamMemberDao;
        synchronized (this) {
            if (this.teamMemberDao == null) {
                this.teamMemberDao = new TeamMemberDao(this);
            }
            teamMemberDao = this.teamMemberDao;
        }
        return teamMemberDao;
    }

    @Override
    public final TeamMemoryDao teamMemoryDao() {
        // Again the unqualified name is the volatile field, read without the lock.
        if (teamMemoryDao != null) {
            return teamMemoryDao;
        }
        TeamMemoryDao teamMemoryDao;
        synchronized (this) {
            if (this.teamMemoryDao == null) {
                TeamMemoryDao dao = new TeamMemoryDao();
                dao.database = this;
                dao.entityAdapter = new AppEntityInsertAdapter(this, 29);
                dao.queryStatement = new SqlStatements(this, 5);
                // Stored only after its insert adapter and query statement are in place.
                this.teamMemoryDao = dao;
            }
            teamMemoryDao = this.teamMemoryDao;
        }
        return teamMemoryDao;
    }
    /**
     * Empties every table in one transaction. Foreign keys are switched off for the deletes, so the
     * order of the tables does not matter, and back on afterwards.
     */
    @Override
    public final void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed, since the
        // deletes, checkpoint and VACUUM can block for a long time.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // SQLite ignores a foreign_keys change made inside a transaction, so it is switched
            // off before beginTransaction(); with it on, deleting a parent table before its
            // children could fail or cascade.
            db.execSQL("PRAGMA foreign_keys = FALSE");
            // All deletes join this one transaction, so a failure part way leaves every table as
            // it was.
            super.beginTransaction();
            // Walks the table list given to createInvalidationTracker(); for example, with both
            // sessions and messages listed, both are emptied whatever their foreign-key order.
            for (String table : getInvalidationTracker().getTablesNames$room_runtime_release()) {
                // Backticks make each name parse as an identifier.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            // Without this mark, endTransaction() rolls every delete back.
            super.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike: commits when marked successful, otherwise rolls
            // back.
            super.endTransaction();
            db.execSQL("PRAGMA foreign_keys = TRUE");
            // A full WAL checkpoint copies logged changes into the main database file; the cursor
            // is closed at once because only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it runs only when no outer transaction is
            // still open, such as one the caller began before this call; it rebuilds the file
            // without the freed pages.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
