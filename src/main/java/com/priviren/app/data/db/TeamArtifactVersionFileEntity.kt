/*
 * Defines a Room table of per-path file changes; the versionId and path key allows each path only
 * once per versionId, with optional before and after hash and size.
 */
package com.priviren.app.data.db

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "team_artifact_version_files",
    primaryKeys = ["versionId", "path"],
    indices = [Index(value = ["versionId"])],
)
data class TeamArtifactVersionFileEntity(
    val versionId: String,
    val path: String,
    val change: String,
    val beforeSha: String? = null,
    val beforeSize: Long? = null,
    val afterSha: String? = null,
    val afterSize: Long? = null,
)
