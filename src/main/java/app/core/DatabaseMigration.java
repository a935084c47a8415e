/*
 * Room migration whose statements are picked by an id given at construction, not by its version
 * range. migrate runs the statements for that id on the database Room passes in. Most ids run one
 * of the statement lists held on AppDatabase, and others run literal DROP or ALTER statements. Any
 * id outside 0 to 28 runs the session and message schema changes in the default branch. Each
 * branch returns right after its own statements, so one instance applies exactly one set.
 */
package app.core;

import com.priviren.app.data.db.AppDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/** 按 id 选择迁移语句并逐条执行。 */
public final class DatabaseMigration extends Migration {

    /**
     * Holds the third constructor argument, not a schema version. Only migrate reads it, to pick a
     * branch.
     */
    public final int version;

    public DatabaseMigration(int version, int fromVersion, int id) {
        // The first two arguments become Migration's start and end versions, which Room uses to
        // decide when to call migrate.
        super(version, fromVersion);
        this.version = id;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        switch (version) {
            case 0: {
                // Each list is cast to List<String> without a check. A non-String element throws
                // ClassCastException after the earlier statements in that list have already run.
                for (String sql : (List<String>) AppDatabase.ROOM_BRIEF_COLUMNS_SQL) database.execSQL(sql);
                return;
            }
            case 1: {
                // Removes the bot_memories table and the three brief columns of team_rooms through
                // one execAll call.
                ComposerUtils.execAll(database, "DROP TABLE IF EXISTS `bot_memories`", "ALTER TABLE `team_rooms` DROP COLUMN `brief`",
                        "ALTER TABLE `team_rooms` DROP COLUMN `brief_updated_by`",
                        "ALTER TABLE `team_rooms` DROP COLUMN `brief_updated_at`");
                return;
            }
            case 2: {
                for (String sql : (List<String>) AppDatabase.CREATE_MEMORY_TABLES_SQL) database.execSQL(sql);
                return;
            }
            case 3: {
                // IF EXISTS lets both drops succeed when either table is already gone.
                database.execSQL("DROP TABLE IF EXISTS `memory_entry_versions`");
                database.execSQL("DROP TABLE IF EXISTS `memory_entries`");
                return;
            }
            case 4: {
                for (String sql : (List<String>) AppDatabase.CREATE_MEMORY_REFLECTIONS_SQL) database.execSQL(sql);
                return;
            }
            case 5: {
                database.execSQL("DROP TABLE IF EXISTS `memory_reflections`");
                return;
            }
            case 6: {
                for (String sql : (List<String>) AppDatabase.CREATE_TASK_STEP_TABLES_SQL) database.execSQL(sql);
                return;
            }
            case 7: {
                database.execSQL("DROP TABLE IF EXISTS `task_questions`");
                database.execSQL("DROP TABLE IF EXISTS `task_step_writes`");
                return;
            }
            case 8: {
                for (String sql : (List<String>) AppDatabase.TEAM_BOT_CAPABILITIES_SQL) database.execSQL(sql);
                return;
            }
            case 9: {
                // Adds a nullable reasoning_content column to messages. Running it on a table that
                // already has the column fails with a duplicate-column error.
                database.execSQL("ALTER TABLE messages ADD COLUMN reasoning_content TEXT");
                return;
            }
            case 10: {
                database.execSQL("ALTER TABLE `team_bots` DROP COLUMN `capabilities`");
                return;
            }
            case 11: {
                for (String sql : (List<String>) AppDatabase.TEAM_BOT_CAPABILITY_ORIGINS_SQL) database.execSQL(sql);
                return;
            }
            case 12: {
                database.execSQL("ALTER TABLE `team_bots` DROP COLUMN `capability_origins`");
                return;
            }
            case 13: {
                for (String sql : (List<String>) AppDatabase.TEAM_TASK_CAPABILITY_GAP_SQL) database.execSQL(sql);
                return;
            }
            case 14: {
                database.execSQL("ALTER TABLE `team_tasks` DROP COLUMN `capability_gap`");
                return;
            }
            case 15: {
                for (String sql : (List<String>) AppDatabase.TEAM_TASK_DISPATCH_MATCH_SQL) database.execSQL(sql);
                return;
            }
            case 16: {
                database.execSQL("ALTER TABLE `team_tasks` DROP COLUMN `dispatch_match`");
                return;
            }
            case 17: {
                for (String sql : (List<String>) AppDatabase.TEAM_TASK_KIND_SQL) database.execSQL(sql);
                return;
            }
            case 18: {
                // Removes two team_tasks columns, acceptance_baseline and then task_kind, as
                // separate statements.
                database.execSQL("ALTER TABLE `team_tasks` DROP COLUMN `acceptance_baseline`");
                database.execSQL("ALTER TABLE `team_tasks` DROP COLUMN `task_kind`");
                return;
            }
            case 19: {
                for (String sql : (List<String>) AppDatabase.CREATE_ARTIFACT_TABLES_SQL) database.execSQL(sql);
                return;
            }
            case 20: {
                for (String sql : (List<String>) AppDatabase.DROP_ARTIFACT_TABLES_SQL) database.execSQL(sql);
                return;
            }
            case 21: {
                for (String sql : (List<String>) AppDatabase.CREATE_USAGE_TABLES_SQL) database.execSQL(sql);
                return;
            }
            case 22: {
                for (String sql : (List<String>) AppDatabase.DROP_USAGE_TABLES_SQL) database.execSQL(sql);
                return;
            }
            case 23: {
                for (String sql : (List<String>) AppDatabase.CREATE_CONNECTOR_TABLES_SQL) database.execSQL(sql);
                return;
            }
            case 24: {
                for (String sql : (List<String>) AppDatabase.DROP_CONNECTOR_TABLES_SQL) database.execSQL(sql);
                return;
            }
            case 25: {
                for (String sql : (List<String>) AppDatabase.CONNECTOR_ORIGIN_SQL) database.execSQL(sql);
                return;
            }
            case 26: {
                for (String sql : (List<String>) AppDatabase.DROP_CONNECTOR_ORIGIN_SQL) database.execSQL(sql);
                return;
            }
            // Runs the connector-origin backfill list, which is separate from the
            // CONNECTOR_ORIGIN_SQL list run by id 25.
            case 27: {
                for (String sql : (List<String>) AppDatabase.CONNECTOR_ORIGIN_BACKFILL_SQL) database.execSQL(sql);
                return;
            }
            case 28: {
                for (String sql : (List<String>) AppDatabase.BUILTIN_ORIGIN_BACKFILL_SQL) database.execSQL(sql);
                return;
            }
            default: {
                // Reached by every id other than 0 to 28, including negative ones. The NOT NULL
                // columns carry defaults, so existing rows get memory_enabled 1 and edit_count 0,
                // while source and pinned_at start as NULL.
                ComposerUtils.execAll(database, "ALTER TABLE sessions ADD COLUMN source TEXT",
                        "ALTER TABLE sessions ADD COLUMN memory_enabled INTEGER NOT NULL DEFAULT 1",
                        "ALTER TABLE sessions ADD COLUMN pinned_at INTEGER",
                        "ALTER TABLE sessions ADD COLUMN edit_count INTEGER NOT NULL DEFAULT 0");
                // Adds two messages columns. It then creates compact_markers, whose session_id
                // references sessions(id) with ON DELETE CASCADE, plus an index on session_id for
                // lookups by session. The CREATE statements use IF NOT EXISTS, but the ADD COLUMN
                // statements fail if their column already exists.
                ComposerUtils.execAll(database, "ALTER TABLE messages ADD COLUMN stream_interrupt_count INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE messages ADD COLUMN updated_at INTEGER",
                        "CREATE TABLE IF NOT EXISTS compact_markers (\n    id TEXT NOT NULL PRIMARY KEY,\n    session_id TEXT NOT NULL,\n    summary TEXT NOT NULL,\n    first_kept_sort_order INTEGER NOT NULL,\n    compacted_count INTEGER NOT NULL,\n    created_at INTEGER NOT NULL,\n    ui_boundary_sort_order INTEGER,\n    boundary_message_id TEXT,\n    FOREIGN KEY (session_id) REFERENCES sessions(id) ON DELETE CASCADE\n)",
                        "CREATE INDEX IF NOT EXISTS index_compact_markers_session_id ON compact_markers(session_id)");
                return;
            }
        }
    }
}
