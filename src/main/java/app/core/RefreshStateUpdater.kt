/*
 * Runs refreshOAuth for key on the IO dispatcher, then stores its result in stateHolder back on
 * the caller's context.
 */
package app.core

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshStateUpdater(private val repository: SettingsStore, private val key: String, private val stateHolder: MutableState<Any?>) {

    suspend fun run() {
        val refreshTime = withContext(Dispatchers.IO) {
            repository.refreshOAuth(key)
        }
        stateHolder.value = refreshTime
    }
}
