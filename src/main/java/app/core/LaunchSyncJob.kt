package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class LaunchSyncJob(
    val owner: ProviderInstance,
    val context: Context,
    val settings: SettingsStore,
    val config: ProviderHealthKeys,
    val statusState: NG0,
    val errorState: NG0,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only forwards its fields, with owner passed last after both states.
        checkProviderHealth(context, settings, config, statusState, errorState, owner)
    }
}
