package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The Shizuku helper as the compiled Java callers name it (missing from the first commit; the Kotlin sources call the
 * same helper ShellCommandRunner, which this one goes through). Written from its callers in the build
 * (SnapshotBuilder.requestAllFilesAccess): whether Shizuku is usable, and a command run with a time limit.
 */
object LinkOpener {
    /** Read by the compiled callers before they call the helper (the helper object's load); true once loaded. */
    @JvmField
    val initialized: Boolean = true

    /** True when the Shizuku service answers and this app holds its permission. */
    @JvmStatic
    fun isAvailable(): Boolean = ShellCommandRunner.isShizukuReady()

    /**
     * Runs [command] through Shizuku and waits at most [timeoutMs]; a command that does not finish in time, like
     * one that could not be started, gives exit code -1. [mask] is the compiled call's default-argument mask
     * (6 at its caller): no argument here takes a default.
     */
    @JvmStatic
    fun exec(command: Array<String>, timeoutMs: Long, mask: Int): ProcessResult = runBlocking {
        val run = CoroutineScope(Dispatchers.IO).async { ShellCommandRunner.exec(command) }
        val result = withTimeoutOrNull(timeoutMs) { run.await() }
        if (result == null) {
            run.cancel()
            ProcessResult(-1, "", "timed out after $timeoutMs ms")
        } else {
            ProcessResult(result.exitCode, result.combinedOutput, "")
        }
    }

    /** Opens [url] in the browser (the install rows' release pages). */
    @JvmStatic
    fun open(context: android.content.Context, url: String) {
        runCatching {
            context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Opens the Shizuku manager app, where its service is started (Open Shizuku); nothing when it is not installed. */
    @JvmStatic
    fun openSettings(context: android.content.Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(ShizukuBackend.PACKAGE) ?: return
        runCatching { context.startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}
