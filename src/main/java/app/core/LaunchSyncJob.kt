/*
 * Coroutine body that runs checkProviderHealth with the held context, settings, config, both
 * states and owner. The extra constructor takes a trailing continuation and drops it, so both
 * forms build the same job.
 */
package app.core

import androidx.compose.runtime.MutableState

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class LaunchSyncJob(
    val owner: ProviderInstance,
    val context: Context,
    val settings: SettingsStore,
    val config: ProviderHealthKeys,
    val statusState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    /** The form its Java caller builds (ActionRunner4 variant 7), with the compiled lambda's trailing continuation. */
    constructor(owner: ProviderInstance, context: Context, settings: SettingsStore, config: ProviderHealthKeys, statusState: MutableState<Any?>, errorState: MutableState<Any?>,
        continuation: kotlin.coroutines.Continuation<*>?) : this(owner, context, settings, config, statusState, errorState)

    override suspend fun invoke(scope: CoroutineScope) {
        // Owner is the last argument here, although the constructor takes it first.
        checkProviderHealth(context, settings, config, statusState, errorState, owner)
    }
}
