/*
 * Room migration that runs one schema step per instance. The constructor passes start and end
 * versions to Migration and stores migrationVersion, which migrate uses to pick the SQL to run.
 * Each step runs fixed statements, runs statement lists held on AppDatabase in list order, or runs
 * nothing. Values 0 to 28 have their own cases, and any other value falls to the default. A
 * failing statement makes execSQL throw, so the remaining statements of that step do not run.
 */
package app.core;

import com.priviren.app.data.db.AppDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Iterator;
import java.util.List;

public final class MigrationSteps extends Migration {
    public final int migrationVersion;

    /**
     * i and i2 go to Migration as the start and end schema versions; migrationVersion is separate
     * and only selects the case in migrate.
     */
    public MigrationSteps(int i, int i2, int migrationVersion) {
        super(i, i2);
        this.migrationVersion = migrationVersion;
    }

    private final void noOpStep2(SupportSQLiteDatabase migrationDatabase) {
    }

    private final void noOpStep4(SupportSQLiteDatabase migrationDatabase) {
    }

    private final void noOpStep6(SupportSQLiteDatabase migrationDatabase) {
    }

    private final void noOpStep14(SupportSQLiteDatabase migrationDatabase) {
    }

    private final void noOpStep16(SupportSQLiteDatabase migrationDatabase) {
    }

    @Override
    public final void migrate(SupportSQLiteDatabase migrationDatabase) {
        switch (this.migrationVersion) {
            case 0:
                // CREATE TABLE IF NOT EXISTS tolerates an existing folders table, but the ADD
                // COLUMN after it has no such guard and fails if sessions already has folder_id.
                migrationDatabase.execSQL("CREATE TABLE IF NOT EXISTS folders (\n    id TEXT NOT NULL PRIMARY KEY,\n    name TEXT NOT NULL,\n    icon TEXT,\n    color TEXT,\n    origin TEXT NOT NULL DEFAULT 'manual',\n    sort_index INTEGER NOT NULL DEFAULT 0,\n    pinned_at INTEGER,\n    description TEXT,\n    created_at INTEGER NOT NULL,\n    updated_at INTEGER NOT NULL\n)");
                migrationDatabase.execSQL("ALTER TABLE sessions ADD COLUMN folder_id TEXT");
                // The index is created after the column it covers, since it refers to folder_id.
                migrationDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_sessions_folder_id ON sessions(folder_id)");
                return;
            case 1:
                // Four ADD COLUMN statements for messages are handed to executeAll; each new
                // column is nullable TEXT with no default, so existing rows hold NULL.
                ComposerUtils.executeAll(migrationDatabase, "ALTER TABLE messages ADD COLUMN model_id TEXT", "ALTER TABLE messages ADD COLUMN model_display_name TEXT", "ALTER TABLE messages ADD COLUMN provider_type TEXT", "ALTER TABLE messages ADD COLUMN provider_instance_id TEXT");
                return;
            // Steps 2, 4, 6, 14 and 16 run no SQL.
            case 2:
                return;
            case 3:
                // Statements run in the order the list yields them; the cast assumes every element
                // is a String.
                for (String statement : (List<String>) AppDatabase.CREATE_WORKFLOW_TABLES_SQL) {
                    migrationDatabase.execSQL(statement);
                }
                return;
            case 4:
                return;
            case 5:
                for (String statement : (List<String>) AppDatabase.CREATE_TASK_CHECKPOINTS_SQL) {
                    migrationDatabase.execSQL(statement);
                }
                return;
            case 6:
                return;
            case 7:
                for (String statement : (List<String>) AppDatabase.CREATE_TEAM_BOTS_SQL) {
                    migrationDatabase.execSQL(statement);
                }
                return;
            case 8:
                // The index is dropped before its table; IF EXISTS keeps both statements from
                // failing when the objects are already gone.
                migrationDatabase.execSQL("DROP INDEX IF EXISTS `idx_sessions_hidden`");
                migrationDatabase.execSQL("DROP TABLE IF EXISTS `team_bots`");
                return;
            case 9:
                for (String statement : (List<String>) AppDatabase.CREATE_TEAM_ROOMS_MEMBERS_SQL) {
                    migrationDatabase.execSQL(statement);
                }
                return;
            case 10:
                // The first four drops go through executeAll and the last two through execSQL;
                // every statement uses IF EXISTS, so absent indexes or tables are skipped.
                ComposerUtils.executeAll(migrationDatabase, "DROP INDEX IF EXISTS `index_team_messages_room_id_seq`", "DROP TABLE IF EXISTS `team_messages`", "DROP TABLE IF EXISTS `team_members`", "DROP INDEX IF EXISTS `index_team_rooms_kind`");
                migrationDatabase.execSQL("DROP TABLE IF EXISTS `team_rooms`");
                migrationDatabase.execSQL("DROP TABLE IF EXISTS `team_meta`");
                return;
            case 11:
                for (String statement : (List<String>) AppDatabase.REBUILD_TEAM_ROOMS_LEADER_SQL) {
                    migrationDatabase.execSQL(statement);
                }
                return;
            case 12:
                for (String statement : (List<String>) AppDatabase.REBUILD_TEAM_ROOMS_DEFAULT_SQL) {
                    migrationDatabase.execSQL(statement);
                }
                return;
            case 13:
                for (String statement : (List<String>) AppDatabase.TEAM_LEADER_COLUMNS_SQL) {
                    migrationDatabase.execSQL(statement);
                }
                return;
            case 14:
                return;
            case 15:
                for (String statement : (List<String>) AppDatabase.ADD_AVATAR_IMAGE_SQL) {
                    migrationDatabase.execSQL(statement);
                }
                return;
            case 16:
                return;
            case 17:
                for (String statement : (List<String>) AppDatabase.CREATE_TEAM_TASKS_SQL) {
                    migrationDatabase.execSQL(statement);
                }
                return;
            case 18:
                // Neither ADD COLUMN has an existence guard, so this step fails if sessions
                // already has either column.
                migrationDatabase.execSQL("ALTER TABLE sessions ADD COLUMN last_message TEXT");
                migrationDatabase.execSQL("ALTER TABLE sessions ADD COLUMN model_binding TEXT");
                return;
            case 19:
                migrationDatabase.execSQL("DROP TABLE IF EXISTS `team_tasks`");
                return;
            case 20:
                for (String statement : (List<String>) AppDatabase.TEAM_TASK_COLUMNS_SQL) {
                    migrationDatabase.execSQL(statement);
                }
                return;
            case 21: {
                // SQLite's ALTER TABLE takes one column per DROP COLUMN statement, so the loop
                // issues one statement per name, seven in all, each quoted in backticks.
                Iterator iterator = ListFactory.listOf(new String[]{"deliverable_path", "acceptance", "first_output_eta_seconds", "fallback", "verified_at", "verify_output", "watchdog_diagnosed_at"}).iterator();
                while (iterator.hasNext()) {
                    migrationDatabase.execSQL("ALTER TABLE `team_tasks` DROP COLUMN `" + (String) iterator.next() + '`');
                }
                return;
            }
            case 22:
                for (String statement : (List<String>) AppDatabase.CREATE_TEAM_ACTIVITY_TABLES_SQL) {
                    migrationDatabase.execSQL(statement);
                }
                return;
            case 23:
                migrationDatabase.execSQL("DROP TABLE IF EXISTS `team_activity_cursors`");
                migrationDatabase.execSQL("DROP TABLE IF EXISTS `team_activities`");
                return;
            case 24:
                for (String statement : (List<String>) AppDatabase.TEAM_ACTIVITY_TARGET_KEY_SQL) {
                    migrationDatabase.execSQL(statement);
                }
                return;
            case 25:
                // SQLite refuses to drop a column that an index uses, so the index that includes
                // target_key is removed before the column.
                migrationDatabase.execSQL("DROP INDEX IF EXISTS `index_team_activities_room_id_target_key_created_at`");
                migrationDatabase.execSQL("ALTER TABLE `team_activities` DROP COLUMN `target_key`");
                return;
            case 26:
                for (String statement : (List<String>) AppDatabase.ADD_TEAM_TASK_TABLES_SQL) {
                    migrationDatabase.execSQL(statement);
                }
                return;
            case 27:
                migrationDatabase.execSQL("DROP TABLE IF EXISTS `team_files`");
                migrationDatabase.execSQL("DROP TABLE IF EXISTS `team_write_leases`");
                return;
            case 28:
                for (String statement : (List<String>) AppDatabase.TEAM_WRITE_LEASE_COLUMNS_SQL) {
                    migrationDatabase.execSQL(statement);
                }
                return;
            default:
                // Covers 29 and any other unmatched value; these DROP COLUMN statements have no IF
                // EXISTS form, so they fail if either column is already missing.
                migrationDatabase.execSQL("ALTER TABLE `team_write_leases` DROP COLUMN `holder_session_id`");
                migrationDatabase.execSQL("ALTER TABLE `team_write_leases` DROP COLUMN `acquired_at`");
                return;
        }
    }
}
