package com.priviren.app.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One reflection run.

[steps] counts the steps the run used. [proposalsJson] holds the run's proposals and
[appliedJson] the writes it applied. [beforeSnapshot] holds the state before the run.
[truncated] flags a run that was cut short. [transcriptRef] names the run's transcript, when present. */
@Entity(tableName = "memory_reflections")
data class MemoryReflectionEntity(
    @PrimaryKey val id: String,
    val botId: String,
    val trigger: String,
    val sessionId: String? = null,
    val transcriptRef: String? = null,
    val steps: Int = 0,
    val proposalsJson: String? = null,
    val appliedJson: String? = null,
    val beforeSnapshot: String? = null,
    val status: String,
    val reason: String? = null,
    val tokensIn: Int = 0,
    val tokensOut: Int = 0,
    val truncated: Int = 0,
    val createdAt: Long,
    val finishedAt: Long? = null,
)
