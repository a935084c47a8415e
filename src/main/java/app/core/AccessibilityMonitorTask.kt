/*
 * Polls once a second, combining the settings-level service check with whether a service instance
 * exists, and writes five derived flags into Compose states. The loop has no exit of its own and
 * ends only when its coroutine is cancelled, which delay observes.
 */
package app.core

import android.content.Context

import androidx.compose.runtime.MutableState

import com.priviren.app.accessibility.AetherAccessibilityService
import app.core.AppHelpers4 as AccessibilityChecks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class AccessibilityMonitorTask(
    private val context: Context,
    private val accessibilityEnabled: MutableState<Boolean>,
    private val serviceRunning: MutableState<Boolean>,
    private val recoveryAvailable: MutableState<Boolean>,
    private val recoveryNeeded: MutableState<Boolean>,
    private val canRecover: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /** The form AppHelpers4.AccessibilityPermissionScreen builds for its LaunchedEffect (the coroutine's completion last). */
    constructor(context: Context, a: MutableState<Boolean>, b: MutableState<Boolean>, c: MutableState<Boolean>, d: MutableState<Boolean>, e: MutableState<Boolean>, completion: Continuation<*>?) : this(context, a, b, c, d, e)

    /**
     * Lets the task be passed straight in as a coroutine block; the scope itself is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        while (true) {
            val manager = AccessibilityChecks.isAccessibilityServiceEnabled(context)
            val instance = AetherAccessibilityService.instance
            val running = instance != null
            // True if either source reports the service; serviceRunning is true only when settings
            // report it enabled but no instance is live.
            accessibilityEnabled.value = manager || running
            serviceRunning.value = manager && !running
            // Set only when neither source shows the service but the private prefs record an
            // earlier grant.
            recoveryAvailable.value = !manager && !running && context.getSharedPreferences("a11y_recovery", Context.MODE_PRIVATE).getBoolean("ever_granted", false)
            recoveryNeeded.value = LinkOpener.isAvailable()
            canRecover.value = !accessibilityEnabled.value && AppUiHelpers.isInstalledFromRestrictedSource(context)
            delay(1000L)
        }
    }
}
