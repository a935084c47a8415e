/*
 * Room deletion adapter: createQuery supplies the DELETE statement, and bind fills its one
 * placeholder with the entity's connector id, removing matching connector_credentials rows.
 */
package app.core

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.priviren.app.data.db.ConnectorCredentialEntity

/** Deletes a connector's credential row by its key (kind 29 in AppDatabase_Impl). */
class DeleteAdapter(database: RoomDatabase, @JvmField val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {
    override fun createQuery(): String = "DELETE FROM `connector_credentials` WHERE `connector_id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        // Casts to ConnectorCredentialEntity, so any other entity type fails here.
        bindArgs(statement, (entity as ConnectorCredentialEntity).connectorId)
    }
}
