package com.priviren.app.data.db

import androidx.room.Entity

/**
 * The outcome of executing one node within a run. [resultJson] holds a
 * serialized [NodeResult]; [status] is one of [STATUS_SUCCESS] / [STATUS_FAILED].
 */
@Entity(
    tableName = "workflow_node_runs",
    primaryKeys = ["runId", "nodeId"],
)
/**
 * Keyed by runId plus nodeId, so each run holds at most one row per node.
 */
data class WorkflowNodeRunEntity(
    val runId: String,
    val nodeId: String,
    val status: String,
    val startedAt: Long,
    val finishedAt: Long?,
    val resultJson: String?,
    val error: String?,
) {
    /**
     * These values are stored in [status] rows, so renaming them leaves existing rows unmatched.
     */
    companion object {
        const val STATUS_SUCCESS = "SUCCESS"
        const val STATUS_FAILED = "FAILED"
    }

}
