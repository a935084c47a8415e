/*
 * Room table with one checkpoint row per taskId; the status-plus-updatedAt index serves filtering
 * by status ordered by time, the other two serve lookups by session or workflow run, and the
 * companion holds a shared Json setup.
 */
package com.priviren.app.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

@Entity(
    tableName = "task_checkpoints",
    indices =
        [
            Index(value = ["status", "updatedAt"]),
            Index("sessionId"),
            Index("workflowRunId"),
        ],
)
data class TaskCheckpointEntity(
    @PrimaryKey val taskId: String,
    val revision: Long,
    val status: String,
    val stateJson: String,
    val lastSafeEvent: String,
    val updatedAt: Long,
    val sessionId: String? = null,
    val workflowRunId: String? = null,
    val nodeId: String? = null,
) {
    companion object {
        val json: Json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
        }

        /** The builder settings of [json] as a function (the lambda group ContentMapper calls it for kind 4). */
        @JvmStatic
        fun configureJson(builder: JsonBuilder): Any {
            builder.ignoreUnknownKeys = true
            builder.encodeDefaults = true
            return Unit
        }
    }
}
