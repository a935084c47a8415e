/*
 * Hands config to the settings store's sync and suspends until it returns.
 */
package app.core

class SyncTask(
    private val worker: SettingsStore,
    private val config: ProviderInstance
) {
    suspend fun run() {
        worker.sync(config)
    }
}
