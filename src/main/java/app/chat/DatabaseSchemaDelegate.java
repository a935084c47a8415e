/*
 * Describes two database schemas, one for chat data and one for provider data, and either creates
 * their tables or checks an open database against them. The constructor chosen picks the schema:
 * the AppDatabase_Impl one sets version 14 and index 0, and the ProviderDatabase_Impl one sets
 * version 4 and index 1. Both createTables and validateSchema switch on that index. createTables
 * passes fixed DDL to db.k, while validateSchema rebuilds each table's expected shape and compares
 * it with what z51.a yields for the same name. The two methods list the same columns, so a change
 * to any table has to be made in both.
 */
package app.chat;

import app.chat.f10;
import app.chat.gH;
import app.chat.lM0;
import app.chat.v51;
import app.chat.w51;
import app.chat.y51;
import app.chat.z51;
import com.priviren.app.data.db.AppDatabase_Impl;
import com.priviren.app.data.db.ProviderDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Neither method writes any field, so the branch each one takes depends only on databaseIndex as
 * it was last set.
 */
public final class DatabaseSchemaDelegate {
   /**
    * Set once by the int constructor: 14 or 4 when built through the database constructors,
    * otherwise whatever the caller passes. Neither method in this class reads it.
    */
   public final int version;
   // 0 selects the app database schema, any other value the provider database schema
   public int databaseIndex;
   /**
    * Holds the object passed to the matching constructor, so both AppDatabase_Impl and
    * ProviderDatabase_Impl must be assignable to lM0. It stays null when only the int constructor
    * runs, and neither method here reads it.
    */
   public lM0 database;

   /**
    * Chains to the int constructor first, so version is 14 before the index and database are
    * filled in. The assignment of 0 repeats the field default, so removing it would not change
    * which branch runs.
    */
   public DatabaseSchemaDelegate(AppDatabase_Impl database) {
      this(14);
      databaseIndex = 0;
      this.database = database;
   }

   /**
    * Sets only version. databaseIndex keeps its default of 0 and database stays null, so an
    * instance built this way takes the chat branch in both methods unless databaseIndex is changed
    * afterwards.
    */
   public DatabaseSchemaDelegate(int version) {
      this.version = version;
   }

   /**
    * Sets version 4 through the int constructor, then index 1. Any other nonzero index would reach
    * the same default branches.
    */
   public DatabaseSchemaDelegate(ProviderDatabase_Impl database) {
      this(4);
      databaseIndex = 1;
      this.database = database;
   }

   /**
    * Hands each statement of the selected schema to db.k in the order written. Every CREATE uses
    * IF NOT EXISTS, so a table or index that already exists is left as it is even if its columns
    * differ; validateSchema is where such a difference shows up.
    */
   public final void createTables(f10 db) {
      // Index 0 runs the chat statements and breaks; every other value falls to the provider
      // statements.
      switch (databaseIndex) {
         case 0: {
            // Columns and nullability here must agree with the sessions map in validateSchema,
            // where each NOT NULL column carries true and the primary key id carries 1.
            db.k("CREATE TABLE IF NOT EXISTS `sessions` (`id` TEXT NOT NULL, `title` TEXT, `model_id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `category` TEXT, `last_message` TEXT, `model_binding` TEXT, `source` TEXT, `memory_enabled` INTEGER NOT NULL, `pinned_at` INTEGER, `edit_count` INTEGER NOT NULL, `thinking_override` TEXT, `folder_id` TEXT, PRIMARY KEY(`id`))");
            // Non-unique index on folder_id. validateSchema expects it under this exact name with
            // a single ASC column.
            db.k("CREATE INDEX IF NOT EXISTS `index_sessions_folder_id` ON `sessions` (`folder_id`)");
            // session_id references sessions with ON DELETE CASCADE, so deleting a session row
            // also deletes its messages once SQLite foreign key enforcement is on for the
            // connection.
            db.k("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `session_id` TEXT NOT NULL, `role` TEXT NOT NULL, `parts_json` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `token_usage` TEXT, `sort_order` INTEGER NOT NULL, `reasoning_content` TEXT, `stream_interrupt_count` INTEGER NOT NULL, `updated_at` INTEGER, `error_info` TEXT, `model_id` TEXT, `model_display_name` TEXT, `provider_type` TEXT, `provider_instance_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // Column order is session_id then sort_order. validateSchema lists both columns and
            // their ASC orders in that same order, so swapping them in only one place makes
            // validation fail.
            db.k("CREATE INDEX IF NOT EXISTS `index_messages_session_id_sort_order` ON `messages` (`session_id`, `sort_order`)");
            // Also cascades from sessions on delete. The message id columns here carry no foreign
            // key, so the schema does not tie them to rows in messages.
            db.k("CREATE TABLE IF NOT EXISTS `compact_markers` (`id` TEXT NOT NULL, `session_id` TEXT NOT NULL, `summary` TEXT NOT NULL, `first_kept_sort_order` INTEGER NOT NULL, `compacted_count` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `ui_boundary_sort_order` INTEGER, `boundary_message_id` TEXT, `first_kept_message_id` TEXT, `last_compacted_message_id` TEXT, `version` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // The first of two separate single-column indexes on compact_markers. validateSchema
            // expects both names in one set.
            db.k("CREATE INDEX IF NOT EXISTS `index_compact_markers_session_id` ON `compact_markers` (`session_id`)");
            // Indexed only; first_kept_message_id has no foreign key of its own.
            db.k("CREATE INDEX IF NOT EXISTS `index_compact_markers_first_kept_message_id` ON `compact_markers` (`first_kept_message_id`)");
            // source_session_id is a nullable TEXT with no foreign key or index, so deleting a
            // session leaves shortcut rows untouched.
            db.k("CREATE TABLE IF NOT EXISTS `webapp_shortcuts` (`id` TEXT NOT NULL, `html_path` TEXT NOT NULL, `path_scope` TEXT NOT NULL, `scope_context` TEXT, `title` TEXT NOT NULL, `icon_ref` TEXT NOT NULL, `icon_cache_path` TEXT, `created_at` INTEGER NOT NULL, `source_session_id` TEXT, PRIMARY KEY(`id`))");
            // The schema declares no link between folders and sessions. sessions.folder_id is only
            // indexed, not a foreign key to this table.
            db.k("CREATE TABLE IF NOT EXISTS `folders` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT, `color` TEXT, `origin` TEXT NOT NULL, `sort_index` INTEGER NOT NULL, `pinned_at` INTEGER, `description` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // The definition is held whole in definition_json as TEXT, and no table here declares
            // a foreign key to this one.
            db.k("CREATE TABLE IF NOT EXISTS `workflow_definitions` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `definition_json` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // Keyed on run_id. workflow_id is a plain required column with no foreign key, and
            // finished_at and error may be null.
            db.k("CREATE TABLE IF NOT EXISTS `workflow_runs` (`run_id` TEXT NOT NULL, `workflow_id` TEXT NOT NULL, `status` TEXT NOT NULL, `started_at` INTEGER NOT NULL, `finished_at` INTEGER, `error` TEXT, PRIMARY KEY(`run_id`))");
            // The primary key spans run_id and node_id, so one node_id can appear once per run.
            // validateSchema gives these two columns positions 1 and 2 in this order.
            db.k("CREATE TABLE IF NOT EXISTS `workflow_node_runs` (`run_id` TEXT NOT NULL, `node_id` TEXT NOT NULL, `status` TEXT NOT NULL, `started_at` INTEGER NOT NULL, `finished_at` INTEGER, `result_json` TEXT, `error` TEXT, PRIMARY KEY(`run_id`, `node_id`))");
            // Keyed by task_id and revision together, so each revision of a task is its own row,
            // and a second row with the same pair would violate the key.
            db.k("CREATE TABLE IF NOT EXISTS `task_checkpoints` (`task_id` TEXT NOT NULL, `revision` INTEGER NOT NULL, `status` TEXT NOT NULL, `state_json` TEXT NOT NULL, `last_safe_event` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `session_id` TEXT, `workflow_run_id` TEXT, `node_id` TEXT, PRIMARY KEY(`task_id`, `revision`))");
            // Created after all entity tables. It receives the single row written by the next
            // statement.
            db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE on id 42 overwrites that one row instead of failing on the primary
            // key, so rerunning createTables on a database that already has the row still
            // succeeds. The quoted string is stored exactly as written.
            db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b9a8947a0fd044c0c9e7e0c3a9f7bcf4')");
            break;
         }
         // Provider schema, reached for index 1 and for any other nonzero value.
         default: {
            // append_v1_suffix, use_responses_api, azure_mode and is_enabled are INTEGER NOT NULL
            // here, and validateSchema checks them as required INTEGER columns.
            db.k("CREATE TABLE IF NOT EXISTS `provider_instances` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `provider_type` TEXT NOT NULL, `credential_type` TEXT NOT NULL, `custom_base_url` TEXT, `append_v1_suffix` INTEGER NOT NULL, `use_responses_api` INTEGER NOT NULL, `azure_mode` INTEGER NOT NULL, `image_endpoint_mode` TEXT, `image_endpoint_resolved` TEXT, `custom_user_agent` TEXT, `is_enabled` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // Each entry references provider_instances with ON DELETE CASCADE, so deleting an
            // instance removes its model entries when foreign key enforcement is on.
            db.k("CREATE TABLE IF NOT EXISTS `provider_model_entries` (`id` TEXT NOT NULL, `provider_instance_id` TEXT NOT NULL, `base_model_json` TEXT NOT NULL, `overrides_json` TEXT, `is_custom` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `user_modified_at` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`provider_instance_id`) REFERENCES `provider_instances`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // Index on the foreign key column. validateSchema expects this exact name.
            db.k("CREATE INDEX IF NOT EXISTS `index_provider_model_entries_provider_instance_id` ON `provider_model_entries` (`provider_instance_id`)");
            // No foreign key and no index. member_entry_ids_json is plain TEXT, so nothing at the
            // schema level ties this table to provider_model_entries.
            db.k("CREATE TABLE IF NOT EXISTS `provider_model_groups` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `strategy` TEXT NOT NULL, `fallback_strategy` TEXT NOT NULL, `default_thinking_level` TEXT, `context_limit_tokens` INTEGER, `last_context_limit_tokens` INTEGER, `member_entry_ids_json` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // Composite key over kind and target_id. sort_order is an ordinary column outside the
            // key.
            db.k("CREATE TABLE IF NOT EXISTS `provider_agent_loop_ids` (`kind` TEXT NOT NULL, `target_id` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, PRIMARY KEY(`kind`, `target_id`))");
            // The backquotes keep key and value parsed as column names. value is the only nullable
            // column.
            db.k("CREATE TABLE IF NOT EXISTS `provider_config_meta` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
            // provider_instance_id is indexed but has no foreign key, unlike
            // provider_model_entries, so these rows are not removed by a cascade when their
            // instance is deleted.
            db.k("CREATE TABLE IF NOT EXISTS `provider_thinking_rules` (`id` TEXT NOT NULL, `provider_instance_id` TEXT NOT NULL, `label` TEXT NOT NULL, `scope_kind` TEXT NOT NULL, `scope_pattern` TEXT, `wire_format_json` TEXT, `reasoning_echo_json` TEXT, `sort_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // validateSchema expects this index by name as the table's only index.
            db.k("CREATE INDEX IF NOT EXISTS `index_provider_thinking_rules_provider_instance_id` ON `provider_thinking_rules` (`provider_instance_id`)");
            // Same single-row table as in the chat branch, created after the provider tables.
            db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Same overwrite-on-id-42 behaviour as the chat branch, with this branch's own string
            // stored unchanged.
            db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '728a7352098cf04bdd5ae4794493998a')");
         }
      }

   }

   // Compares each expected table against the one found in the database; stops at the first mismatch
   public final gH validateSchema(f10 db) {
      // Every path in case 0 ends in a return, so it never falls into the default branch even
      // though it has no break.
      switch (databaseIndex) {
         case 0: {
            // The capacity passed equals the number of columns put next, 14 here. It only sizes
            // the map and takes no part in the comparison.
            HashMap sessionsColumns = new HashMap(14);
            // Pattern for every v51 below: the column name appears as both the map key and the
            // first argument. Then come the SQL type, then true exactly where createTables says
            // NOT NULL, then 1 for the single key column id and 0 elsewhere, then null and 1.
            sessionsColumns.put("id", new v51("id", "TEXT", true, 1, null, 1));
            sessionsColumns.put("title", new v51("title", "TEXT", false, 0, null, 1));
            sessionsColumns.put("model_id", new v51("model_id", "TEXT", true, 0, null, 1));
            sessionsColumns.put("created_at", new v51("created_at", "INTEGER", true, 0, null, 1));
            sessionsColumns.put("updated_at", new v51("updated_at", "INTEGER", true, 0, null, 1));
            sessionsColumns.put("category", new v51("category", "TEXT", false, 0, null, 1));
            sessionsColumns.put("last_message", new v51("last_message", "TEXT", false, 0, null, 1));
            sessionsColumns.put("model_binding", new v51("model_binding", "TEXT", false, 0, null, 1));
            sessionsColumns.put("source", new v51("source", "TEXT", false, 0, null, 1));
            sessionsColumns.put("memory_enabled", new v51("memory_enabled", "INTEGER", true, 0, null, 1));
            sessionsColumns.put("pinned_at", new v51("pinned_at", "INTEGER", false, 0, null, 1));
            sessionsColumns.put("edit_count", new v51("edit_count", "INTEGER", true, 0, null, 1));
            sessionsColumns.put("thinking_override", new v51("thinking_override", "TEXT", false, 0, null, 1));
            sessionsColumns.put("folder_id", new v51("folder_id", "TEXT", false, 0, null, 1));
            // Empty because the CREATE statement for sessions declares no foreign keys.
            HashSet sessionsForeignKeys = new HashSet(0);
            HashSet sessionsIndices = new HashSet(1);
            // false lines up with the plain CREATE INDEX (not UNIQUE) in createTables, and the
            // single ASC pairs with the single column folder_id.
            sessionsIndices.add(new y51("index_sessions_folder_id", false, Arrays.asList("folder_id"), Arrays.asList("ASC")));
            // Takes the table name, then the column map, foreign key set and index set built just
            // above.
            z51 sessionsExpected = new z51("sessions", sessionsColumns, sessionsForeignKeys, sessionsIndices);
            // Obtained from db under the same table name, then compared with the expected value.
            z51 sessionsFound = z51.a(db, "sessions");
            String message;
            // A mismatch returns at once, so tables later in the chain are not examined. For
            // example, if sessions lacked folder_id, the result carries false and a message
            // beginning with sessions(, and messages is never compared.
            if (!sessionsExpected.equals(sessionsFound)) {
               // String concatenation calls toString on both values, so the message shows the
               // expected and found descriptions one after the other under their labels.
               message = "sessions(com.priviren.app.data.db.ChatSessionEntity).\n Expected:\n" + sessionsExpected + "\n Found:\n" + sessionsFound;
               return new gH(false, message);
            } else {
               // Reached only after sessions matched. The same steps repeat for messages with its
               // 15 columns.
               HashMap messagesColumns = new HashMap(15);
               messagesColumns.put("id", new v51("id", "TEXT", true, 1, null, 1));
               // session_id is required here, just as the foreign key column is NOT NULL in the
               // CREATE statement.
               messagesColumns.put("session_id", new v51("session_id", "TEXT", true, 0, null, 1));
               messagesColumns.put("role", new v51("role", "TEXT", true, 0, null, 1));
               messagesColumns.put("parts_json", new v51("parts_json", "TEXT", true, 0, null, 1));
               messagesColumns.put("created_at", new v51("created_at", "INTEGER", true, 0, null, 1));
               messagesColumns.put("token_usage", new v51("token_usage", "TEXT", false, 0, null, 1));
               messagesColumns.put("sort_order", new v51("sort_order", "INTEGER", true, 0, null, 1));
               messagesColumns.put("reasoning_content", new v51("reasoning_content", "TEXT", false, 0, null, 1));
               messagesColumns.put("stream_interrupt_count", new v51("stream_interrupt_count", "INTEGER", true, 0, null, 1));
               messagesColumns.put("updated_at", new v51("updated_at", "INTEGER", false, 0, null, 1));
               messagesColumns.put("error_info", new v51("error_info", "TEXT", false, 0, null, 1));
               messagesColumns.put("model_id", new v51("model_id", "TEXT", false, 0, null, 1));
               messagesColumns.put("model_display_name", new v51("model_display_name", "TEXT", false, 0, null, 1));
               messagesColumns.put("provider_type", new v51("provider_type", "TEXT", false, 0, null, 1));
               messagesColumns.put("provider_instance_id", new v51("provider_instance_id", "TEXT", false, 0, null, 1));
               HashSet messagesForeignKeys = new HashSet(1);
               // Arguments line up with the CREATE clause: referenced table sessions, CASCADE for
               // ON DELETE, NO ACTION for ON UPDATE, then the local column list and the referenced
               // column list, paired by position.
               messagesForeignKeys.add(new w51("sessions", "CASCADE", "NO ACTION", Arrays.asList("session_id"), Arrays.asList("id")));
               HashSet messagesIndices = new HashSet(1);
               // The column list and order list pair by position: session_id with the first ASC
               // and sort_order with the second.
               messagesIndices.add(new y51("index_messages_session_id_sort_order", false, Arrays.asList("session_id", "sort_order"), Arrays.asList("ASC", "ASC")));
               z51 messagesExpected = new z51("messages", messagesColumns, messagesForeignKeys, messagesIndices);
               z51 messagesFound = z51.a(db, "messages");
               if (!messagesExpected.equals(messagesFound)) {
                  message = "messages(com.priviren.app.data.db.MessageEntity).\n Expected:\n" + messagesExpected + "\n Found:\n" + messagesFound;
                  return new gH(false, message);
               } else {
                  // compact_markers has 11 columns, and version is a required INTEGER.
                  HashMap markersColumns = new HashMap(11);
                  markersColumns.put("id", new v51("id", "TEXT", true, 1, null, 1));
                  markersColumns.put("session_id", new v51("session_id", "TEXT", true, 0, null, 1));
                  markersColumns.put("summary", new v51("summary", "TEXT", true, 0, null, 1));
                  markersColumns.put("first_kept_sort_order", new v51("first_kept_sort_order", "INTEGER", true, 0, null, 1));
                  markersColumns.put("compacted_count", new v51("compacted_count", "INTEGER", true, 0, null, 1));
                  markersColumns.put("created_at", new v51("created_at", "INTEGER", true, 0, null, 1));
                  markersColumns.put("ui_boundary_sort_order", new v51("ui_boundary_sort_order", "INTEGER", false, 0, null, 1));
                  markersColumns.put("boundary_message_id", new v51("boundary_message_id", "TEXT", false, 0, null, 1));
                  markersColumns.put("first_kept_message_id", new v51("first_kept_message_id", "TEXT", false, 0, null, 1));
                  markersColumns.put("last_compacted_message_id", new v51("last_compacted_message_id", "TEXT", false, 0, null, 1));
                  markersColumns.put("version", new v51("version", "INTEGER", true, 0, null, 1));
                  HashSet markersForeignKeys = new HashSet(1);
                  // Same foreign key shape as messages, also cascading on delete from sessions.
                  markersForeignKeys.add(new w51("sessions", "CASCADE", "NO ACTION", Arrays.asList("session_id"), Arrays.asList("id")));
                  // Capacity 2 for the two indexes createTables builds on this table. A HashSet
                  // keeps no order, so the two adds may come in either sequence.
                  HashSet markersIndices = new HashSet(2);
                  markersIndices.add(new y51("index_compact_markers_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
                  markersIndices.add(new y51("index_compact_markers_first_kept_message_id", false, Arrays.asList("first_kept_message_id"), Arrays.asList("ASC")));
                  z51 markersExpected = new z51("compact_markers", markersColumns, markersForeignKeys, markersIndices);
                  z51 markersFound = z51.a(db, "compact_markers");
                  if (!markersExpected.equals(markersFound)) {
                     message = "compact_markers(com.priviren.app.data.db.CompactMarkerEntity).\n Expected:\n" + markersExpected + "\n Found:\n" + markersFound;
                     return new gH(false, message);
                  } else {
                     // webapp_shortcuts has no foreign keys and no indexes, so both sets below
                     // stay empty.
                     HashMap shortcutsColumns = new HashMap(9);
                     shortcutsColumns.put("id", new v51("id", "TEXT", true, 1, null, 1));
                     shortcutsColumns.put("html_path", new v51("html_path", "TEXT", true, 0, null, 1));
                     shortcutsColumns.put("path_scope", new v51("path_scope", "TEXT", true, 0, null, 1));
                     shortcutsColumns.put("scope_context", new v51("scope_context", "TEXT", false, 0, null, 1));
                     shortcutsColumns.put("title", new v51("title", "TEXT", true, 0, null, 1));
                     shortcutsColumns.put("icon_ref", new v51("icon_ref", "TEXT", true, 0, null, 1));
                     shortcutsColumns.put("icon_cache_path", new v51("icon_cache_path", "TEXT", false, 0, null, 1));
                     shortcutsColumns.put("created_at", new v51("created_at", "INTEGER", true, 0, null, 1));
                     shortcutsColumns.put("source_session_id", new v51("source_session_id", "TEXT", false, 0, null, 1));
                     HashSet shortcutsForeignKeys = new HashSet(0);
                     HashSet shortcutsIndices = new HashSet(0);
                     z51 shortcutsExpected = new z51("webapp_shortcuts", shortcutsColumns, shortcutsForeignKeys, shortcutsIndices);
                     z51 shortcutsFound = z51.a(db, "webapp_shortcuts");
                     if (!shortcutsExpected.equals(shortcutsFound)) {
                        message = "webapp_shortcuts(com.priviren.app.data.db.WebAppShortcutEntity).\n Expected:\n" + shortcutsExpected + "\n Found:\n" + shortcutsFound;
                        return new gH(false, message);
                     } else {
                        // folders has the ten columns of its CREATE statement, with no foreign
                        // keys and no indexes.
                        HashMap foldersColumns = new HashMap(10);
                        foldersColumns.put("id", new v51("id", "TEXT", true, 1, null, 1));
                        foldersColumns.put("name", new v51("name", "TEXT", true, 0, null, 1));
                        foldersColumns.put("icon", new v51("icon", "TEXT", false, 0, null, 1));
                        foldersColumns.put("color", new v51("color", "TEXT", false, 0, null, 1));
                        foldersColumns.put("origin", new v51("origin", "TEXT", true, 0, null, 1));
                        foldersColumns.put("sort_index", new v51("sort_index", "INTEGER", true, 0, null, 1));
                        foldersColumns.put("pinned_at", new v51("pinned_at", "INTEGER", false, 0, null, 1));
                        foldersColumns.put("description", new v51("description", "TEXT", false, 0, null, 1));
                        foldersColumns.put("created_at", new v51("created_at", "INTEGER", true, 0, null, 1));
                        foldersColumns.put("updated_at", new v51("updated_at", "INTEGER", true, 0, null, 1));
                        HashSet foldersForeignKeys = new HashSet(0);
                        HashSet foldersIndices = new HashSet(0);
                        z51 foldersExpected = new z51("folders", foldersColumns, foldersForeignKeys, foldersIndices);
                        z51 foldersFound = z51.a(db, "folders");
                        if (!foldersExpected.equals(foldersFound)) {
                           message = "folders(com.priviren.app.data.db.FolderEntity).\n Expected:\n" + foldersExpected + "\n Found:\n" + foldersFound;
                           return new gH(false, message);
                        } else {
                           // workflow_definitions has five columns, all required, with id as the
                           // sole key.
                           HashMap definitionsColumns = new HashMap(5);
                           definitionsColumns.put("id", new v51("id", "TEXT", true, 1, null, 1));
                           definitionsColumns.put("name", new v51("name", "TEXT", true, 0, null, 1));
                           definitionsColumns.put("definition_json", new v51("definition_json", "TEXT", true, 0, null, 1));
                           definitionsColumns.put("created_at", new v51("created_at", "INTEGER", true, 0, null, 1));
                           definitionsColumns.put("updated_at", new v51("updated_at", "INTEGER", true, 0, null, 1));
                           HashSet definitionsForeignKeys = new HashSet(0);
                           HashSet definitionsIndices = new HashSet(0);
                           z51 definitionsExpected = new z51("workflow_definitions", definitionsColumns, definitionsForeignKeys, definitionsIndices);
                           z51 definitionsFound = z51.a(db, "workflow_definitions");
                           if (!definitionsExpected.equals(definitionsFound)) {
                              message = "workflow_definitions(com.priviren.app.data.db.WorkflowDefinitionEntity).\n Expected:\n" + definitionsExpected + "\n Found:\n" + definitionsFound;
                              return new gH(false, message);
                           } else {
                              // workflow_runs is keyed on run_id alone, and finished_at and error
                              // are its nullable columns.
                              HashMap runsColumns = new HashMap(6);
                              runsColumns.put("run_id", new v51("run_id", "TEXT", true, 1, null, 1));
                              runsColumns.put("workflow_id", new v51("workflow_id", "TEXT", true, 0, null, 1));
                              runsColumns.put("status", new v51("status", "TEXT", true, 0, null, 1));
                              runsColumns.put("started_at", new v51("started_at", "INTEGER", true, 0, null, 1));
                              runsColumns.put("finished_at", new v51("finished_at", "INTEGER", false, 0, null, 1));
                              runsColumns.put("error", new v51("error", "TEXT", false, 0, null, 1));
                              HashSet runsForeignKeys = new HashSet(0);
                              HashSet runsIndices = new HashSet(0);
                              z51 runsExpected = new z51("workflow_runs", runsColumns, runsForeignKeys, runsIndices);
                              z51 runsFound = z51.a(db, "workflow_runs");
                              if (!runsExpected.equals(runsFound)) {
                                 message = "workflow_runs(com.priviren.app.data.db.WorkflowRunEntity).\n Expected:\n" + runsExpected + "\n Found:\n" + runsFound;
                                 return new gH(false, message);
                              } else {
                                 // workflow_node_runs has a two-column primary key.
                                 HashMap nodeRunsColumns = new HashMap(7);
                                 nodeRunsColumns.put("run_id", new v51("run_id", "TEXT", true, 1, null, 1));
                                 // Position 2 puts node_id after run_id, following PRIMARY
                                 // KEY(run_id, node_id). Swapping the positions would no longer
                                 // line up with the CREATE statement.
                                 nodeRunsColumns.put("node_id", new v51("node_id", "TEXT", true, 2, null, 1));
                                 nodeRunsColumns.put("status", new v51("status", "TEXT", true, 0, null, 1));
                                 nodeRunsColumns.put("started_at", new v51("started_at", "INTEGER", true, 0, null, 1));
                                 nodeRunsColumns.put("finished_at", new v51("finished_at", "INTEGER", false, 0, null, 1));
                                 nodeRunsColumns.put("result_json", new v51("result_json", "TEXT", false, 0, null, 1));
                                 nodeRunsColumns.put("error", new v51("error", "TEXT", false, 0, null, 1));
                                 HashSet nodeRunsForeignKeys = new HashSet(0);
                                 HashSet nodeRunsIndices = new HashSet(0);
                                 z51 nodeRunsExpected = new z51("workflow_node_runs", nodeRunsColumns, nodeRunsForeignKeys, nodeRunsIndices);
                                 z51 nodeRunsFound = z51.a(db, "workflow_node_runs");
                                 if (!nodeRunsExpected.equals(nodeRunsFound)) {
                                    message = "workflow_node_runs(com.priviren.app.data.db.WorkflowNodeRunEntity).\n Expected:\n" + nodeRunsExpected + "\n Found:\n" + nodeRunsFound;
                                    return new gH(false, message);
                                 } else {
                                    // task_checkpoints is the last table in the chat chain.
                                    HashMap checkpointsColumns = new HashMap(9);
                                    checkpointsColumns.put("task_id", new v51("task_id", "TEXT", true, 1, null, 1));
                                    // revision takes position 2 after task_id, following PRIMARY
                                    // KEY(task_id, revision).
                                    checkpointsColumns.put("revision", new v51("revision", "INTEGER", true, 2, null, 1));
                                    checkpointsColumns.put("status", new v51("status", "TEXT", true, 0, null, 1));
                                    checkpointsColumns.put("state_json", new v51("state_json", "TEXT", true, 0, null, 1));
                                    checkpointsColumns.put("last_safe_event", new v51("last_safe_event", "TEXT", true, 0, null, 1));
                                    checkpointsColumns.put("updated_at", new v51("updated_at", "INTEGER", true, 0, null, 1));
                                    checkpointsColumns.put("session_id", new v51("session_id", "TEXT", false, 0, null, 1));
                                    checkpointsColumns.put("workflow_run_id", new v51("workflow_run_id", "TEXT", false, 0, null, 1));
                                    checkpointsColumns.put("node_id", new v51("node_id", "TEXT", false, 0, null, 1));
                                    HashSet checkpointsForeignKeys = new HashSet(0);
                                    HashSet checkpointsIndices = new HashSet(0);
                                    z51 checkpointsExpected = new z51("task_checkpoints", checkpointsColumns, checkpointsForeignKeys, checkpointsIndices);
                                    z51 checkpointsFound = z51.a(db, "task_checkpoints");
                                    if (!checkpointsExpected.equals(checkpointsFound)) {
                                       message = "task_checkpoints(com.priviren.app.data.db.TaskCheckpointEntity).\n Expected:\n" + checkpointsExpected + "\n Found:\n" + checkpointsFound;
                                       return new gH(false, message);
                                    } else {
                                       // Reached only when all nine chat tables compared equal,
                                       // and no message is given. room_master_table is not among
                                       // the tables checked.
                                       return new gH(true, null);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         // Provider schema for any nonzero index. It checks six tables in the same order that
         // createTables creates them.
         default: {
            // The 14 columns of provider_instances, none of them linked or indexed.
            HashMap instancesColumns = new HashMap(14);
            instancesColumns.put("id", new v51("id", "TEXT", true, 1, null, 1));
            instancesColumns.put("label", new v51("label", "TEXT", true, 0, null, 1));
            instancesColumns.put("provider_type", new v51("provider_type", "TEXT", true, 0, null, 1));
            instancesColumns.put("credential_type", new v51("credential_type", "TEXT", true, 0, null, 1));
            instancesColumns.put("custom_base_url", new v51("custom_base_url", "TEXT", false, 0, null, 1));
            instancesColumns.put("append_v1_suffix", new v51("append_v1_suffix", "INTEGER", true, 0, null, 1));
            instancesColumns.put("use_responses_api", new v51("use_responses_api", "INTEGER", true, 0, null, 1));
            instancesColumns.put("azure_mode", new v51("azure_mode", "INTEGER", true, 0, null, 1));
            instancesColumns.put("image_endpoint_mode", new v51("image_endpoint_mode", "TEXT", false, 0, null, 1));
            instancesColumns.put("image_endpoint_resolved", new v51("image_endpoint_resolved", "TEXT", false, 0, null, 1));
            instancesColumns.put("custom_user_agent", new v51("custom_user_agent", "TEXT", false, 0, null, 1));
            instancesColumns.put("is_enabled", new v51("is_enabled", "INTEGER", true, 0, null, 1));
            instancesColumns.put("sort_order", new v51("sort_order", "INTEGER", true, 0, null, 1));
            instancesColumns.put("created_at", new v51("created_at", "INTEGER", true, 0, null, 1));
            HashSet instancesForeignKeys = new HashSet(0);
            HashSet instancesIndices = new HashSet(0);
            z51 instancesExpected = new z51("provider_instances", instancesColumns, instancesForeignKeys, instancesIndices);
            z51 instancesFound = z51.a(db, "provider_instances");
            // Declared again because each braced case block has its own scope, separate from the
            // chat branch's message.
            String message;
            if (!instancesExpected.equals(instancesFound)) {
               message = "provider_instances(com.priviren.app.data.db.ProviderInstanceEntity).\n Expected:\n" + instancesExpected + "\n Found:\n" + instancesFound;
               return new gH(false, message);
            } else {
               // provider_model_entries is the only provider table with a foreign key.
               HashMap entriesColumns = new HashMap(8);
               entriesColumns.put("id", new v51("id", "TEXT", true, 1, null, 1));
               entriesColumns.put("provider_instance_id", new v51("provider_instance_id", "TEXT", true, 0, null, 1));
               entriesColumns.put("base_model_json", new v51("base_model_json", "TEXT", true, 0, null, 1));
               entriesColumns.put("overrides_json", new v51("overrides_json", "TEXT", false, 0, null, 1));
               entriesColumns.put("is_custom", new v51("is_custom", "INTEGER", true, 0, null, 1));
               entriesColumns.put("is_hidden", new v51("is_hidden", "INTEGER", true, 0, null, 1));
               entriesColumns.put("sort_order", new v51("sort_order", "INTEGER", true, 0, null, 1));
               entriesColumns.put("user_modified_at", new v51("user_modified_at", "INTEGER", false, 0, null, 1));
               HashSet entriesForeignKeys = new HashSet(1);
               // Mirrors the CREATE clause: provider_instances as the referenced table, CASCADE on
               // delete, NO ACTION on update, and provider_instance_id mapped to id.
               entriesForeignKeys.add(new w51("provider_instances", "CASCADE", "NO ACTION", Arrays.asList("provider_instance_id"), Arrays.asList("id")));
               HashSet entriesIndices = new HashSet(1);
               entriesIndices.add(new y51("index_provider_model_entries_provider_instance_id", false, Arrays.asList("provider_instance_id"), Arrays.asList("ASC")));
               z51 entriesExpected = new z51("provider_model_entries", entriesColumns, entriesForeignKeys, entriesIndices);
               z51 entriesFound = z51.a(db, "provider_model_entries");
               if (!entriesExpected.equals(entriesFound)) {
                  message = "provider_model_entries(com.priviren.app.data.db.ProviderModelEntryEntity).\n Expected:\n" + entriesExpected + "\n Found:\n" + entriesFound;
                  return new gH(false, message);
               } else {
                  // provider_model_groups has no foreign key and no index. Its JSON and limit
                  // columns are plain TEXT and INTEGER.
                  HashMap groupsColumns = new HashMap(9);
                  groupsColumns.put("id", new v51("id", "TEXT", true, 1, null, 1));
                  groupsColumns.put("name", new v51("name", "TEXT", true, 0, null, 1));
                  groupsColumns.put("strategy", new v51("strategy", "TEXT", true, 0, null, 1));
                  groupsColumns.put("fallback_strategy", new v51("fallback_strategy", "TEXT", true, 0, null, 1));
                  groupsColumns.put("default_thinking_level", new v51("default_thinking_level", "TEXT", false, 0, null, 1));
                  groupsColumns.put("context_limit_tokens", new v51("context_limit_tokens", "INTEGER", false, 0, null, 1));
                  groupsColumns.put("last_context_limit_tokens", new v51("last_context_limit_tokens", "INTEGER", false, 0, null, 1));
                  groupsColumns.put("member_entry_ids_json", new v51("member_entry_ids_json", "TEXT", true, 0, null, 1));
                  groupsColumns.put("sort_order", new v51("sort_order", "INTEGER", true, 0, null, 1));
                  HashSet groupsForeignKeys = new HashSet(0);
                  HashSet groupsIndices = new HashSet(0);
                  z51 groupsExpected = new z51("provider_model_groups", groupsColumns, groupsForeignKeys, groupsIndices);
                  z51 groupsFound = z51.a(db, "provider_model_groups");
                  if (!groupsExpected.equals(groupsFound)) {
                     message = "provider_model_groups(com.priviren.app.data.db.ProviderModelGroupEntity).\n Expected:\n" + groupsExpected + "\n Found:\n" + groupsFound;
                     return new gH(false, message);
                  } else {
                     // provider_agent_loop_ids has three columns, two of which form the key.
                     HashMap loopIdsColumns = new HashMap(3);
                     loopIdsColumns.put("kind", new v51("kind", "TEXT", true, 1, null, 1));
                     // target_id takes position 2 after kind, following PRIMARY KEY(kind,
                     // target_id).
                     loopIdsColumns.put("target_id", new v51("target_id", "TEXT", true, 2, null, 1));
                     loopIdsColumns.put("sort_order", new v51("sort_order", "INTEGER", true, 0, null, 1));
                     HashSet loopIdsForeignKeys = new HashSet(0);
                     HashSet loopIdsIndices = new HashSet(0);
                     z51 loopIdsExpected = new z51("provider_agent_loop_ids", loopIdsColumns, loopIdsForeignKeys, loopIdsIndices);
                     z51 loopIdsFound = z51.a(db, "provider_agent_loop_ids");
                     if (!loopIdsExpected.equals(loopIdsFound)) {
                        message = "provider_agent_loop_ids(com.priviren.app.data.db.ProviderAgentLoopIdEntity).\n Expected:\n" + loopIdsExpected + "\n Found:\n" + loopIdsFound;
                        return new gH(false, message);
                     } else {
                        // provider_config_meta has two columns, and key is both the only required
                        // column and the primary key.
                        HashMap metaColumns = new HashMap(2);
                        metaColumns.put("key", new v51("key", "TEXT", true, 1, null, 1));
                        metaColumns.put("value", new v51("value", "TEXT", false, 0, null, 1));
                        HashSet metaForeignKeys = new HashSet(0);
                        HashSet metaIndices = new HashSet(0);
                        z51 metaExpected = new z51("provider_config_meta", metaColumns, metaForeignKeys, metaIndices);
                        // foundTable is reused for provider_thinking_rules below. Each message is
                        // built before the variable is reassigned, so it describes its own table.
                        z51 foundTable = z51.a(db, "provider_config_meta");
                        if (!metaExpected.equals(foundTable)) {
                           message = "provider_config_meta(com.priviren.app.data.db.ProviderConfigMetaEntity).\n Expected:\n" + metaExpected + "\n Found:\n" + foundTable;
                           return new gH(false, message);
                        } else {
                           // provider_thinking_rules has eight columns, and scope_pattern and the
                           // two JSON columns may be null.
                           HashMap rulesColumns = new HashMap(8);
                           rulesColumns.put("id", new v51("id", "TEXT", true, 1, null, 1));
                           rulesColumns.put("provider_instance_id", new v51("provider_instance_id", "TEXT", true, 0, null, 1));
                           rulesColumns.put("label", new v51("label", "TEXT", true, 0, null, 1));
                           rulesColumns.put("scope_kind", new v51("scope_kind", "TEXT", true, 0, null, 1));
                           rulesColumns.put("scope_pattern", new v51("scope_pattern", "TEXT", false, 0, null, 1));
                           rulesColumns.put("wire_format_json", new v51("wire_format_json", "TEXT", false, 0, null, 1));
                           rulesColumns.put("reasoning_echo_json", new v51("reasoning_echo_json", "TEXT", false, 0, null, 1));
                           rulesColumns.put("sort_order", new v51("sort_order", "INTEGER", true, 0, null, 1));
                           HashSet rulesForeignKeys = new HashSet(0);
                           // One index and no foreign keys, matching createTables, where
                           // provider_instance_id is only indexed.
                           HashSet rulesIndices = new HashSet(1);
                           rulesIndices.add(new y51("index_provider_thinking_rules_provider_instance_id", false, Arrays.asList("provider_instance_id"), Arrays.asList("ASC")));
                           z51 rulesExpected = new z51("provider_thinking_rules", rulesColumns, rulesForeignKeys, rulesIndices);
                           foundTable = z51.a(db, "provider_thinking_rules");
                           // A mismatch returns here. A match leaves the nested blocks and reaches
                           // the success return below.
                           if (!rulesExpected.equals(foundTable)) {
                              message = "provider_thinking_rules(com.priviren.app.data.db.ProviderThinkingRuleEntity).\n Expected:\n" + rulesExpected + "\n Found:\n" + foundTable;
                              return new gH(false, message);
                           }
                        }

                        // Reached only after all six provider tables compared equal. As in the
                        // chat branch, room_master_table is not checked.
                        return new gH(true, null);
                     }
                  }
               }
            }
         }
      }

   }
}
