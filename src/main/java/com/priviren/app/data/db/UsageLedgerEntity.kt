/*
 * Declares the Room table usage_ledger, holding one row per model invocation keyed by
 * invocation_id. Columns record where the call came from (room, task, bot, session, message),
 * which provider and model served it, its token counts, its unit prices in micros per million
 * tokens, and its cost totals. Secondary indices support time-ordered lookups across all rows, or
 * within a single room or session.
 */
package com.priviren.app.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Ledger row for one model invocation, with its token counts, unit prices and computed cost.
 */
@Entity(
    tableName = "usage_ledger",
    indices = [
        Index(value = ["created_at"]),
        Index(value = ["room_id", "created_at"]),
        Index(value = ["session_id", "created_at"]),
    ],
)
/**
 * Because invocation_id is the primary key, a second row with an existing id conflicts with the
 * first, and the insert's conflict strategy decides the outcome. Each composite index leads with
 * room_id or session_id, then created_at, so a query that filters one room or session and ranges
 * or sorts by time can use it. Unit prices are nullable Ints, while costMicros and estimatedMicros
 * are Longs, and estimatedMicros defaults to 0. priceOverflow is stored as an Int that defaults to
 * 0.
 */
data class UsageLedgerEntity(
    @PrimaryKey
    @ColumnInfo(name = "invocation_id")
    val invocationId: String,
    @ColumnInfo(name = "created_at")
    val createdAt: Long,
    @ColumnInfo(name = "settled_at")
    val settledAt: Long? = null,
    val status: String,
    val source: String,
    @ColumnInfo(name = "room_id")
    val roomId: String? = null,
    @ColumnInfo(name = "room_name")
    val roomName: String? = null,
    @ColumnInfo(name = "task_id")
    val taskId: String? = null,
    @ColumnInfo(name = "bot_id")
    val botId: String? = null,
    @ColumnInfo(name = "session_id")
    val sessionId: String? = null,
    @ColumnInfo(name = "message_id")
    val messageId: String? = null,
    @ColumnInfo(name = "provider_instance_id")
    val providerInstanceId: String? = null,
    @ColumnInfo(name = "provider_type")
    val providerType: String? = null,
    @ColumnInfo(name = "model_id")
    val modelId: String,
    @ColumnInfo(name = "model_display_name")
    val modelDisplayName: String,
    @ColumnInfo(name = "price_key")
    val priceKey: String? = null,
    @ColumnInfo(name = "catalog_version")
    val catalogVersion: String? = null,
    @ColumnInfo(name = "input_tokens")
    val inputTokens: Int,
    @ColumnInfo(name = "output_tokens")
    val outputTokens: Int,
    @ColumnInfo(name = "cache_creation_tokens")
    val cacheCreationTokens: Int,
    @ColumnInfo(name = "cache_read_tokens")
    val cacheReadTokens: Int,
    @ColumnInfo(name = "reasoning_tokens")
    val reasoningTokens: Int? = null,
    @ColumnInfo(name = "token_status")
    val tokenStatus: String,
    @ColumnInfo(name = "price_status")
    val priceStatus: String,
    @ColumnInfo(name = "input_price_micros_per_m_tok")
    val inputPriceMicrosPerMTok: Int? = null,
    @ColumnInfo(name = "output_price_micros_per_m_tok")
    val outputPriceMicrosPerMTok: Int? = null,
    @ColumnInfo(name = "cache_read_price_micros_per_m_tok")
    val cacheReadPriceMicrosPerMTok: Int? = null,
    @ColumnInfo(name = "cache_write_price_micros_per_m_tok")
    val cacheWritePriceMicrosPerMTok: Int? = null,
    @ColumnInfo(name = "cost_micros")
    val costMicros: Long,
    @ColumnInfo(name = "estimated_micros")
    val estimatedMicros: Long = 0,
    @ColumnInfo(name = "price_overflow")
    val priceOverflow: Int = 0,
)
