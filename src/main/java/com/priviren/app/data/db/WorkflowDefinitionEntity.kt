package com.priviren.app.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A saved workflow DAG. The whole [WorkflowDefinition] is stored as JSON.
 */
@Entity(tableName = "workflow_definitions")
data class WorkflowDefinitionEntity(
    @PrimaryKey val id: String,
    val name: String,
    val definitionJson: String,
    val createdAt: Long,
    val updatedAt: Long,
) {
    /**
     * Left empty so that extension functions can be declared on it and called through the class
     * name.
     */
    companion object
}
