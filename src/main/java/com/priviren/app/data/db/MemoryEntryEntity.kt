package com.priviren.app.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A stored memory fact about an owner, one row per entry, carrying its own
 * kind and coarse provenance.
 */
@Entity(
    tableName = "memory_entry",
    indices = [Index(value = ["ownerScope", "ownerId", "kind", "section"])],
)
/**
 * The index leads with ownerScope and ownerId, so owner lookups, optionally narrowed by kind and
 * then section, can use it.
 */
data class MemoryEntryEntity(
    @PrimaryKey val id: String,
    val ownerScope: String,
    val ownerId: String,
    val kind: String,
    /** Buckets the fact onto a profile section. */
    val section: String? = null,
    val text: String,
    /** Coarse provenance of the fact. */
    val sourceKind: String,
    val sourceId: String? = null,
    val sourceTs: Long? = null,
    /** 1 = verified, 0 = provisional. */
    val verified: Int = 1,
    val createdAt: Long,
    val updatedAt: Long,
    val revision: Int = 1,
    /** Display order. */
    val sortKey: Long,
)
