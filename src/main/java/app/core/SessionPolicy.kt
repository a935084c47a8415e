package app.core

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Process-wide hub between background work and the activity for runtime permissions: a request is
 * published in [pendingPermission]; MainActivity shows it (MainActivityActions case 1, through its
 * permissionLauncher) and resumes [continuation] once with the outcome.
 */
object SessionPolicy {
    /** The permission request waiting for the activity, or null. */
    @JvmField
    val pendingPermission = MutableStateFlow<PermissionRequest?>(null)

    /** The caller waiting for the outcome of [pendingPermission]; resumed at most once, then cleared. */
    @JvmField
    @Volatile
    var continuation: CancellableContinuation<PermissionResult>? = null

    /** The consent dialog waiting for the activity (MainActivityActions case 2), or null. */
    @JvmField
    val promptState = MutableStateFlow<AlertRequest?>(null)

    /** The caller waiting for the answer to [promptState]; resumed at most once, then cleared. */
    @JvmField
    @Volatile
    var pendingContinuation: CancellableContinuation<ConsentChoice>? = null

    /** Asks the activity for [permissions] and suspends until the user answered. */
    suspend fun requestPermissions(permissions: List<String>): PermissionResult =
        suspendCancellableCoroutine { cont ->
            // A request still waiting is answered DENIED; only one request is shown at a time.
            continuation?.let { if (it.isActive) it.resume(PermissionResult.DENIED) }
            continuation = cont
            pendingPermission.value = PermissionRequest(permissions)
            cont.invokeOnCancellation {
                if (continuation === cont) {
                    continuation = null
                    pendingPermission.value = null
                }
            }
        }

    /** Called by the activity with the launcher's result: clears the request and resumes its caller. */
    fun onPermissionResult(granted: Boolean) {
        pendingPermission.value = null
        val cont = continuation
        continuation = null
        if (cont != null && cont.isActive) cont.resume(if (granted) PermissionResult.GRANTED else PermissionResult.DENIED)
    }
}
