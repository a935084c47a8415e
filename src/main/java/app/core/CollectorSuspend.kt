/*
 * Clears the coordinator's session for the request's id, passing an Approved outcome that carries
 * the listener list.
 */
package app.core

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope

internal class CollectorSuspend(private val request: ConfirmDialogParams, private val listener: PersistentList<Any?>) {
    suspend fun run(scope: CoroutineScope) {
        SessionCoordinator.instance.clearSession(request.id, Approved(listener))
    }
}
