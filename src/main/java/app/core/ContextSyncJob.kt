/*
 * Builds an ApkInfoLoader from the context, settings item and two state holders, and runs it
 * through CoroutineLauncher.runWithContext with DispatcherHolder.instance as context.
 */
package app.core

import androidx.compose.runtime.MutableState
import android.content.Context

internal class ContextSyncJob(
    private val context: Context,
    private val settings: FileItem,
    private val sourceState: MutableState<*>,
    private val targetState: MutableState<*>,
) {

    suspend fun run() {
        CoroutineLauncher.runWithContext(DispatcherHolder.instance) {
            ApkInfoLoader(context, settings, sourceState, targetState).run()
        }
    }
}
