/*
 * Room schema migration in which one class covers every upgrade step: each instance carries a step
 * index in version, and migrate runs the SQL for that step against the open database. Steps 0
 * through 8 add columns, tables or indexes, and step 4 also moves rows between tables. Any other
 * index runs the default step, which adds the ris columns to provider_instances. Room matches a
 * migration to an upgrade by its old and new schema numbers, so each step index must be paired
 * with the right numbers where instances are created.
 */
package app.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ChatDatabaseMigration extends Migration {
    /**
     * Selects the SQL step that migrate runs; it is separate from the oldVersion and newVersion
     * handed to Migration.
     */
    public final int version;

    public ChatDatabaseMigration(int oldVersion, int newVersion, int version) {
        super(oldVersion, newVersion);

        this.version = version;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // In SQLite, ALTER TABLE ADD COLUMN fails if the column already exists, so each
        // column-adding step must run only once per database; the CREATE statements use IF NOT
        // EXISTS and tolerate a repeat.
        switch (version) {
            case 0:
                db.execSQL("ALTER TABLE compact_markers ADD COLUMN first_kept_message_id TEXT");
                db.execSQL("ALTER TABLE compact_markers ADD COLUMN last_compacted_message_id TEXT");
                // The index lets lookups by first_kept_message_id avoid a full scan of
                // compact_markers.
                db.execSQL("CREATE INDEX IF NOT EXISTS index_compact_markers_first_kept_message_id ON compact_markers(first_kept_message_id)");
                break;
            case 1:
                db.execSQL("ALTER TABLE sessions ADD COLUMN thinking_override TEXT");
                break;
            case 2:
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS pwa_shortcuts (\n"
                                + "    id TEXT NOT NULL PRIMARY KEY,\n"
                                + "    html_path TEXT NOT NULL,\n"
                                + "    path_scope TEXT NOT NULL,\n"
                                + "    scope_context TEXT,\n"
                                + "    title TEXT NOT NULL,\n"
                                + "    icon_ref TEXT NOT NULL,\n"
                                + "    icon_cache_path TEXT,\n"
                                + "    created_at INTEGER NOT NULL,\n"
                                + "    source_session_id TEXT\n"
                                + ")");
                break;
            case 3:
                // SQLite rejects adding a NOT NULL column without a default, so DEFAULT 1 is
                // required; it also gives every existing marker the value 1.
                db.execSQL("ALTER TABLE compact_markers ADD COLUMN version INTEGER NOT NULL DEFAULT 1");
                break;
            case 4:
                // Moves shortcuts by creating the new table with the same columns, copying every
                // row, then dropping the old table; the drop must come last or the rows would be
                // gone before the copy.
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS webapp_shortcuts (\n"
                                + "    id TEXT NOT NULL PRIMARY KEY,\n"
                                + "    html_path TEXT NOT NULL,\n"
                                + "    path_scope TEXT NOT NULL,\n"
                                + "    scope_context TEXT,\n"
                                + "    title TEXT NOT NULL,\n"
                                + "    icon_ref TEXT NOT NULL,\n"
                                + "    icon_cache_path TEXT,\n"
                                + "    created_at INTEGER NOT NULL,\n"
                                + "    source_session_id TEXT\n"
                                + ")");
                // Both column lists are in the same order, so each value lands in its same-named
                // column.
                db.execSQL(
                        "INSERT INTO webapp_shortcuts (\n"
                                + "    id, html_path, path_scope, scope_context, title,\n"
                                + "    icon_ref, icon_cache_path, created_at, source_session_id\n"
                                + ")\n"
                                + "SELECT\n"
                                + "    id, html_path, path_scope, scope_context, title,\n"
                                + "    icon_ref, icon_cache_path, created_at, source_session_id\n"
                                + "FROM pwa_shortcuts");
                db.execSQL("DROP TABLE IF EXISTS pwa_shortcuts");
                break;
            case 5:
                db.execSQL("ALTER TABLE messages ADD COLUMN error_info TEXT");
                break;
            case 6:
                // Existing providers get 0 in azure_mode through the default.
                db.execSQL("ALTER TABLE provider_instances ADD COLUMN azure_mode INTEGER NOT NULL DEFAULT 0");
                break;
            case 7:
                db.execSQL("ALTER TABLE provider_instances ADD COLUMN image_endpoint_mode TEXT");
                db.execSQL("ALTER TABLE provider_instances ADD COLUMN image_endpoint_resolved TEXT");
                break;
            case 8:
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS provider_thinking_rules (\n"
                                + "    id TEXT NOT NULL PRIMARY KEY,\n"
                                + "    provider_instance_id TEXT NOT NULL,\n"
                                + "    label TEXT NOT NULL,\n"
                                + "    scope_kind TEXT NOT NULL,\n"
                                + "    scope_pattern TEXT,\n"
                                + "    wire_format_json TEXT,\n"
                                + "    reasoning_echo_json TEXT,\n"
                                + "    sort_order INTEGER NOT NULL DEFAULT 0\n"
                                + ")");
                // Lets queries that filter rules by provider_instance_id use an index.
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_provider_thinking_rules_provider_instance_id " +
                        "ON provider_thinking_rules(provider_instance_id)");
                break;
            // Any step index other than 0 to 8, including a negative one, reaches this branch.
            default:
                // Existing rows get 0 for ris_enabled and NULL for ris_public_keys.
                db.execSQL("ALTER TABLE provider_instances ADD COLUMN ris_enabled INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE provider_instances ADD COLUMN ris_public_keys TEXT");
                break;
        }
    }
}
