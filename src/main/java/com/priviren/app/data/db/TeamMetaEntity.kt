package com.priviren.app.data.db

/**
 * A tiny key/value store for team metadata, kept separate from [TeamMessageEntity].
 */
data class TeamMetaEntity(
    val key: String,
    val value: String,
)
