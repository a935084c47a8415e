/*
 * Forwards all Density members to the wrapped density and adds a gate. reset locks a mutex, and
 * release or cancel sets its flag and unlocks it.
 */
package app.core

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

class DelegatingDensity(
    private val density: Density,
) : Density by density {
    private val mutex = Mutex(false)
    private var isReleased = false
    private var isCanceled = false
    fun cancel() {
        isCanceled = true
        if (mutex.isLocked) mutex.unlock(null)
    }
    fun release() {
        isReleased = true
        if (mutex.isLocked) mutex.unlock(null)
    }
    suspend fun reset() {
        mutex.lock(null)
        isReleased = false
        isCanceled = false
    }
    suspend fun tryAwaitRelease(): Boolean {
        // Waits for the mutex unless already settled, then reports true for release and false for
        // cancel.
        if (isReleased || isCanceled) return isReleased; mutex.lock(null); mutex.unlock(null); return isReleased
    }
}
