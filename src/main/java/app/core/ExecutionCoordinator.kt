/*
 * Runs shell commands for chat sessions, each in its own long-lived shell. runCommand first
 * screens a command against danger rules: it either rejects it with exit code 126 or waits for the
 * user's consent. It then runs the command under a per-session mutex and a shared concurrency
 * semaphore, then cleans and annotates the output. getOrCreateShell reuses a live shell only while
 * its team mount matches the session's current team binding; otherwise it builds new bind mounts
 * and starts a fresh shell under a global lock. updateProxy and updateTimezone push environment
 * changes into live shells and running terminal sessions.
 */
package app.core

import android.content.Context
import android.os.Environment
import android.util.Log
import app.SnapshotBuilder
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit

/**
 * A process-wide singleton whose per-session state sits in concurrent maps, so coroutines for
 * different sessions can use it at the same time.
 */
object ExecutionCoordinator{

/**
 * Holds one shell per session id. An entry may be dead; getOrCreateShell checks isAlive and
 * replaces it.
 */
private val shells = ConcurrentHashMap<String, ShellSession>()

// Per-session handlers registered whenever a shell is created.
private val shellIndex = SessionHandlerRegistry(26)

/**
 * One mutex per session, created on the session's first command. Commands of one session run one
 * at a time, while different sessions proceed in parallel.
 */
private val sessionLocks = ConcurrentHashMap<String, Mutex>()

// Environment last pushed into each session's shell.
private val appliedEnv = ConcurrentHashMap<String, Map<String, String>>()

// Serializes shell creation.
private val globalLock = Mutex()

/**
 * Keyed by pool and limit, so a change in ExecutionLimits.maxConcurrent() yields a new semaphore
 * instead of resizing one. Semaphores for earlier keys stay in the map.
 */
private val semaphores = ConcurrentHashMap<SemaphoreKey, Semaphore>()

// Resolves the team bound to a session when no binding is cached yet.
var tokenResolver: (suspend (String) -> String?)? = null

/**
 * Must be assigned before buildSessionBindMounts, runCommand, getOrCreateShell or the update
 * methods run; reading it earlier throws UninitializedPropertyAccessException.
 */
lateinit var appContext:            Context
/**
 * When null, runCommand treats the environment as an empty map and compares that against the last
 * applied map.
 */
var envProvider: SessionEnvProvider? = null

 /**
  * Maps guest paths to host paths for one session and creates the host directories on the way. It
  * also copies the per-session, global and /sdcard entries into FileLocator.bindMounts. The
  * insertion order is: session dirs, global dirs, team, dynamic mounts, then /sdcard.
  */
 fun buildSessionBindMounts(sessionId: String, teamDir: String?): LinkedHashMap<String, String> {
    // Read before any update, only for the diagnostic log below.
    val prevAttachments = FileLocator.bindMounts["/var/aether/attachments"]
    val proot = FileLocator.currentTools
    val dynamicMounts = proot?.currentFolders() ?: emptyList()
    // Each folder with a non-blank path becomes /var/aether/mounts/<name>, and blank-path entries
    // are dropped. For example, a folder named photos at /storage/x maps /var/aether/mounts/photos
    // to /storage/x.
    val result = dynamicMounts.mapNotNull { entry ->
        val real = entry.path.takeIf { it.isNotBlank() } ?: return@mapNotNull null
        "/var/aether/mounts/${entry.name}" to real
    }
    val ext = appContext
    val files = ext.filesDir
    // A failing lookup becomes null through runCatching, and a blank path counts as absent, so
    // /sdcard is then simply left out of the map.
    val sdcard = runCatching { Environment.getExternalStorageDirectory()?.absolutePath }.getOrNull()?.takeIf { it.isNotBlank() }
    val map = LinkedHashMap<String, String>()
// Per-session dirs, isolated per conversation
    val sess = File(files, "aether-sessions/$sessionId")
    // For session abc, the workspace entry maps /var/aether/workspace to
    // <filesDir>/aether-sessions/abc/workspace. The mkdirs result is ignored, so the path is
    // mapped even if creation fails.
    listOf("attachments", "offloads", "workspace", "browser").forEach { name -> 
        val dir = File(sess, name).apply { mkdirs() }
        map["/var/aether/$name"] = dir.absolutePath
    }

// Global dirs, shared by all sessions
    val global = File(files, "aether-global")
    listOf("memory", "skills", "shared", "mcp-servers").forEach { name ->
        val dir = File(global, name).apply { mkdirs() }
        map["/var/aether/$name"] = dir.absolutePath
    }

    if (!teamDir.isNullOrBlank()) {
// Team dir only when a team is bound to the session.
        map["/var/aether/team"] = TeamRoomStore.getTeamDir(files, teamDir).absolutePath
    }

    // Dynamic mounts
    map.putAll(result)
    // External storage
    if (sdcard != null) map["/sdcard"] = sdcard


    Log.w("ExecutionCoordinator", "[diag] buildSessionBindMounts sessionId=$sessionId " +
            "attachments: prev=$prevAttachments new=${map["/var/aether/attachments"]} team=${map["/var/aether/team"]}")

    // Update the kernel's bind-mount table and invalidate its cached form.
    for (p in listOf("attachments", "offloads", "workspace", "browser",
                              "memory", "skills", "shared", "mcp-servers")) {
        // Only these eight fixed paths and /sdcard go into FileLocator's shared table; the team
        // and dynamic mounts live only in the returned map. Each write nulls cachedMountArgs so
        // that cached form is not reused after the change.
        map["/var/aether/$p"]?.let {
            FileLocator.bindMounts[ "/var/aether/$p"] = it
            FileLocator.cachedMountArgs = null
        }
    }

    map["/sdcard"]?.let {
        FileLocator.bindMounts["/sdcard"] = it
        FileLocator.cachedMountArgs = null
    }
    return map
}

    /**
     * Runs with no streaming callback. A timeoutMs of -1 selects the per-command default inside
     * runCommand.
     */
    suspend fun execute(sessionId: String, command: String, timeoutMs: Long): CommandResult {
        return runCommand(sessionId, command, timeoutMs, null)
    }

    /**
     * Drops the shell, the session mutex and the applied-env record before stopping, so the next
     * command builds a new shell and pushes the full environment again. An unknown session id
     * returns without logging.
     */
    fun terminateShell(sessionId: String) {
        val shell = shells.remove(sessionId)
        sessionLocks.remove(sessionId)
        appliedEnv.remove(sessionId)
        if (shell == null) {
            return
        }
    shell.stop()
        Log.i("ExecutionCoordinator", "[$sessionId] Shell terminated")
    }


    /**
     * With a session id, stops only that shell and drops its handler and env record. With null,
     * stops every shell and clears all three maps. sessionLocks is left as it is in both cases.
     */
    fun stopShells(sessionId: String?) {
        if (sessionId != null) {
            val shell = shells.remove(sessionId)
            shellIndex.handlers.remove(sessionId)
            appliedEnv.remove(sessionId)
            shell?.stop()
            Log.i("ExecutionCoordinator", "[$sessionId] Shell stopped by user")
        } else  {        
            shells.values.forEach { it.stop() }
            shells.clear()
            shellIndex.handlers.clear()
            appliedEnv.clear()
        }
    }

// Push the current proxy settings into running shells and terminals
    suspend fun updateProxy() {
        // Returns before boot, so neither FileLocator.env nor any shell or terminal is touched.
        if (!FileLocator.isBooted) return
        val envMap = FileLocator.proxyEnv(appContext)
        FileLocator.env.putAll(envMap)
        Log.i("PRootKernel", "Updated proxy — ${if ((envMap["http_proxy"] ?: "").isNotEmpty()) "active=${envMap["http_proxy"]}" else "cleared"}")

        for (shell in shells.values) {
            if (shell.isAlive) shell.setEnv(envMap, emptySet())
        }

        val dead = mutableListOf<TerminalSession>()
        // Null entries are collected and removed after the loop rather than inside forEach, so the
        // list is not modified while it is being iterated.
        TerminalSession.sessions.forEach { weak -> val session: TerminalSession? = weak
            if (session == null) { dead.add(weak); return@forEach }
            // Input goes only to a running terminal with an open pty, and an empty proxy map sends
            // nothing at all.
            if (session.state.value ==TerminalState.RUNNING && session.ptyFd  >= 0 && envMap.isNotEmpty() ) {
                val sb = StringBuilder()
                // Each value is single-quoted, with embedded quotes written as '\'' so the shell
                // receives the literal text. The \r acts as Enter on the pty. For example, a'b
                // becomes export K='a'\''b'.
                for ((key, value) in envMap) sb.append("export $key=\'${value.replace("'", "'\\''")}\'\r")
                session.sendInput(sb.toString().toByteArray(Charsets.UTF_8))
            }
        }
        TerminalSession.sessions.removeAll(dead)
    }

// Push the current timezone into running shells and terminals
    suspend fun updateTimezone() {
        // Same boot guard as updateProxy.
        if (!FileLocator.isBooted) return
        val tz = FileLocator.currentTimezone()
        FileLocator.env[""] = tz
        Log.i("PRootKernel", "Updated TZ=$tz")
        val tzEnv = mapOf("" to tz)
        for (shell in shells.values) {
            if (shell.isAlive) shell.setEnv(tzEnv, emptySet())
        }
        val dead = mutableListOf<TerminalSession>()
        TerminalSession.sessions.forEach { weak ->
            val session: TerminalSession? = weak
            if (session == null) {
                dead.add(weak)
                return@forEach
            }
            // Unlike updateProxy, no emptiness check is needed because tz is a single value that
            // is always sent.
            if (session.state.value ==TerminalState.RUNNING && session.ptyFd  >= 0) {
                val sb = StringBuilder()
                sb.append("export TZ=\'${tz.replace("\'", "\'\\\'\'")}\'\r")
                session.sendInput(sb.toString().toByteArray(Charsets.UTF_8))
            }
        }
        TerminalSession.sessions.removeAll(dead)
    }

    /**
     * Classification and any confirmation dialog happen before the session lock is taken, so
     * waiting for the user never blocks other commands of the same session. Rejected or denied
     * commands return duration 0 without booting the kernel or creating a shell.
     */
    suspend fun runCommand(sessionId: String, command: String, timeoutMs: Long, onChunk: ((String) -> Unit)?,): CommandResult {
        // Classify the command before it reaches the shell. Rejected commands return
        // exit code 126 ("command not executable"); commands that need consent wait
        // for the user's answer, and an approval is recorded in the audit log.
        val normalized = Regex("").replace(command, " ")
        var verdict: ConfirmationEvent = ConfirmationEvent.Allow
        // An empty normalized command skips every check and is allowed.
        if (normalized.isNotEmpty()) {
            // The first matching pattern wins, and its paired message becomes the rejection
            // reason; no later check runs.
            val rejected = DangerousCommandRules.dangerousPatterns.firstOrNull { (pattern, _) -> pattern.containsMatchIn(normalized) }
            if (rejected != null) {
                verdict = ConfirmationEvent.RootCheck(rejected.second)
            } else {
                // Look for unbounded recursive walks of the filesystem root in each segment.
                var rootScan: String? = null
                // Each segment is checked on its own, so a chained command is caught wherever the
                // risky part appears.
                for (segment in DangerousCommandRules.commandSplitter.split(normalized)) {
                    val trimmed = segment.trim()
                    if (trimmed.isEmpty()) continue
                    val words = trimmed.split(*charArrayOf())
                        .map { it.trim('\'', '"') }
                        .filter { it.isNotEmpty() }
                    var start = 0
                    // Skips wrapper commands and VAR=value assignments to reach the real program.
                    // A segment made only of those is ignored.
                    while (start < words.size && (DangerousCommandRules.wrapperCommands.contains(words[start]) || words[start].contains('='))) start++
                    if (start >= words.size) continue
                    // The directory prefix is dropped, so /usr/bin/find is handled as find.
                    val program = words[start].substringAfterLast('/')
                    val args = words.subList(start + 1, words.size)
                    // Any argument in recursiveFlags, or one starting with -maxdepth= or
                    // --max-depth=, marks the segment as bounded for every program below.
                    val bounded = args.any {
                        DangerousCommandRules.recursiveFlags.contains(it) || it.startsWith("-maxdepth=") || it.startsWith("--max-depth=")
                    }
                    rootScan = when (program) {
                        "" -> if (!bounded && args.any { it == "/" }) {
                            "unbounded `du` over the filesystem root / (walks the slow FUSE-mounted /sdcard). Use a narrower path, or add -x / --max-depth"
                        } else null
                        "" -> if (!bounded && DangerousCommandRules.hasRecursiveFlag(args) && args.any { it == "/" }) {
                            "unbounded `ls -R` over the filesystem root / (walks the slow FUSE-mounted /sdcard). List a narrower path"
                        } else null
                        "find" -> if (bounded) null else {
                            // Skip leading options, then collect the start paths.
                            var index = 0
                            while (index < args.size && (args[index] == "" || args[index] == "" || args[index] == "")) index++
                            val roots = ArrayList<String>()
                            // Start paths end at the first argument that begins with -. Only an
                            // exact / among them triggers the rejection.
                            while (index < args.size && !args[index].startsWith("-")) {
                                roots.add(args[index])
                                index++
                            }
                            if (roots.contains("/")) {
                                "unbounded recursive scan of the filesystem root / (it descends into the slow FUSE-mounted /sdcard and effectively never returns). Search a narrower path (e.g. /var/aether) or bound it with -xdev / -maxdepth"
                            } else null
                        }
                        "", "grep", "egrep", "fgrep" -> if (!bounded && (program == "" || DangerousCommandRules.hasRecursiveFlag(args)) &&
                            args.filter { !it.startsWith("-") }.drop(1).any { it == "/" }
                        ) {
                            "unbounded recursive grep over the filesystem root / (descends into the slow FUSE-mounted /sdcard). Search a narrower path (e.g. /var/aether), or bound it with --max-depth where supported"
                        } else null
                        else -> null
                    }
                    // Stops at the first flagged segment, whose message becomes the reason.
                    if (rootScan != null) break
                }
                // A root scan is handled like a pattern match: it is rejected outright, not
                // offered for confirmation.
                if (rootScan != null) {
                    verdict = ConfirmationEvent.RootCheck(rootScan)
                } else {
                    // A recursive delete aimed at external storage needs confirmation.
                    val tokens = normalized.split(*charArrayOf())
                    var index = 0
                    while (index < tokens.size && (tokens[index] == "sudo" || tokens[index] == "command" ||
                                tokens[index] == "env" || tokens[index].contains('='))
                    ) index++
                    var target: String? = null
                    if (index < tokens.size && tokens[index] == "") {
                        val operands = ArrayList<String>()
                        var recursive = false
                        var endOfOptions = false
                        var pos = index + 1
                        // Once -- is seen, everything after it is an operand. Otherwise,
                        // --recursive or any short option cluster containing r or R sets
                        // recursion. For example, -fr /sdcard/ gives recursive=true with the
                        // operand /sdcard/.
                        while (pos < tokens.size) {
                            val token = tokens[pos]
                            if (!endOfOptions && token == "--") {
                                pos++
                                endOfOptions = true
                                continue
                            }
                            if (!endOfOptions && token.startsWith("--")) {
                                if (token == "--recursive") recursive = true
                            } else if (!endOfOptions && token.length > 1 && token[0] == '-') {
                                if (token.substring(1).any { it == 'r' || it == 'R' }) recursive = true
                            } else {
                                operands.add(token)
                            }
                            pos++
                        }
                        if (recursive) {
                            target = operands.firstOrNull {
                                val path = it.trimEnd('*', '/')
                                path == "/sdcard" || path == "/storage" || path.startsWith("/sdcard/") || path.startsWith("/storage/")
                            }
                        }
                    }
                    if (target != null) {
                        // Only the first matching operand is named in the reason.
                        verdict = NeedsConfirmation("recursive delete of $target")
                    }
                }
            }
        }

        when (val v = verdict) {
            is ConfirmationEvent.RootCheck -> {
                AuditLog.logShellExecute("shell_execute", sessionId, command, "REJECTED: ${v.reason}", AuditStatus.REJECTED)
                return CommandResult(
                    0L, 126,
                    "REJECTED: ${v.reason}. This command is never permitted."
                )
            }
            is NeedsConfirmation -> {
                // Suspends until the user answers. A denial is audited as REJECTED, and an
                // approval is audited as APPLIED before the command proceeds.
                val granted = confirmDangerousCommand(sessionId, command, v.reason)
                if (!granted) {
                    AuditLog.logShellExecute("shell_execute", sessionId, command, "confirmation_required: ${v.reason}", AuditStatus.REJECTED)
                    return CommandResult(
                        0L, 126,
                        "confirmation_required: ${v.reason}. Command was not executed."
                    )
                }
                AuditLog.logShellExecute("shell_execute", sessionId, command, "confirmed: ${v.reason}", AuditStatus.APPLIED)
            }
            ConfirmationEvent.Allow -> { /* fall through */ }
        }

        // Two callers racing on a new session get the same mutex, because the ConcurrentMap form
        // of getOrPut returns whichever value putIfAbsent kept.
        val lock = sessionLocks.getOrPut(sessionId) { Mutex() }
        lock.withLock {
            // Measured from lock acquisition, so the duration includes boot, semaphore wait, shell
            // creation and env setup, but not the wait for the lock.
            val start = System.currentTimeMillis()

// Lazy start
            if (!FileLocator.isBooted) {
                Log.i("ExecutionCoordinator", "[$sessionId] Auto-booting PRootKernel")
                FileLocator.boot(appContext)
            }

            Log.w("ExecutionCoordinator", "[diag] execute sessionId=$sessionId " + "cmd=${command.take(120).replace('\n', ' ')}")
            var timeout = timeoutMs
            // -1 is the marker for the per-command default timeout.
            if (timeout == -1L) {
                timeout = ExecutionLimits.defaultTimeoutFor(command)
            }
            val key = SemaphoreKey(ExecutionLimits.pool, ExecutionLimits.maxConcurrent())
            val semaphore = semaphores.getOrPut(key) { Semaphore(ExecutionLimits.maxConcurrent()) }
            semaphore.withPermit {
                // The permit is held during shell creation too, so startup counts against the
                // concurrency limit.
                val shell  = getOrCreateShell(sessionId)

                // Re-apply the environment only when it changed since the last command.
                val env = envProvider?.envVars() ?: emptyMap()
                val applied = appliedEnv[sessionId]
                // Map equality compares contents, so an unchanged provider map causes no setEnv
                // call. A new shell always gets the environment, because getOrCreateShell removes
                // its appliedEnv record.
                if (applied != env) {
                    shell.setEnv(env, applied?.keys ?: emptySet())
                    appliedEnv[sessionId] = env
                }

                val (output, exitCode) = shell.run(command, timeout, onChunk)
                // Successful runs are audited here only when the command mentions shared storage.
                if (DangerousCommandRules.mentionsSharedStorage(command)) {
                    AuditLog.logShellExecute("shell_execute", sessionId, command, "exit=$exitCode", AuditStatus.APPLIED)
                }
                // A GUI automation step (the android-a11y-cli tool, CommandClassifier.cliToolNames) goes to the step
                // log that the GUI panel shows: its subcommand as the capability, the command as the target.
                val words = command.trim().split(Regex("\\s+"))
                // Splitting a blank command still yields one element, so words[0] exists. On
                // failure, the first 500 characters of the trimmed output are logged with the
                // step.
                if (words[0] == "android-a11y-cli") {
                    AppHelpers3.logGuiAudit(words.getOrElse(1) { "" }, command, "exit=$exitCode", null, if (exitCode == 0) null else output.trim().take(500), exitCode == 0)
                }
                val duration = System.currentTimeMillis() - start

                // Any exception from checkTeamQuota becomes null, meaning nothing is appended; a
                // non-null result is added on its own line.
                val cacheKey = runCatching {  SnapshotBuilder.checkTeamQuota(appContext, sessionId) }.getOrNull()
                var finalOutput = TextSanitizer.cleanText(output)
                if (cacheKey != null) { finalOutput += "\n$cacheKey" }
                // Exit codes 0 and 124 get no suffix. For example, exit 2 appends "(exit code:
                // 2)".
                if (exitCode != 0 && exitCode != 124) {
                    finalOutput += "\n(exit code: $exitCode)"
                }

                return CommandResult(duration, exitCode, finalOutput)
            }
        }
    }

    /**
     * A quick check runs without the lock, and the same check repeats under globalLock so two
     * callers cannot both create a shell for one session. When no team is bound on either side,
     * null equals null and the shell is reused.
     */
    suspend fun getOrCreateShell(sessionId: String): ShellSession {
        val teamId = resolveSecret(sessionId)
        val existing = shells[sessionId]
        if (existing != null && existing.isAlive) {
            // The attachments map holds the mounts the shell was built with, so it reflects the
            // team binding at creation time.
            val teamDir = existing.attachments["/var/aether/team"]
            // Reuse only if the team mount matches the session's current team binding.
            if (teamDir == teamId?.let { TeamRoomStore.getTeamDir(appContext.filesDir, it).absolutePath }) {
                Log.w("ExecutionCoordinator", "[diag] reuse existing shell for sessionId=$sessionId attachmentsMount=${existing.attachments["/var/aether/attachments"]}")
                return existing
            }
            Log.w("ExecutionCoordinator", "[$sessionId] team mount mismatch (team=${teamId?.take(8)}), recreating shell")
            // A shell with a stale team mount is stopped and removed before taking the lock; the
            // code under the lock then creates its replacement.
            existing.stop()
            shells.remove(sessionId)
        }

        globalLock.withLock {
            val current = shells[sessionId]
            if (current != null) {
                val mounts = current.attachments
                if (current.isAlive) {
                    val teamDir = mounts["/var/aether/team"]
                    if (teamDir == teamId?.let { TeamRoomStore.getTeamDir(appContext.filesDir, it).absolutePath }) {
                        Log.w("ExecutionCoordinator", "[diag] reuse existing shell (post-lock) for sessionId=$sessionId attachmentsMount=${mounts["/var/aether/attachments"]}")
                        return current
                    }
                    Log.w("ExecutionCoordinator", "[$sessionId] team mount mismatch post-lock, recreating shell")
                    current.stop()
                    shells.remove(sessionId)
                }
            }
            if (current != null) {
                Log.w("ExecutionCoordinator", "[$sessionId] Shell died unexpectedly, recreating")
                current.stop()
            }

            // Built under globalLock because it also rewrites FileLocator's shared bind-mount
            // table.
            val attachments = buildSessionBindMounts( sessionId, teamId)
            if (teamId != null) {
                // The team mount point must exist inside the rootfs before the shell starts.
                val rootfsDir = RootfsManager.getInstance(appContext).rootfsDir
                runCatching { File(rootfsDir, "/var/aether/team".removePrefix("/")).mkdirs() }
            }
            val newShell = ShellSession(appContext, sessionId, attachments)

            // Registered before start(). Clearing appliedEnv makes runCommand push the full
            // provider environment into the new shell.
            shells[sessionId] = newShell
            shellIndex.handlers[sessionId] = { newShell.stop() }
            appliedEnv.remove(sessionId)
            newShell.start()

            // Drop an empty team mount point left in the rootfs.
            val rootfsDir = RootfsManager.getInstance(appContext).rootfsDir
            // After start, the team mount point is deleted only if it is empty. If dir.list()
            // returns null, the directory stays, and any exception is swallowed by runCatching.
            runCatching {
                val dir = File(rootfsDir, "/var/aether/team".removePrefix("/"))
                if (dir.isDirectory) {
                    val entries = dir.list()
                    if (entries != null && entries.isEmpty()) {
                        dir.delete()
                    }
                }
            }
            Log.i("ExecutionCoordinator", "[$sessionId] Shell created with ${attachments.size} bind mounts team=${teamId?.take(8)}")
            Log.w("ExecutionCoordinator", "[diag] new shell created sessionId=$sessionId attachmentsMount=${attachments["/var/aether/attachments"]}")
            return newShell
        }
    }

   // Asks the user to approve a command that can delete external storage.
   // Returns true only if an approved tool entry comes back.
    private suspend fun confirmDangerousCommand(sessionId: String, command: String, reason: String): Boolean {
        // The command is cut to 500 characters for the approval entry.
        val tool = ToolApproval("shell_execute", "session=$sessionId", "", command.take(500), "run", RiskLevel.DESTRUCTIVE)
        val request = ConfirmDialogParams(1, "Aether wants to run a command that can delete external storage ($reason). Review before approving."  , "Confirm dangerous command", listOf(tool))
        // Any outcome other than Approved counts as a denial, as does an Approved with no approved
        // ToolApproval among its items.
        return when (val outcome = SessionCoordinator.awaitSession(request)) {
            is Approved -> outcome.items.any { (it as? ToolApproval)?.approved == true }
            else -> false
        }
    }

    /**
     * Returns the team id bound to the session tag, preferring a cached binding. Otherwise it asks
     * tokenResolver; a thrown error or a blank answer yields null and is not cached, while a
     * non-blank answer is stored and returned.
     */
    suspend fun resolveSecret(tag: String): String? {
// Cached binding first
        val cached = TeamRoomStore.getRoomForSession(tag)
        if (cached != null) {  return cached }

// Otherwise ask the resolver and cache a non-blank answer
        val resolver = tokenResolver ?: return null
        val resolved = runCatching { resolver(tag) }.getOrNull()
        if (!resolved.isNullOrBlank()) { TeamRoomStore.bindSessionToRoom(tag, resolved) }
        return resolved?.takeIf { it.isNotBlank() }
    }
}
