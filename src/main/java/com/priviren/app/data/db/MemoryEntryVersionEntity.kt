package com.priviren.app.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One immutable revision of a memory entry.

[entryId] is the entry this version belongs to. [sourceId] and [sourceTs] identify the source
the text came from, when known. [reason] is an optional note on why the revision was made. */
@Entity(tableName = "memory_entry_versions")
data class MemoryEntryVersionEntity(
    @PrimaryKey val id: String,
    val entryId: String,
    val ownerScope: String,
    val ownerId: String,
    val revision: Int,
    val text: String,
    val sourceKind: String,
    val sourceId: String? = null,
    val sourceTs: Long? = null,
    val actor: String,
    val reason: String? = null,
    val op: String,
    val createdAt: Long,
)
