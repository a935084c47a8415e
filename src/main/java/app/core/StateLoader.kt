/*
 * Loads the profile and then the settings on the IO dispatcher, one after the other. Each result
 * is written into its Compose state as soon as it arrives, so the profile shows before the
 * settings load starts.
 */
package app.core

import androidx.compose.runtime.MutableState

import android.content.Context
import kotlinx.coroutines.withContext

internal class StateLoader(private val profileState: MutableState<Any?>, private val settingsState: MutableState<Any?>, private val context: Context) {
    suspend fun load() {
        val profile = CoroutineLauncher.withContext(DispatcherHolder2.io, ProfileStateLoader(context)) as BudgetState
        profileState.value = profile
        val settings = CoroutineLauncher.withContext(DispatcherHolder2.io, ContextSuspendCall(context)) as UsageBreakdown
        settingsState.value = settings
    }
}
