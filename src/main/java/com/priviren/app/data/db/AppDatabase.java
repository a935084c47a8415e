/*
 * A Room database class that holds the app's SQLite schema history and hands out its DAOs. Most
 * numbered schema steps have a migration object, and public lists hold the SQL each schema step
 * uses. Callers go through AppDatabase.getInstance, which delegates to SCHEMA_CONFIG.
 * SCHEMA_CONFIG builds the database once with every migration registered and keeps it in the
 * shared INSTANCE field. Inline field initializers run first, then the static block fills the
 * remaining blank finals, and only after that can getInstance read the migration fields. Renamed
 * accessor methods forward to the abstract DAO getters, and attachOpenDatabase lets Room track and
 * announce a newly opened connection.
 */
package com.priviren.app.data.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import android.content.Context;
import app.core.ChatDao;
import app.core.ConnectorAuditDao;
import app.core.ConnectorCredentialDao;
import app.core.StringBuilders;
import app.core.FolderDao;
import app.core.CollectionUtils;
import app.core.ListFactory;
import app.core.MemoryReflectionDao;
import app.core.WorkflowDao;
import app.core.TeamActivityDao;
import app.core.MemoryDao;
import app.core.TeamBotDao;
import app.core.TeamFileDao;
import app.core.UsageLedgerDao;
import app.core.TeamMemberDao;
import app.core.TeamMemoryDao;
import app.core.TeamMessageDao;
import app.core.MigrationSteps;
import app.core.TeamMetaDao;
import app.core.DatabaseMigration;
import app.core.ChatDatabaseMigration;
import app.core.UsageLedgerGapDao;
import app.core.UsagePeriodStateDao;
import app.core.TaskCheckpointDao;
import app.core.UsageBudgetDao;
import app.core.WebAppShortcutDao;
import app.core.TeamTaskDao;
import app.core.WorkflowRunDao;
import app.core.ConnectorDao;
import app.core.ListFactory2;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Abstract because the DAO getters have no body here; Room's builder produces the concrete
 * instance, and callers reach every table only through those getters or their aliases.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * Stays null until the first getInstance call builds the database. It is volatile so that a
     * thread which sees it non-null outside the lock also sees a fully built object. In this file
     * it is written only inside SchemaConfig.getInstance, under its lock.
     */
    public static volatile AppDatabase INSTANCE;
    /**
     * Declared before the migration fields, but it reads them only when getInstance runs, which
     * happens after class initialization has assigned them all.
     */
    public static final SchemaConfig SCHEMA_CONFIG = new SchemaConfig();
    /**
     * The first two constructor arguments are the start and end version and match the field name,
     * for example 1 and 2 here. Room chains these pairs to reach the current version, so each
     * consecutive upward pair must exist. The steps from 1 to 11 have no downward counterparts.
     */
    public static final MigrationSteps MIGRATION_1_2 = new MigrationSteps(1, 2, 18);
    public static final DatabaseMigration MIGRATION_2_3 = new DatabaseMigration(2, 3, 9);
    public static final ChatDatabaseMigration MIGRATION_4_5 = new ChatDatabaseMigration(4, 5, 0);
    public static final ChatDatabaseMigration MIGRATION_5_6 = new ChatDatabaseMigration(5, 6, 1);
    public static final ChatDatabaseMigration MIGRATION_6_7 = new ChatDatabaseMigration(6, 7, 2);
    public static final ChatDatabaseMigration MIGRATION_7_8 = new ChatDatabaseMigration(7, 8, 3);
    public static final ChatDatabaseMigration MIGRATION_8_9 = new ChatDatabaseMigration(8, 9, 4);
    public static final ChatDatabaseMigration MIGRATION_9_10 = new ChatDatabaseMigration(9, 10, 5);
    public static final MigrationSteps MIGRATION_10_11 = new MigrationSteps(10, 11, 0);
    /**
     * Declared out of numeric order, which Room does not care about; it finds a step by its start
     * and end versions, and the builder call lists this one in version order anyway.
     */
    public static final DatabaseMigration MIGRATION_3_4 = new DatabaseMigration(3, 4, 29);
    public static final MigrationSteps MIGRATION_11_12 = new MigrationSteps(11, 12, 1);
    /**
     * From 11 up to 39, every step has both an upward and a downward migration, so Room can also
     * walk a file written at a higher version back down one version at a time.
     */
    public static final MigrationSteps MIGRATION_12_11 = new MigrationSteps(12, 11, 2);
    /**
     * Creates three tables for workflow definitions, runs and per-node runs. Because each
     * statement uses IF NOT EXISTS, running it again on an existing table is a no-op. The node-run
     * key is (run_id, node_id), so a node has one row per run and a second insert for the same
     * pair collides. finished_at, result_json and error are nullable, so rows still in progress
     * leave them empty.
     */
    public static final List CREATE_WORKFLOW_TABLES_SQL = ListFactory.listOf(new String[]{"CREATE TABLE IF NOT EXISTS `workflow_definitions` (\n    `id` TEXT NOT NULL,\n    `name` TEXT NOT NULL,\n    `definition_json` TEXT NOT NULL,\n    `created_at` INTEGER NOT NULL,\n    `updated_at` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)", "CREATE TABLE IF NOT EXISTS `workflow_runs` (\n    `run_id` TEXT NOT NULL,\n    `workflow_id` TEXT NOT NULL,\n    `status` TEXT NOT NULL,\n    `started_at` INTEGER NOT NULL,\n    `finished_at` INTEGER,\n    `error` TEXT,\n    PRIMARY KEY(`run_id`)\n)", "CREATE TABLE IF NOT EXISTS `workflow_node_runs` (\n    `run_id` TEXT NOT NULL,\n    `node_id` TEXT NOT NULL,\n    `status` TEXT NOT NULL,\n    `started_at` INTEGER NOT NULL,\n    `finished_at` INTEGER,\n    `result_json` TEXT,\n    `error` TEXT,\n    PRIMARY KEY(`run_id`, `node_id`)\n)"});
    public static final MigrationSteps MIGRATION_12_13 = new MigrationSteps(12, 13, 3);
    public static final MigrationSteps MIGRATION_13_12 = new MigrationSteps(13, 12, 4);
    /**
     * The key is (task_id, revision), so a task keeps one row per revision. Saving revisions 1, 2
     * and 3 of the same task leaves three rows, while writing revision 2 again hits the key.
     */
    public static final List CREATE_TASK_CHECKPOINTS_SQL = ListFactory2.listOf("CREATE TABLE IF NOT EXISTS `task_checkpoints` (\n    `task_id` TEXT NOT NULL,\n    `revision` INTEGER NOT NULL,\n    `status` TEXT NOT NULL,\n    `state_json` TEXT NOT NULL,\n    `last_safe_event` TEXT NOT NULL,\n    `updated_at` INTEGER NOT NULL,\n    `session_id` TEXT,\n    `workflow_run_id` TEXT,\n    `node_id` TEXT,\n    PRIMARY KEY(`task_id`, `revision`)\n)");
    public static final MigrationSteps MIGRATION_13_14 = new MigrationSteps(13, 14, 5);
    public static final MigrationSteps MIGRATION_14_13 = new MigrationSteps(14, 13, 6);
    /**
     * The unique index on handle makes a second bot with an existing handle fail to insert. SQLite
     * refuses to add a NOT NULL column without a default, which is why hidden gets DEFAULT 0 and
     * every existing session reads as not hidden. The ADD COLUMN statements fail on rerun with a
     * duplicate-column error, unlike the IF NOT EXISTS creates.
     */
    public static final List CREATE_TEAM_BOTS_SQL = ListFactory.listOf(new String[]{"CREATE TABLE IF NOT EXISTS `team_bots` (\n    `id` TEXT NOT NULL,\n    `handle` TEXT NOT NULL,\n    `name` TEXT NOT NULL,\n    `role` TEXT NOT NULL,\n    `avatar` TEXT,\n    `avatar_color` TEXT,\n    `provider_instance_id` TEXT,\n    `model_id` TEXT,\n    `model_binding` TEXT,\n    `tool_mode` TEXT NOT NULL,\n    `memory_enabled` INTEGER NOT NULL,\n    `archived` INTEGER NOT NULL,\n    `created_at` INTEGER NOT NULL,\n    `updated_at` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_team_bots_handle` ON `team_bots` (`handle`)", "ALTER TABLE `sessions` ADD COLUMN `bot_id` TEXT", "ALTER TABLE `sessions` ADD COLUMN `hidden` INTEGER NOT NULL DEFAULT 0", "CREATE INDEX IF NOT EXISTS `idx_sessions_hidden` ON `sessions` (`hidden`)"});
    public static final MigrationSteps MIGRATION_14_15 = new MigrationSteps(14, 15, 7);
    public static final MigrationSteps MIGRATION_15_14 = new MigrationSteps(15, 14, 8);
    /**
     * Existing bots get is_default 0 and existing sessions get a NULL room_id. team_members is
     * keyed by (room_id, bot_id), so a bot joins a given room at most once. The (room_id, seq)
     * index serves reads of one room's messages in sequence order. team_meta is a plain key/value
     * table keyed by key.
     */
    public static final List CREATE_TEAM_ROOMS_MEMBERS_SQL = ListFactory.listOf(new String[]{"ALTER TABLE `team_bots` ADD COLUMN `is_default` INTEGER NOT NULL DEFAULT 0", "ALTER TABLE `sessions` ADD COLUMN `room_id` TEXT", "CREATE TABLE IF NOT EXISTS `team_rooms` (\n    `id` TEXT NOT NULL,\n    `name` TEXT NOT NULL,\n    `kind` TEXT NOT NULL,\n    `default_bot_id` TEXT,\n    `created_at` INTEGER NOT NULL,\n    `updated_at` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)", "CREATE INDEX IF NOT EXISTS `index_team_rooms_kind` ON `team_rooms` (`kind`)", "CREATE TABLE IF NOT EXISTS `team_members` (\n    `room_id` TEXT NOT NULL,\n    `bot_id` TEXT NOT NULL,\n    `is_default` INTEGER NOT NULL,\n    `joined_at` INTEGER NOT NULL,\n    PRIMARY KEY(`room_id`, `bot_id`)\n)", "CREATE TABLE IF NOT EXISTS `team_messages` (\n    `id` TEXT NOT NULL,\n    `room_id` TEXT NOT NULL,\n    `seq` INTEGER NOT NULL,\n    `author` TEXT NOT NULL,\n    `bot_id` TEXT,\n    `name` TEXT NOT NULL,\n    `parts_json` TEXT NOT NULL,\n    `created_at` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)", "CREATE INDEX IF NOT EXISTS `index_team_messages_room_id_seq` ON `team_messages` (`room_id`, `seq`)", "CREATE TABLE IF NOT EXISTS `team_meta` (\n    `key` TEXT NOT NULL,\n    `value` TEXT NOT NULL,\n    PRIMARY KEY(`key`)\n)"});
    public static final MigrationSteps MIGRATION_15_16 = new MigrationSteps(15, 16, 9);
    public static final MigrationSteps MIGRATION_16_15 = new MigrationSteps(16, 15, 10);
    // Rebuilds team_rooms with leader_bot_id/archived in place of default_bot_id.
    public static final List REBUILD_TEAM_ROOMS_LEADER_SQL = ListFactory.listOf(new String[]{"CREATE TABLE IF NOT EXISTS `team_rooms_new` (\n    `id` TEXT NOT NULL,\n    `name` TEXT NOT NULL,\n    `kind` TEXT NOT NULL,\n    `leader_bot_id` TEXT,\n    `archived` INTEGER NOT NULL,\n    `created_at` INTEGER NOT NULL,\n    `updated_at` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)", "INSERT OR REPLACE INTO `team_rooms_new`\n    (`id`, `name`, `kind`, `leader_bot_id`, `archived`, `created_at`, `updated_at`)\nSELECT `id`, `name`, `kind`, `default_bot_id`, 0, `created_at`, `updated_at`\nFROM `team_rooms`", "DROP TABLE `team_rooms`", "ALTER TABLE `team_rooms_new` RENAME TO `team_rooms`", "CREATE INDEX IF NOT EXISTS `index_team_rooms_kind` ON `team_rooms` (`kind`)"});
    /**
     * The rebuild list just above exists because this form of SQLite ALTER TABLE cannot replace a
     * column. It creates a copy, fills it, drops the old table and renames the copy. Dropping the
     * table also drops its kind index, which is why the last statement recreates it. Each existing
     * room keeps its id and timestamps, takes its default_bot_id as leader_bot_id, and gets
     * archived = 0.
     */
    public static final MigrationSteps MIGRATION_16_17 = new MigrationSteps(16, 17, 11);
    // Rebuilds team_rooms back to default_bot_id, dropping archived.
    public static final List REBUILD_TEAM_ROOMS_DEFAULT_SQL = ListFactory.listOf(new String[]{"CREATE TABLE IF NOT EXISTS `team_rooms_old` (\n    `id` TEXT NOT NULL,\n    `name` TEXT NOT NULL,\n    `kind` TEXT NOT NULL,\n    `default_bot_id` TEXT,\n    `created_at` INTEGER NOT NULL,\n    `updated_at` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)", "INSERT OR REPLACE INTO `team_rooms_old`\n    (`id`, `name`, `kind`, `default_bot_id`, `created_at`, `updated_at`)\nSELECT `id`, `name`, `kind`, `leader_bot_id`, `created_at`, `updated_at`\nFROM `team_rooms`", "DROP TABLE `team_rooms`", "ALTER TABLE `team_rooms_old` RENAME TO `team_rooms`", "CREATE INDEX IF NOT EXISTS `index_team_rooms_kind` ON `team_rooms` (`kind`)"});
    /**
     * The reverse rebuild above copies leader_bot_id back into default_bot_id and has no archived
     * column, so any archived flags disappear on the way down and cannot be recovered on a later
     * upgrade.
     */
    public static final MigrationSteps MIGRATION_17_16 = new MigrationSteps(17, 16, 12);
    /**
     * Every NOT NULL column here carries a default so the ALTER is legal on tables that already
     * have rows: existing rooms read member_mode 'manual', and existing members read added_at 0
     * and created_by_bot 0. The final UPDATE marks as leader only a bot that has the fixed handle
     * and is_default = 1. If no row matches, no bot becomes leader and nothing fails.
     */
    public static final List TEAM_LEADER_COLUMNS_SQL = ListFactory.listOf(new String[]{"ALTER TABLE `team_bots` ADD COLUMN `is_leader` INTEGER NOT NULL DEFAULT 0", "ALTER TABLE `team_rooms` ADD COLUMN `member_mode` TEXT NOT NULL DEFAULT 'manual'", "ALTER TABLE `team_members` ADD COLUMN `added_by` TEXT", "ALTER TABLE `team_members` ADD COLUMN `added_at` INTEGER NOT NULL DEFAULT 0", "ALTER TABLE `team_members` ADD COLUMN `created_by_bot` INTEGER NOT NULL DEFAULT 0", "UPDATE `team_bots` SET `is_leader` = 1 WHERE `handle` = 'priviren' AND `is_default` = 1"});
    public static final MigrationSteps MIGRATION_17_18 = new MigrationSteps(17, 18, 13);
    public static final MigrationSteps MIGRATION_18_17 = new MigrationSteps(18, 17, 14);
    /**
     * Nullable, so existing bots read NULL and no default is needed.
     */
    public static final List ADD_AVATAR_IMAGE_SQL = ListFactory2.listOf("ALTER TABLE `team_bots` ADD COLUMN `avatar_image` TEXT");
    public static final MigrationSteps MIGRATION_18_19 = new MigrationSteps(18, 19, 15);
    /**
     * These ALTERs require team_tasks to exist already; its CREATE statements are in
     * CREATE_TEAM_TASKS_SQL in the static block. Every added column is nullable, so existing tasks
     * read NULL for each of them. Running the list twice fails on the first duplicate column.
     */
    public static final List TEAM_TASK_COLUMNS_SQL = ListFactory.listOf(new String[]{"ALTER TABLE `team_tasks` ADD COLUMN `deliverable_path` TEXT", "ALTER TABLE `team_tasks` ADD COLUMN `acceptance` TEXT", "ALTER TABLE `team_tasks` ADD COLUMN `first_output_eta_seconds` INTEGER", "ALTER TABLE `team_tasks` ADD COLUMN `fallback` TEXT", "ALTER TABLE `team_tasks` ADD COLUMN `verified_at` INTEGER", "ALTER TABLE `team_tasks` ADD COLUMN `verify_output` TEXT", "ALTER TABLE `team_tasks` ADD COLUMN `watchdog_diagnosed_at` INTEGER"});
    public static final MigrationSteps MIGRATION_20_21 = new MigrationSteps(20, 21, 20);
    public static final MigrationSteps MIGRATION_21_20 = new MigrationSteps(21, 20, 21);
    /**
     * The three-column index lets a lookup by room and target_key read rows already ordered by
     * created_at. Existing activities get a NULL target_key.
     */
    public static final List TEAM_ACTIVITY_TARGET_KEY_SQL = ListFactory.listOf(new String[]{"ALTER TABLE `team_activities` ADD COLUMN `target_key` TEXT", "CREATE INDEX IF NOT EXISTS `index_team_activities_room_id_target_key_created_at` ON `team_activities` (`room_id`, `target_key`, `created_at`)"});
    public static final MigrationSteps MIGRATION_22_23 = new MigrationSteps(22, 23, 24);
    public static final MigrationSteps MIGRATION_23_22 = new MigrationSteps(23, 22, 25);
    /**
     * A write lease is keyed by (room_id, target_key), so a target in a room holds at most one
     * lease row at a time. Indexes on task_id and expires_at serve lookups of a task's leases and
     * of leases past a given time. team_files keeps one row per path per room, holding its hash,
     * size and the task that last wrote it.
     */
    public static final List ADD_TEAM_TASK_TABLES_SQL = ListFactory.listOf(new String[]{"CREATE TABLE IF NOT EXISTS `team_write_leases` (`room_id` TEXT NOT NULL, `target_key` TEXT NOT NULL, `task_id` TEXT NOT NULL, `expires_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`room_id`, `target_key`))", "CREATE INDEX IF NOT EXISTS `index_team_write_leases_task_id` ON `team_write_leases` (`task_id`)", "CREATE INDEX IF NOT EXISTS `index_team_write_leases_expires_at` ON `team_write_leases` (`expires_at`)", "CREATE TABLE IF NOT EXISTS `team_files` (`room_id` TEXT NOT NULL, `path` TEXT NOT NULL, `sha256` TEXT NOT NULL, `size` INTEGER NOT NULL, `updated_by_task` TEXT, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`room_id`, `path`))", "CREATE INDEX IF NOT EXISTS `index_team_files_room_id_updated_at` ON `team_files` (`room_id`, `updated_at`)", "CREATE INDEX IF NOT EXISTS `index_team_files_room_id_updated_by_task` ON `team_files` (`room_id`, `updated_by_task`)"});
    public static final MigrationSteps MIGRATION_23_24 = new MigrationSteps(23, 24, 26);
    public static final MigrationSteps MIGRATION_24_23 = new MigrationSteps(24, 23, 27);
    /**
     * acquired_at is NOT NULL, so it needs DEFAULT 0, and leases that already exist read 0.
     * holder_session_id is nullable and starts as NULL.
     */
    public static final List TEAM_WRITE_LEASE_COLUMNS_SQL = ListFactory.listOf(new String[]{"ALTER TABLE `team_write_leases` ADD COLUMN `holder_session_id` TEXT", "ALTER TABLE `team_write_leases` ADD COLUMN `acquired_at` INTEGER NOT NULL DEFAULT 0"});
    public static final MigrationSteps MIGRATION_24_25 = new MigrationSteps(24, 25, 28);
    public static final MigrationSteps MIGRATION_25_24 = new MigrationSteps(25, 24, 29);
    /**
     * The counters and the truncated flag default to 0, so an insert can omit them. The (bot_id,
     * created_at) index serves a bot's reflections in time order.
     */
    public static final List CREATE_MEMORY_REFLECTIONS_SQL = ListFactory.listOf(new String[]{"CREATE TABLE IF NOT EXISTS `memory_reflections` (`id` TEXT NOT NULL, `bot_id` TEXT NOT NULL, `trigger` TEXT NOT NULL, `session_id` TEXT, `transcript_ref` TEXT, `steps` INTEGER NOT NULL DEFAULT 0, `proposals_json` TEXT, `applied_json` TEXT, `before_snapshot` TEXT, `status` TEXT NOT NULL, `reason` TEXT, `tokens_in` INTEGER NOT NULL DEFAULT 0, `tokens_out` INTEGER NOT NULL DEFAULT 0, `truncated` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL, `finished_at` INTEGER, PRIMARY KEY(`id`))", "CREATE INDEX IF NOT EXISTS `index_memory_reflections_bot_created` ON `memory_reflections` (`bot_id`, `created_at`)"});
    /**
     * Each of the single-statement lists here and below adds one nullable TEXT column, so existing
     * rows read NULL and SQLite needs no default.
     */
    public static final List TEAM_BOT_CAPABILITIES_SQL = ListFactory2.listOf("ALTER TABLE `team_bots` ADD COLUMN `capabilities` TEXT");
    public static final DatabaseMigration MIGRATION_29_30 = new DatabaseMigration(29, 30, 8);
    public static final DatabaseMigration MIGRATION_30_29 = new DatabaseMigration(30, 29, 10);
    public static final List TEAM_BOT_CAPABILITY_ORIGINS_SQL = ListFactory2.listOf("ALTER TABLE `team_bots` ADD COLUMN `capability_origins` TEXT");
    public static final DatabaseMigration MIGRATION_30_31 = new DatabaseMigration(30, 31, 11);
    public static final DatabaseMigration MIGRATION_31_30 = new DatabaseMigration(31, 30, 12);
    public static final List TEAM_TASK_CAPABILITY_GAP_SQL = ListFactory2.listOf("ALTER TABLE `team_tasks` ADD COLUMN `capability_gap` TEXT");
    public static final DatabaseMigration MIGRATION_31_32 = new DatabaseMigration(31, 32, 13);
    public static final DatabaseMigration MIGRATION_32_31 = new DatabaseMigration(32, 31, 14);
    public static final List TEAM_TASK_DISPATCH_MATCH_SQL = ListFactory2.listOf("ALTER TABLE `team_tasks` ADD COLUMN `dispatch_match` TEXT");
    public static final DatabaseMigration MIGRATION_32_33 = new DatabaseMigration(32, 33, 15);
    public static final DatabaseMigration MIGRATION_33_32 = new DatabaseMigration(33, 32, 16);
    /**
     * Two nullable columns in one list; if the first ALTER fails because task_kind already exists,
     * acceptance_baseline is not reached by that run.
     */
    public static final List TEAM_TASK_KIND_SQL = ListFactory.listOf(new String[]{"ALTER TABLE `team_tasks` ADD COLUMN `task_kind` TEXT", "ALTER TABLE `team_tasks` ADD COLUMN `acceptance_baseline` TEXT"});
    public static final DatabaseMigration MIGRATION_33_34 = new DatabaseMigration(33, 34, 17);
    /**
     * Because of the unique (room_id, room_seq) index, two versions in one room cannot share a
     * sequence number. Version files are keyed by (version_id, path), so a path appears once per
     * version. Blobs are keyed by (room_id, sha256), so inserting the same content hash twice in
     * one room collides, while the refs column holds a count next to the single row.
     */
    public static final List CREATE_ARTIFACT_TABLES_SQL = ListFactory.listOf(new String[]{"CREATE TABLE IF NOT EXISTS `team_artifact_versions` (`id` TEXT NOT NULL, `room_id` TEXT NOT NULL, `room_seq` INTEGER NOT NULL, `kind` TEXT NOT NULL, `status` TEXT NOT NULL, `task_id` TEXT, `task_status` TEXT, `title` TEXT NOT NULL, `actor_bot_id` TEXT, `scope` TEXT, `restored_target` TEXT, `restored_path` TEXT, `file_count` INTEGER NOT NULL, `added` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `bytes` INTEGER NOT NULL, `content_state` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE UNIQUE INDEX IF NOT EXISTS `idx_artifact_versions_seq` ON `team_artifact_versions` (`room_id`, `room_seq`)", "CREATE INDEX IF NOT EXISTS `idx_artifact_versions_time` ON `team_artifact_versions` (`room_id`, `created_at`)", "CREATE INDEX IF NOT EXISTS `idx_artifact_versions_task` ON `team_artifact_versions` (`room_id`, `task_id`)", "CREATE TABLE IF NOT EXISTS `team_artifact_version_files` (`version_id` TEXT NOT NULL, `path` TEXT NOT NULL, `change` TEXT NOT NULL, `before_sha` TEXT, `before_size` INTEGER, `after_sha` TEXT, `after_size` INTEGER, PRIMARY KEY(`version_id`, `path`))", "CREATE INDEX IF NOT EXISTS `idx_artifact_files_path` ON `team_artifact_version_files` (`path`)", "CREATE TABLE IF NOT EXISTS `team_artifact_blobs` (`room_id` TEXT NOT NULL, `sha256` TEXT NOT NULL, `encoding` TEXT NOT NULL, `bytes` INTEGER NOT NULL, `stored_bytes` INTEGER NOT NULL, `refs` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`room_id`, `sha256`))"});
    public static final DatabaseMigration MIGRATION_34_35 = new DatabaseMigration(34, 35, 19);
    /**
     * IF EXISTS keeps the drop from failing on a database where a table is already gone. The file
     * rows go before the versions they are keyed to.
     */
    public static final List DROP_ARTIFACT_TABLES_SQL = ListFactory.listOf(new String[]{"DROP TABLE IF EXISTS `team_artifact_version_files`", "DROP TABLE IF EXISTS `team_artifact_versions`", "DROP TABLE IF EXISTS `team_artifact_blobs`"});
    public static final DatabaseMigration MIGRATION_35_34 = new DatabaseMigration(35, 34, 20);
    /**
     * Prices and costs are stored as integer micro-units, with per-million-token rates in the
     * *_per_mtok columns, so no floating point reaches the table. invocation_id is the primary
     * key, and a second unique index also covers (session_id, invocation_id). Budgets have one row
     * per (scope, period). Period state has one row per (scope, period, period_key), so each
     * concrete period instance keeps its own high-water mark.
     */
    public static final List CREATE_USAGE_TABLES_SQL = ListFactory.listOf(new String[]{"CREATE TABLE IF NOT EXISTS `usage_ledger` (`invocation_id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `settled_at` INTEGER, `status` TEXT NOT NULL, `source` TEXT NOT NULL, `room_id` TEXT, `room_name` TEXT, `task_id` TEXT, `bot_id` TEXT, `session_id` TEXT, `message_id` TEXT, `provider_instance_id` TEXT, `provider_type` TEXT, `model_id` TEXT NOT NULL, `model_display_name` TEXT NOT NULL, `price_key` TEXT, `catalog_version` TEXT, `input_tokens` INTEGER NOT NULL, `output_tokens` INTEGER NOT NULL, `cache_creation_tokens` INTEGER NOT NULL, `cache_read_tokens` INTEGER NOT NULL, `reasoning_tokens` INTEGER, `token_status` TEXT NOT NULL, `price_status` TEXT NOT NULL, `input_price_micros_per_mtok` INTEGER, `output_price_micros_per_mtok` INTEGER, `cache_read_price_micros_per_mtok` INTEGER, `cache_write_price_micros_per_mtok` INTEGER, `cost_micros` INTEGER NOT NULL, `estimated_micros` INTEGER NOT NULL, `price_overflow` INTEGER NOT NULL, PRIMARY KEY(`invocation_id`))", "CREATE UNIQUE INDEX IF NOT EXISTS `idx_usage_ledger_invocation` ON `usage_ledger` (`session_id`, `invocation_id`)", "CREATE INDEX IF NOT EXISTS `idx_usage_ledger_time` ON `usage_ledger` (`created_at`)", "CREATE INDEX IF NOT EXISTS `idx_usage_ledger_room` ON `usage_ledger` (`room_id`, `created_at`)", "CREATE INDEX IF NOT EXISTS `idx_usage_ledger_task` ON `usage_ledger` (`task_id`)", "CREATE INDEX IF NOT EXISTS `idx_usage_ledger_session` ON `usage_ledger` (`session_id`)", "CREATE TABLE IF NOT EXISTS `usage_budgets` (`scope` TEXT NOT NULL, `period` TEXT NOT NULL, `soft_limit_micros` INTEGER NOT NULL, `hard_limit_micros` INTEGER NOT NULL, `unpriced_token_hard_limit` INTEGER NOT NULL, `unpriced_call_hard_limit` INTEGER NOT NULL, `soft_warned_period_key` TEXT, `budget_version` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`scope`, `period`))", "CREATE TABLE IF NOT EXISTS `usage_period_state` (`scope` TEXT NOT NULL, `period` TEXT NOT NULL, `period_key` TEXT NOT NULL, `high_water_micros` INTEGER NOT NULL, `utc_offset_minutes` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`scope`, `period`, `period_key`))", "CREATE TABLE IF NOT EXISTS `usage_ledger_gaps` (`id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `count` INTEGER NOT NULL, `est_tokens` INTEGER NOT NULL, `est_micros` INTEGER NOT NULL, `first_at` INTEGER, `last_at` INTEGER, `resolved_at` INTEGER, PRIMARY KEY(`id`))"});
    public static final DatabaseMigration MIGRATION_35_36 = new DatabaseMigration(35, 36, 21);
    /**
     * Drops the four usage tables; IF EXISTS makes a partial or repeated drop succeed.
     */
    public static final List DROP_USAGE_TABLES_SQL = ListFactory.listOf(new String[]{"DROP TABLE IF EXISTS `usage_ledger_gaps`", "DROP TABLE IF EXISTS `usage_period_state`", "DROP TABLE IF EXISTS `usage_ledger`", "DROP TABLE IF EXISTS `usage_budgets`"});
    public static final DatabaseMigration MIGRATION_36_35 = new DatabaseMigration(36, 35, 22);
    /**
     * Connector names are unique through idx_connectors_name. Credentials, tool cache and grants
     * reference connectors(id) with ON DELETE CASCADE, and credentials keep one row per connector
     * because connector_id is their key. The audit and revocation tables declare no foreign key,
     * so their rows are not tied to a connector row. The (status, next_attempt_at) index serves
     * scans for revocations that are due.
     */
    public static final List CREATE_CONNECTOR_TABLES_SQL = ListFactory.listOf(new String[]{"CREATE TABLE IF NOT EXISTS `connectors` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `route` TEXT NOT NULL, `endpoint_url` TEXT NOT NULL, `auth_mode` TEXT NOT NULL, `status` TEXT NOT NULL, `protocol_version` TEXT NOT NULL, `toolset_hash` TEXT NOT NULL, `tool_count` INTEGER NOT NULL, `last_connected_at` INTEGER, `last_error` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE UNIQUE INDEX IF NOT EXISTS `idx_connectors_name` ON `connectors` (`name`)", "CREATE TABLE IF NOT EXISTS `connector_credentials` (`connector_id` TEXT NOT NULL, `auth_mode` TEXT NOT NULL, `client_id` TEXT, `client_secret_enc` BLOB, `access_enc` BLOB NOT NULL, `refresh_enc` BLOB, `expires_at` INTEGER, `scopes` TEXT, `token_endpoint` TEXT, `resource` TEXT, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`connector_id`), FOREIGN KEY(`connector_id`) REFERENCES `connectors`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)", "CREATE TABLE IF NOT EXISTS `connector_tool_cache` (`connector_id` TEXT NOT NULL, `tool_name` TEXT NOT NULL, `title` TEXT, `description` TEXT NOT NULL, `input_schema_json` TEXT NOT NULL, `read_only` INTEGER NOT NULL, `destructive` INTEGER NOT NULL, `schema_hash` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`connector_id`, `tool_name`), FOREIGN KEY(`connector_id`) REFERENCES `connectors`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)", "CREATE INDEX IF NOT EXISTS `idx_tool_cache_connector` ON `connector_tool_cache` (`connector_id`)", "CREATE TABLE IF NOT EXISTS `connector_grants` (`connector_id` TEXT NOT NULL, `principal` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`connector_id`, `principal`), FOREIGN KEY(`connector_id`) REFERENCES `connectors`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)", "CREATE TABLE IF NOT EXISTS `connector_call_audit` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ts` INTEGER NOT NULL, `connector_id` TEXT NOT NULL, `connector_name` TEXT NOT NULL, `tool_name` TEXT NOT NULL, `principal` TEXT NOT NULL, `event` TEXT NOT NULL, `session_id` TEXT NOT NULL, `route` TEXT NOT NULL, `gateway_call_id` TEXT, `read_or_write` TEXT NOT NULL, `approval` TEXT NOT NULL, `args_digest` TEXT NOT NULL, `args_preview` TEXT NOT NULL, `result_code` TEXT NOT NULL, `http_status` INTEGER, `duration_ms` INTEGER NOT NULL)", "CREATE INDEX IF NOT EXISTS `idx_audit_ts` ON `connector_call_audit` (`ts`)", "CREATE INDEX IF NOT EXISTS `idx_audit_connector_ts` ON `connector_call_audit` (`connector_id`, `ts`)", "CREATE TABLE IF NOT EXISTS `connector_revocations` (`id` TEXT NOT NULL, `connector_id` TEXT NOT NULL, `route` TEXT NOT NULL, `token_kind` TEXT NOT NULL, `token_enc` BLOB, `revocation_endpoint` TEXT, `reason` TEXT, `created_at` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, `next_attempt_at` INTEGER, `status` TEXT NOT NULL, `last_error` TEXT, PRIMARY KEY(`id`))", "CREATE INDEX IF NOT EXISTS `idx_revocations_pending` ON `connector_revocations` (`status`, `next_attempt_at`)"});
    public static final DatabaseMigration MIGRATION_36_37 = new DatabaseMigration(36, 37, 23);
    /**
     * The three tables that declare a foreign key to connectors are dropped before connectors
     * itself.
     */
    public static final List DROP_CONNECTOR_TABLES_SQL = ListFactory.listOf(new String[]{"DROP TABLE IF EXISTS `connector_call_audit`", "DROP TABLE IF EXISTS `connector_revocations`", "DROP TABLE IF EXISTS `connector_grants`", "DROP TABLE IF EXISTS `connector_tool_cache`", "DROP TABLE IF EXISTS `connector_credentials`", "DROP TABLE IF EXISTS `connectors`"});
    public static final DatabaseMigration MIGRATION_37_36 = new DatabaseMigration(37, 36, 24);
    /**
     * Every existing connector first reads 'user' through the column default, and then each
     * connector on the 'gateway' route is set to 'builtin'. For example, a gateway row ends as
     * 'builtin' and a row on any other route stays 'user'.
     */
    public static final List CONNECTOR_ORIGIN_SQL = ListFactory.listOf(new String[]{"ALTER TABLE `connectors` ADD COLUMN `origin` TEXT NOT NULL DEFAULT 'user'", "UPDATE `connectors` SET `origin` = 'builtin' WHERE `route` = 'gateway'"});
    public static final DatabaseMigration MIGRATION_37_38 = new DatabaseMigration(37, 38, 25);
    /**
     * Removes origin again, discarding every value the upward steps wrote.
     */
    public static final List DROP_CONNECTOR_ORIGIN_SQL = ListFactory2.listOf("ALTER TABLE `connectors` DROP COLUMN `origin`");
    public static final DatabaseMigration MIGRATION_38_37 = new DatabaseMigration(38, 37, 26);
    /**
     * This field and the blank finals below have no initializer here; the static block assigns
     * each of them exactly once, after all the inline initializers above have run.
     */
    public static final List CONNECTOR_ORIGIN_BACKFILL_SQL;
    public static final DatabaseMigration MIGRATION_38_39;
    public static final List BUILTIN_ORIGIN_BACKFILL_SQL;
    public static final DatabaseMigration MIGRATION_39_38;
    public static final DatabaseMigration MIGRATION_34_33;
    public static final List CREATE_TASK_STEP_TABLES_SQL;
    public static final DatabaseMigration MIGRATION_28_29;
    public static final DatabaseMigration MIGRATION_29_28;
    public static final DatabaseMigration MIGRATION_27_28;
    public static final DatabaseMigration MIGRATION_28_27;
    public static final List CREATE_MEMORY_TABLES_SQL;
    public static final DatabaseMigration MIGRATION_26_27;
    public static final DatabaseMigration MIGRATION_27_26;
    public static final List ROOM_BRIEF_COLUMNS_SQL;
    public static final DatabaseMigration MIGRATION_25_26;
    public static final DatabaseMigration MIGRATION_26_25;
    public static final List CREATE_TEAM_ACTIVITY_TABLES_SQL;
    public static final MigrationSteps MIGRATION_21_22;
    public static final MigrationSteps MIGRATION_22_21;
    public static final List CREATE_TEAM_TASKS_SQL;
    public static final MigrationSteps MIGRATION_19_20;
    public static final MigrationSteps MIGRATION_20_19;
    public static final MigrationSteps MIGRATION_19_18;

    static {
        // Gateway connectors whose endpoint is one of these built-in URLs are marked 'builtin', all others 'user'.
        String[] backfillSql = new String[2];
        // Wraps each endpoint in single quotes and joins them with ", " into the body of an SQL IN
        // list. For two endpoints A and B, the result is 'A', 'B'.
        String builtinEndpoints = CollectionUtils.joinToString(ListFactory.listOf(new String[]{"https://gateway.example/dev-mcp/github-public/mcp", "https://gateway.example/dev-mcp/huggingface/mcp", "https://gateway.example/dev-mcp/context7/mcp", "https://gateway.example/dev-mcp/cloudflare/mcp", "https://gateway.example/dev-mcp/exa/mcp"}), ", ", null, null, (Function1<String, String>) endpoint -> "'" + endpoint + "'", 30);
        // Resets to 'user' the gateway connectors whose endpoint is not in the list, including any
        // that the earlier backfill had marked 'builtin'.
        backfillSql[0] = StringBuilders.concat("UPDATE `connectors` SET `origin` = 'user' WHERE `route` = 'gateway' AND `endpoint_url` NOT IN (", builtinEndpoints, ")");
        // Marks the gateway connectors whose endpoint is in the list as 'builtin'.
        backfillSql[1] = StringBuilders.concat("UPDATE `connectors` SET `origin` = 'builtin' WHERE `route` = 'gateway' AND `endpoint_url` IN (", builtinEndpoints, ")");
        // endpoint_url is NOT NULL, so IN and NOT IN split the gateway rows completely and the two
        // statements never touch the same row. Their order does not change the result, and
        // connectors on other routes keep whatever origin they had.
        CONNECTOR_ORIGIN_BACKFILL_SQL = ListFactory.listOf(backfillSql);
        MIGRATION_38_39 = new DatabaseMigration(38, 39, 27);
        // Undoes the split by marking every gateway connector 'builtin' again, which is the same
        // state the second statement of CONNECTOR_ORIGIN_SQL produces.
        BUILTIN_ORIGIN_BACKFILL_SQL = ListFactory2.listOf("UPDATE `connectors` SET `origin` = 'builtin' WHERE `route` = 'gateway'");
        MIGRATION_39_38 = new DatabaseMigration(39, 38, 28);
        MIGRATION_34_33 = new DatabaseMigration(34, 33, 18);
        // A step write is keyed by task, step, attempt and tool call, so each tool call records
        // one result per attempt, and a retried step with a new attempt number gets fresh rows.
        // Questions are keyed by (task_id, question_id); step_id, answer and answered_at stay NULL
        // until they apply.
        CREATE_TASK_STEP_TABLES_SQL = ListFactory.listOf(new String[]{"CREATE TABLE IF NOT EXISTS `task_step_writes` (`task_id` TEXT NOT NULL, `step_id` TEXT NOT NULL, `attempt` INTEGER NOT NULL, `tool_call_id` TEXT NOT NULL, `result_json` TEXT NOT NULL, `status` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`task_id`, `step_id`, `attempt`, `tool_call_id`))", "CREATE INDEX IF NOT EXISTS `index_task_step_writes_task_id` ON `task_step_writes` (`task_id`)", "CREATE TABLE IF NOT EXISTS `task_questions` (`task_id` TEXT NOT NULL, `question_id` TEXT NOT NULL, `step_id` TEXT, `payload` TEXT NOT NULL, `status` TEXT NOT NULL, `answer` TEXT, `created_at` INTEGER NOT NULL, `answered_at` INTEGER, PRIMARY KEY(`task_id`, `question_id`))", "CREATE INDEX IF NOT EXISTS `index_task_questions_task_id` ON `task_questions` (`task_id`)"});
        MIGRATION_28_29 = new DatabaseMigration(28, 29, 6);
        MIGRATION_29_28 = new DatabaseMigration(29, 28, 7);
        MIGRATION_27_28 = new DatabaseMigration(27, 28, 4);
        MIGRATION_28_27 = new DatabaseMigration(28, 27, 5);
        // Memory entries with revision history; copies legacy bot_memories and room briefs into entries.
        CREATE_MEMORY_TABLES_SQL = ListFactory.listOf(new String[]{"CREATE TABLE IF NOT EXISTS `memory_entries` (`id` TEXT NOT NULL, `owner_scope` TEXT NOT NULL, `owner_id` TEXT NOT NULL, `kind` TEXT NOT NULL, `section` TEXT, `text` TEXT NOT NULL, `source_kind` TEXT NOT NULL, `source_id` TEXT, `source_ts` INTEGER, `verified` INTEGER NOT NULL DEFAULT 1, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `revision` INTEGER NOT NULL DEFAULT 1, `sort_key` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE INDEX IF NOT EXISTS `index_memory_entries_owner_scope_owner_id` ON `memory_entries` (`owner_scope`, `owner_id`)", "CREATE TABLE IF NOT EXISTS `memory_entry_versions` (`id` TEXT NOT NULL, `entry_id` TEXT NOT NULL, `owner_scope` TEXT NOT NULL, `owner_id` TEXT NOT NULL, `revision` INTEGER NOT NULL, `text` TEXT NOT NULL, `source_kind` TEXT NOT NULL, `source_id` TEXT, `source_ts` INTEGER, `actor` TEXT NOT NULL, `reason` TEXT, `op` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE INDEX IF NOT EXISTS `index_memory_entry_versions_entry_id` ON `memory_entry_versions` (`entry_id`)", "CREATE INDEX IF NOT EXISTS `index_memory_entry_versions_owner_scope_owner_id` ON `memory_entry_versions` (`owner_scope`, `owner_id`)", "INSERT INTO `memory_entries` (`id`, `owner_scope`, `owner_id`, `kind`, `section`, `text`, `source_kind`, `source_id`, `source_ts`, `verified`, `created_at`, `updated_at`, `revision`, `sort_key`) SELECT 'legacy-bot-' || `bot_id`, 'bot', `bot_id`, 'raw', NULL, `content`, 'legacy', NULL, NULL, 0, `updated_at`, `updated_at`, 1, 0 FROM `bot_memories` WHERE TRIM(`content`) <> ''", "INSERT INTO `memory_entry_versions` (`id`, `entry_id`, `owner_scope`, `owner_id`, `revision`, `text`, `source_kind`, `source_id`, `source_ts`, `actor`, `reason`, `op`, `created_at`) SELECT 'legacy-bot-v-' || `bot_id`, 'legacy-bot-' || `bot_id`, 'bot', `bot_id`, 1, `content`, 'legacy', NULL, NULL, COALESCE(`updated_by`, 'legacy'), NULL, 'migrate', `updated_at` FROM `bot_memories` WHERE TRIM(`content`) <> ''", "INSERT INTO `memory_entries` (`id`, `owner_scope`, `owner_id`, `kind`, `section`, `text`, `source_kind`, `source_id`, `source_ts`, `verified`, `created_at`, `updated_at`, `revision`, `sort_key`) SELECT 'legacy-room-' || `id`, 'room', `id`, 'raw', NULL, `brief`, 'legacy', NULL, NULL, 0, COALESCE(`brief_updated_at`, 0), COALESCE(`brief_updated_at`, 0), 1, 0 FROM `team_rooms` WHERE TRIM(`brief`) <> ''", "INSERT INTO `memory_entry_versions` (`id`, `entry_id`, `owner_scope`, `owner_id`, `revision`, `text`, `source_kind`, `source_id`, `source_ts`, `actor`, `reason`, `op`, `created_at`) SELECT 'legacy-room-v-' || `id`, 'legacy-room-' || `id`, 'room', `id`, 1, `brief`, 'legacy', NULL, NULL, COALESCE(`brief_updated_by`, 'legacy'), NULL, 'migrate', COALESCE(`brief_updated_at`, 0) FROM `team_rooms` WHERE TRIM(`brief`) <> ''"});
        // The memory list just above reads bot_memories and team_rooms.brief, so it requires the
        // statements of ROOM_BRIEF_COLUMNS_SQL to have run first. Only rows whose text is
        // non-blank after TRIM are copied. Each copy becomes an unverified revision-1 entry plus
        // one 'migrate' version row. For example, bot b1 with content x yields entry legacy-bot-b1
        // and version legacy-bot-v-b1, with actor set to updated_by or to 'legacy' when that is
        // NULL.
        MIGRATION_26_27 = new DatabaseMigration(26, 27, 2);
        MIGRATION_27_26 = new DatabaseMigration(27, 26, 3);
        // Existing rooms get an empty brief and brief_updated_at 0; those empty briefs are exactly
        // the rows the memory copy skips. bot_memories is keyed by bot_id, so it holds one memory
        // text per bot.
        ROOM_BRIEF_COLUMNS_SQL = ListFactory.listOf(new String[]{"ALTER TABLE `team_rooms` ADD COLUMN `brief` TEXT NOT NULL DEFAULT ''", "ALTER TABLE `team_rooms` ADD COLUMN `brief_updated_by` TEXT", "ALTER TABLE `team_rooms` ADD COLUMN `brief_updated_at` INTEGER NOT NULL DEFAULT 0", "CREATE TABLE IF NOT EXISTS `bot_memories` (`bot_id` TEXT NOT NULL, `content` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `updated_by` TEXT, PRIMARY KEY(`bot_id`))"});
        MIGRATION_25_26 = new DatabaseMigration(25, 26, 0);
        MIGRATION_26_25 = new DatabaseMigration(26, 25, 1);
        // Activities are indexed by room, by actor and by (room_id, seq) for in-order reads of one
        // room. A cursor keeps one last_seen_seq for each viewer and peer pair, so updating a pair
        // overwrites its single row.
        CREATE_TEAM_ACTIVITY_TABLES_SQL = ListFactory.listOf(new String[]{"CREATE TABLE IF NOT EXISTS `team_activities` (`id` TEXT NOT NULL, `room_id` TEXT NOT NULL, `actor_bot_id` TEXT NOT NULL, `session_id` TEXT, `kind` TEXT NOT NULL, `target` TEXT, `summary` TEXT NOT NULL, `seq` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE INDEX IF NOT EXISTS `index_team_activities_room_id` ON `team_activities` (`room_id`)", "CREATE INDEX IF NOT EXISTS `index_team_activities_actor_bot_id` ON `team_activities` (`actor_bot_id`)", "CREATE INDEX IF NOT EXISTS `index_team_activities_room_id_actor_bot_id` ON `team_activities` (`room_id`, `actor_bot_id`)", "CREATE INDEX IF NOT EXISTS `index_team_activities_room_id_seq` ON `team_activities` (`room_id`, `seq`)", "CREATE TABLE IF NOT EXISTS `team_activity_cursors` (`viewer_bot_id` TEXT NOT NULL, `peer_bot_id` TEXT NOT NULL, `last_seen_seq` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`viewer_bot_id`, `peer_bot_id`))", "CREATE INDEX IF NOT EXISTS `index_team_activity_cursors_viewer_bot_id` ON `team_activity_cursors` (`viewer_bot_id`)"});
        MIGRATION_21_22 = new MigrationSteps(21, 22, 22);
        MIGRATION_22_21 = new MigrationSteps(22, 21, 23);
        // Creates the team_tasks table that the later ALTERs in TEAM_TASK_COLUMNS_SQL and the
        // capability lists extend, along with indexes for room, status, assignee bot, and room
        // combined with status.
        CREATE_TEAM_TASKS_SQL = ListFactory.listOf(new String[]{"CREATE TABLE IF NOT EXISTS `team_tasks` (`id` TEXT NOT NULL, `room_id` TEXT NOT NULL, `from_bot_id` TEXT NOT NULL, `to_bot_id` TEXT NOT NULL, `session_id` TEXT, `title` TEXT NOT NULL, `instruction` TEXT NOT NULL, `status` TEXT NOT NULL, `attempt` INTEGER NOT NULL, `result_text` TEXT, `result_summary` TEXT, `error` TEXT, `tokens_in` INTEGER NOT NULL, `tokens_out` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `started_at` INTEGER, `finished_at` INTEGER, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE INDEX IF NOT EXISTS `index_team_tasks_room_id` ON `team_tasks` (`room_id`)", "CREATE INDEX IF NOT EXISTS `index_team_tasks_status` ON `team_tasks` (`status`)", "CREATE INDEX IF NOT EXISTS `index_team_tasks_to_bot_id` ON `team_tasks` (`to_bot_id`)", "CREATE INDEX IF NOT EXISTS `index_team_tasks_room_id_status` ON `team_tasks` (`room_id`, `status`)"});
        MIGRATION_19_20 = new MigrationSteps(19, 20, 17);
        MIGRATION_20_19 = new MigrationSteps(20, 19, 19);
        MIGRATION_19_18 = new MigrationSteps(19, 18, 16);
    }

    /**
     * The DAO getters have no body in this class; Room's implementation of the database supplies
     * them, and the renamed accessors further down forward to these.
     */
    public abstract ChatDao chatDao();

    public abstract ConnectorAuditDao connectorAuditDao();

    public abstract ConnectorCredentialDao connectorCredentialDao();

    public abstract ConnectorDao connectorDao();

    public abstract FolderDao folderDao();

    public abstract MemoryDao memoryDao();

    public abstract MemoryReflectionDao memoryReflectionDao();

    public abstract TaskCheckpointDao taskCheckpointDao();

    public abstract TeamActivityDao teamActivityDao();

    public abstract TeamBotDao teamBotDao();

    public abstract TeamFileDao teamFileDao();

    public abstract TeamMemberDao teamMemberDao();

    public abstract TeamMemoryDao teamMemoryDao();

    public abstract TeamMessageDao teamMessageDao();

    public abstract TeamMetaDao teamMetaDao();

    public abstract TeamTaskDao teamTaskDao();

    public abstract UsageBudgetDao usageBudgetDao();

    public abstract UsageLedgerDao usageLedgerDao();

    public abstract UsageLedgerGapDao usageLedgerGapDao();

    public abstract UsagePeriodStateDao usagePeriodStateDao();

    public abstract WebAppShortcutDao webAppShortcutDao();

    public abstract WorkflowDao workflowDao();

    public abstract WorkflowRunDao workflowRunDao();

    /**
     * The database's companion: it opens aether.db once per process with every migration step
     * registered in both directions.
     */
    public static final class SchemaConfig {
        /**
         * Builds the database on the first call and returns the same instance on every later call,
         * using double-checked locking on INSTANCE.
         */
        public AppDatabase getInstance(Context context) {
            // Reading the volatile field once into a local keeps the fast path down to a single
            // volatile read whenever the database already exists.
            AppDatabase database = INSTANCE;
            if (database == null) {
                // AppDatabase.getInstance always goes through SCHEMA_CONFIG, so all of its callers
                // contend for this one lock.
                synchronized (this) {
                    // Reads INSTANCE again because another thread may have built the database
                    // while this one waited for the lock; without this check, two databases could
                    // be built.
                    database = INSTANCE;
                    if (database == null) {
                        // The application context lives as long as the process, so the cached
                        // database does not keep a shorter-lived context such as an activity
                        // alive.
                        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "aether.db");
                        // Every step from 1 to 39 is passed here, downward steps included. No
                        // destructive fallback is configured, so a version with no registered path
                        // makes Room throw when the database is opened rather than erase the file.
                        builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_11, MIGRATION_12_13, MIGRATION_13_12, MIGRATION_13_14, MIGRATION_14_13, MIGRATION_14_15, MIGRATION_15_14, MIGRATION_15_16, MIGRATION_16_15, MIGRATION_16_17, MIGRATION_17_16, MIGRATION_17_18, MIGRATION_18_17, MIGRATION_18_19, MIGRATION_19_18, MIGRATION_19_20, MIGRATION_20_19, MIGRATION_20_21, MIGRATION_21_20, MIGRATION_21_22, MIGRATION_22_21, MIGRATION_22_23, MIGRATION_23_22, MIGRATION_23_24, MIGRATION_24_23, MIGRATION_24_25, MIGRATION_25_24, MIGRATION_25_26, MIGRATION_26_25, MIGRATION_26_27, MIGRATION_27_26, MIGRATION_27_28, MIGRATION_28_27, MIGRATION_28_29, MIGRATION_29_28, MIGRATION_29_30, MIGRATION_30_29, MIGRATION_30_31, MIGRATION_31_30, MIGRATION_31_32, MIGRATION_32_31, MIGRATION_32_33, MIGRATION_33_32, MIGRATION_33_34, MIGRATION_34_33, MIGRATION_34_35, MIGRATION_35_34, MIGRATION_35_36, MIGRATION_36_35, MIGRATION_36_37, MIGRATION_37_36, MIGRATION_37_38, MIGRATION_38_37, MIGRATION_38_39, MIGRATION_39_38);
                        // build() does not open the file itself; Room opens it and runs any needed
                        // migrations on first use.
                        database = builder.build();
                        // Published only after build() returns, so a thread that reads a non-null
                        // INSTANCE gets a complete object.
                        INSTANCE = database;
                    }
                }
            }
            // Returns the value held in the local, which is either the instance read on the fast
            // path or the one read or built under the lock.
            return database;
        }
    }

    /** The team task DAO under the name the task callers use. */
    public TeamTaskDao teamRoomDao() {
        // Forwards to the abstract getter, so this name and teamTaskDao() return the same thing;
        // the other aliases below work the same way.
        return teamTaskDao();
    }

    /** The connector DAO (connectors and their grants) under the name the grant index's builders use. */
    public ConnectorDao grantDao() {
        // Returns the DAO typed ConnectorDao.
        return connectorDao();
    }

    /** The connector credential DAO under the name the credential builders use. */
    public ConnectorCredentialDao credentialDao() {
        return connectorCredentialDao();
    }

    /** The connector call audit DAO under the name the audit sink's builder uses. */
    public ConnectorAuditDao auditDao() {
        return connectorAuditDao();
    }

    /** The workflow definition DAO under the name WorkflowRepository uses. */
    public WorkflowDao workflowDefinitionDao() {
        return workflowDao();
    }

    /** The chat DAO (sessions and messages) under the name the service container uses. */
    public ChatDao chatSessionDao() {
        return chatDao();
    }

    /** The usage ledger DAO (one row per recorded call) under the container's name. */
    public UsageLedgerDao usageRecordDao() {
        return usageLedgerDao();
    }

    /** The usage budget DAO under the container's name. */
    public UsageBudgetDao usageDailyDao() {
        // The return type is UsageBudgetDao, whatever the method's name suggests.
        return usageBudgetDao();
    }

    /** The usage period state DAO under the container's name. */
    public UsagePeriodStateDao usageModelDao() {
        // Returns the UsagePeriodStateDao.
        return usagePeriodStateDao();
    }

    /** The usage ledger gap DAO under the container's name. */
    public UsageLedgerGapDao usageProviderDao() {
        // Returns the UsageLedgerGapDao.
        return usageLedgerGapDao();
    }

    /** The team room and member DAO under the name the container's project code uses. */
    public TeamMemberDao teamProjectDao() {
        // Returns the TeamMemberDao.
        return teamMemberDao();
    }

    /** The team bot DAO under the name the container's team code uses. */
    public TeamBotDao teamDao() {
        return teamBotDao();
    }

    public static AppDatabase getInstance(Context context) {
        // Routing through the single SCHEMA_CONFIG means every caller shares its lock and the one
        // INSTANCE.
        return SCHEMA_CONFIG.getInstance(context);
    }

    /** Called by the open delegate once the connection is open: Room keeps it and tracks invalidations on it. */
    public final void attachOpenDatabase(SupportSQLiteDatabase database) {
        // mDatabase is the field RoomDatabase inherits for the open connection; it must be set
        // before invalidation tracking starts on that same connection.
        mDatabase = database;
        // Starts invalidation tracking on the connection before any callback receives it.
        internalInitInvalidationTracker(database);
        // mCallbacks is null when no callbacks were registered, in which case the loop is skipped;
        // otherwise each callback's onOpen runs in registration order with the open connection.
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) callback.onOpen(database);
        }
    }
}
