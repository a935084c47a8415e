package app.core

import com.priviren.app.AetherApp

class AppStartCoroutine(private val app: AetherApp) {
    suspend fun run() {
        // Failures are swallowed; startup goes on either way.
        runCatching {
            // A failure in either the lookup or initialize is caught here.
            val startup = app.container.startupManager()
            startup.initialize()
        }
    }
}
