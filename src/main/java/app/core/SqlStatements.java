/*
 * Supplies the SQL text for Room shared statements, one fixed statement per kind. The statements
 * are deletes and updates over team artifacts, bots, memories, rooms, members, messages, tasks,
 * write leases, files, usage budgets, the usage ledger and its gaps, period state, webapp
 * shortcuts and workflows. Room calls createQuery to compile the statement, and callers then bind
 * the ? placeholders in order. Kinds 0 to 28 each pick one statement, and any other value falls
 * through to the workflow_runs delete.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SqlStatements extends SharedSQLiteStatement {
    public final int kind;

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM team_artifact_versions WHERE room_id = ?";
            case 1:
                // Only rows whose status is 'applying' change, whatever value is bound.
                return "UPDATE team_artifact_versions SET status = ? WHERE status = 'applying'";
            case 2:
                return "DELETE FROM team_artifact_version_files WHERE version_id = ?";
            case 3:
                // Finds a room's version files through a subquery on versions. It must therefore
                // run before kind 0 deletes those versions, or the subquery finds nothing.
                return "DELETE FROM team_artifact_version_files WHERE version_id IN (SELECT id FROM team_artifact_versions WHERE room_id = ?)";
            case 4:
                return "DELETE FROM team_bots WHERE id = ?";
            case 5:
                return "DELETE FROM bot_memories WHERE bot_id = ?";
            case 6:
                return "DELETE FROM team_rooms WHERE id = ?";
            case 7:
                // Five placeholders in order: brief, brief_updated_by, brief_updated_at,
                // updated_at, then the room id.
                return "UPDATE team_rooms SET brief = ?, brief_updated_by = ?, brief_updated_at = ?, updated_at = ? WHERE id = ?";
            case 8:
                return "DELETE FROM team_members WHERE room_id = ?";
            case 9:
                return "DELETE FROM team_members WHERE room_id = ? AND bot_id = ?";
            case 10:
                return "DELETE FROM team_messages WHERE room_id = ?";
            case 11:
                return "DELETE FROM team_tasks WHERE room_id = ?";
            case 12:
                return "DELETE FROM team_write_leases WHERE room_id = ? AND target_key = ?";
            case 13:
                return "DELETE FROM team_write_leases WHERE task_id = ?";
            case 14:
                // The comparison is <=, so a lease that expires exactly at the bound time is
                // removed too.
                return "DELETE FROM team_write_leases WHERE expires_at <= ?";
            case 15:
                return "DELETE FROM team_files WHERE room_id = ? AND path = ?";
            case 16:
                return "DELETE FROM team_files WHERE room_id = ?";
            case 17:
                return "UPDATE usage_budgets SET soft_warned_period_key = ?, budget_version = ? WHERE scope = ? AND period = ?";
            case 18:
                return "DELETE FROM usage_budgets WHERE scope = ? AND period = ?";
            case 19:
                return "DELETE FROM usage_budgets WHERE scope = ?";
            case 20:
                // Seventeen SET values followed by invocation_id, eighteen placeholders in all.
                // The status = 'pending' guard makes a second settle of the same invocation change
                // no rows.
                return "UPDATE usage_ledger SET status = ?, settled_at = ?, input_tokens = ?, output_tokens = ?, cache_creation_tokens = ?, cache_read_tokens = ?, reasoning_tokens = ?, token_status = ?, price_status = ?, input_price_micros_per_mtok = ?, output_price_micros_per_mtok = ?, cache_read_price_micros_per_mtok = ?, cache_write_price_micros_per_mtok = ?, cost_micros = ?, price_overflow = ?, catalog_version = ?, price_key = ? WHERE invocation_id = ? AND status = 'pending'";
            case 21:
                // The first placeholder is settled_at and the second is the created_at cutoff.
                // Pending rows older than the cutoff become 'abandoned'.
                return "UPDATE usage_ledger SET status = 'abandoned', settled_at = ? WHERE status = 'pending' AND created_at < ?";
            case 22:
                // Five placeholders: a cutoff, then the start and end of two half-open ranges
                // whose rows are kept. With ranges [10, 20) and [30, 40) and a cutoff of 50, a row
                // created at 15 or 35 survives while one created at 25 is deleted. Pending rows
                // are never deleted.
                return "DELETE FROM usage_ledger WHERE created_at < ? AND (created_at < ? OR created_at >= ?) AND (created_at < ? OR created_at >= ?) AND status <> 'pending'";
            case 23:
                // Keeps the same two ranges as kind 22 but has no cutoff. Instead it removes the
                // oldest non-pending rows outside those ranges, up to the LIMIT bound last, five
                // placeholders in all.
                return "DELETE FROM usage_ledger WHERE invocation_id IN (SELECT invocation_id FROM usage_ledger WHERE (created_at < ? OR created_at >= ?) AND (created_at < ? OR created_at >= ?) AND status <> 'pending' ORDER BY created_at ASC LIMIT ?)";
            case 24:
                // Marks gaps that are still unresolved and were created at or before the second
                // bound value as resolved at the first.
                return "UPDATE usage_ledger_gaps SET resolved_at = ? WHERE resolved_at IS NULL AND created_at <= ?";
            case 25:
                return "DELETE FROM usage_period_state WHERE scope = ?";
            case 26:
                return "DELETE FROM webapp_shortcuts WHERE id = ?";
            case 27:
                return "DELETE FROM workflow_definitions WHERE id = ?";
            case 28:
                return "DELETE FROM workflow_node_runs WHERE run_id = ?";
            default:
                return "DELETE FROM workflow_runs WHERE run_id = ?";
        }
    }

    public SqlStatements(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }
}
