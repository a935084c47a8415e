/*
 * Plain data record tying a session to a summary, sort-order positions and optional message ids;
 * nullable fields default to null, version to 1.
 */
package com.priviren.app.data.db

data class CompactMarkerEntity(
    val id: String,
    val sessionId: String,
    val summary: String,
    val firstKeptSortOrder: Int,
    val compactedCount: Int,
    val createdAt: Long,
    val uiBoundarySortOrder: Int? = null,
    val boundaryMessageId: String? = null,
    val firstKeptMessageId: String? = null,
    val lastCompactedMessageId: String? = null,
    val version: Int = 1
)
