/*
 * Supplies Room's open helper with the schema of one of two SQLite databases, chosen by which
 * generated database implementation the constructor receives: a large layout of chat, team,
 * memory, usage and connector tables at schema version 39, or a small provider configuration
 * layout at version 5. Room calls the delegate's hooks. createAllTables builds a fresh file and
 * writes the identity hash into room_master_table. onOpen turns on foreign key enforcement and
 * hands the connection to the owning database. onValidateSchema compares each expected table
 * description with what the file really holds. The variant and database fields, set once by the
 * constructors, are the only state, and every switch reads variant to pick a layout, while
 * dropAllTables and onPreMigrate behave the same for both.
 */
package app.core;

import com.priviren.app.data.db.AppDatabase;
import com.priviren.app.data.db.AppDatabase_Impl;
import com.priviren.app.data.db.ProviderDatabase;
import com.priviren.app.data.db.ProviderDatabase_Impl;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Extends RoomOpenHelper.Delegate, whose constructor receives the schema version number. Room
 * compares that number with the version recorded in the file to decide whether to create, migrate
 * or just open it, and this class supplies the callbacks for each of those paths. One instance
 * serves exactly one database file: the variant field chooses which of the two hard-coded layouts
 * every callback uses.
 */
public final class DatabaseSchema extends RoomOpenHelper.Delegate {
  /**
   * Copy of the number handed to the Delegate constructor: 39 when built for the app database, 5
   * for the provider database, or whatever value the int constructor received when called
   * directly. It is final, so it cannot drift from what Room was told.
   */
  public final int version;

  // 0 selects the app database schema, 1 the provider database schema
  public int variant;

  /**
   * Owning database, stored so onOpen can pass it the opened connection. It stays null when only
   * the int constructor runs; onOpen then skips the hand-off, because instanceof yields false for
   * null, but still enables foreign keys.
   */
  public RoomDatabase database;

  /**
   * Chains to the int constructor first, since Java requires that call before any other statement,
   * which registers schema version 39 with Room. The chained call leaves variant at its default 0,
   * and the explicit assignment below keeps the app layout selected regardless.
   */
  public DatabaseSchema(final AppDatabase_Impl database) {
    this(39);
    this.variant = 0;
    this.database = database;
  }

  /**
   * Same chaining as the app constructor, with version 5. Here the assignment after the chained
   * call is what moves variant off the 0 left by the int constructor; without it every switch in
   * this class would create and validate the app layout against the provider file.
   */
  public DatabaseSchema(final ProviderDatabase_Impl database) {
    this(5);
    this.variant = 1;
    this.database = database;
  }

  /**
   * Runs the whole DDL for the selected layout. Every statement uses IF NOT EXISTS, so a table or
   * index already present is left exactly as it is and is not reshaped; running the method a
   * second time only adds what is missing. Statements are passed to the helper in batches of up to
   * four, and within the listing each CREATE INDEX follows the CREATE TABLE of its table, because
   * SQLite rejects an index on a table that does not exist yet.
   */
  public void createAllTables(final SupportSQLiteDatabase connection) {
    // Only 0 selects the app layout. Any other value, 1 included, falls to default and builds the
    // provider layout, so a variant of 2 would also produce provider tables. onValidateSchema uses
    // the same branching, so the two methods always agree on which layout a given variant means.
    switch (this.variant) {
      case 0: {
        final SupportSQLiteDatabase _connection = connection;
        // sessions is created first with seventeen columns, the same seventeen the validator
        // expects, then its two indexes. messages follows and references sessions(id) with ON
        // DELETE CASCADE: once onOpen has enabled foreign keys, deleting a session row also
        // deletes its message rows. Example: a session with 50 messages removed by one DELETE
        // takes all 50 message rows with it, whereas with enforcement off they would remain.
        CompositionHelpers.executeAll(_connection, "CREATE TABLE IF NOT EXISTS `sessions` (`id` TEXT NOT NULL, `title` TEXT, `model_id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `category` TEXT, `last_message` TEXT, `model_binding` TEXT, `source` TEXT, `memory_enabled` INTEGER NOT NULL, `pinned_at` INTEGER, `edit_count` INTEGER NOT NULL, `thinking_override` TEXT, `folder_id` TEXT, `bot_id` TEXT, `hidden` INTEGER NOT NULL, `room_id` TEXT, PRIMARY KEY(`id`))", "CREATE INDEX IF NOT EXISTS `index_sessions_folder_id` ON `sessions` (`folder_id`)", "CREATE INDEX IF NOT EXISTS `idx_sessions_hidden` ON `sessions` (`hidden`)", "CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `session_id` TEXT NOT NULL, `role` TEXT NOT NULL, `parts_json` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `token_usage` TEXT, `sort_order` INTEGER NOT NULL, `reasoning_content` TEXT, `stream_interrupt_count` INTEGER NOT NULL, `updated_at` INTEGER, `error_info` TEXT, `model_id` TEXT, `model_display_name` TEXT, `provider_type` TEXT, `provider_instance_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The composite index on messages (session_id, sort_order) lets one session's rows be read
        // in sort order through the index. compact_markers also cascades from sessions and gets
        // two single-column indexes right after it. Its version column is NOT NULL with no
        // DEFAULT, so any insert that leaves it out fails.
        CompositionHelpers.executeAll(_connection, "CREATE INDEX IF NOT EXISTS `index_messages_session_id_sort_order` ON `messages` (`session_id`, `sort_order`)", "CREATE TABLE IF NOT EXISTS `compact_markers` (`id` TEXT NOT NULL, `session_id` TEXT NOT NULL, `summary` TEXT NOT NULL, `first_kept_sort_order` INTEGER NOT NULL, `compacted_count` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `ui_boundary_sort_order` INTEGER, `boundary_message_id` TEXT, `first_kept_message_id` TEXT, `last_compacted_message_id` TEXT, `version` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_compact_markers_session_id` ON `compact_markers` (`session_id`)", "CREATE INDEX IF NOT EXISTS `index_compact_markers_first_kept_message_id` ON `compact_markers` (`first_kept_message_id`)");
        // webapp_shortcuts, folders, workflow_definitions and workflow_runs declare neither
        // indexes nor foreign keys. source_session_id here and folder_id in sessions are plain
        // TEXT columns, so the database does not prevent them from naming rows that do not exist,
        // and deleting a folder or session does not touch them.
        CompositionHelpers.executeAll(_connection, "CREATE TABLE IF NOT EXISTS `webapp_shortcuts` (`id` TEXT NOT NULL, `html_path` TEXT NOT NULL, `path_scope` TEXT NOT NULL, `scope_context` TEXT, `title` TEXT NOT NULL, `icon_ref` TEXT NOT NULL, `icon_cache_path` TEXT, `created_at` INTEGER NOT NULL, `source_session_id` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `folders` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT, `color` TEXT, `origin` TEXT NOT NULL, `sort_index` INTEGER NOT NULL, `pinned_at` INTEGER, `description` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `workflow_definitions` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `definition_json` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `workflow_runs` (`run_id` TEXT NOT NULL, `workflow_id` TEXT NOT NULL, `status` TEXT NOT NULL, `started_at` INTEGER NOT NULL, `finished_at` INTEGER, `error` TEXT, PRIMARY KEY(`run_id`))");
        // workflow_node_runs and task_checkpoints use two-column primary keys, (run_id, node_id)
        // and (task_id, revision), so one run holds at most one row per node and one task at most
        // one row per revision. The UNIQUE index on team_bots.handle makes inserting a second bot
        // with an existing handle fail with a constraint error.
        CompositionHelpers.executeAll(_connection, "CREATE TABLE IF NOT EXISTS `workflow_node_runs` (`run_id` TEXT NOT NULL, `node_id` TEXT NOT NULL, `status` TEXT NOT NULL, `started_at` INTEGER NOT NULL, `finished_at` INTEGER, `result_json` TEXT, `error` TEXT, PRIMARY KEY(`run_id`, `node_id`))", "CREATE TABLE IF NOT EXISTS `task_checkpoints` (`task_id` TEXT NOT NULL, `revision` INTEGER NOT NULL, `status` TEXT NOT NULL, `state_json` TEXT NOT NULL, `last_safe_event` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `session_id` TEXT, `workflow_run_id` TEXT, `node_id` TEXT, PRIMARY KEY(`task_id`, `revision`))", "CREATE TABLE IF NOT EXISTS `team_bots` (`id` TEXT NOT NULL, `handle` TEXT NOT NULL, `name` TEXT NOT NULL, `role` TEXT NOT NULL, `avatar` TEXT, `avatar_image` TEXT, `avatar_color` TEXT, `provider_instance_id` TEXT, `model_id` TEXT, `model_binding` TEXT, `tool_mode` TEXT NOT NULL, `memory_enabled` INTEGER NOT NULL, `capabilities` TEXT, `capability_origins` TEXT, `is_default` INTEGER NOT NULL, `is_leader` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE UNIQUE INDEX IF NOT EXISTS `index_team_bots_handle` ON `team_bots` (`handle`)");
        // team_rooms is the only table in this batch with column defaults: brief defaults to the
        // empty string and brief_updated_at to 0, so inserts may omit both. team_members is keyed
        // by (room_id, bot_id), so a bot is listed at most once per room. team_messages declares
        // no foreign key to team_rooms, so messages are not removed with their room.
        CompositionHelpers.executeAll(_connection, "CREATE TABLE IF NOT EXISTS `team_rooms` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `kind` TEXT NOT NULL, `leader_bot_id` TEXT, `member_mode` TEXT NOT NULL, `archived` INTEGER NOT NULL, `brief` TEXT NOT NULL DEFAULT '', `brief_updated_by` TEXT, `brief_updated_at` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE INDEX IF NOT EXISTS `index_team_rooms_kind` ON `team_rooms` (`kind`)", "CREATE TABLE IF NOT EXISTS `team_members` (`room_id` TEXT NOT NULL, `bot_id` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `joined_at` INTEGER NOT NULL, `added_by` TEXT, `added_at` INTEGER NOT NULL, `created_by_bot` INTEGER NOT NULL, PRIMARY KEY(`room_id`, `bot_id`))", "CREATE TABLE IF NOT EXISTS `team_messages` (`id` TEXT NOT NULL, `room_id` TEXT NOT NULL, `seq` INTEGER NOT NULL, `author` TEXT NOT NULL, `bot_id` TEXT, `name` TEXT NOT NULL, `parts_json` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The (room_id, seq) index on team_messages serves reads within one room ordered by seq.
        // team_meta is a key/value table whose value is NOT NULL. team_tasks has twenty-nine
        // columns, the same count the validator builds; the first of its four indexes, on room_id,
        // is created here and the remaining three open the next batch.
        CompositionHelpers.executeAll(_connection, "CREATE INDEX IF NOT EXISTS `index_team_messages_room_id_seq` ON `team_messages` (`room_id`, `seq`)", "CREATE TABLE IF NOT EXISTS `team_meta` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))", "CREATE TABLE IF NOT EXISTS `team_tasks` (`id` TEXT NOT NULL, `room_id` TEXT NOT NULL, `from_bot_id` TEXT NOT NULL, `to_bot_id` TEXT NOT NULL, `session_id` TEXT, `title` TEXT NOT NULL, `instruction` TEXT NOT NULL, `status` TEXT NOT NULL, `attempt` INTEGER NOT NULL, `result_text` TEXT, `result_summary` TEXT, `error` TEXT, `tokens_in` INTEGER NOT NULL, `tokens_out` INTEGER NOT NULL, `deliverable_path` TEXT, `acceptance` TEXT, `first_output_eta_seconds` INTEGER, `fallback` TEXT, `verified_at` INTEGER, `verify_output` TEXT, `capability_gap` TEXT, `task_kind` TEXT, `acceptance_baseline` TEXT, `dispatch_match` TEXT, `watchdog_diagnosed_at` INTEGER, `created_at` INTEGER NOT NULL, `started_at` INTEGER, `finished_at` INTEGER, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE INDEX IF NOT EXISTS `index_team_tasks_room_id` ON `team_tasks` (`room_id`)");
        // The other three team_tasks indexes, on status, on to_bot_id and on (room_id, status),
        // are created here; splitting one table's indexes across two helper calls works because
        // the table already exists from the previous batch. team_activities follows with ten
        // columns, and its five indexes are spread over the next two batches.
        CompositionHelpers.executeAll(_connection, "CREATE INDEX IF NOT EXISTS `index_team_tasks_status` ON `team_tasks` (`status`)", "CREATE INDEX IF NOT EXISTS `index_team_tasks_to_bot_id` ON `team_tasks` (`to_bot_id`)", "CREATE INDEX IF NOT EXISTS `index_team_tasks_room_id_status` ON `team_tasks` (`room_id`, `status`)", "CREATE TABLE IF NOT EXISTS `team_activities` (`id` TEXT NOT NULL, `room_id` TEXT NOT NULL, `actor_bot_id` TEXT NOT NULL, `session_id` TEXT, `kind` TEXT NOT NULL, `target` TEXT, `target_key` TEXT, `summary` TEXT NOT NULL, `seq` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Four of the five team_activities indexes. The pair (room_id, actor_bot_id) is a separate
        // index from the single-column room_id and actor_bot_id ones, and onValidateSchema expects
        // each of them by name and column list, so dropping any one of them here makes validation
        // of this table fail.
        CompositionHelpers.executeAll(_connection, "CREATE INDEX IF NOT EXISTS `index_team_activities_room_id` ON `team_activities` (`room_id`)", "CREATE INDEX IF NOT EXISTS `index_team_activities_actor_bot_id` ON `team_activities` (`actor_bot_id`)", "CREATE INDEX IF NOT EXISTS `index_team_activities_room_id_actor_bot_id` ON `team_activities` (`room_id`, `actor_bot_id`)", "CREATE INDEX IF NOT EXISTS `index_team_activities_room_id_seq` ON `team_activities` (`room_id`, `seq`)");
        // The fifth team_activities index ends in created_at, so rows for one room and target_key
        // can be scanned in creation order. team_activity_cursors stores one last_seen_seq per
        // (viewer_bot_id, peer_bot_id) pair. team_write_leases is keyed by (room_id, target_key),
        // so a room holds at most one lease row per target key at any moment.
        CompositionHelpers.executeAll(_connection, "CREATE INDEX IF NOT EXISTS `index_team_activities_room_id_target_key_created_at` ON `team_activities` (`room_id`, `target_key`, `created_at`)", "CREATE TABLE IF NOT EXISTS `team_activity_cursors` (`viewer_bot_id` TEXT NOT NULL, `peer_bot_id` TEXT NOT NULL, `last_seen_seq` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`viewer_bot_id`, `peer_bot_id`))", "CREATE INDEX IF NOT EXISTS `index_team_activity_cursors_viewer_bot_id` ON `team_activity_cursors` (`viewer_bot_id`)", "CREATE TABLE IF NOT EXISTS `team_write_leases` (`room_id` TEXT NOT NULL, `target_key` TEXT NOT NULL, `task_id` TEXT NOT NULL, `holder_session_id` TEXT, `acquired_at` INTEGER NOT NULL, `expires_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`room_id`, `target_key`))");
        // The expires_at index on team_write_leases supports lookups by expiry time, and task_id
        // is indexed for lookups by task. team_files keeps one row per (room_id, path) with its
        // sha256 text and size; its (room_id, updated_at) index is created here and the (room_id,
        // updated_by_task) index opens the next batch.
        CompositionHelpers.executeAll(_connection, "CREATE INDEX IF NOT EXISTS `index_team_write_leases_task_id` ON `team_write_leases` (`task_id`)", "CREATE INDEX IF NOT EXISTS `index_team_write_leases_expires_at` ON `team_write_leases` (`expires_at`)", "CREATE TABLE IF NOT EXISTS `team_files` (`room_id` TEXT NOT NULL, `path` TEXT NOT NULL, `sha256` TEXT NOT NULL, `size` INTEGER NOT NULL, `updated_by_task` TEXT, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`room_id`, `path`))", "CREATE INDEX IF NOT EXISTS `index_team_files_room_id_updated_at` ON `team_files` (`room_id`, `updated_at`)");
        // bot_memories holds a single content row per bot_id, whereas memory_entries is keyed by
        // its own id and indexed on (owner_scope, owner_id), so many entries can belong to one
        // owner. Of the fourteen memory_entries columns, only section, source_id and source_ts
        // accept NULL.
        CompositionHelpers.executeAll(_connection, "CREATE INDEX IF NOT EXISTS `index_team_files_room_id_updated_by_task` ON `team_files` (`room_id`, `updated_by_task`)", "CREATE TABLE IF NOT EXISTS `bot_memories` (`bot_id` TEXT NOT NULL, `content` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `updated_by` TEXT, PRIMARY KEY(`bot_id`))", "CREATE TABLE IF NOT EXISTS `memory_entries` (`id` TEXT NOT NULL, `owner_scope` TEXT NOT NULL, `owner_id` TEXT NOT NULL, `kind` TEXT NOT NULL, `section` TEXT, `text` TEXT NOT NULL, `source_kind` TEXT NOT NULL, `source_id` TEXT, `source_ts` INTEGER, `verified` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `revision` INTEGER NOT NULL, `sort_key` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE INDEX IF NOT EXISTS `index_memory_entries_owner_scope_owner_id` ON `memory_entries` (`owner_scope`, `owner_id`)");
        // memory_entry_versions repeats owner_scope, owner_id and revision from memory_entries and
        // adds actor, reason and op; it is indexed by entry_id and by owner, and no foreign key
        // ties entry_id to memory_entries, so deleting an entry leaves its version rows in place.
        // memory_reflections has sixteen columns, including steps, token counts and a truncated
        // flag per row.
        CompositionHelpers.executeAll(_connection, "CREATE TABLE IF NOT EXISTS `memory_entry_versions` (`id` TEXT NOT NULL, `entry_id` TEXT NOT NULL, `owner_scope` TEXT NOT NULL, `owner_id` TEXT NOT NULL, `revision` INTEGER NOT NULL, `text` TEXT NOT NULL, `source_kind` TEXT NOT NULL, `source_id` TEXT, `source_ts` INTEGER, `actor` TEXT NOT NULL, `reason` TEXT, `op` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE INDEX IF NOT EXISTS `index_memory_entry_versions_entry_id` ON `memory_entry_versions` (`entry_id`)", "CREATE INDEX IF NOT EXISTS `index_memory_entry_versions_owner_scope_owner_id` ON `memory_entry_versions` (`owner_scope`, `owner_id`)", "CREATE TABLE IF NOT EXISTS `memory_reflections` (`id` TEXT NOT NULL, `bot_id` TEXT NOT NULL, `trigger` TEXT NOT NULL, `session_id` TEXT, `transcript_ref` TEXT, `steps` INTEGER NOT NULL, `proposals_json` TEXT, `applied_json` TEXT, `before_snapshot` TEXT, `status` TEXT NOT NULL, `reason` TEXT, `tokens_in` INTEGER NOT NULL, `tokens_out` INTEGER NOT NULL, `truncated` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `finished_at` INTEGER, PRIMARY KEY(`id`))");
        // task_step_writes has the widest key in either layout, four columns (task_id, step_id,
        // attempt, tool_call_id); example: the same tool_call_id stored for attempt 1 and again
        // for attempt 2 of one step gives two distinct rows rather than a key conflict.
        // task_questions is keyed by (task_id, question_id), and both tables get an index on
        // task_id alone.
        CompositionHelpers.executeAll(_connection, "CREATE INDEX IF NOT EXISTS `index_memory_reflections_bot_created` ON `memory_reflections` (`bot_id`, `created_at`)", "CREATE TABLE IF NOT EXISTS `task_step_writes` (`task_id` TEXT NOT NULL, `step_id` TEXT NOT NULL, `attempt` INTEGER NOT NULL, `tool_call_id` TEXT NOT NULL, `result_json` TEXT NOT NULL, `status` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`task_id`, `step_id`, `attempt`, `tool_call_id`))", "CREATE INDEX IF NOT EXISTS `index_task_step_writes_task_id` ON `task_step_writes` (`task_id`)", "CREATE TABLE IF NOT EXISTS `task_questions` (`task_id` TEXT NOT NULL, `question_id` TEXT NOT NULL, `step_id` TEXT, `payload` TEXT NOT NULL, `status` TEXT NOT NULL, `answer` TEXT, `created_at` INTEGER NOT NULL, `answered_at` INTEGER, PRIMARY KEY(`task_id`, `question_id`))");
        // The UNIQUE index on team_artifact_versions (room_id, room_seq) stops two versions in one
        // room from sharing a sequence number; inserting a second row with room 'r' and room_seq 7
        // fails. The (room_id, created_at) index follows here, and the (room_id, task_id) index
        // opens the next batch. The table has nineteen columns, matching the nineteen the
        // validator builds.
        CompositionHelpers.executeAll(_connection, "CREATE INDEX IF NOT EXISTS `index_task_questions_task_id` ON `task_questions` (`task_id`)", "CREATE TABLE IF NOT EXISTS `team_artifact_versions` (`id` TEXT NOT NULL, `room_id` TEXT NOT NULL, `room_seq` INTEGER NOT NULL, `kind` TEXT NOT NULL, `status` TEXT NOT NULL, `task_id` TEXT, `task_status` TEXT, `title` TEXT NOT NULL, `actor_bot_id` TEXT, `scope` TEXT, `restored_target` TEXT, `restored_path` TEXT, `file_count` INTEGER NOT NULL, `added` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `bytes` INTEGER NOT NULL, `content_state` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE UNIQUE INDEX IF NOT EXISTS `idx_artifact_versions_seq` ON `team_artifact_versions` (`room_id`, `room_seq`)", "CREATE INDEX IF NOT EXISTS `idx_artifact_versions_time` ON `team_artifact_versions` (`room_id`, `created_at`)");
        // team_artifact_version_files stores one row per (version_id, path), with before and after
        // hash and size that may each be NULL; its path index is not unique, since one path can
        // appear under many versions. team_artifact_blobs is keyed by (room_id, sha256), so a
        // given sha256 value maps to one row per room, next to NOT NULL bytes, stored_bytes and
        // refs counts.
        CompositionHelpers.executeAll(_connection, "CREATE INDEX IF NOT EXISTS `idx_artifact_versions_task` ON `team_artifact_versions` (`room_id`, `task_id`)", "CREATE TABLE IF NOT EXISTS `team_artifact_version_files` (`version_id` TEXT NOT NULL, `path` TEXT NOT NULL, `change` TEXT NOT NULL, `before_sha` TEXT, `before_size` INTEGER, `after_sha` TEXT, `after_size` INTEGER, PRIMARY KEY(`version_id`, `path`))", "CREATE INDEX IF NOT EXISTS `idx_artifact_files_path` ON `team_artifact_version_files` (`path`)", "CREATE TABLE IF NOT EXISTS `team_artifact_blobs` (`room_id` TEXT NOT NULL, `sha256` TEXT NOT NULL, `encoding` TEXT NOT NULL, `bytes` INTEGER NOT NULL, `stored_bytes` INTEGER NOT NULL, `refs` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`room_id`, `sha256`))");
        // usage_ledger is the widest table at thirty-one columns, keyed by invocation_id. Its
        // UNIQUE index covers (session_id, invocation_id) and exists alongside the primary key; in
        // SQLite a unique index treats NULLs as distinct, so rows with a NULL session_id are never
        // rejected by it. The time and room indexes serve scans by creation time overall and per
        // room.
        CompositionHelpers.executeAll(_connection, "CREATE TABLE IF NOT EXISTS `usage_ledger` (`invocation_id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `settled_at` INTEGER, `status` TEXT NOT NULL, `source` TEXT NOT NULL, `room_id` TEXT, `room_name` TEXT, `task_id` TEXT, `bot_id` TEXT, `session_id` TEXT, `message_id` TEXT, `provider_instance_id` TEXT, `provider_type` TEXT, `model_id` TEXT NOT NULL, `model_display_name` TEXT NOT NULL, `price_key` TEXT, `catalog_version` TEXT, `input_tokens` INTEGER NOT NULL, `output_tokens` INTEGER NOT NULL, `cache_creation_tokens` INTEGER NOT NULL, `cache_read_tokens` INTEGER NOT NULL, `reasoning_tokens` INTEGER, `token_status` TEXT NOT NULL, `price_status` TEXT NOT NULL, `input_price_micros_per_mtok` INTEGER, `output_price_micros_per_mtok` INTEGER, `cache_read_price_micros_per_mtok` INTEGER, `cache_write_price_micros_per_mtok` INTEGER, `cost_micros` INTEGER NOT NULL, `estimated_micros` INTEGER NOT NULL, `price_overflow` INTEGER NOT NULL, PRIMARY KEY(`invocation_id`))", "CREATE UNIQUE INDEX IF NOT EXISTS `idx_usage_ledger_invocation` ON `usage_ledger` (`session_id`, `invocation_id`)", "CREATE INDEX IF NOT EXISTS `idx_usage_ledger_time` ON `usage_ledger` (`created_at`)", "CREATE INDEX IF NOT EXISTS `idx_usage_ledger_room` ON `usage_ledger` (`room_id`, `created_at`)");
        // The usage_ledger task and session indexes finish that table. usage_budgets holds one row
        // per (scope, period), and usage_period_state one per (scope, period, period_key), so a
        // single scope and period can keep a separate high_water_micros for each period_key.
        // Amounts are INTEGER columns named in micros, so no floating-point money values are
        // stored.
        CompositionHelpers.executeAll(_connection, "CREATE INDEX IF NOT EXISTS `idx_usage_ledger_task` ON `usage_ledger` (`task_id`)", "CREATE INDEX IF NOT EXISTS `idx_usage_ledger_session` ON `usage_ledger` (`session_id`)", "CREATE TABLE IF NOT EXISTS `usage_budgets` (`scope` TEXT NOT NULL, `period` TEXT NOT NULL, `soft_limit_micros` INTEGER NOT NULL, `hard_limit_micros` INTEGER NOT NULL, `unpriced_token_hard_limit` INTEGER NOT NULL, `unpriced_call_hard_limit` INTEGER NOT NULL, `soft_warned_period_key` TEXT, `budget_version` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`scope`, `period`))", "CREATE TABLE IF NOT EXISTS `usage_period_state` (`scope` TEXT NOT NULL, `period` TEXT NOT NULL, `period_key` TEXT NOT NULL, `high_water_micros` INTEGER NOT NULL, `utc_offset_minutes` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`scope`, `period`, `period_key`))");
        // connectors gets a UNIQUE index on name and an origin column that defaults to 'user', so
        // an insert omitting origin stores that text. connector_credentials uses connector_id as
        // both its primary key and a cascading foreign key to connectors.id, giving at most one
        // credential row per connector, deleted along with it; the secret, access and refresh
        // values are BLOB columns.
        CompositionHelpers.executeAll(_connection, "CREATE TABLE IF NOT EXISTS `usage_ledger_gaps` (`id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `count` INTEGER NOT NULL, `est_tokens` INTEGER NOT NULL, `est_micros` INTEGER NOT NULL, `first_at` INTEGER, `last_at` INTEGER, `resolved_at` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `connectors` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `route` TEXT NOT NULL, `endpoint_url` TEXT NOT NULL, `auth_mode` TEXT NOT NULL, `status` TEXT NOT NULL, `protocol_version` TEXT NOT NULL, `toolset_hash` TEXT NOT NULL, `tool_count` INTEGER NOT NULL, `last_connected_at` INTEGER, `last_error` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `origin` TEXT NOT NULL DEFAULT 'user', PRIMARY KEY(`id`))", "CREATE UNIQUE INDEX IF NOT EXISTS `idx_connectors_name` ON `connectors` (`name`)", "CREATE TABLE IF NOT EXISTS `connector_credentials` (`connector_id` TEXT NOT NULL, `auth_mode` TEXT NOT NULL, `client_id` TEXT, `client_secret_enc` BLOB, `access_enc` BLOB NOT NULL, `refresh_enc` BLOB, `expires_at` INTEGER, `scopes` TEXT, `token_endpoint` TEXT, `resource` TEXT, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`connector_id`), FOREIGN KEY(`connector_id`) REFERENCES `connectors`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // connector_tool_cache and connector_grants also cascade from connectors, so with
        // enforcement on, deleting a connector clears its cached tools and its grants.
        // connector_call_audit is the only table with an AUTOINCREMENT integer key, which makes
        // SQLite keep its counter in sqlite_sequence; it has no foreign key, so audit rows remain
        // after their connector row is deleted.
        CompositionHelpers.executeAll(_connection, "CREATE TABLE IF NOT EXISTS `connector_tool_cache` (`connector_id` TEXT NOT NULL, `tool_name` TEXT NOT NULL, `title` TEXT, `description` TEXT NOT NULL, `input_schema_json` TEXT NOT NULL, `read_only` INTEGER NOT NULL, `destructive` INTEGER NOT NULL, `schema_hash` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`connector_id`, `tool_name`), FOREIGN KEY(`connector_id`) REFERENCES `connectors`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `idx_tool_cache_connector` ON `connector_tool_cache` (`connector_id`)", "CREATE TABLE IF NOT EXISTS `connector_grants` (`connector_id` TEXT NOT NULL, `principal` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`connector_id`, `principal`), FOREIGN KEY(`connector_id`) REFERENCES `connectors`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `connector_call_audit` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ts` INTEGER NOT NULL, `connector_id` TEXT NOT NULL, `connector_name` TEXT NOT NULL, `tool_name` TEXT NOT NULL, `principal` TEXT NOT NULL, `event` TEXT NOT NULL, `session_id` TEXT NOT NULL, `route` TEXT NOT NULL, `gateway_call_id` TEXT, `read_or_write` TEXT NOT NULL, `approval` TEXT NOT NULL, `args_digest` TEXT NOT NULL, `args_preview` TEXT NOT NULL, `result_code` TEXT NOT NULL, `http_status` INTEGER, `duration_ms` INTEGER NOT NULL)");
        // Both audit indexes lead with or consist of ts, one overall and one per connector_id.
        // connector_revocations follows with its (status, next_attempt_at) index; it declares no
        // foreign key either, so a revocation row stays in place after its connector row is
        // deleted.
        CompositionHelpers.executeAll(_connection, "CREATE INDEX IF NOT EXISTS `idx_audit_ts` ON `connector_call_audit` (`ts`)", "CREATE INDEX IF NOT EXISTS `idx_audit_connector_ts` ON `connector_call_audit` (`connector_id`, `ts`)", "CREATE TABLE IF NOT EXISTS `connector_revocations` (`id` TEXT NOT NULL, `connector_id` TEXT NOT NULL, `route` TEXT NOT NULL, `token_kind` TEXT NOT NULL, `token_enc` BLOB, `revocation_endpoint` TEXT, `reason` TEXT, `created_at` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, `next_attempt_at` INTEGER, `status` TEXT NOT NULL, `last_error` TEXT, PRIMARY KEY(`id`))", "CREATE INDEX IF NOT EXISTS `idx_revocations_pending` ON `connector_revocations` (`status`, `next_attempt_at`)");
        // The bookkeeping table is created after the layout with a plain execSQL call. Room reads
        // the identity hash stored in it on later opens to detect entity definitions that no
        // longer match the file, and dropAllTables deliberately leaves this table alone.
        _connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the single slot Room reads the identity hash from. INSERT OR REPLACE
        // overwrites an earlier value instead of failing on the duplicate key, so rerunning this
        // method still leaves exactly one row, holding this layout's hash.
        _connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '25fdf9111d7b66a524ff248ea4877e6a')");
        break;
      }
      // Reached for variant 1 and for every other non-zero value. The provider layout has six
      // tables and a single foreign key, from provider_model_entries to provider_instances.
      default: {
        final SupportSQLiteDatabase _connection = connection;
        // provider_instances is created first, then provider_model_entries, which references it
        // with ON DELETE CASCADE, so removing an instance removes its model entries when
        // enforcement is on, and the entries' provider_instance_id index follows.
        // provider_model_groups keeps member entry ids as JSON text rather than rows, so the
        // cascade does not reach group membership.
        CompositionHelpers.executeAll(_connection, "CREATE TABLE IF NOT EXISTS `provider_instances` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `provider_type` TEXT NOT NULL, `credential_type` TEXT NOT NULL, `custom_base_url` TEXT, `append_v1_suffix` INTEGER NOT NULL, `use_responses_api` INTEGER NOT NULL, `azure_mode` INTEGER NOT NULL, `image_endpoint_mode` TEXT, `image_endpoint_resolved` TEXT, `custom_user_agent` TEXT, `ris_enabled` INTEGER NOT NULL, `ris_public_keys` TEXT, `is_enabled` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `provider_model_entries` (`id` TEXT NOT NULL, `provider_instance_id` TEXT NOT NULL, `base_model_json` TEXT NOT NULL, `overrides_json` TEXT, `is_custom` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `user_modified_at` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`provider_instance_id`) REFERENCES `provider_instances`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_provider_model_entries_provider_instance_id` ON `provider_model_entries` (`provider_instance_id`)", "CREATE TABLE IF NOT EXISTS `provider_model_groups` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `strategy` TEXT NOT NULL, `fallback_strategy` TEXT NOT NULL, `default_thinking_level` TEXT, `context_limit_tokens` INTEGER, `last_context_limit_tokens` INTEGER, `member_entry_ids_json` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // provider_agent_loop_ids is keyed by (kind, target_id). provider_config_meta is a
        // key/value table whose value, unlike team_meta's, may be NULL. provider_thinking_rules
        // stores and indexes provider_instance_id but declares no foreign key, so its rules are
        // not removed by the cascade from provider_instances.
        CompositionHelpers.executeAll(_connection, "CREATE TABLE IF NOT EXISTS `provider_agent_loop_ids` (`kind` TEXT NOT NULL, `target_id` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, PRIMARY KEY(`kind`, `target_id`))", "CREATE TABLE IF NOT EXISTS `provider_config_meta` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))", "CREATE TABLE IF NOT EXISTS `provider_thinking_rules` (`id` TEXT NOT NULL, `provider_instance_id` TEXT NOT NULL, `label` TEXT NOT NULL, `scope_kind` TEXT NOT NULL, `scope_pattern` TEXT, `wire_format_json` TEXT, `reasoning_echo_json` TEXT, `sort_order` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE INDEX IF NOT EXISTS `index_provider_thinking_rules_provider_instance_id` ON `provider_thinking_rules` (`provider_instance_id`)");
        // Each database file keeps its own copy of the bookkeeping table, created the same way as
        // in the app layout.
        _connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Same fixed row 42 and the same overwrite behavior, holding the provider layout's own
        // hash, so Room's integrity check on this file is independent of the app file's.
        _connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49e16eca1d40fbf2e7f3c83791c360ae')");
        break;
      }
    }
  }

  /**
   * Checks the live file against the expected layout, table by table, in the order createAllTables
   * builds them. For each table it fills a column map, a foreign key set and an index set, wraps
   * them in a TableInfo, reads the real table through the same connection with TableInfo.read and
   * compares with equals. The first mismatch returns a failed result that carries both
   * descriptions, and later tables are not examined; only when every table passes does it return a
   * valid result with a null message. room_master_table is never checked here.
   */
  public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase connection) {
    // Same branching as createAllTables: 0 checks the app layout and any other value the provider
    // layout, so validation always describes the tables that method would build for the same
    // variant.
    switch (this.variant) {
      case 0: {
        final SupportSQLiteDatabase _connection = connection;
        // Seventeen columns are expected; the HashMap capacity mirrors that count but only sizes
        // the map. Each Column carries the name, declared type, NOT NULL flag, position in the
        // primary key (1 for id, 0 for columns outside the key) and the default as SQL text, null
        // where the DDL has no DEFAULT. Sixteen are put directly; the seventeenth, room_id, goes
        // through the helper below.
        final HashMap _columnsSessions_ = new HashMap(17);
        _columnsSessions_.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSessions_.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSessions_.put("model_id", new TableInfo.Column("model_id", "TEXT", true, 0, null, 1));
        _columnsSessions_.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsSessions_.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsSessions_.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsSessions_.put("last_message", new TableInfo.Column("last_message", "TEXT", false, 0, null, 1));
        _columnsSessions_.put("model_binding", new TableInfo.Column("model_binding", "TEXT", false, 0, null, 1));
        _columnsSessions_.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsSessions_.put("memory_enabled", new TableInfo.Column("memory_enabled", "INTEGER", true, 0, null, 1));
        _columnsSessions_.put("pinned_at", new TableInfo.Column("pinned_at", "INTEGER", false, 0, null, 1));
        _columnsSessions_.put("edit_count", new TableInfo.Column("edit_count", "INTEGER", true, 0, null, 1));
        _columnsSessions_.put("thinking_override", new TableInfo.Column("thinking_override", "TEXT", false, 0, null, 1));
        _columnsSessions_.put("folder_id", new TableInfo.Column("folder_id", "TEXT", false, 0, null, 1));
        _columnsSessions_.put("bot_id", new TableInfo.Column("bot_id", "TEXT", false, 0, null, 1));
        _columnsSessions_.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, 1));
        // The helper adds the table's last column to the map and returns the set that becomes the
        // foreign key set. Across this method its final argument is 1 exactly where one ForeignKey
        // is added right afterwards and 0 where none is, so sessions, which declares no foreign
        // key, passes 0.
        final HashSet _foreignKeysSessions = CompositionHelpers.putColumnAndCreateSet(_columnsSessions_, "room_id", new TableInfo.Column("room_id", "TEXT", false, 0, null, 1), 0);
        // Both expected indexes are non-unique, single-column and ascending, matching the two
        // CREATE INDEX statements for sessions by name, column and order.
        final HashSet _indicesSessions = new HashSet(2);
        _indicesSessions.add(new TableInfo.Index("index_sessions_folder_id", false, Arrays.asList("folder_id"), Arrays.asList("ASC")));
        _indicesSessions.add(new TableInfo.Index("idx_sessions_hidden", false, Arrays.asList("hidden"), Arrays.asList("ASC")));
        final TableInfo _infoSessions = new TableInfo("sessions", _columnsSessions_, _foreignKeysSessions, _indicesSessions);
        final TableInfo _existingSessions = TableInfo.read(_connection, "sessions");
        // equals compares the name, the column map, the foreign keys and the indexes as a whole,
        // so a column that is missing, added, or declared with another type or nullability in the
        // file fails the check, as does an absent or extra created index. A table missing from the
        // file reads back with no columns and never matches.
        if (!_infoSessions.equals(_existingSessions)) {
          // The message text is "sessions(com.priviren.app.data.db.ChatSessionEntity).\n
          // Expected:\n", then the expected shape, then "\n Found:\n" and the live shape. Every
          // table below follows the same pattern.
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("sessions(com.priviren.app.data.db.ChatSessionEntity).\n Expected:\n", _infoSessions, "\n Found:\n", _existingSessions));
        }
        // Fifteen columns with id alone as primary key. The helper receives 1 because the set it
        // returns takes the cascading foreign key to sessions on the next step.
        final HashMap _columnsMessages = new HashMap(15);
        _columnsMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMessages.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, 1));
        _columnsMessages.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, 1));
        _columnsMessages.put("parts_json", new TableInfo.Column("parts_json", "TEXT", true, 0, null, 1));
        _columnsMessages.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("token_usage", new TableInfo.Column("token_usage", "TEXT", false, 0, null, 1));
        _columnsMessages.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("reasoning_content", new TableInfo.Column("reasoning_content", "TEXT", false, 0, null, 1));
        _columnsMessages.put("stream_interrupt_count", new TableInfo.Column("stream_interrupt_count", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("error_info", new TableInfo.Column("error_info", "TEXT", false, 0, null, 1));
        _columnsMessages.put("model_id", new TableInfo.Column("model_id", "TEXT", false, 0, null, 1));
        _columnsMessages.put("model_display_name", new TableInfo.Column("model_display_name", "TEXT", false, 0, null, 1));
        _columnsMessages.put("provider_type", new TableInfo.Column("provider_type", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysMessages = CompositionHelpers.putColumnAndCreateSet(_columnsMessages, "provider_instance_id", new TableInfo.Column("provider_instance_id", "TEXT", false, 0, null, 1), 1);
        // ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE action, then
        // local and referenced column lists, so this mirrors ON UPDATE NO ACTION ON DELETE CASCADE
        // from session_id to sessions(id); swapping the two action strings would no longer match
        // the DDL and would fail validation.
        _foreignKeysMessages.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("session_id"), Arrays.asList("id")));
        final HashSet _indicesMessages = new HashSet(1);
        // One composite index with an ASC order per column, listed in the same column order as its
        // CREATE INDEX; a description listing sort_order before session_id would not match.
        _indicesMessages.add(new TableInfo.Index("index_messages_session_id_sort_order", false, Arrays.asList("session_id", "sort_order"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(_connection, "messages");
        if (!_infoMessages.equals(_existingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("messages(com.priviren.app.data.db.MessageEntity).\n Expected:\n", _infoMessages, "\n Found:\n", _existingMessages));
        }
        // Eleven columns; version is the one routed through the helper, with 1 for the sessions
        // foreign key added next. The nullable boundary and message id columns are described as
        // nullable exactly as in the DDL.
        final HashMap _columnsCompactMarkers = new HashMap(11);
        _columnsCompactMarkers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCompactMarkers.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, 1));
        _columnsCompactMarkers.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, null, 1));
        _columnsCompactMarkers.put("first_kept_sort_order", new TableInfo.Column("first_kept_sort_order", "INTEGER", true, 0, null, 1));
        _columnsCompactMarkers.put("compacted_count", new TableInfo.Column("compacted_count", "INTEGER", true, 0, null, 1));
        _columnsCompactMarkers.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsCompactMarkers.put("ui_boundary_sort_order", new TableInfo.Column("ui_boundary_sort_order", "INTEGER", false, 0, null, 1));
        _columnsCompactMarkers.put("boundary_message_id", new TableInfo.Column("boundary_message_id", "TEXT", false, 0, null, 1));
        _columnsCompactMarkers.put("first_kept_message_id", new TableInfo.Column("first_kept_message_id", "TEXT", false, 0, null, 1));
        _columnsCompactMarkers.put("last_compacted_message_id", new TableInfo.Column("last_compacted_message_id", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysCompactMarkers = CompositionHelpers.putColumnAndCreateSet(_columnsCompactMarkers, "version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1), 1);
        _foreignKeysCompactMarkers.add(new TableInfo.ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("session_id"), Arrays.asList("id")));
        // Two separate single-column indexes, on session_id and on first_kept_message_id, as
        // created in the second DDL batch.
        final HashSet _indicesCompactMarkers = new HashSet(2);
        _indicesCompactMarkers.add(new TableInfo.Index("index_compact_markers_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
        _indicesCompactMarkers.add(new TableInfo.Index("index_compact_markers_first_kept_message_id", false, Arrays.asList("first_kept_message_id"), Arrays.asList("ASC")));
        final TableInfo _infoCompactMarkers = new TableInfo("compact_markers", _columnsCompactMarkers, _foreignKeysCompactMarkers, _indicesCompactMarkers);
        final TableInfo _existingCompactMarkers = TableInfo.read(_connection, "compact_markers");
        if (!_infoCompactMarkers.equals(_existingCompactMarkers)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("compact_markers(com.priviren.app.data.db.CompactMarkerEntity).\n Expected:\n", _infoCompactMarkers, "\n Found:\n", _existingCompactMarkers));
        }
        // Nine columns, no foreign keys and an empty expected index set (capacity 0), so an extra
        // index created on this table in the file would make validation fail.
        final HashMap _columnsWebappShortcuts = new HashMap(9);
        _columnsWebappShortcuts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsWebappShortcuts.put("html_path", new TableInfo.Column("html_path", "TEXT", true, 0, null, 1));
        _columnsWebappShortcuts.put("path_scope", new TableInfo.Column("path_scope", "TEXT", true, 0, null, 1));
        _columnsWebappShortcuts.put("scope_context", new TableInfo.Column("scope_context", "TEXT", false, 0, null, 1));
        _columnsWebappShortcuts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsWebappShortcuts.put("icon_ref", new TableInfo.Column("icon_ref", "TEXT", true, 0, null, 1));
        _columnsWebappShortcuts.put("icon_cache_path", new TableInfo.Column("icon_cache_path", "TEXT", false, 0, null, 1));
        _columnsWebappShortcuts.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysWebappShortcuts = CompositionHelpers.putColumnAndCreateSet(_columnsWebappShortcuts, "source_session_id", new TableInfo.Column("source_session_id", "TEXT", false, 0, null, 1), 0);
        final HashSet _indicesWebappShortcuts = new HashSet(0);
        final TableInfo _infoWebappShortcuts = new TableInfo("webapp_shortcuts", _columnsWebappShortcuts, _foreignKeysWebappShortcuts, _indicesWebappShortcuts);
        final TableInfo _existingWebappShortcuts = TableInfo.read(_connection, "webapp_shortcuts");
        if (!_infoWebappShortcuts.equals(_existingWebappShortcuts)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("webapp_shortcuts(com.priviren.app.data.db.WebAppShortcutEntity).\n Expected:\n", _infoWebappShortcuts, "\n Found:\n", _existingWebappShortcuts));
        }
        // Ten columns, with updated_at passed through the helper. folders and sessions are
        // validated independently because sessions.folder_id is not declared as a foreign key.
        final HashMap _columnsFolders = new HashMap(10);
        _columnsFolders.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsFolders.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsFolders.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsFolders.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        _columnsFolders.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, 1));
        _columnsFolders.put("sort_index", new TableInfo.Column("sort_index", "INTEGER", true, 0, null, 1));
        _columnsFolders.put("pinned_at", new TableInfo.Column("pinned_at", "INTEGER", false, 0, null, 1));
        _columnsFolders.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsFolders.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysFolders = CompositionHelpers.putColumnAndCreateSet(_columnsFolders, "updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesFolders = new HashSet(0);
        final TableInfo _infoFolders = new TableInfo("folders", _columnsFolders, _foreignKeysFolders, _indicesFolders);
        final TableInfo _existingFolders = TableInfo.read(_connection, "folders");
        if (!_infoFolders.equals(_existingFolders)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("folders(com.priviren.app.data.db.FolderEntity).\n Expected:\n", _infoFolders, "\n Found:\n", _existingFolders));
        }
        // Five columns: id as key, name and definition_json as NOT NULL text, created_at and
        // updated_at as NOT NULL integers; no foreign keys or indexes are expected.
        final HashMap _columnsWorkflowDefinitions = new HashMap(5);
        _columnsWorkflowDefinitions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsWorkflowDefinitions.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsWorkflowDefinitions.put("definition_json", new TableInfo.Column("definition_json", "TEXT", true, 0, null, 1));
        _columnsWorkflowDefinitions.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysWorkflowDefinitions = CompositionHelpers.putColumnAndCreateSet(_columnsWorkflowDefinitions, "updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesWorkflowDefinitions = new HashSet(0);
        final TableInfo _infoWorkflowDefinitions = new TableInfo("workflow_definitions", _columnsWorkflowDefinitions, _foreignKeysWorkflowDefinitions, _indicesWorkflowDefinitions);
        final TableInfo _existingWorkflowDefinitions = TableInfo.read(_connection, "workflow_definitions");
        if (!_infoWorkflowDefinitions.equals(_existingWorkflowDefinitions)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("workflow_definitions(com.priviren.app.data.db.WorkflowDefinitionEntity).\n Expected:\n", _infoWorkflowDefinitions, "\n Found:\n", _existingWorkflowDefinitions));
        }
        // Six columns keyed by run_id; finished_at and error are the only nullable ones, matching
        // the DDL.
        final HashMap _columnsWorkflowRuns = new HashMap(6);
        _columnsWorkflowRuns.put("run_id", new TableInfo.Column("run_id", "TEXT", true, 1, null, 1));
        _columnsWorkflowRuns.put("workflow_id", new TableInfo.Column("workflow_id", "TEXT", true, 0, null, 1));
        _columnsWorkflowRuns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsWorkflowRuns.put("started_at", new TableInfo.Column("started_at", "INTEGER", true, 0, null, 1));
        _columnsWorkflowRuns.put("finished_at", new TableInfo.Column("finished_at", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysWorkflowRuns = CompositionHelpers.putColumnAndCreateSet(_columnsWorkflowRuns, "error", new TableInfo.Column("error", "TEXT", false, 0, null, 1), 0);
        final HashSet _indicesWorkflowRuns = new HashSet(0);
        final TableInfo _infoWorkflowRuns = new TableInfo("workflow_runs", _columnsWorkflowRuns, _foreignKeysWorkflowRuns, _indicesWorkflowRuns);
        final TableInfo _existingWorkflowRuns = TableInfo.read(_connection, "workflow_runs");
        if (!_infoWorkflowRuns.equals(_existingWorkflowRuns)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("workflow_runs(com.priviren.app.data.db.WorkflowRunEntity).\n Expected:\n", _infoWorkflowRuns, "\n Found:\n", _existingWorkflowRuns));
        }
        // Worked composite key: run_id has primary-key position 1 and node_id position 2, which is
        // how PRIMARY KEY(run_id, node_id) reads back from the file. Giving node_id 1 and run_id 2
        // would describe PRIMARY KEY(node_id, run_id) instead and fail the comparison.
        final HashMap _columnsWorkflowNodeRuns = new HashMap(7);
        _columnsWorkflowNodeRuns.put("run_id", new TableInfo.Column("run_id", "TEXT", true, 1, null, 1));
        _columnsWorkflowNodeRuns.put("node_id", new TableInfo.Column("node_id", "TEXT", true, 2, null, 1));
        _columnsWorkflowNodeRuns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsWorkflowNodeRuns.put("started_at", new TableInfo.Column("started_at", "INTEGER", true, 0, null, 1));
        _columnsWorkflowNodeRuns.put("finished_at", new TableInfo.Column("finished_at", "INTEGER", false, 0, null, 1));
        _columnsWorkflowNodeRuns.put("result_json", new TableInfo.Column("result_json", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysWorkflowNodeRuns = CompositionHelpers.putColumnAndCreateSet(_columnsWorkflowNodeRuns, "error", new TableInfo.Column("error", "TEXT", false, 0, null, 1), 0);
        final HashSet _indicesWorkflowNodeRuns = new HashSet(0);
        final TableInfo _infoWorkflowNodeRuns = new TableInfo("workflow_node_runs", _columnsWorkflowNodeRuns, _foreignKeysWorkflowNodeRuns, _indicesWorkflowNodeRuns);
        final TableInfo _existingWorkflowNodeRuns = TableInfo.read(_connection, "workflow_node_runs");
        if (!_infoWorkflowNodeRuns.equals(_existingWorkflowNodeRuns)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("workflow_node_runs(com.priviren.app.data.db.WorkflowNodeRunEntity).\n Expected:\n", _infoWorkflowNodeRuns, "\n Found:\n", _existingWorkflowNodeRuns));
        }
        // Nine columns; task_id holds key position 1 and revision 2. session_id, workflow_run_id
        // and node_id are nullable columns with no foreign key behind them.
        final HashMap _columnsTaskCheckpoints = new HashMap(9);
        _columnsTaskCheckpoints.put("task_id", new TableInfo.Column("task_id", "TEXT", true, 1, null, 1));
        _columnsTaskCheckpoints.put("revision", new TableInfo.Column("revision", "INTEGER", true, 2, null, 1));
        _columnsTaskCheckpoints.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsTaskCheckpoints.put("state_json", new TableInfo.Column("state_json", "TEXT", true, 0, null, 1));
        _columnsTaskCheckpoints.put("last_safe_event", new TableInfo.Column("last_safe_event", "TEXT", true, 0, null, 1));
        _columnsTaskCheckpoints.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsTaskCheckpoints.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0, null, 1));
        _columnsTaskCheckpoints.put("workflow_run_id", new TableInfo.Column("workflow_run_id", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTaskCheckpoints = CompositionHelpers.putColumnAndCreateSet(_columnsTaskCheckpoints, "node_id", new TableInfo.Column("node_id", "TEXT", false, 0, null, 1), 0);
        final HashSet _indicesTaskCheckpoints = new HashSet(0);
        final TableInfo _infoTaskCheckpoints = new TableInfo("task_checkpoints", _columnsTaskCheckpoints, _foreignKeysTaskCheckpoints, _indicesTaskCheckpoints);
        final TableInfo _existingTaskCheckpoints = TableInfo.read(_connection, "task_checkpoints");
        if (!_infoTaskCheckpoints.equals(_existingTaskCheckpoints)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("task_checkpoints(com.priviren.app.data.db.TaskCheckpointEntity).\n Expected:\n", _infoTaskCheckpoints, "\n Found:\n", _existingTaskCheckpoints));
        }
        // Nineteen columns with id as the only key column; handle is plain NOT NULL text here, its
        // uniqueness coming from the index added below.
        final HashMap _columnsTeamBots = new HashMap(19);
        _columnsTeamBots.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTeamBots.put("handle", new TableInfo.Column("handle", "TEXT", true, 0, null, 1));
        _columnsTeamBots.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTeamBots.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, 1));
        _columnsTeamBots.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        _columnsTeamBots.put("avatar_image", new TableInfo.Column("avatar_image", "TEXT", false, 0, null, 1));
        _columnsTeamBots.put("avatar_color", new TableInfo.Column("avatar_color", "TEXT", false, 0, null, 1));
        _columnsTeamBots.put("provider_instance_id", new TableInfo.Column("provider_instance_id", "TEXT", false, 0, null, 1));
        _columnsTeamBots.put("model_id", new TableInfo.Column("model_id", "TEXT", false, 0, null, 1));
        _columnsTeamBots.put("model_binding", new TableInfo.Column("model_binding", "TEXT", false, 0, null, 1));
        _columnsTeamBots.put("tool_mode", new TableInfo.Column("tool_mode", "TEXT", true, 0, null, 1));
        _columnsTeamBots.put("memory_enabled", new TableInfo.Column("memory_enabled", "INTEGER", true, 0, null, 1));
        _columnsTeamBots.put("capabilities", new TableInfo.Column("capabilities", "TEXT", false, 0, null, 1));
        _columnsTeamBots.put("capability_origins", new TableInfo.Column("capability_origins", "TEXT", false, 0, null, 1));
        _columnsTeamBots.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, 1));
        _columnsTeamBots.put("is_leader", new TableInfo.Column("is_leader", "INTEGER", true, 0, null, 1));
        _columnsTeamBots.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, 1));
        _columnsTeamBots.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTeamBots = CompositionHelpers.putColumnAndCreateSet(_columnsTeamBots, "updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesTeamBots = new HashSet(1);
        // true marks the index unique, matching CREATE UNIQUE INDEX on handle; a non-unique index
        // with this name in the file would not equal it.
        _indicesTeamBots.add(new TableInfo.Index("index_team_bots_handle", true, Arrays.asList("handle"), Arrays.asList("ASC")));
        final TableInfo _infoTeamBots = new TableInfo("team_bots", _columnsTeamBots, _foreignKeysTeamBots, _indicesTeamBots);
        final TableInfo _existingTeamBots = TableInfo.read(_connection, "team_bots");
        if (!_infoTeamBots.equals(_existingTeamBots)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("team_bots(com.priviren.app.data.db.TeamBotEntity).\n Expected:\n", _infoTeamBots, "\n Found:\n", _existingTeamBots));
        }
        // Eleven columns. brief and brief_updated_at carry their defaults as SQL text, "''" for
        // DEFAULT '' and "0" for DEFAULT 0, with the quotes kept for the string literal, so the
        // expected defaults and the DDL defaults stay identical.
        final HashMap _columnsTeamRooms = new HashMap(11);
        _columnsTeamRooms.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTeamRooms.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTeamRooms.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, 1));
        _columnsTeamRooms.put("leader_bot_id", new TableInfo.Column("leader_bot_id", "TEXT", false, 0, null, 1));
        _columnsTeamRooms.put("member_mode", new TableInfo.Column("member_mode", "TEXT", true, 0, null, 1));
        _columnsTeamRooms.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, 1));
        _columnsTeamRooms.put("brief", new TableInfo.Column("brief", "TEXT", true, 0, "''", 1));
        _columnsTeamRooms.put("brief_updated_by", new TableInfo.Column("brief_updated_by", "TEXT", false, 0, null, 1));
        _columnsTeamRooms.put("brief_updated_at", new TableInfo.Column("brief_updated_at", "INTEGER", true, 0, "0", 1));
        _columnsTeamRooms.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTeamRooms = CompositionHelpers.putColumnAndCreateSet(_columnsTeamRooms, "updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesTeamRooms = new HashSet(1);
        _indicesTeamRooms.add(new TableInfo.Index("index_team_rooms_kind", false, Arrays.asList("kind"), Arrays.asList("ASC")));
        final TableInfo _infoTeamRooms = new TableInfo("team_rooms", _columnsTeamRooms, _foreignKeysTeamRooms, _indicesTeamRooms);
        final TableInfo _existingTeamRooms = TableInfo.read(_connection, "team_rooms");
        if (!_infoTeamRooms.equals(_existingTeamRooms)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("team_rooms(com.priviren.app.data.db.TeamRoomEntity).\n Expected:\n", _infoTeamRooms, "\n Found:\n", _existingTeamRooms));
        }
        // Seven columns keyed by room_id (position 1) and bot_id (position 2); created_by_bot, an
        // INTEGER NOT NULL column, is the one handed to the helper.
        final HashMap _columnsTeamMembers = new HashMap(7);
        _columnsTeamMembers.put("room_id", new TableInfo.Column("room_id", "TEXT", true, 1, null, 1));
        _columnsTeamMembers.put("bot_id", new TableInfo.Column("bot_id", "TEXT", true, 2, null, 1));
        _columnsTeamMembers.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, 1));
        _columnsTeamMembers.put("joined_at", new TableInfo.Column("joined_at", "INTEGER", true, 0, null, 1));
        _columnsTeamMembers.put("added_by", new TableInfo.Column("added_by", "TEXT", false, 0, null, 1));
        _columnsTeamMembers.put("added_at", new TableInfo.Column("added_at", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTeamMembers = CompositionHelpers.putColumnAndCreateSet(_columnsTeamMembers, "created_by_bot", new TableInfo.Column("created_by_bot", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesTeamMembers = new HashSet(0);
        final TableInfo _infoTeamMembers = new TableInfo("team_members", _columnsTeamMembers, _foreignKeysTeamMembers, _indicesTeamMembers);
        final TableInfo _existingTeamMembers = TableInfo.read(_connection, "team_members");
        if (!_infoTeamMembers.equals(_existingTeamMembers)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("team_members(com.priviren.app.data.db.TeamMemberEntity).\n Expected:\n", _infoTeamMembers, "\n Found:\n", _existingTeamMembers));
        }
        // Eight columns; bot_id is the only nullable one, and the composite (room_id, seq) index
        // follows.
        final HashMap _columnsTeamMessages = new HashMap(8);
        _columnsTeamMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTeamMessages.put("room_id", new TableInfo.Column("room_id", "TEXT", true, 0, null, 1));
        _columnsTeamMessages.put("seq", new TableInfo.Column("seq", "INTEGER", true, 0, null, 1));
        _columnsTeamMessages.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
        _columnsTeamMessages.put("bot_id", new TableInfo.Column("bot_id", "TEXT", false, 0, null, 1));
        _columnsTeamMessages.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTeamMessages.put("parts_json", new TableInfo.Column("parts_json", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysTeamMessages = CompositionHelpers.putColumnAndCreateSet(_columnsTeamMessages, "created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesTeamMessages = new HashSet(1);
        _indicesTeamMessages.add(new TableInfo.Index("index_team_messages_room_id_seq", false, Arrays.asList("room_id", "seq"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTeamMessages = new TableInfo("team_messages", _columnsTeamMessages, _foreignKeysTeamMessages, _indicesTeamMessages);
        final TableInfo _existingTeamMessages = TableInfo.read(_connection, "team_messages");
        if (!_infoTeamMessages.equals(_existingTeamMessages)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("team_messages(com.priviren.app.data.db.TeamMessageEntity).\n Expected:\n", _infoTeamMessages, "\n Found:\n", _existingTeamMessages));
        }
        // Two columns: key at primary-key position 1 and value, NOT NULL here as in its DDL.
        final HashMap _columnsTeamMeta = new HashMap(2);
        _columnsTeamMeta.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        final HashSet _foreignKeysTeamMeta = CompositionHelpers.putColumnAndCreateSet(_columnsTeamMeta, "value", new TableInfo.Column("value", "TEXT", true, 0, null, 1), 0);
        final HashSet _indicesTeamMeta = new HashSet(0);
        final TableInfo _infoTeamMeta = new TableInfo("team_meta", _columnsTeamMeta, _foreignKeysTeamMeta, _indicesTeamMeta);
        final TableInfo _existingTeamMeta = TableInfo.read(_connection, "team_meta");
        if (!_infoTeamMeta.equals(_existingTeamMeta)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("team_meta(com.priviren.app.data.db.TeamMetaEntity).\n Expected:\n", _infoTeamMeta, "\n Found:\n", _existingTeamMeta));
        }
        // Twenty-nine columns, the count also used as map capacity; twenty-eight go in directly
        // and updated_at through the helper, and only id is in the primary key.
        final HashMap _columnsTeamTasks = new HashMap(29);
        _columnsTeamTasks.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTeamTasks.put("room_id", new TableInfo.Column("room_id", "TEXT", true, 0, null, 1));
        _columnsTeamTasks.put("from_bot_id", new TableInfo.Column("from_bot_id", "TEXT", true, 0, null, 1));
        _columnsTeamTasks.put("to_bot_id", new TableInfo.Column("to_bot_id", "TEXT", true, 0, null, 1));
        _columnsTeamTasks.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0, null, 1));
        _columnsTeamTasks.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTeamTasks.put("instruction", new TableInfo.Column("instruction", "TEXT", true, 0, null, 1));
        _columnsTeamTasks.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsTeamTasks.put("attempt", new TableInfo.Column("attempt", "INTEGER", true, 0, null, 1));
        _columnsTeamTasks.put("result_text", new TableInfo.Column("result_text", "TEXT", false, 0, null, 1));
        _columnsTeamTasks.put("result_summary", new TableInfo.Column("result_summary", "TEXT", false, 0, null, 1));
        _columnsTeamTasks.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, 1));
        _columnsTeamTasks.put("tokens_in", new TableInfo.Column("tokens_in", "INTEGER", true, 0, null, 1));
        _columnsTeamTasks.put("tokens_out", new TableInfo.Column("tokens_out", "INTEGER", true, 0, null, 1));
        _columnsTeamTasks.put("deliverable_path", new TableInfo.Column("deliverable_path", "TEXT", false, 0, null, 1));
        _columnsTeamTasks.put("acceptance", new TableInfo.Column("acceptance", "TEXT", false, 0, null, 1));
        _columnsTeamTasks.put("first_output_eta_seconds", new TableInfo.Column("first_output_eta_seconds", "INTEGER", false, 0, null, 1));
        _columnsTeamTasks.put("fallback", new TableInfo.Column("fallback", "TEXT", false, 0, null, 1));
        _columnsTeamTasks.put("verified_at", new TableInfo.Column("verified_at", "INTEGER", false, 0, null, 1));
        _columnsTeamTasks.put("verify_output", new TableInfo.Column("verify_output", "TEXT", false, 0, null, 1));
        _columnsTeamTasks.put("capability_gap", new TableInfo.Column("capability_gap", "TEXT", false, 0, null, 1));
        _columnsTeamTasks.put("task_kind", new TableInfo.Column("task_kind", "TEXT", false, 0, null, 1));
        _columnsTeamTasks.put("acceptance_baseline", new TableInfo.Column("acceptance_baseline", "TEXT", false, 0, null, 1));
        _columnsTeamTasks.put("dispatch_match", new TableInfo.Column("dispatch_match", "TEXT", false, 0, null, 1));
        _columnsTeamTasks.put("watchdog_diagnosed_at", new TableInfo.Column("watchdog_diagnosed_at", "INTEGER", false, 0, null, 1));
        _columnsTeamTasks.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsTeamTasks.put("started_at", new TableInfo.Column("started_at", "INTEGER", false, 0, null, 1));
        _columnsTeamTasks.put("finished_at", new TableInfo.Column("finished_at", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysTeamTasks = CompositionHelpers.putColumnAndCreateSet(_columnsTeamTasks, "updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1), 0);
        // Four non-unique indexes, three single-column and one on (room_id, status), matching
        // those created across two DDL batches.
        final HashSet _indicesTeamTasks = new HashSet(4);
        _indicesTeamTasks.add(new TableInfo.Index("index_team_tasks_room_id", false, Arrays.asList("room_id"), Arrays.asList("ASC")));
        _indicesTeamTasks.add(new TableInfo.Index("index_team_tasks_status", false, Arrays.asList("status"), Arrays.asList("ASC")));
        _indicesTeamTasks.add(new TableInfo.Index("index_team_tasks_to_bot_id", false, Arrays.asList("to_bot_id"), Arrays.asList("ASC")));
        _indicesTeamTasks.add(new TableInfo.Index("index_team_tasks_room_id_status", false, Arrays.asList("room_id", "status"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTeamTasks = new TableInfo("team_tasks", _columnsTeamTasks, _foreignKeysTeamTasks, _indicesTeamTasks);
        final TableInfo _existingTeamTasks = TableInfo.read(_connection, "team_tasks");
        if (!_infoTeamTasks.equals(_existingTeamTasks)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("team_tasks(com.priviren.app.data.db.TeamTaskEntity).\n Expected:\n", _infoTeamTasks, "\n Found:\n", _existingTeamTasks));
        }
        // Ten columns; created_at is the one handed to the helper, with no foreign key to follow.
        final HashMap _columnsTeamActivities = new HashMap(10);
        _columnsTeamActivities.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTeamActivities.put("room_id", new TableInfo.Column("room_id", "TEXT", true, 0, null, 1));
        _columnsTeamActivities.put("actor_bot_id", new TableInfo.Column("actor_bot_id", "TEXT", true, 0, null, 1));
        _columnsTeamActivities.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0, null, 1));
        _columnsTeamActivities.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, 1));
        _columnsTeamActivities.put("target", new TableInfo.Column("target", "TEXT", false, 0, null, 1));
        _columnsTeamActivities.put("target_key", new TableInfo.Column("target_key", "TEXT", false, 0, null, 1));
        _columnsTeamActivities.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, null, 1));
        _columnsTeamActivities.put("seq", new TableInfo.Column("seq", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTeamActivities = CompositionHelpers.putColumnAndCreateSet(_columnsTeamActivities, "created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1), 0);
        // Five indexes, tied with usage_ledger for the most in this layout; the last lists three
        // columns with three ASC orders in the order room_id, target_key, created_at.
        final HashSet _indicesTeamActivities = new HashSet(5);
        _indicesTeamActivities.add(new TableInfo.Index("index_team_activities_room_id", false, Arrays.asList("room_id"), Arrays.asList("ASC")));
        _indicesTeamActivities.add(new TableInfo.Index("index_team_activities_actor_bot_id", false, Arrays.asList("actor_bot_id"), Arrays.asList("ASC")));
        _indicesTeamActivities.add(new TableInfo.Index("index_team_activities_room_id_actor_bot_id", false, Arrays.asList("room_id", "actor_bot_id"), Arrays.asList("ASC", "ASC")));
        _indicesTeamActivities.add(new TableInfo.Index("index_team_activities_room_id_seq", false, Arrays.asList("room_id", "seq"), Arrays.asList("ASC", "ASC")));
        _indicesTeamActivities.add(new TableInfo.Index("index_team_activities_room_id_target_key_created_at", false, Arrays.asList("room_id", "target_key", "created_at"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoTeamActivities = new TableInfo("team_activities", _columnsTeamActivities, _foreignKeysTeamActivities, _indicesTeamActivities);
        final TableInfo _existingTeamActivities = TableInfo.read(_connection, "team_activities");
        if (!_infoTeamActivities.equals(_existingTeamActivities)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("team_activities(com.priviren.app.data.db.TeamActivityEntity).\n Expected:\n", _infoTeamActivities, "\n Found:\n", _existingTeamActivities));
        }
        // Four columns keyed by viewer_bot_id (1) and peer_bot_id (2); a separate non-unique index
        // on viewer_bot_id is also expected below.
        final HashMap _columnsTeamActivityCursors = new HashMap(4);
        _columnsTeamActivityCursors.put("viewer_bot_id", new TableInfo.Column("viewer_bot_id", "TEXT", true, 1, null, 1));
        _columnsTeamActivityCursors.put("peer_bot_id", new TableInfo.Column("peer_bot_id", "TEXT", true, 2, null, 1));
        _columnsTeamActivityCursors.put("last_seen_seq", new TableInfo.Column("last_seen_seq", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTeamActivityCursors = CompositionHelpers.putColumnAndCreateSet(_columnsTeamActivityCursors, "updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesTeamActivityCursors = new HashSet(1);
        _indicesTeamActivityCursors.add(new TableInfo.Index("index_team_activity_cursors_viewer_bot_id", false, Arrays.asList("viewer_bot_id"), Arrays.asList("ASC")));
        final TableInfo _infoTeamActivityCursors = new TableInfo("team_activity_cursors", _columnsTeamActivityCursors, _foreignKeysTeamActivityCursors, _indicesTeamActivityCursors);
        final TableInfo _existingTeamActivityCursors = TableInfo.read(_connection, "team_activity_cursors");
        if (!_infoTeamActivityCursors.equals(_existingTeamActivityCursors)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("team_activity_cursors(com.priviren.app.data.db.TeamActivityCursorEntity).\n Expected:\n", _infoTeamActivityCursors, "\n Found:\n", _existingTeamActivityCursors));
        }
        // Eight columns keyed by (room_id, target_key); holder_session_id is the single nullable
        // column.
        final HashMap _columnsTeamWriteLeases = new HashMap(8);
        _columnsTeamWriteLeases.put("room_id", new TableInfo.Column("room_id", "TEXT", true, 1, null, 1));
        _columnsTeamWriteLeases.put("target_key", new TableInfo.Column("target_key", "TEXT", true, 2, null, 1));
        _columnsTeamWriteLeases.put("task_id", new TableInfo.Column("task_id", "TEXT", true, 0, null, 1));
        _columnsTeamWriteLeases.put("holder_session_id", new TableInfo.Column("holder_session_id", "TEXT", false, 0, null, 1));
        _columnsTeamWriteLeases.put("acquired_at", new TableInfo.Column("acquired_at", "INTEGER", true, 0, null, 1));
        _columnsTeamWriteLeases.put("expires_at", new TableInfo.Column("expires_at", "INTEGER", true, 0, null, 1));
        _columnsTeamWriteLeases.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTeamWriteLeases = CompositionHelpers.putColumnAndCreateSet(_columnsTeamWriteLeases, "updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesTeamWriteLeases = new HashSet(2);
        _indicesTeamWriteLeases.add(new TableInfo.Index("index_team_write_leases_task_id", false, Arrays.asList("task_id"), Arrays.asList("ASC")));
        _indicesTeamWriteLeases.add(new TableInfo.Index("index_team_write_leases_expires_at", false, Arrays.asList("expires_at"), Arrays.asList("ASC")));
        final TableInfo _infoTeamWriteLeases = new TableInfo("team_write_leases", _columnsTeamWriteLeases, _foreignKeysTeamWriteLeases, _indicesTeamWriteLeases);
        final TableInfo _existingTeamWriteLeases = TableInfo.read(_connection, "team_write_leases");
        if (!_infoTeamWriteLeases.equals(_existingTeamWriteLeases)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("team_write_leases(com.priviren.app.data.db.TeamWriteLeaseEntity).\n Expected:\n", _infoTeamWriteLeases, "\n Found:\n", _existingTeamWriteLeases));
        }
        // Six columns keyed by (room_id, path); updated_by_task is nullable, and both expected
        // indexes pair room_id with another column.
        final HashMap _columnsTeamFiles = new HashMap(6);
        _columnsTeamFiles.put("room_id", new TableInfo.Column("room_id", "TEXT", true, 1, null, 1));
        _columnsTeamFiles.put("path", new TableInfo.Column("path", "TEXT", true, 2, null, 1));
        _columnsTeamFiles.put("sha256", new TableInfo.Column("sha256", "TEXT", true, 0, null, 1));
        _columnsTeamFiles.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsTeamFiles.put("updated_by_task", new TableInfo.Column("updated_by_task", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTeamFiles = CompositionHelpers.putColumnAndCreateSet(_columnsTeamFiles, "updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesTeamFiles = new HashSet(2);
        _indicesTeamFiles.add(new TableInfo.Index("index_team_files_room_id_updated_at", false, Arrays.asList("room_id", "updated_at"), Arrays.asList("ASC", "ASC")));
        _indicesTeamFiles.add(new TableInfo.Index("index_team_files_room_id_updated_by_task", false, Arrays.asList("room_id", "updated_by_task"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTeamFiles = new TableInfo("team_files", _columnsTeamFiles, _foreignKeysTeamFiles, _indicesTeamFiles);
        final TableInfo _existingTeamFiles = TableInfo.read(_connection, "team_files");
        if (!_infoTeamFiles.equals(_existingTeamFiles)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("team_files(com.priviren.app.data.db.TeamFileEntity).\n Expected:\n", _infoTeamFiles, "\n Found:\n", _existingTeamFiles));
        }
        // Four columns; bot_id is the whole primary key, so the expected shape allows one row per
        // bot.
        final HashMap _columnsBotMemories = new HashMap(4);
        _columnsBotMemories.put("bot_id", new TableInfo.Column("bot_id", "TEXT", true, 1, null, 1));
        _columnsBotMemories.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsBotMemories.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysBotMemories = CompositionHelpers.putColumnAndCreateSet(_columnsBotMemories, "updated_by", new TableInfo.Column("updated_by", "TEXT", false, 0, null, 1), 0);
        final HashSet _indicesBotMemories = new HashSet(0);
        final TableInfo _infoBotMemories = new TableInfo("bot_memories", _columnsBotMemories, _foreignKeysBotMemories, _indicesBotMemories);
        final TableInfo _existingBotMemories = TableInfo.read(_connection, "bot_memories");
        if (!_infoBotMemories.equals(_existingBotMemories)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("bot_memories(com.priviren.app.data.db.BotMemoryEntity).\n Expected:\n", _infoBotMemories, "\n Found:\n", _existingBotMemories));
        }
        // Fourteen columns with id as the only key column; sort_key, the last one, is a NOT NULL
        // INTEGER.
        final HashMap _columnsMemoryEntries = new HashMap(14);
        _columnsMemoryEntries.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMemoryEntries.put("owner_scope", new TableInfo.Column("owner_scope", "TEXT", true, 0, null, 1));
        _columnsMemoryEntries.put("owner_id", new TableInfo.Column("owner_id", "TEXT", true, 0, null, 1));
        _columnsMemoryEntries.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, 1));
        _columnsMemoryEntries.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, 1));
        _columnsMemoryEntries.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsMemoryEntries.put("source_kind", new TableInfo.Column("source_kind", "TEXT", true, 0, null, 1));
        _columnsMemoryEntries.put("source_id", new TableInfo.Column("source_id", "TEXT", false, 0, null, 1));
        _columnsMemoryEntries.put("source_ts", new TableInfo.Column("source_ts", "INTEGER", false, 0, null, 1));
        _columnsMemoryEntries.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, 1));
        _columnsMemoryEntries.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsMemoryEntries.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsMemoryEntries.put("revision", new TableInfo.Column("revision", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysMemoryEntries = CompositionHelpers.putColumnAndCreateSet(_columnsMemoryEntries, "sort_key", new TableInfo.Column("sort_key", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesMemoryEntries = new HashSet(1);
        _indicesMemoryEntries.add(new TableInfo.Index("index_memory_entries_owner_scope_owner_id", false, Arrays.asList("owner_scope", "owner_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoMemoryEntries = new TableInfo("memory_entries", _columnsMemoryEntries, _foreignKeysMemoryEntries, _indicesMemoryEntries);
        final TableInfo _existingMemoryEntries = TableInfo.read(_connection, "memory_entries");
        if (!_infoMemoryEntries.equals(_existingMemoryEntries)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("memory_entries(com.priviren.app.data.db.MemoryEntryEntity).\n Expected:\n", _infoMemoryEntries, "\n Found:\n", _existingMemoryEntries));
        }
        // Thirteen columns; both indexes below, on entry_id and on (owner_scope, owner_id), are
        // expected, and no foreign key to memory_entries is declared.
        final HashMap _columnsMemoryEntryVersions = new HashMap(13);
        _columnsMemoryEntryVersions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMemoryEntryVersions.put("entry_id", new TableInfo.Column("entry_id", "TEXT", true, 0, null, 1));
        _columnsMemoryEntryVersions.put("owner_scope", new TableInfo.Column("owner_scope", "TEXT", true, 0, null, 1));
        _columnsMemoryEntryVersions.put("owner_id", new TableInfo.Column("owner_id", "TEXT", true, 0, null, 1));
        _columnsMemoryEntryVersions.put("revision", new TableInfo.Column("revision", "INTEGER", true, 0, null, 1));
        _columnsMemoryEntryVersions.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsMemoryEntryVersions.put("source_kind", new TableInfo.Column("source_kind", "TEXT", true, 0, null, 1));
        _columnsMemoryEntryVersions.put("source_id", new TableInfo.Column("source_id", "TEXT", false, 0, null, 1));
        _columnsMemoryEntryVersions.put("source_ts", new TableInfo.Column("source_ts", "INTEGER", false, 0, null, 1));
        _columnsMemoryEntryVersions.put("actor", new TableInfo.Column("actor", "TEXT", true, 0, null, 1));
        _columnsMemoryEntryVersions.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, 1));
        _columnsMemoryEntryVersions.put("op", new TableInfo.Column("op", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysMemoryEntryVersions = CompositionHelpers.putColumnAndCreateSet(_columnsMemoryEntryVersions, "created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesMemoryEntryVersions = new HashSet(2);
        _indicesMemoryEntryVersions.add(new TableInfo.Index("index_memory_entry_versions_entry_id", false, Arrays.asList("entry_id"), Arrays.asList("ASC")));
        _indicesMemoryEntryVersions.add(new TableInfo.Index("index_memory_entry_versions_owner_scope_owner_id", false, Arrays.asList("owner_scope", "owner_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoMemoryEntryVersions = new TableInfo("memory_entry_versions", _columnsMemoryEntryVersions, _foreignKeysMemoryEntryVersions, _indicesMemoryEntryVersions);
        final TableInfo _existingMemoryEntryVersions = TableInfo.read(_connection, "memory_entry_versions");
        if (!_infoMemoryEntryVersions.equals(_existingMemoryEntryVersions)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("memory_entry_versions(com.priviren.app.data.db.MemoryEntryVersionEntity).\n Expected:\n", _infoMemoryEntryVersions, "\n Found:\n", _existingMemoryEntryVersions));
        }
        // Sixteen columns; finished_at, passed through the helper, is nullable, and the index on
        // (bot_id, created_at) carries the name index_memory_reflections_bot_created, which must
        // equal the name in its CREATE INDEX.
        final HashMap _columnsMemoryReflections = new HashMap(16);
        _columnsMemoryReflections.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMemoryReflections.put("bot_id", new TableInfo.Column("bot_id", "TEXT", true, 0, null, 1));
        _columnsMemoryReflections.put("trigger", new TableInfo.Column("trigger", "TEXT", true, 0, null, 1));
        _columnsMemoryReflections.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0, null, 1));
        _columnsMemoryReflections.put("transcript_ref", new TableInfo.Column("transcript_ref", "TEXT", false, 0, null, 1));
        _columnsMemoryReflections.put("steps", new TableInfo.Column("steps", "INTEGER", true, 0, null, 1));
        _columnsMemoryReflections.put("proposals_json", new TableInfo.Column("proposals_json", "TEXT", false, 0, null, 1));
        _columnsMemoryReflections.put("applied_json", new TableInfo.Column("applied_json", "TEXT", false, 0, null, 1));
        _columnsMemoryReflections.put("before_snapshot", new TableInfo.Column("before_snapshot", "TEXT", false, 0, null, 1));
        _columnsMemoryReflections.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsMemoryReflections.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, 1));
        _columnsMemoryReflections.put("tokens_in", new TableInfo.Column("tokens_in", "INTEGER", true, 0, null, 1));
        _columnsMemoryReflections.put("tokens_out", new TableInfo.Column("tokens_out", "INTEGER", true, 0, null, 1));
        _columnsMemoryReflections.put("truncated", new TableInfo.Column("truncated", "INTEGER", true, 0, null, 1));
        _columnsMemoryReflections.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysMemoryReflections = CompositionHelpers.putColumnAndCreateSet(_columnsMemoryReflections, "finished_at", new TableInfo.Column("finished_at", "INTEGER", false, 0, null, 1), 0);
        final HashSet _indicesMemoryReflections = new HashSet(1);
        _indicesMemoryReflections.add(new TableInfo.Index("index_memory_reflections_bot_created", false, Arrays.asList("bot_id", "created_at"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoMemoryReflections = new TableInfo("memory_reflections", _columnsMemoryReflections, _foreignKeysMemoryReflections, _indicesMemoryReflections);
        final TableInfo _existingMemoryReflections = TableInfo.read(_connection, "memory_reflections");
        if (!_infoMemoryReflections.equals(_existingMemoryReflections)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("memory_reflections(com.priviren.app.data.db.MemoryReflectionEntity).\n Expected:\n", _infoMemoryReflections, "\n Found:\n", _existingMemoryReflections));
        }
        // Worked four-column key: task_id 1, step_id 2, attempt 3, tool_call_id 4, the same order
        // as PRIMARY KEY(task_id, step_id, attempt, tool_call_id) in the DDL.
        final HashMap _columnsTaskStepWrites = new HashMap(7);
        _columnsTaskStepWrites.put("task_id", new TableInfo.Column("task_id", "TEXT", true, 1, null, 1));
        _columnsTaskStepWrites.put("step_id", new TableInfo.Column("step_id", "TEXT", true, 2, null, 1));
        _columnsTaskStepWrites.put("attempt", new TableInfo.Column("attempt", "INTEGER", true, 3, null, 1));
        _columnsTaskStepWrites.put("tool_call_id", new TableInfo.Column("tool_call_id", "TEXT", true, 4, null, 1));
        _columnsTaskStepWrites.put("result_json", new TableInfo.Column("result_json", "TEXT", true, 0, null, 1));
        _columnsTaskStepWrites.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysTaskStepWrites = CompositionHelpers.putColumnAndCreateSet(_columnsTaskStepWrites, "created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesTaskStepWrites = new HashSet(1);
        _indicesTaskStepWrites.add(new TableInfo.Index("index_task_step_writes_task_id", false, Arrays.asList("task_id"), Arrays.asList("ASC")));
        final TableInfo _infoTaskStepWrites = new TableInfo("task_step_writes", _columnsTaskStepWrites, _foreignKeysTaskStepWrites, _indicesTaskStepWrites);
        final TableInfo _existingTaskStepWrites = TableInfo.read(_connection, "task_step_writes");
        if (!_infoTaskStepWrites.equals(_existingTaskStepWrites)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("task_step_writes(com.priviren.app.data.db.TaskStepWriteEntity).\n Expected:\n", _infoTaskStepWrites, "\n Found:\n", _existingTaskStepWrites));
        }
        // Eight columns keyed by (task_id, question_id); step_id, answer and answered_at are
        // nullable.
        final HashMap _columnsTaskQuestions = new HashMap(8);
        _columnsTaskQuestions.put("task_id", new TableInfo.Column("task_id", "TEXT", true, 1, null, 1));
        _columnsTaskQuestions.put("question_id", new TableInfo.Column("question_id", "TEXT", true, 2, null, 1));
        _columnsTaskQuestions.put("step_id", new TableInfo.Column("step_id", "TEXT", false, 0, null, 1));
        _columnsTaskQuestions.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, 1));
        _columnsTaskQuestions.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsTaskQuestions.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, 1));
        _columnsTaskQuestions.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTaskQuestions = CompositionHelpers.putColumnAndCreateSet(_columnsTaskQuestions, "answered_at", new TableInfo.Column("answered_at", "INTEGER", false, 0, null, 1), 0);
        final HashSet _indicesTaskQuestions = new HashSet(1);
        _indicesTaskQuestions.add(new TableInfo.Index("index_task_questions_task_id", false, Arrays.asList("task_id"), Arrays.asList("ASC")));
        final TableInfo _infoTaskQuestions = new TableInfo("task_questions", _columnsTaskQuestions, _foreignKeysTaskQuestions, _indicesTaskQuestions);
        final TableInfo _existingTaskQuestions = TableInfo.read(_connection, "task_questions");
        if (!_infoTaskQuestions.equals(_existingTaskQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("task_questions(com.priviren.app.data.db.TaskQuestionEntity).\n Expected:\n", _infoTaskQuestions, "\n Found:\n", _existingTaskQuestions));
        }
        // Nineteen columns keyed by id; room_seq is an ordinary NOT NULL column here, and its
        // per-room uniqueness comes from the index set below rather than from the primary key.
        final HashMap _columnsTeamArtifactVersions = new HashMap(19);
        _columnsTeamArtifactVersions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTeamArtifactVersions.put("room_id", new TableInfo.Column("room_id", "TEXT", true, 0, null, 1));
        _columnsTeamArtifactVersions.put("room_seq", new TableInfo.Column("room_seq", "INTEGER", true, 0, null, 1));
        _columnsTeamArtifactVersions.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, 1));
        _columnsTeamArtifactVersions.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsTeamArtifactVersions.put("task_id", new TableInfo.Column("task_id", "TEXT", false, 0, null, 1));
        _columnsTeamArtifactVersions.put("task_status", new TableInfo.Column("task_status", "TEXT", false, 0, null, 1));
        _columnsTeamArtifactVersions.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTeamArtifactVersions.put("actor_bot_id", new TableInfo.Column("actor_bot_id", "TEXT", false, 0, null, 1));
        _columnsTeamArtifactVersions.put("scope", new TableInfo.Column("scope", "TEXT", false, 0, null, 1));
        _columnsTeamArtifactVersions.put("restored_target", new TableInfo.Column("restored_target", "TEXT", false, 0, null, 1));
        _columnsTeamArtifactVersions.put("restored_path", new TableInfo.Column("restored_path", "TEXT", false, 0, null, 1));
        _columnsTeamArtifactVersions.put("file_count", new TableInfo.Column("file_count", "INTEGER", true, 0, null, 1));
        _columnsTeamArtifactVersions.put("added", new TableInfo.Column("added", "INTEGER", true, 0, null, 1));
        _columnsTeamArtifactVersions.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, 1));
        _columnsTeamArtifactVersions.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        _columnsTeamArtifactVersions.put("bytes", new TableInfo.Column("bytes", "INTEGER", true, 0, null, 1));
        _columnsTeamArtifactVersions.put("content_state", new TableInfo.Column("content_state", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysTeamArtifactVersions = CompositionHelpers.putColumnAndCreateSet(_columnsTeamArtifactVersions, "created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesTeamArtifactVersions = new HashSet(3);
        // Only this first of the three indexes is unique, matching the single CREATE UNIQUE INDEX
        // for this table.
        _indicesTeamArtifactVersions.add(new TableInfo.Index("idx_artifact_versions_seq", true, Arrays.asList("room_id", "room_seq"), Arrays.asList("ASC", "ASC")));
        _indicesTeamArtifactVersions.add(new TableInfo.Index("idx_artifact_versions_time", false, Arrays.asList("room_id", "created_at"), Arrays.asList("ASC", "ASC")));
        _indicesTeamArtifactVersions.add(new TableInfo.Index("idx_artifact_versions_task", false, Arrays.asList("room_id", "task_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTeamArtifactVersions = new TableInfo("team_artifact_versions", _columnsTeamArtifactVersions, _foreignKeysTeamArtifactVersions, _indicesTeamArtifactVersions);
        final TableInfo _existingTeamArtifactVersions = TableInfo.read(_connection, "team_artifact_versions");
        if (!_infoTeamArtifactVersions.equals(_existingTeamArtifactVersions)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("team_artifact_versions(com.priviren.app.data.db.TeamArtifactVersionEntity).\n Expected:\n", _infoTeamArtifactVersions, "\n Found:\n", _existingTeamArtifactVersions));
        }
        // Seven columns keyed by (version_id, path); the four before and after columns are
        // nullable, matching the DDL.
        final HashMap _columnsTeamArtifactVersionFiles = new HashMap(7);
        _columnsTeamArtifactVersionFiles.put("version_id", new TableInfo.Column("version_id", "TEXT", true, 1, null, 1));
        _columnsTeamArtifactVersionFiles.put("path", new TableInfo.Column("path", "TEXT", true, 2, null, 1));
        _columnsTeamArtifactVersionFiles.put("change", new TableInfo.Column("change", "TEXT", true, 0, null, 1));
        _columnsTeamArtifactVersionFiles.put("before_sha", new TableInfo.Column("before_sha", "TEXT", false, 0, null, 1));
        _columnsTeamArtifactVersionFiles.put("before_size", new TableInfo.Column("before_size", "INTEGER", false, 0, null, 1));
        _columnsTeamArtifactVersionFiles.put("after_sha", new TableInfo.Column("after_sha", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTeamArtifactVersionFiles = CompositionHelpers.putColumnAndCreateSet(_columnsTeamArtifactVersionFiles, "after_size", new TableInfo.Column("after_size", "INTEGER", false, 0, null, 1), 0);
        final HashSet _indicesTeamArtifactVersionFiles = new HashSet(1);
        _indicesTeamArtifactVersionFiles.add(new TableInfo.Index("idx_artifact_files_path", false, Arrays.asList("path"), Arrays.asList("ASC")));
        final TableInfo _infoTeamArtifactVersionFiles = new TableInfo("team_artifact_version_files", _columnsTeamArtifactVersionFiles, _foreignKeysTeamArtifactVersionFiles, _indicesTeamArtifactVersionFiles);
        final TableInfo _existingTeamArtifactVersionFiles = TableInfo.read(_connection, "team_artifact_version_files");
        if (!_infoTeamArtifactVersionFiles.equals(_existingTeamArtifactVersionFiles)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("team_artifact_version_files(com.priviren.app.data.db.TeamArtifactVersionFileEntity).\n Expected:\n", _infoTeamArtifactVersionFiles, "\n Found:\n", _existingTeamArtifactVersionFiles));
        }
        // Seven columns keyed by (room_id, sha256); bytes, stored_bytes and refs are all NOT NULL
        // integers.
        final HashMap _columnsTeamArtifactBlobs = new HashMap(7);
        _columnsTeamArtifactBlobs.put("room_id", new TableInfo.Column("room_id", "TEXT", true, 1, null, 1));
        _columnsTeamArtifactBlobs.put("sha256", new TableInfo.Column("sha256", "TEXT", true, 2, null, 1));
        _columnsTeamArtifactBlobs.put("encoding", new TableInfo.Column("encoding", "TEXT", true, 0, null, 1));
        _columnsTeamArtifactBlobs.put("bytes", new TableInfo.Column("bytes", "INTEGER", true, 0, null, 1));
        _columnsTeamArtifactBlobs.put("stored_bytes", new TableInfo.Column("stored_bytes", "INTEGER", true, 0, null, 1));
        _columnsTeamArtifactBlobs.put("refs", new TableInfo.Column("refs", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTeamArtifactBlobs = CompositionHelpers.putColumnAndCreateSet(_columnsTeamArtifactBlobs, "created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesTeamArtifactBlobs = new HashSet(0);
        final TableInfo _infoTeamArtifactBlobs = new TableInfo("team_artifact_blobs", _columnsTeamArtifactBlobs, _foreignKeysTeamArtifactBlobs, _indicesTeamArtifactBlobs);
        final TableInfo _existingTeamArtifactBlobs = TableInfo.read(_connection, "team_artifact_blobs");
        if (!_infoTeamArtifactBlobs.equals(_existingTeamArtifactBlobs)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("team_artifact_blobs(com.priviren.app.data.db.TeamArtifactBlobEntity).\n Expected:\n", _infoTeamArtifactBlobs, "\n Found:\n", _existingTeamArtifactBlobs));
        }
        // Thirty-one columns, the largest map here; invocation_id alone is the primary key, while
        // session_id joins it only in the unique index.
        final HashMap _columnsUsageLedger = new HashMap(31);
        _columnsUsageLedger.put("invocation_id", new TableInfo.Column("invocation_id", "TEXT", true, 1, null, 1));
        _columnsUsageLedger.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsUsageLedger.put("settled_at", new TableInfo.Column("settled_at", "INTEGER", false, 0, null, 1));
        _columnsUsageLedger.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsUsageLedger.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        _columnsUsageLedger.put("room_id", new TableInfo.Column("room_id", "TEXT", false, 0, null, 1));
        _columnsUsageLedger.put("room_name", new TableInfo.Column("room_name", "TEXT", false, 0, null, 1));
        _columnsUsageLedger.put("task_id", new TableInfo.Column("task_id", "TEXT", false, 0, null, 1));
        _columnsUsageLedger.put("bot_id", new TableInfo.Column("bot_id", "TEXT", false, 0, null, 1));
        _columnsUsageLedger.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0, null, 1));
        _columnsUsageLedger.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, 1));
        _columnsUsageLedger.put("provider_instance_id", new TableInfo.Column("provider_instance_id", "TEXT", false, 0, null, 1));
        _columnsUsageLedger.put("provider_type", new TableInfo.Column("provider_type", "TEXT", false, 0, null, 1));
        _columnsUsageLedger.put("model_id", new TableInfo.Column("model_id", "TEXT", true, 0, null, 1));
        _columnsUsageLedger.put("model_display_name", new TableInfo.Column("model_display_name", "TEXT", true, 0, null, 1));
        _columnsUsageLedger.put("price_key", new TableInfo.Column("price_key", "TEXT", false, 0, null, 1));
        _columnsUsageLedger.put("catalog_version", new TableInfo.Column("catalog_version", "TEXT", false, 0, null, 1));
        _columnsUsageLedger.put("input_tokens", new TableInfo.Column("input_tokens", "INTEGER", true, 0, null, 1));
        _columnsUsageLedger.put("output_tokens", new TableInfo.Column("output_tokens", "INTEGER", true, 0, null, 1));
        _columnsUsageLedger.put("cache_creation_tokens", new TableInfo.Column("cache_creation_tokens", "INTEGER", true, 0, null, 1));
        _columnsUsageLedger.put("cache_read_tokens", new TableInfo.Column("cache_read_tokens", "INTEGER", true, 0, null, 1));
        _columnsUsageLedger.put("reasoning_tokens", new TableInfo.Column("reasoning_tokens", "INTEGER", false, 0, null, 1));
        _columnsUsageLedger.put("token_status", new TableInfo.Column("token_status", "TEXT", true, 0, null, 1));
        _columnsUsageLedger.put("price_status", new TableInfo.Column("price_status", "TEXT", true, 0, null, 1));
        _columnsUsageLedger.put("input_price_micros_per_mtok", new TableInfo.Column("input_price_micros_per_mtok", "INTEGER", false, 0, null, 1));
        _columnsUsageLedger.put("output_price_micros_per_mtok", new TableInfo.Column("output_price_micros_per_mtok", "INTEGER", false, 0, null, 1));
        _columnsUsageLedger.put("cache_read_price_micros_per_mtok", new TableInfo.Column("cache_read_price_micros_per_mtok", "INTEGER", false, 0, null, 1));
        _columnsUsageLedger.put("cache_write_price_micros_per_mtok", new TableInfo.Column("cache_write_price_micros_per_mtok", "INTEGER", false, 0, null, 1));
        _columnsUsageLedger.put("cost_micros", new TableInfo.Column("cost_micros", "INTEGER", true, 0, null, 1));
        _columnsUsageLedger.put("estimated_micros", new TableInfo.Column("estimated_micros", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysUsageLedger = CompositionHelpers.putColumnAndCreateSet(_columnsUsageLedger, "price_overflow", new TableInfo.Column("price_overflow", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesUsageLedger = new HashSet(5);
        // The unique index lists session_id first; column order is part of the comparison, so
        // (invocation_id, session_id) would not match the file.
        _indicesUsageLedger.add(new TableInfo.Index("idx_usage_ledger_invocation", true, Arrays.asList("session_id", "invocation_id"), Arrays.asList("ASC", "ASC")));
        _indicesUsageLedger.add(new TableInfo.Index("idx_usage_ledger_time", false, Arrays.asList("created_at"), Arrays.asList("ASC")));
        _indicesUsageLedger.add(new TableInfo.Index("idx_usage_ledger_room", false, Arrays.asList("room_id", "created_at"), Arrays.asList("ASC", "ASC")));
        _indicesUsageLedger.add(new TableInfo.Index("idx_usage_ledger_task", false, Arrays.asList("task_id"), Arrays.asList("ASC")));
        _indicesUsageLedger.add(new TableInfo.Index("idx_usage_ledger_session", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
        final TableInfo _infoUsageLedger = new TableInfo("usage_ledger", _columnsUsageLedger, _foreignKeysUsageLedger, _indicesUsageLedger);
        final TableInfo _existingUsageLedger = TableInfo.read(_connection, "usage_ledger");
        if (!_infoUsageLedger.equals(_existingUsageLedger)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("usage_ledger(com.priviren.app.data.db.UsageLedgerEntity).\n Expected:\n", _infoUsageLedger, "\n Found:\n", _existingUsageLedger));
        }
        // Nine columns keyed by scope (1) and period (2); soft_warned_period_key is the one
        // nullable column.
        final HashMap _columnsUsageBudgets = new HashMap(9);
        _columnsUsageBudgets.put("scope", new TableInfo.Column("scope", "TEXT", true, 1, null, 1));
        _columnsUsageBudgets.put("period", new TableInfo.Column("period", "TEXT", true, 2, null, 1));
        _columnsUsageBudgets.put("soft_limit_micros", new TableInfo.Column("soft_limit_micros", "INTEGER", true, 0, null, 1));
        _columnsUsageBudgets.put("hard_limit_micros", new TableInfo.Column("hard_limit_micros", "INTEGER", true, 0, null, 1));
        _columnsUsageBudgets.put("unpriced_token_hard_limit", new TableInfo.Column("unpriced_token_hard_limit", "INTEGER", true, 0, null, 1));
        _columnsUsageBudgets.put("unpriced_call_hard_limit", new TableInfo.Column("unpriced_call_hard_limit", "INTEGER", true, 0, null, 1));
        _columnsUsageBudgets.put("soft_warned_period_key", new TableInfo.Column("soft_warned_period_key", "TEXT", false, 0, null, 1));
        _columnsUsageBudgets.put("budget_version", new TableInfo.Column("budget_version", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysUsageBudgets = CompositionHelpers.putColumnAndCreateSet(_columnsUsageBudgets, "updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesUsageBudgets = new HashSet(0);
        final TableInfo _infoUsageBudgets = new TableInfo("usage_budgets", _columnsUsageBudgets, _foreignKeysUsageBudgets, _indicesUsageBudgets);
        final TableInfo _existingUsageBudgets = TableInfo.read(_connection, "usage_budgets");
        if (!_infoUsageBudgets.equals(_existingUsageBudgets)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("usage_budgets(com.priviren.app.data.db.UsageBudgetEntity).\n Expected:\n", _infoUsageBudgets, "\n Found:\n", _existingUsageBudgets));
        }
        // Three-part key: scope 1, period 2, period_key 3; utc_offset_minutes is a NOT NULL
        // INTEGER.
        final HashMap _columnsUsagePeriodState = new HashMap(6);
        _columnsUsagePeriodState.put("scope", new TableInfo.Column("scope", "TEXT", true, 1, null, 1));
        _columnsUsagePeriodState.put("period", new TableInfo.Column("period", "TEXT", true, 2, null, 1));
        _columnsUsagePeriodState.put("period_key", new TableInfo.Column("period_key", "TEXT", true, 3, null, 1));
        _columnsUsagePeriodState.put("high_water_micros", new TableInfo.Column("high_water_micros", "INTEGER", true, 0, null, 1));
        _columnsUsagePeriodState.put("utc_offset_minutes", new TableInfo.Column("utc_offset_minutes", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysUsagePeriodState = CompositionHelpers.putColumnAndCreateSet(_columnsUsagePeriodState, "updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesUsagePeriodState = new HashSet(0);
        final TableInfo _infoUsagePeriodState = new TableInfo("usage_period_state", _columnsUsagePeriodState, _foreignKeysUsagePeriodState, _indicesUsagePeriodState);
        final TableInfo _existingUsagePeriodState = TableInfo.read(_connection, "usage_period_state");
        if (!_infoUsagePeriodState.equals(_existingUsagePeriodState)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("usage_period_state(com.priviren.app.data.db.UsagePeriodStateEntity).\n Expected:\n", _infoUsagePeriodState, "\n Found:\n", _existingUsagePeriodState));
        }
        // Eight columns keyed by id; first_at, last_at and resolved_at are nullable.
        final HashMap _columnsUsageLedgerGaps = new HashMap(8);
        _columnsUsageLedgerGaps.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUsageLedgerGaps.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsUsageLedgerGaps.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        _columnsUsageLedgerGaps.put("est_tokens", new TableInfo.Column("est_tokens", "INTEGER", true, 0, null, 1));
        _columnsUsageLedgerGaps.put("est_micros", new TableInfo.Column("est_micros", "INTEGER", true, 0, null, 1));
        _columnsUsageLedgerGaps.put("first_at", new TableInfo.Column("first_at", "INTEGER", false, 0, null, 1));
        _columnsUsageLedgerGaps.put("last_at", new TableInfo.Column("last_at", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysUsageLedgerGaps = CompositionHelpers.putColumnAndCreateSet(_columnsUsageLedgerGaps, "resolved_at", new TableInfo.Column("resolved_at", "INTEGER", false, 0, null, 1), 0);
        final HashSet _indicesUsageLedgerGaps = new HashSet(0);
        final TableInfo _infoUsageLedgerGaps = new TableInfo("usage_ledger_gaps", _columnsUsageLedgerGaps, _foreignKeysUsageLedgerGaps, _indicesUsageLedgerGaps);
        final TableInfo _existingUsageLedgerGaps = TableInfo.read(_connection, "usage_ledger_gaps");
        if (!_infoUsageLedgerGaps.equals(_existingUsageLedgerGaps)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("usage_ledger_gaps(com.priviren.app.data.db.UsageLedgerGapEntity).\n Expected:\n", _infoUsageLedgerGaps, "\n Found:\n", _existingUsageLedgerGaps));
        }
        // Fourteen columns; the last, origin, is NOT NULL with the default "'user'", the quoted
        // SQL literal from the DDL.
        final HashMap _columnsConnectors = new HashMap(14);
        _columnsConnectors.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsConnectors.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsConnectors.put("route", new TableInfo.Column("route", "TEXT", true, 0, null, 1));
        _columnsConnectors.put("endpoint_url", new TableInfo.Column("endpoint_url", "TEXT", true, 0, null, 1));
        _columnsConnectors.put("auth_mode", new TableInfo.Column("auth_mode", "TEXT", true, 0, null, 1));
        _columnsConnectors.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsConnectors.put("protocol_version", new TableInfo.Column("protocol_version", "TEXT", true, 0, null, 1));
        _columnsConnectors.put("toolset_hash", new TableInfo.Column("toolset_hash", "TEXT", true, 0, null, 1));
        _columnsConnectors.put("tool_count", new TableInfo.Column("tool_count", "INTEGER", true, 0, null, 1));
        _columnsConnectors.put("last_connected_at", new TableInfo.Column("last_connected_at", "INTEGER", false, 0, null, 1));
        _columnsConnectors.put("last_error", new TableInfo.Column("last_error", "TEXT", false, 0, null, 1));
        _columnsConnectors.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsConnectors.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysConnectors = CompositionHelpers.putColumnAndCreateSet(_columnsConnectors, "origin", new TableInfo.Column("origin", "TEXT", true, 0, "'user'", 1), 0);
        final HashSet _indicesConnectors = new HashSet(1);
        // Unique index on name alone, matching CREATE UNIQUE INDEX idx_connectors_name.
        _indicesConnectors.add(new TableInfo.Index("idx_connectors_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoConnectors = new TableInfo("connectors", _columnsConnectors, _foreignKeysConnectors, _indicesConnectors);
        final TableInfo _existingConnectors = TableInfo.read(_connection, "connectors");
        if (!_infoConnectors.equals(_existingConnectors)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("connectors(com.priviren.app.data.db.ConnectorEntity).\n Expected:\n", _infoConnectors, "\n Found:\n", _existingConnectors));
        }
        // Eleven columns; the three columns ending in _enc are declared BLOB, access_enc NOT NULL
        // and the other two nullable, and the helper receives 1 for the foreign key to connectors
        // added next.
        final HashMap _columnsConnectorCredentials = new HashMap(11);
        _columnsConnectorCredentials.put("connector_id", new TableInfo.Column("connector_id", "TEXT", true, 1, null, 1));
        _columnsConnectorCredentials.put("auth_mode", new TableInfo.Column("auth_mode", "TEXT", true, 0, null, 1));
        _columnsConnectorCredentials.put("client_id", new TableInfo.Column("client_id", "TEXT", false, 0, null, 1));
        _columnsConnectorCredentials.put("client_secret_enc", new TableInfo.Column("client_secret_enc", "BLOB", false, 0, null, 1));
        _columnsConnectorCredentials.put("access_enc", new TableInfo.Column("access_enc", "BLOB", true, 0, null, 1));
        _columnsConnectorCredentials.put("refresh_enc", new TableInfo.Column("refresh_enc", "BLOB", false, 0, null, 1));
        _columnsConnectorCredentials.put("expires_at", new TableInfo.Column("expires_at", "INTEGER", false, 0, null, 1));
        _columnsConnectorCredentials.put("scopes", new TableInfo.Column("scopes", "TEXT", false, 0, null, 1));
        _columnsConnectorCredentials.put("token_endpoint", new TableInfo.Column("token_endpoint", "TEXT", false, 0, null, 1));
        _columnsConnectorCredentials.put("resource", new TableInfo.Column("resource", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysConnectorCredentials = CompositionHelpers.putColumnAndCreateSet(_columnsConnectorCredentials, "updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1), 1);
        // connector_id is both the primary key and the referencing column, so this cascading key
        // ties each credential row to a single connector row.
        _foreignKeysConnectorCredentials.add(new TableInfo.ForeignKey("connectors", "CASCADE", "NO ACTION", Arrays.asList("connector_id"), Arrays.asList("id")));
        final HashSet _indicesConnectorCredentials = new HashSet(0);
        final TableInfo _infoConnectorCredentials = new TableInfo("connector_credentials", _columnsConnectorCredentials, _foreignKeysConnectorCredentials, _indicesConnectorCredentials);
        final TableInfo _existingConnectorCredentials = TableInfo.read(_connection, "connector_credentials");
        if (!_infoConnectorCredentials.equals(_existingConnectorCredentials)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("connector_credentials(com.priviren.app.data.db.ConnectorCredentialEntity).\n Expected:\n", _infoConnectorCredentials, "\n Found:\n", _existingConnectorCredentials));
        }
        // Nine columns keyed by (connector_id, tool_name); read_only and destructive are NOT NULL
        // integers.
        final HashMap _columnsConnectorToolCache = new HashMap(9);
        _columnsConnectorToolCache.put("connector_id", new TableInfo.Column("connector_id", "TEXT", true, 1, null, 1));
        _columnsConnectorToolCache.put("tool_name", new TableInfo.Column("tool_name", "TEXT", true, 2, null, 1));
        _columnsConnectorToolCache.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsConnectorToolCache.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsConnectorToolCache.put("input_schema_json", new TableInfo.Column("input_schema_json", "TEXT", true, 0, null, 1));
        _columnsConnectorToolCache.put("read_only", new TableInfo.Column("read_only", "INTEGER", true, 0, null, 1));
        _columnsConnectorToolCache.put("destructive", new TableInfo.Column("destructive", "INTEGER", true, 0, null, 1));
        _columnsConnectorToolCache.put("schema_hash", new TableInfo.Column("schema_hash", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysConnectorToolCache = CompositionHelpers.putColumnAndCreateSet(_columnsConnectorToolCache, "updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1), 1);
        _foreignKeysConnectorToolCache.add(new TableInfo.ForeignKey("connectors", "CASCADE", "NO ACTION", Arrays.asList("connector_id"), Arrays.asList("id")));
        final HashSet _indicesConnectorToolCache = new HashSet(1);
        _indicesConnectorToolCache.add(new TableInfo.Index("idx_tool_cache_connector", false, Arrays.asList("connector_id"), Arrays.asList("ASC")));
        final TableInfo _infoConnectorToolCache = new TableInfo("connector_tool_cache", _columnsConnectorToolCache, _foreignKeysConnectorToolCache, _indicesConnectorToolCache);
        final TableInfo _existingConnectorToolCache = TableInfo.read(_connection, "connector_tool_cache");
        if (!_infoConnectorToolCache.equals(_existingConnectorToolCache)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("connector_tool_cache(com.priviren.app.data.db.ConnectorToolCacheEntity).\n Expected:\n", _infoConnectorToolCache, "\n Found:\n", _existingConnectorToolCache));
        }
        // Three columns, the two key columns plus created_at; the foreign key added next is the
        // third cascading key to connectors.
        final HashMap _columnsConnectorGrants = new HashMap(3);
        _columnsConnectorGrants.put("connector_id", new TableInfo.Column("connector_id", "TEXT", true, 1, null, 1));
        _columnsConnectorGrants.put("principal", new TableInfo.Column("principal", "TEXT", true, 2, null, 1));
        final HashSet _foreignKeysConnectorGrants = CompositionHelpers.putColumnAndCreateSet(_columnsConnectorGrants, "created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1), 1);
        _foreignKeysConnectorGrants.add(new TableInfo.ForeignKey("connectors", "CASCADE", "NO ACTION", Arrays.asList("connector_id"), Arrays.asList("id")));
        final HashSet _indicesConnectorGrants = new HashSet(0);
        final TableInfo _infoConnectorGrants = new TableInfo("connector_grants", _columnsConnectorGrants, _foreignKeysConnectorGrants, _indicesConnectorGrants);
        final TableInfo _existingConnectorGrants = TableInfo.read(_connection, "connector_grants");
        if (!_infoConnectorGrants.equals(_existingConnectorGrants)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("connector_grants(com.priviren.app.data.db.ConnectorGrantEntity).\n Expected:\n", _infoConnectorGrants, "\n Found:\n", _existingConnectorGrants));
        }
        // Seventeen columns; id is INTEGER at key position 1. The Column description has no place
        // for AUTOINCREMENT, so this check does not cover that keyword.
        final HashMap _columnsConnectorCallAudit = new HashMap(17);
        _columnsConnectorCallAudit.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsConnectorCallAudit.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0, null, 1));
        _columnsConnectorCallAudit.put("connector_id", new TableInfo.Column("connector_id", "TEXT", true, 0, null, 1));
        _columnsConnectorCallAudit.put("connector_name", new TableInfo.Column("connector_name", "TEXT", true, 0, null, 1));
        _columnsConnectorCallAudit.put("tool_name", new TableInfo.Column("tool_name", "TEXT", true, 0, null, 1));
        _columnsConnectorCallAudit.put("principal", new TableInfo.Column("principal", "TEXT", true, 0, null, 1));
        _columnsConnectorCallAudit.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, 1));
        _columnsConnectorCallAudit.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, 1));
        _columnsConnectorCallAudit.put("route", new TableInfo.Column("route", "TEXT", true, 0, null, 1));
        _columnsConnectorCallAudit.put("gateway_call_id", new TableInfo.Column("gateway_call_id", "TEXT", false, 0, null, 1));
        _columnsConnectorCallAudit.put("read_or_write", new TableInfo.Column("read_or_write", "TEXT", true, 0, null, 1));
        _columnsConnectorCallAudit.put("approval", new TableInfo.Column("approval", "TEXT", true, 0, null, 1));
        _columnsConnectorCallAudit.put("args_digest", new TableInfo.Column("args_digest", "TEXT", true, 0, null, 1));
        _columnsConnectorCallAudit.put("args_preview", new TableInfo.Column("args_preview", "TEXT", true, 0, null, 1));
        _columnsConnectorCallAudit.put("result_code", new TableInfo.Column("result_code", "TEXT", true, 0, null, 1));
        _columnsConnectorCallAudit.put("http_status", new TableInfo.Column("http_status", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysConnectorCallAudit = CompositionHelpers.putColumnAndCreateSet(_columnsConnectorCallAudit, "duration_ms", new TableInfo.Column("duration_ms", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesConnectorCallAudit = new HashSet(2);
        _indicesConnectorCallAudit.add(new TableInfo.Index("idx_audit_ts", false, Arrays.asList("ts"), Arrays.asList("ASC")));
        _indicesConnectorCallAudit.add(new TableInfo.Index("idx_audit_connector_ts", false, Arrays.asList("connector_id", "ts"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoConnectorCallAudit = new TableInfo("connector_call_audit", _columnsConnectorCallAudit, _foreignKeysConnectorCallAudit, _indicesConnectorCallAudit);
        final TableInfo _existingConnectorCallAudit = TableInfo.read(_connection, "connector_call_audit");
        if (!_infoConnectorCallAudit.equals(_existingConnectorCallAudit)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("connector_call_audit(com.priviren.app.data.db.ConnectorCallAuditEntity).\n Expected:\n", _infoConnectorCallAudit, "\n Found:\n", _existingConnectorCallAudit));
        }
        // Twelve columns keyed by id; token_enc is a nullable BLOB, and next_attempt_at is
        // nullable too.
        final HashMap _columnsConnectorRevocations = new HashMap(12);
        _columnsConnectorRevocations.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsConnectorRevocations.put("connector_id", new TableInfo.Column("connector_id", "TEXT", true, 0, null, 1));
        _columnsConnectorRevocations.put("route", new TableInfo.Column("route", "TEXT", true, 0, null, 1));
        _columnsConnectorRevocations.put("token_kind", new TableInfo.Column("token_kind", "TEXT", true, 0, null, 1));
        _columnsConnectorRevocations.put("token_enc", new TableInfo.Column("token_enc", "BLOB", false, 0, null, 1));
        _columnsConnectorRevocations.put("revocation_endpoint", new TableInfo.Column("revocation_endpoint", "TEXT", false, 0, null, 1));
        _columnsConnectorRevocations.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, 1));
        _columnsConnectorRevocations.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsConnectorRevocations.put("attempts", new TableInfo.Column("attempts", "INTEGER", true, 0, null, 1));
        _columnsConnectorRevocations.put("next_attempt_at", new TableInfo.Column("next_attempt_at", "INTEGER", false, 0, null, 1));
        _columnsConnectorRevocations.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysConnectorRevocations = CompositionHelpers.putColumnAndCreateSet(_columnsConnectorRevocations, "last_error", new TableInfo.Column("last_error", "TEXT", false, 0, null, 1), 0);
        final HashSet _indicesConnectorRevocations = new HashSet(1);
        _indicesConnectorRevocations.add(new TableInfo.Index("idx_revocations_pending", false, Arrays.asList("status", "next_attempt_at"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoConnectorRevocations = new TableInfo("connector_revocations", _columnsConnectorRevocations, _foreignKeysConnectorRevocations, _indicesConnectorRevocations);
        final TableInfo _existingConnectorRevocations = TableInfo.read(_connection, "connector_revocations");
        if (!_infoConnectorRevocations.equals(_existingConnectorRevocations)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("connector_revocations(com.priviren.app.data.db.ConnectorRevocationEntity).\n Expected:\n", _infoConnectorRevocations, "\n Found:\n", _existingConnectorRevocations));
        }
        // Reached only after all thirty-eight app tables matched; a null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
      // Provider layout, checked for any non-zero variant: six tables in the order they are
      // created.
      default: {
        final SupportSQLiteDatabase _connection = connection;
        // Sixteen columns keyed by id; append_v1_suffix, use_responses_api, azure_mode,
        // ris_enabled and is_enabled are NOT NULL INTEGER columns.
        final HashMap _columnsProviderInstances = new HashMap(16);
        _columnsProviderInstances.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProviderInstances.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        _columnsProviderInstances.put("provider_type", new TableInfo.Column("provider_type", "TEXT", true, 0, null, 1));
        _columnsProviderInstances.put("credential_type", new TableInfo.Column("credential_type", "TEXT", true, 0, null, 1));
        _columnsProviderInstances.put("custom_base_url", new TableInfo.Column("custom_base_url", "TEXT", false, 0, null, 1));
        _columnsProviderInstances.put("append_v1_suffix", new TableInfo.Column("append_v1_suffix", "INTEGER", true, 0, null, 1));
        _columnsProviderInstances.put("use_responses_api", new TableInfo.Column("use_responses_api", "INTEGER", true, 0, null, 1));
        _columnsProviderInstances.put("azure_mode", new TableInfo.Column("azure_mode", "INTEGER", true, 0, null, 1));
        _columnsProviderInstances.put("image_endpoint_mode", new TableInfo.Column("image_endpoint_mode", "TEXT", false, 0, null, 1));
        _columnsProviderInstances.put("image_endpoint_resolved", new TableInfo.Column("image_endpoint_resolved", "TEXT", false, 0, null, 1));
        _columnsProviderInstances.put("custom_user_agent", new TableInfo.Column("custom_user_agent", "TEXT", false, 0, null, 1));
        _columnsProviderInstances.put("ris_enabled", new TableInfo.Column("ris_enabled", "INTEGER", true, 0, null, 1));
        _columnsProviderInstances.put("ris_public_keys", new TableInfo.Column("ris_public_keys", "TEXT", false, 0, null, 1));
        _columnsProviderInstances.put("is_enabled", new TableInfo.Column("is_enabled", "INTEGER", true, 0, null, 1));
        _columnsProviderInstances.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysProviderInstances = CompositionHelpers.putColumnAndCreateSet(_columnsProviderInstances, "created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesProviderInstances = new HashSet(0);
        final TableInfo _infoProviderInstances = new TableInfo("provider_instances", _columnsProviderInstances, _foreignKeysProviderInstances, _indicesProviderInstances);
        final TableInfo _existingProviderInstances = TableInfo.read(_connection, "provider_instances");
        if (!_infoProviderInstances.equals(_existingProviderInstances)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("provider_instances(com.priviren.app.data.db.ProviderInstanceEntity).\n Expected:\n", _infoProviderInstances, "\n Found:\n", _existingProviderInstances));
        }
        // Eight columns; provider_instance_id is NOT NULL, so each entry names an instance, and
        // the helper receives 1 for the cascading key added next.
        final HashMap _columnsProviderModelEntries = new HashMap(8);
        _columnsProviderModelEntries.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProviderModelEntries.put("provider_instance_id", new TableInfo.Column("provider_instance_id", "TEXT", true, 0, null, 1));
        _columnsProviderModelEntries.put("base_model_json", new TableInfo.Column("base_model_json", "TEXT", true, 0, null, 1));
        _columnsProviderModelEntries.put("overrides_json", new TableInfo.Column("overrides_json", "TEXT", false, 0, null, 1));
        _columnsProviderModelEntries.put("is_custom", new TableInfo.Column("is_custom", "INTEGER", true, 0, null, 1));
        _columnsProviderModelEntries.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0, null, 1));
        _columnsProviderModelEntries.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysProviderModelEntries = CompositionHelpers.putColumnAndCreateSet(_columnsProviderModelEntries, "user_modified_at", new TableInfo.Column("user_modified_at", "INTEGER", false, 0, null, 1), 1);
        _foreignKeysProviderModelEntries.add(new TableInfo.ForeignKey("provider_instances", "CASCADE", "NO ACTION", Arrays.asList("provider_instance_id"), Arrays.asList("id")));
        final HashSet _indicesProviderModelEntries = new HashSet(1);
        _indicesProviderModelEntries.add(new TableInfo.Index("index_provider_model_entries_provider_instance_id", false, Arrays.asList("provider_instance_id"), Arrays.asList("ASC")));
        final TableInfo _infoProviderModelEntries = new TableInfo("provider_model_entries", _columnsProviderModelEntries, _foreignKeysProviderModelEntries, _indicesProviderModelEntries);
        final TableInfo _existingProviderModelEntries = TableInfo.read(_connection, "provider_model_entries");
        if (!_infoProviderModelEntries.equals(_existingProviderModelEntries)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("provider_model_entries(com.priviren.app.data.db.ProviderModelEntryEntity).\n Expected:\n", _infoProviderModelEntries, "\n Found:\n", _existingProviderModelEntries));
        }
        // Nine columns; context_limit_tokens and last_context_limit_tokens are nullable integers,
        // and neither a foreign key nor an index is expected.
        final HashMap _columnsProviderModelGroups = new HashMap(9);
        _columnsProviderModelGroups.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProviderModelGroups.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsProviderModelGroups.put("strategy", new TableInfo.Column("strategy", "TEXT", true, 0, null, 1));
        _columnsProviderModelGroups.put("fallback_strategy", new TableInfo.Column("fallback_strategy", "TEXT", true, 0, null, 1));
        _columnsProviderModelGroups.put("default_thinking_level", new TableInfo.Column("default_thinking_level", "TEXT", false, 0, null, 1));
        _columnsProviderModelGroups.put("context_limit_tokens", new TableInfo.Column("context_limit_tokens", "INTEGER", false, 0, null, 1));
        _columnsProviderModelGroups.put("last_context_limit_tokens", new TableInfo.Column("last_context_limit_tokens", "INTEGER", false, 0, null, 1));
        _columnsProviderModelGroups.put("member_entry_ids_json", new TableInfo.Column("member_entry_ids_json", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysProviderModelGroups = CompositionHelpers.putColumnAndCreateSet(_columnsProviderModelGroups, "sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesProviderModelGroups = new HashSet(0);
        final TableInfo _infoProviderModelGroups = new TableInfo("provider_model_groups", _columnsProviderModelGroups, _foreignKeysProviderModelGroups, _indicesProviderModelGroups);
        final TableInfo _existingProviderModelGroups = TableInfo.read(_connection, "provider_model_groups");
        if (!_infoProviderModelGroups.equals(_existingProviderModelGroups)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("provider_model_groups(com.priviren.app.data.db.ProviderModelGroupEntity).\n Expected:\n", _infoProviderModelGroups, "\n Found:\n", _existingProviderModelGroups));
        }
        // Three columns keyed by kind (1) and target_id (2).
        final HashMap _columnsProviderAgentLoopIds = new HashMap(3);
        _columnsProviderAgentLoopIds.put("kind", new TableInfo.Column("kind", "TEXT", true, 1, null, 1));
        _columnsProviderAgentLoopIds.put("target_id", new TableInfo.Column("target_id", "TEXT", true, 2, null, 1));
        final HashSet _foreignKeysProviderAgentLoopIds = CompositionHelpers.putColumnAndCreateSet(_columnsProviderAgentLoopIds, "sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesProviderAgentLoopIds = new HashSet(0);
        final TableInfo _infoProviderAgentLoopIds = new TableInfo("provider_agent_loop_ids", _columnsProviderAgentLoopIds, _foreignKeysProviderAgentLoopIds, _indicesProviderAgentLoopIds);
        final TableInfo _existingProviderAgentLoopIds = TableInfo.read(_connection, "provider_agent_loop_ids");
        if (!_infoProviderAgentLoopIds.equals(_existingProviderAgentLoopIds)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("provider_agent_loop_ids(com.priviren.app.data.db.ProviderAgentLoopIdEntity).\n Expected:\n", _infoProviderAgentLoopIds, "\n Found:\n", _existingProviderAgentLoopIds));
        }
        // Two columns; value is nullable here (false), the opposite of team_meta in the app
        // layout, each matching its own DDL.
        final HashMap _columnsProviderConfigMeta = new HashMap(2);
        _columnsProviderConfigMeta.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        final HashSet _foreignKeysProviderConfigMeta = CompositionHelpers.putColumnAndCreateSet(_columnsProviderConfigMeta, "value", new TableInfo.Column("value", "TEXT", false, 0, null, 1), 0);
        final HashSet _indicesProviderConfigMeta = new HashSet(0);
        final TableInfo _infoProviderConfigMeta = new TableInfo("provider_config_meta", _columnsProviderConfigMeta, _foreignKeysProviderConfigMeta, _indicesProviderConfigMeta);
        final TableInfo _existingProviderConfigMeta = TableInfo.read(_connection, "provider_config_meta");
        if (!_infoProviderConfigMeta.equals(_existingProviderConfigMeta)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("provider_config_meta(com.priviren.app.data.db.ProviderConfigMetaEntity).\n Expected:\n", _infoProviderConfigMeta, "\n Found:\n", _existingProviderConfigMeta));
        }
        // Eight columns; provider_instance_id is indexed but, unlike in provider_model_entries, no
        // ForeignKey is added, so the helper receives 0.
        final HashMap _columnsProviderThinkingRules = new HashMap(8);
        _columnsProviderThinkingRules.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProviderThinkingRules.put("provider_instance_id", new TableInfo.Column("provider_instance_id", "TEXT", true, 0, null, 1));
        _columnsProviderThinkingRules.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        _columnsProviderThinkingRules.put("scope_kind", new TableInfo.Column("scope_kind", "TEXT", true, 0, null, 1));
        _columnsProviderThinkingRules.put("scope_pattern", new TableInfo.Column("scope_pattern", "TEXT", false, 0, null, 1));
        _columnsProviderThinkingRules.put("wire_format_json", new TableInfo.Column("wire_format_json", "TEXT", false, 0, null, 1));
        _columnsProviderThinkingRules.put("reasoning_echo_json", new TableInfo.Column("reasoning_echo_json", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysProviderThinkingRules = CompositionHelpers.putColumnAndCreateSet(_columnsProviderThinkingRules, "sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesProviderThinkingRules = new HashSet(1);
        _indicesProviderThinkingRules.add(new TableInfo.Index("index_provider_thinking_rules_provider_instance_id", false, Arrays.asList("provider_instance_id"), Arrays.asList("ASC")));
        final TableInfo _infoProviderThinkingRules = new TableInfo("provider_thinking_rules", _columnsProviderThinkingRules, _foreignKeysProviderThinkingRules, _indicesProviderThinkingRules);
        final TableInfo _existingProviderThinkingRules = TableInfo.read(_connection, "provider_thinking_rules");
        if (!_infoProviderThinkingRules.equals(_existingProviderThinkingRules)) {
          return new RoomOpenHelper.ValidationResult(false, CompositionHelpers.concat("provider_thinking_rules(com.priviren.app.data.db.ProviderThinkingRuleEntity).\n Expected:\n", _infoProviderThinkingRules, "\n Found:\n", _existingProviderThinkingRules));
        }
        // All six provider tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }
  }

  /**
   * Base constructor both database constructors chain to; it passes the version to
   * RoomOpenHelper.Delegate and keeps a copy in the field. Called directly it leaves variant at 0
   * and database null, which selects the app layout and makes onOpen skip the hand-off.
   */
  public DatabaseSchema(final int version) {
    super(version);
    this.version = version;
  }
  /**
   * Drops every table the selected layout created (used by destructive migrations); the metadata
   * tables that SQLite, Android and Room keep are left alone.
   */
  @Override
  public void dropAllTables(final SupportSQLiteDatabase connection) {
    // Names are gathered first and dropped only once the cursor is closed, so no DROP runs while
    // the query over sqlite_master is still being read.
    final ArrayList<String> tables = new ArrayList<>();
    // The query ignores variant: every table in the file other than the three excluded ones is
    // dropped, whichever layout created it. android_metadata is Android's locale table,
    // sqlite_sequence holds SQLite's AUTOINCREMENT counters and room_master_table holds the
    // identity hash. Only type 'table' rows are selected, since SQLite removes a table's indexes
    // and triggers together with it.
    final Cursor cursor = connection.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN (?, ?, ?)", new Object[]{"android_metadata", "sqlite_sequence", "room_master_table"});
    try {
      // An empty file yields no rows, leaving the list empty and the loop below doing nothing.
      while (cursor.moveToNext()) {
        tables.add(cursor.getString(0));
      }
    } finally {
      // Closed in finally so an exception while reading does not leave the cursor open.
      cursor.close();
    }
    for (final String table : tables) {
      // Backticks quote each name so reserved words such as a table called key still parse; IF
      // EXISTS keeps an already missing table from raising an error.
      connection.execSQL("DROP TABLE IF EXISTS `" + table + "`");
    }
  }

  /**
   * Nothing further happens on a new file after createAllTables; no seed rows are inserted here.
   */
  @Override
  public void onCreate(final SupportSQLiteDatabase connection) {
  }

  /**
   * Both layouts declare foreign keys with ON DELETE CASCADE, so enforcement is switched on for
   * every connection before the database starts tracking invalidations on it.
   */
  @Override
  public void onOpen(final SupportSQLiteDatabase connection) {
    connection.execSQL("PRAGMA foreign_keys = ON");
    if (this.database instanceof AppDatabase) {
      ((AppDatabase) this.database).attachOpenDatabase(connection);
    } else if (this.database instanceof ProviderDatabase) {
      ((ProviderDatabase) this.database).attachOpenDatabase(connection);
    }
  }

  /**
   * Before migration steps run, Room's DBUtil removes the triggers Room generates to keep FTS
   * tables in sync with their content tables.
   */
  @Override
  public void onPreMigrate(final SupportSQLiteDatabase connection) {
    DBUtil.dropFtsSyncTriggers(connection);
  }

  /**
   * Nothing runs after migrations here; Room still calls onValidateSchema on a migrated file,
   * which rejects any migration result that differs from the layout described above.
   */
  @Override
  public void onPostMigrate(final SupportSQLiteDatabase connection) {
  }
}
