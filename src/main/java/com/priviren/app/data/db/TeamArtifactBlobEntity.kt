package com.priviren.app.data.db

/** One stored body per (room, sha256), with a reference count. */
data class TeamArtifactBlobEntity(
    val roomId: String,
    val sha256: String,
    val encoding: String,
    val bytes: Long,
    val storedBytes: Long,
    val refs: Int,
    val createdAt: Long,
)
