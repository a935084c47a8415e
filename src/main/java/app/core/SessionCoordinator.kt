/*
 * Matches approval requests to the coroutines awaiting them, one per key. awaitSession suspends
 * the caller, stores its continuation under the request's key and hands the request to onSignedIn
 * on the main-thread scope. clearSession later resumes that continuation with the result.
 * Bookkeeping in clearSession runs under sessionMutex, while the callbacks and the resume happen
 * after unlocking.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.ArrayDeque

object SessionCoordinator {

    val activeKeys = java.util.HashSet<String>()
    val currentSession = MutableStateFlow<ConfirmDialogParams?>(null)
    val sessionState = currentSession.asStateFlow()
    val pendingQueue = ArrayDeque<QueuedRequest2>()
    private val sessionMutex = Mutex()
    // continuations waiting for their session, by key
    private val jobsByKey = java.util.HashMap<String, Any>()
    private val cancelJobsByKey = java.util.HashMap<String, Any>()
    private val scope = CoroutineScope(
        AppUtils3.createEmptyState() + Dispatchers.Main.immediate
    )
    @Volatile
    var onSignedIn: ((ConfirmDialogParams) -> Unit)? = null
    @Volatile
    var onSignedOut: ((String) -> Unit)? = null

    fun dispatchSession(pq: ConfirmDialogParams) {
        // Reading the volatile callback once means the launched call uses the handler present now.
        // With no handler the request is dropped, and the awaiter waits until clearSession.
        val b = onSignedIn ?: return
        scope.launch { b(pq) }
    }

    suspend fun awaitSession(pq: ConfirmDialogParams): ApprovalResult = suspendCoroutine { cont -> jobsByKey[pq.key] = cont; scope.launch { dispatchSession(pq) }
    }

    suspend fun clearSession(key: String, b: ApprovalResult) {
        var waiter: Any? = null
        var next: QueuedRequest2? = null
        sessionMutex.lock(null)
        try {
            waiter = jobsByKey.remove(key)
            (cancelJobsByKey.remove(key) as Job?)?.cancel(null)
            activeKeys.remove(key)
            val current = currentSession.value
            // Only clearing the current session promotes the queue; clearing any other key leaves
            // the current session and the queue untouched.
            if (current?.key == key) {
                // the next queued request becomes the current session
                next = pendingQueue.poll() as QueuedRequest2?
                currentSession.value = next?.change
            }
        } finally {
            sessionMutex.unlock(null)
        }
        onSignedOut?.invoke(key)
        next?.change?.let { dispatchSession(it) }
        (waiter as Continuation<ApprovalResult>?)?.resume(b)
    }
}
