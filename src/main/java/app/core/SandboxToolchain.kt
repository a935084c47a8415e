package app.core

import android.content.Context
import android.util.Log
import com.priviren.app.AetherApp
import app.core.ExecutionCoordinator as ShellRouter
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Installs the sandbox toolchain (python3, pip and common CLI/dev tools) and
 * the APK build toolchain into the Alpine rootfs.
 *
 * Both installs are best-effort:
 *
 *   - **They run in their own sessions** (`aether-toolchain` and
 *     `aether-apk-toolchain`), not the `main` session.
 *
 *   - **The sandbox toolchain install is retried on failure**: up to 3
 *     attempts, waiting 0, 5s and 15s before each one. After the final
 *     attempt the failure is recorded via Logger3 and the next boot retries;
 *     the marker file is the source of truth.
 *
 * ## What "installed" means
 *   - `apk add python3 py3-pip build-base python3-dev pkgconf` succeeded, so
 *     `python3` and `pip3` are on PATH. The extra Python packages
 *     (`py3-numpy`, `py3-pandas`, …, httpx via pip) and the dev tools
 *     (`git curl wget jq nodejs npm py3-virtualenv sqlite …`) are optional:
 *     a missing one only prints a warning.
 *   - The marker file `/var/aether/.toolchain-python-v1` was written, which
 *     [isToolchainInstalled] checks before each attempt.
 */
object SandboxToolchain {

    private const val LOG_TAG = "SandboxToolchain"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val installing = AtomicBoolean(false)

    /**
     * Delay (ms) before each toolchain install attempt. Three attempts
     * total: immediate, 5s, 15s.
     */
    private val retryDelaysMs = longArrayOf(0L, 5_000L, 15_000L)

    /**
     * Only the first two steps are joined by &&, so a failed `apk update` or core `apk add` stops
     * before the marker. Optional installs inside the braces end in `|| echo` or `|| true` and
     * never stop the group.
     */
    private val installScript = "apk update && " +
        "apk add --no-cache python3 py3-pip build-base python3-dev pkgconf && " +
        "{ " +
        "for p in py3-numpy py3-pandas py3-requests py3-pillow py3-httpx; do " +
        "apk add --no-cache \"\$p\" >/dev/null 2>&1 || echo \"optional-miss: \$p\"; done; " +
        "pip3 install --no-cache-dir --break-system-packages httpx >/dev/null 2>&1 || " +
        "pip3 install --no-cache-dir httpx >/dev/null 2>&1 || true; " +
        "for p in git curl wget jq ripgrep unzip zip file tar xz less nano vim nodejs npm " +
        "py3-virtualenv sqlite socat netcat-openbsd openssl nginx py3-flask tmux bash " +
        "htop fzf rsync ncdu lsof tree aria2 bind-tools iproute2 openssh-client-default; do " +
        "apk add --no-cache \"\$p\" >/dev/null 2>&1 || echo \"dev-miss: \$p\"; done; " +
        "mkdir -p /var/aether && touch /var/aether/.toolchain-python-v1 && " +
        "echo TOOLCHAIN_INSTALLED; }"

    /**
     * Best-effort, retried, skip-if-already-done install.
     *
     * Installs python3 + pip + compile deps, a handful of common Python
     * packages as apk packages (httpx also via pip), and common CLI/dev tools
     * (git, curl, jq, nodejs, npm, py3-virtualenv, sqlite, bash, tmux, …).
     * Each optional package is installed on its own inside the same shell, so
     * a missing repo package only warns. An attempt counts as done when the
     * shell exits with 0 and printed the final `TOOLCHAIN_INSTALLED` sentinel.
     *
     * The network is checked once up front (via the provided [Context]); if
     * offline, the install is deferred to a later boot without error.
     */
    internal suspend fun installSandboxToolchain(context: Context) {
        // Reachability is checked once per call, not before each retry; offline returns with
        // nothing logged as a failure.
        if (!checkOnline(context)) {
            Log.i(LOG_TAG, "offline — deferring sandbox toolchain install to a later boot")
            return
        }
        Log.i(LOG_TAG, "installing sandbox toolchain (python3 + libs); this can take a few minutes")

        // Indices 0..2 give three attempts. The waits add up to 20s, plus up to 25 min per
        // attempt.
        for (i in retryDelaysMs.indices) {
            // Re-check the marker before each attempt.
            if (isToolchainInstalled(context)) {
                Log.i(LOG_TAG, "sandbox toolchain already installed; skipping")
                return
            }
            // The first entry is 0, so attempt 1 starts at once.
            if (retryDelaysMs[i] > 0) delay(retryDelaysMs[i])
            val attempt = i + 1
            try {
                val r = ShellRouter.execute(
                    "aether-toolchain",
                    installScript,
                    1_500_000L, // 25 min ceiling per attempt
                )
                // Both checks are needed. The sentinel is echoed only after the marker is touched,
                // and a non-zero exit means the group failed.
                if (r.exitCode == 0 && r.output.contains("TOOLCHAIN_INSTALLED")) {
                    Log.i(LOG_TAG, "sandbox toolchain installed in ${r.durationMs}ms (attempt $attempt)")
                    return
                }
                // The last 300 chars are flattened to one line so the failure log stays a single
                // entry.
                val tail = r.output.takeLast(300).replace('\n', ' ')
                logInstallFailure("attempt $attempt incomplete (exit=${r.exitCode}): $tail")
            } catch (e: Throwable) {
                logInstallFailure("attempt $attempt execute threw: ${e.javaClass.simpleName}: ${e.message}")
            }
        }
        // The marker is still absent here, so the next call to this function tries again from
        // attempt 1.
        logInstallFailure("exhausted ${retryDelaysMs.size} attempts; will retry on next boot")
    }

    /**
     * Best-effort APK-build toolchain install. Runs `aether-dev-setup essentials`
     * in the `aether-apk-toolchain` session, then drops the
     * `/var/aether/.apk-toolchain-v1` marker file. Failures are only logged.
     */
    private suspend fun warmApkToolchain(context: Context) {
        if (!checkOnline(context)) {
            Log.i(LOG_TAG, "offline — deferring APK toolchain warm to a later boot")
            return
        }
        Log.i(LOG_TAG, "warming APK toolchain (JDK + aapt2/zipalign + d8/apksigner); background, best-effort")
        try {
            // The marker and sentinel are chained with &&, so both appear only if `essentials`
            // exits 0.
            val script = "aether-dev-setup essentials && " +
                "mkdir -p /var/aether && touch /var/aether/.apk-toolchain-v1 && " +
                "echo APK_TOOLCHAIN_READY"
            val r = ShellRouter.execute("aether-apk-toolchain", script, 1_200_000L)
            if (r.exitCode == 0 && r.output.contains("APK_TOOLCHAIN_READY")) {
                Log.i(LOG_TAG, "APK toolchain warmed in ${r.durationMs}ms")
            } else {
                Log.w(LOG_TAG, "APK toolchain warm incomplete (exit=${r.exitCode}); will retry next boot")
            }
        } catch (e: Throwable) {
            Log.w(LOG_TAG, "APK toolchain warm threw: ${e.javaClass.simpleName}: ${e.message}")
        }
    }

    /** True if the APK toolchain marker OR the fallback artifact is present. */
    fun isApkToolchainInstalled(context: Context): Boolean {
        val rootfsDir = RootfsManager.getInstance().resolve(context.applicationContext).rootfsDir
        // An existing `d8.jar` counts as installed even when the marker file was never written.
        return File(rootfsDir, "var/aether/.apk-toolchain-v1").exists() ||
            File(rootfsDir, "usr/local/opt/d8.jar").exists()
    }

    fun isToolchainInstalled(context: Context): Boolean {
        // The guest path is read from the host side under the resolved rootfs directory.
        val rootfsDir = RootfsManager.getInstance().resolve(context.applicationContext).rootfsDir
        return File(rootfsDir, "var/aether/.toolchain-python-v1").exists()
    }

    private fun logInstallFailure(msg: String) {
        // The message goes to both Logcat and Logger3.
        Log.w(LOG_TAG, "sandbox toolchain install failed: $msg")
        Logger3.instance.error(LOG_TAG, "sandbox toolchain install failed: $msg")
    }

    // ─── Network reachability probe ─────────────────────────────────────────

    /**
     * Returns true when there is no [AetherApp] or no network monitor to
     * consult. Otherwise returns true only if the monitor check completes
     * within 20s.
     */
    private suspend fun checkOnline(context: Context): Boolean {
        // Runtimes built without a process-wide NetworkMonitor have none to
        // consult — assume online rather than refuse to ever install.
        val app = context as? AetherApp ?: return true
        val monitor = app.networkMonitor ?: return true
        // A timeout yields null and reads as offline. Any completed result reads as online.
        return withTimeoutOrNull(20_000L) {
            FetchBatchJob(monitor).run()
        } != null
    }
}
