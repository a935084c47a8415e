/*
 * Runs StartupTask with the app and settings and returns its result.
 */
package app.core

import com.priviren.app.AetherApp

class AppCheckRunner(
    private val app: AetherApp,
    private val settings: ScheduledTask
) {
    suspend fun run(): Any? = StartupTask.run(app, settings)
}
