package app.core

import android.content.SharedPreferences
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Process-wide hub between background work and the activity for runtime permissions: a request is
 * published in [pendingPermission]; MainActivity shows it (MainActivityActions case 1, through its
 * permissionLauncher) and resumes [continuation] once with the outcome. The device-offload requests
 * (microphone, photos, calendar, contacts, location) follow one order: [requestPermissions], then only
 * after DENIED the post-deny poll [waitForGrant], then only if still denied the Settings dialog
 * [showRationale].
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

    /**
     * The post-deny poll: reads [check] again every [POLL_STEP_MS] for up to [GRANT_POLL_MS], as the
     * permission may still be granted after a DENIED answer. True as soon as [check] reports a grant.
     */
    suspend fun waitForGrant(check: () -> Boolean): Boolean = pollGrant(check, GRANT_POLL_MS)

    private suspend fun pollGrant(check: () -> Boolean, timeoutMs: Long): Boolean {
        var waited = 0L
        while (true) {
            if (check()) return true
            if (waited >= timeoutMs) return false
            delay(POLL_STEP_MS)
            waited += POLL_STEP_MS
        }
    }

    /**
     * The Settings path of a request still denied: [request] is shown as the consent dialog
     * (MainActivityActions case 2) and its answer awaited. OPEN_SETTINGS (AlertClickHandler opened this
     * app's settings page) waits up to [SETTINGS_WAIT_MS] for the user to allow it there, read through
     * [checkPermission]: GRANTED once it reports a grant, otherwise DENIED; CANCEL answers DENIED.
     */
    suspend fun showRationale(request: AlertRequest, checkPermission: () -> Boolean): PermissionResult {
        val choice = suspendCancellableCoroutine<ConsentChoice> { cont ->
            // A dialog still waiting is answered CANCEL; only one is shown at a time.
            pendingContinuation?.let { if (it.isActive) it.resume(ConsentChoice.CANCEL) }
            pendingContinuation = cont
            promptState.value = request
            cont.invokeOnCancellation {
                if (pendingContinuation === cont) {
                    pendingContinuation = null
                    promptState.value = null
                }
            }
        }
        if (choice != ConsentChoice.OPEN_SETTINGS) return PermissionResult.DENIED
        return if (pollGrant(checkPermission, SETTINGS_WAIT_MS)) PermissionResult.GRANTED else PermissionResult.DENIED
    }

    /** The tools whose rule the permissions page sets (AetherUiKt.permissionsSheet), by section. */
    @JvmField
    val tools = listOf(
        PermissionToolRow("clipboard", "Clipboard", ToolCategory.PRIVACY),
        PermissionToolRow("contacts", "Contacts", ToolCategory.PRIVACY),
        PermissionToolRow("calendar", "Calendar", ToolCategory.PRIVACY),
        PermissionToolRow("location", "Location", ToolCategory.PRIVACY),
        PermissionToolRow("photos", "Photos", ToolCategory.MEDIA),
        PermissionToolRow("shizuku_cli", "Shizuku shell", ToolCategory.SYSTEM),
        PermissionToolRow("a11y_cli", "Screen control", ToolCategory.ACCESSIBILITY),
    )

    /** The rules; the preference "level_<value>" of each holds the ids of the tools set to it. */
    @JvmField
    val levels = PermissionLevel.entries

    /** The rules' preferences, set by the application at its start. */
    @JvmField
    var prefs: SharedPreferences? = null

    /** The rule of [toolId]: the level whose preference holds it, else ASK_ONCE. */
    @JvmStatic
    fun policyFor(toolId: String): PermissionLevel =
        levels.firstOrNull { prefs?.getStringSet("level_" + it.value, null)?.contains(toolId) == true } ?: PermissionLevel.ASK_ONCE

    /** Sets the rule of [toolId] to [level]: its id moves to that level's preference. */
    @JvmStatic
    fun setPolicy(toolId: String, level: PermissionLevel) {
        val preferences = prefs ?: return
        val edit = preferences.edit()
        for (each in levels) {
            val ids = preferences.getStringSet("level_" + each.value, emptySet())!!.toMutableSet()
            if (each == level) ids.add(toolId) else ids.remove(toolId)
            edit.putStringSet("level_" + each.value, ids)
        }
        edit.apply()
    }

    /** How long the post-deny poll reads the permission again, and its step. */
    const val GRANT_POLL_MS = 2_000L
    const val POLL_STEP_MS = 250L

    /** How long a visit to the app's settings page is waited for. */
    const val SETTINGS_WAIT_MS = 60_000L
}
