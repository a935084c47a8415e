/*
 * Records one tool call's JSON result and status for a task step attempt.
 */
package com.priviren.app.data.db

data class TaskStepWriteEntity(
    val taskId: String,
    val stepId: String,
    val attempt: Int,
    val toolCallId: String,
    val resultJson: String,
    val status: String,
    val createdAt: Long
)
