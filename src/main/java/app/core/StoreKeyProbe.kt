package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a manual probe for [key], notifying [ds] on the main thread before it starts
 * and after it ends, whether it succeeds or fails.
 */
fun storeKeyProbe(ds: ConfigStoreDs, key: String): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.Main) {
        ds.onProbeStarted(key)
    }
    try {
        ds.probe(key, "manual")
    } finally {
        // Runs also when probe throws, so onProbeFinished follows every completed onProbeStarted.
        withContext(Dispatchers.Main) {
            ds.onProbeFinished(key)
        }
    }
}
