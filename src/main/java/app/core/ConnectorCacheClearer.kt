package app.core

import com.priviren.app.data.db.ProviderDatabase_Impl

/**
 * Runs [DeleteRowCallable] for one connector id against the provider database.
 */
internal class ConnectorCacheClearer(private val db: SettingsStore, private val connectorId: String) {

    suspend fun run() {
        val dao = db.providerDao
        // The cast throws ClassCastException if the dao's database is not ProviderDatabase_Impl.
        RoomCalls.performSuspending(
            dao.database as ProviderDatabase_Impl,
            DeleteRowCallable(dao, connectorId, 1)
        )
    }
}
