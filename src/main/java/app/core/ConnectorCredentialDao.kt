/*
 * Reads and writes connector_credentials by connector_id. Its three fields are set after
 * construction, and any call before all are assigned fails on the unset lateinit read.
 */
package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.ConnectorCredentialEntity

/** Encrypted credentials, one row per connector; built field by field in AppDatabase_Impl. */
class ConnectorCredentialDao {
    lateinit var database: AppDatabase_Impl
    lateinit var entityAdapter: AppEntityInsertAdapter
    lateinit var deleteAdapter: DeleteAdapter

    suspend fun upsert(credential: ConnectorCredentialEntity) = database.write { entityAdapter.insert(credential) }

    suspend fun get(connectorId: String): ConnectorCredentialEntity? =
        database.queryOne("SELECT * FROM connector_credentials WHERE connector_id = ?", connectorId)

    suspend fun delete(credential: ConnectorCredentialEntity): Int = database.write { deleteAdapter.handle(credential) }

    /**
     * findById and getCredential are plain aliases of get, as upsertCredential is of upsert, so a
     * change to get or upsert changes them too.
     */
    suspend fun findById(connectorId: String): ConnectorCredentialEntity? = get(connectorId)

    suspend fun getCredential(connectorId: String): ConnectorCredentialEntity? = get(connectorId)

    suspend fun upsertCredential(credential: ConnectorCredentialEntity) = upsert(credential)

    /**
     * Deletes by id with SQL, unlike delete, which passes the whole entity to deleteAdapter.
     */
    suspend fun deleteCredential(connectorId: String): Int =
        database.execute("DELETE FROM connector_credentials WHERE connector_id = ?", connectorId)
}
