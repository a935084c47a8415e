package com.priviren.app.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A single workflow run: one row per execution attempt. */
@Entity(tableName = "workflow_runs")
data class WorkflowRunEntity(
    @PrimaryKey val runId: String,
    val workflowId: String,
    /** RUNNING · SUCCESS · FAILED · CANCELLED. */
    val status: String,
    val startedAt: Long,
    val finishedAt: Long?,
    val error: String?,
) {
    /**
     * These strings are what the status column stores; a renamed value no longer matches rows
     * already written.
     */
    companion object {
        const val STATUS_RUNNING = "RUNNING"
        const val STATUS_SUCCESS = "SUCCESS"
        const val STATUS_FAILED = "FAILED"
        const val STATUS_CANCELLED = "CANCELLED"
    }
}
