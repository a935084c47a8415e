/*
 * Loads connectors through the app's connector loader and logs the counts on success, or logs a
 * warning on failure instead of rethrowing.
 */
package app.core

import android.util.Log
import com.priviren.app.AetherApp

suspend fun loadConnectors(app: AetherApp) {
    val result = runCatching { app.connectorLoader.value.loadConnectors() }
    result.onSuccess {
        Log.i(
            "AetherApp",
            "connectors loaded: registered=${it.registered.size} skipped=${it.skipped.size} " +
                "caches=${it.caches} grants=${it.grants}",
        )
    }
    result.onFailure { Log.w("AetherApp", "connector load failed: ${it.message}") }
}
