/*
 * Hands StartupWork for the application and name to CoroutineLauncher.runWithContext with
 * DispatcherHolder.instance as context.
 */
package app.core

import android.app.Application

internal class AppStartupJob(
    private val app: Application,
    private val name: String,
) {

    suspend fun run() {
        CoroutineLauncher.runWithContext(DispatcherHolder.instance) { StartupWork(app, name).run() }
    }
}
