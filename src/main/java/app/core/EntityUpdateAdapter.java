/*
 * Supplies Room with the SQL text and parameter binding for one of five write statements, chosen
 * once by the kind passed to the constructor. Room's adapter prepares its statement from
 * createQuery and calls bind for each entity, so both methods must branch on kind the same way.
 * The indexes bound in bind must also follow the order of the ? placeholders in the matching SQL.
 * Kinds 0, 2 and 3 update compact markers, web-app shortcuts and workflow definitions, kind 1
 * deletes a shortcut by id, and any other kind updates workflow runs.
 */
package app.core;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.priviren.app.data.db.CompactMarkerEntity;
import com.priviren.app.data.db.WebAppShortcutEntity;
import com.priviren.app.data.db.WorkflowDefinitionEntity;
import com.priviren.app.data.db.WorkflowRunEntity;

public final class EntityUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed at construction. Any value outside 0 to 3 selects the workflow_runs statement in both
     * methods.
     */
    public final int kind;

    public EntityUpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE OR ABORT `compact_markers` SET `id` = ?,`session_id` = ?,`summary` = ?,`first_kept_sort_order` = ?,`compacted_count` = ?,`created_at` = ?,`ui_boundary_sort_order` = ?,`boundary_message_id` = ?,`first_kept_message_id` = ?,`last_compacted_message_id` = ?,`version` = ? WHERE `id` = ?";
            case 1:
                return "DELETE FROM `webapp_shortcuts` WHERE `id` = ?";
            case 2:
                return "UPDATE OR ABORT `webapp_shortcuts` SET `id` = ?,`html_path` = ?,`path_scope` = ?,`scope_context` = ?,`title` = ?,`icon_ref` = ?,`icon_cache_path` = ?,`created_at` = ?,`source_session_id` = ? WHERE `id` = ?";
            case 3:
                return "UPDATE OR ABORT `workflow_definitions` SET `id` = ?,`name` = ?,`definition_json` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `workflow_runs` SET `run_id` = ?,`workflow_id` = ?,`status` = ?,`started_at` = ?,`finished_at` = ?,`error` = ? WHERE `run_id` = ?";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement sqlStatementWrapper, Object obj) {
        switch (this.kind) {
            case 0:
                // Eleven SET values come first, then id again at 12 for the WHERE clause. For
                // example, a marker with id "m" binds "m" at both 1 and 12, so the update targets
                // that marker's existing row.
                CompactMarkerEntity compactMarkerEntity = (CompactMarkerEntity) obj;
                sqlStatementWrapper.bindString(1, compactMarkerEntity.getId());
                sqlStatementWrapper.bindString(2, compactMarkerEntity.getSessionId());
                sqlStatementWrapper.bindString(3, compactMarkerEntity.getSummary());
                sqlStatementWrapper.bindLong(4, compactMarkerEntity.getFirstKeptSortOrder());
                sqlStatementWrapper.bindLong(5, compactMarkerEntity.getCompactedCount());
                sqlStatementWrapper.bindLong(6, compactMarkerEntity.getCreatedAt());
                // Nullable columns get bindNull when the getter returns null. The boxed sort order
                // is unboxed with intValue and widened for bindLong.
                if (compactMarkerEntity.getUiBoundarySortOrder() == null) {
                    sqlStatementWrapper.bindNull(7);
                } else {
                    sqlStatementWrapper.bindLong(7, compactMarkerEntity.getUiBoundarySortOrder().intValue());
                }
                if (compactMarkerEntity.getBoundaryMessageId() == null) {
                    sqlStatementWrapper.bindNull(8);
                } else {
                    sqlStatementWrapper.bindString(8, compactMarkerEntity.getBoundaryMessageId());
                }
                if (compactMarkerEntity.getFirstKeptMessageId() == null) {
                    sqlStatementWrapper.bindNull(9);
                } else {
                    sqlStatementWrapper.bindString(9, compactMarkerEntity.getFirstKeptMessageId());
                }
                if (compactMarkerEntity.getLastCompactedMessageId() == null) {
                    sqlStatementWrapper.bindNull(10);
                } else {
                    sqlStatementWrapper.bindString(10, compactMarkerEntity.getLastCompactedMessageId());
                }
                sqlStatementWrapper.bindLong(11, compactMarkerEntity.getVersion());
                sqlStatementWrapper.bindString(12, compactMarkerEntity.getId());
                break;
            case 1:
                // The DELETE has a single placeholder, so only the id is bound.
                sqlStatementWrapper.bindString(1, ((WebAppShortcutEntity) obj).getId());
                break;
            case 2:
                // Nine SET columns, then id again for the WHERE clause.
                WebAppShortcutEntity shortcutEntity = (WebAppShortcutEntity) obj;
                sqlStatementWrapper.bindString(1, shortcutEntity.getId());
                sqlStatementWrapper.bindString(2, shortcutEntity.getHtmlPath());
                sqlStatementWrapper.bindString(3, shortcutEntity.getPathScope());
                if (shortcutEntity.getScopeContext() == null) {
                    sqlStatementWrapper.bindNull(4);
                } else {
                    sqlStatementWrapper.bindString(4, shortcutEntity.getScopeContext());
                }
                sqlStatementWrapper.bindString(5, shortcutEntity.getTitle());
                sqlStatementWrapper.bindString(6, shortcutEntity.getIconRef());
                if (shortcutEntity.getIconCachePath() == null) {
                    sqlStatementWrapper.bindNull(7);
                } else {
                    sqlStatementWrapper.bindString(7, shortcutEntity.getIconCachePath());
                }
                sqlStatementWrapper.bindLong(8, shortcutEntity.getCreatedAt());
                if (shortcutEntity.getSourceSessionId() == null) {
                    sqlStatementWrapper.bindNull(9);
                } else {
                    sqlStatementWrapper.bindString(9, shortcutEntity.getSourceSessionId());
                }
                sqlStatementWrapper.bindString(10, shortcutEntity.getId());
                break;
            case 3:
                // Five SET values, then id again at 6 for the WHERE clause.
                WorkflowDefinitionEntity definitionEntity = (WorkflowDefinitionEntity) obj;
                sqlStatementWrapper.bindString(1, definitionEntity.getId());
                sqlStatementWrapper.bindString(2, definitionEntity.getName());
                sqlStatementWrapper.bindString(3, definitionEntity.getDefinitionJson());
                sqlStatementWrapper.bindLong(4, definitionEntity.getCreatedAt());
                sqlStatementWrapper.bindLong(5, definitionEntity.getUpdatedAt());
                sqlStatementWrapper.bindString(6, definitionEntity.getId());
                break;
            default:
                // Reached for any kind other than 0 to 3. The run id is both the first SET value
                // and, at index 7, the WHERE key.
                WorkflowRunEntity workflowRunEntity = (WorkflowRunEntity) obj;
                sqlStatementWrapper.bindString(1, workflowRunEntity.getRunId());
                sqlStatementWrapper.bindString(2, workflowRunEntity.getWorkflowId());
                sqlStatementWrapper.bindString(3, workflowRunEntity.getStatus());
                sqlStatementWrapper.bindLong(4, workflowRunEntity.getStartedAt());
                // The finished time and the error are nullable and are bound as SQL NULL when
                // absent.
                if (workflowRunEntity.getFinishedAt() == null) {
                    sqlStatementWrapper.bindNull(5);
                } else {
                    sqlStatementWrapper.bindLong(5, workflowRunEntity.getFinishedAt());
                }
                if (workflowRunEntity.getError() == null) {
                    sqlStatementWrapper.bindNull(6);
                } else {
                    sqlStatementWrapper.bindString(6, workflowRunEntity.getError());
                }
                sqlStatementWrapper.bindString(7, workflowRunEntity.getRunId());
                break;
        }
    }
}
