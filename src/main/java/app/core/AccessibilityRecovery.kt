package app.core

import app.core.Logger3 as AutoLogger

import android.content.Context
import android.provider.Settings
import androidx.annotation.VisibleForTesting
import com.priviren.app.accessibility.AetherAccessibilityService
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Longest a mid-run "grant revoked" prompt holds the run open for a choice. After this it resolves
 * as [RepairChoice.CANCEL] so an unattended run can't hang forever waiting on a dialog nobody is
 * there to answer.
 */
@VisibleForTesting
internal const val REPAIR_PROMPT_TIMEOUT_MS: Long = 60_000L

/**
 * Mid-run "the accessibility service was silently disabled" recovery: detects a revoked grant,
 * prompts the user for a choice and, on request, re-enables the service through Shizuku.
 */
internal object AccessibilityRecovery {
    /** Debounce window for the revocation probe. */
    private const val CACHE_TTL_MS: Long = 250L

    private const val TAG = "A11yRecovery"

    /** Cached revocation verdict from the last probe, with its wall-clock time. */
    @Volatile private var cachedRevoked: Boolean? = null

    @Volatile private var lastCheckMillis: Long = 0L

    /**
     * Runs observe [repairRequests] to show the system mid-run repair prompt; a run awaiting a choice
     * parks on [pendingResume]. [resolvePrompt] resumes it from whichever surface the user answered.
     */
    private val repairRequests = MutableStateFlow<PromptRequest?>(null)
    val repairChannel = repairRequests.asSharedFlow()
    val promptVisible = MutableStateFlow(false)
    private var pendingResume: CancellableContinuation<RepairChoice>? = null

    /**
     * Resolve [choice] from the host prompt, unblocking the suspended run. Idempotent.
     */
    @JvmStatic
    fun resolvePrompt(choice: RepairChoice) {
        repairRequests.value = null
        val cont = pendingResume
        pendingResume = null
        cont?.resume(choice)
    }

    private suspend fun awaitRepairChoice(request: PromptRequest): RepairChoice {
        // Bound the wait: a run that never gets an answer would otherwise hang here forever. On
        // timeout the prompt resolves as CANCEL and the orphaned request + resume handle are cleared.
        return withTimeoutOrNull(REPAIR_PROMPT_TIMEOUT_MS) {
            suspendCancellableCoroutine { cont ->
                pendingResume = cont
                repairRequests.value = request
            }
        } ?: run {
            repairRequests.value = null
            pendingResume = null
            AutoLogger.d(TAG, "repair prompt timed out after ${REPAIR_PROMPT_TIMEOUT_MS}ms — treating as cancel")
            RepairChoice.CANCEL
        }
    }

    /**
     * Whether our service is missing from the user's enabled accessibility services. A failed
     * `Settings.Secure` read is treated as not revoked, and that verdict is cached like any other.
     */
    fun isGrantRevoked(context: Context): Boolean {
        val now = System.currentTimeMillis()
        cachedRevoked?.let { if (now - lastCheckMillis < CACHE_TTL_MS) return it }
        val revoked =
            runCatching {
                val enabled = Settings.Secure.getString(
                    context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                )
                isServiceMissing(enabled, context.packageName, AetherAccessibilityService::class.java.name)
            }.getOrElse { t ->
                AutoLogger.d(TAG, "isGrantRevoked read failed: ${t.message}")
                return@getOrElse false
            }
        cachedRevoked = revoked
        lastCheckMillis = now
        return revoked
    }

    /**
     * The in-run gate. Returns true when the grant is still intact, or when the user chose repair
     * and the Shizuku re-enable was written; false when the user picked Inline or Cancel, or the
     * repair could not be written.
     */
    suspend fun ensureGranted(context: Context): Boolean {
        if (!isGrantRevoked(context)) return true
        val shizukuReady = ShellCommandRunner.isShizukuReady()
        AutoLogger.d(TAG, "grant revoked — prompting (shizukuReady=$shizukuReady)")
        promptVisible.value = true
        val choice =
            awaitRepairChoice(
                PromptRequest(
                    shizukuReady = shizukuReady,
                ),
            )
        promptVisible.value = false
        return when (choice) {
            RepairChoice.REPAIR -> repairViaShizuku(context)
            RepairChoice.INLINE -> false
            RepairChoice.CANCEL -> false
            RepairChoice.OPEN_SETTINGS -> false
        }
    }

    /**
     * Re-enables the service via `settings put` and waits up to 5s for it to rebind. False if Shizuku
     * is not ready or a write failed; true once both writes landed, whether or not it rebound in time.
     */
    internal suspend fun repairViaShizuku(context: Context): Boolean {
        if (!ShellCommandRunner.isShizukuReady()) {
            AutoLogger.d(TAG, "repair skipped: Shizuku not ready")
            return false
        }
        val component = "${context.packageName}/${AetherAccessibilityService::class.java.name}"
        // Repair = re-enable in place: rewrite the enabled list with our service appended (preserving
        // the user's other services) and flip `accessibility_enabled` back to 1.
        val current =
            runCatching {
                Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                )?.split(':')?.map { it.trim() }?.filter { it.isNotEmpty() }
            }.getOrNull() ?: emptyList()
        val updatedList = (current + component).distinct().joinToString(":")
        val listWrite =
            ShellCommandRunner.exec(
                arrayOf(
                    "settings",
                    "put",
                    "secure",
                    "enabled_accessibility_services",
                    updatedList,
                ),
            )
        if (listWrite.exitCode != 0) {
            AutoLogger.i(TAG, "repair failed writing service list: exit=${listWrite.exitCode} ${listWrite.combinedOutput}")
            return false
        }
        val enableWrite =
            ShellCommandRunner.exec(arrayOf("settings", "put", "secure", "accessibility_enabled", "1"))
        if (enableWrite.exitCode != 0) {
            AutoLogger.i(
                TAG,
                "repair failed writing accessibility_enabled: exit=${enableWrite.exitCode} " +
                    enableWrite.combinedOutput,
            )
            return false
        }
        // Give the service up to 5s to rebind.
        val rebound =
            withTimeoutOrNull(5_000L) {
                while (AetherAccessibilityService.instance == null) delay(100L)
                true
            } ?: false
        // Invalidate the cached verdict so the refresh below reads the setting again.
        cachedRevoked = null; lastCheckMillis = 0L
        promptVisible.value = isGrantRevoked(context)
        AutoLogger.d(TAG, "repair via Shizuku wrote grant; rebound=$rebound")
        return true
    }

    /**
     * True when the raw `enabled_accessibility_services` setting [enabled] (a colon-separated
     * list of flattened ComponentNames) does not contain our service — registered as
     * [pkg]/[serviceClass] (the fully-qualified form) or in the `pkg/.serviceClass` short form.
     * A null/blank entry → true.
     */
    @VisibleForTesting
    internal fun isServiceMissing(enabled: String?, pkg: String, serviceClass: String): Boolean {
        if (enabled.isNullOrBlank()) return true
        val fullName = "$pkg/$serviceClass"
        val shortName = "$pkg/.${serviceClass.removePrefix("$pkg.")}"
        return enabled.split(':').none { entry ->
            val component = entry.trim()
            component.equals(fullName, ignoreCase = true) || component.equals(shortName, ignoreCase = true)
        }
    }
}
