/*
 * Runs InstanceIdCoroutine on the IO dispatcher, then adds one to the shared counter state from
 * the caller's context.
 */
package app.core

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadAndSetJob(
    private val store: SettingsStore,
    private val instance: ProviderInstance,
    private val instanceId: String,
    private val counter: MutableState<Any?>,
) : Function2 {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            InstanceIdCoroutine(store, instance, instanceId).run()
        }
        // Runs only after the IO work has finished.
        IntStates.increment(counter.value as Number, 1, counter)
    }
}
