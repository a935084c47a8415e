/*
 * Records a write lease on a room's target key, held by a task until expiresAt.
 */
package com.priviren.app.data.db

data class TeamWriteLeaseEntity(
    val roomId: String,
    val targetKey: String,
    val taskId: String,
    val holderSessionId: String? = null,
    val acquiredAt: Long = 0L,
    val expiresAt: Long,
    val createdAt: Long,
    val updatedAt: Long,
)
