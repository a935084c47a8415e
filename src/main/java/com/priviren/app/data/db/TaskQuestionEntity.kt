/*
 * Holds one question raised for a task, optionally tied to a step, with a nullable answer and
 * answer time.
 */
package com.priviren.app.data.db

data class TaskQuestionEntity(
    val taskId: String,
    val questionId: String,
    val stepId: String?,
    val payload: String,
    val status: String,
    val answer: String?,
    val createdAt: Long,
    val answeredAt: Long?
)
