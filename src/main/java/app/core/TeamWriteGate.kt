/*
 * Serializes writes to shared team files. Before a tool call runs, gateToolWrite asks decide which
 * "file:/var/aether/team/..." keys the call writes, then takes a lease on each from the room's
 * ArtifactStore, polling through awaitLease while another owner holds one. Leases taken are
 * remembered per owner in waitersByOwner, so releaseWaiters can free them later, either when
 * called directly or from updateOwner when a session's owner changes. Until leaseStore is set, or
 * when the session has no room, every write passes with no wait. The returned GateResult carries
 * the time spent waiting and, on refusal, a message for the caller.
 */
package app.core

import com.priviren.app.data.db.TeamWriteLeaseEntity
import app.core.SettingsWidgets as TeamPathNormalizer
import app.core.TeamAuditLogger as EventTracker
import app.core.GateResult2 as GateResult
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.delay
import org.json.JSONObject

object TeamWriteGate {
    /**
     * Null disables the gate, and gateToolWrite then allows every call.
     */
    @Volatile var leaseStore: app.core.ArtifactStore? = null
    /**
     * Running count of team-directory writes whose target could not be mapped; it is only
     * incremented and logged.
     */
    @Volatile var unresolvedCount: Int = 0
    /**
     * Replaceable time source for lease timestamps and wait measurement, so elapsed time can be
     * controlled.
     */
    @Volatile var clock: () -> Long = { System.currentTimeMillis() }

    /**
     * Maps a session key to the owner id last set by updateOwner; gateToolWrite uses it when it
     * gets no owner hint.
     */
    private val ownerByKey = ConcurrentHashMap<String, String>()
    /** Leases taken per owner as (roomId, target) pairs, released by [releaseWaiters]. */
    private val waitersByOwner = ConcurrentHashMap<String, MutableSet<Pair<String, String>>>()
    /**
     * Gets one entry per wait on another holder's lease, with the wait time, target, owner, holder
     * and whether the wait timed out.
     */
    private val waitRecords = CopyOnWriteArrayList<WaitRecord>()

    /** The lease targets a tool call writes, and whether a write was seen whose target could not be resolved. */
    private data class Decision(val targets: List<String>, val unresolved: Boolean)

    /** Builds the gate's result; a call that names only the wait (and owner) is an allowed write with an empty message. */
    private fun GateResult(waitedMs: Long, message: String = "", targetKey: String? = null, ownerId: String? = null, allowed: Boolean = true): GateResult =
        app.core.GateResult2(waitedMs, message, targetKey, ownerId, allowed)

        suspend fun gateToolWrite(sessionKey: String, toolName: String, argsJson: String, ownerHint: String? = null): GateResult {
            val store = leaseStore ?: return GateResult(0L)
            val roomId = TeamRoomStore.getRoomForSession(sessionKey) ?: return GateResult(0L)
            // Leases are stored under the owner id without a "task:" prefix. For hint "task:42"
            // the lease owner is "42". Session "abc" with no hint or mapping gives "turn:abc" for
            // both.
            val ownerId = ownerHint ?: ownerByKey[sessionKey] ?: "turn:$sessionKey"
            val keyOwner = ownerId.removePrefix("task:")
            val args = runCatching { JSONObject(argsJson) }.getOrNull()
            val decision = decide(toolName, args)

            AppLog.d("TeamWriteGate", "check session=${sessionKey.take(8)} room=${roomId.take(8)} tool=$toolName owner=$ownerId targets=${decision.targets}")

            // A call with no resolvable target is allowed at once; only a team-directory write
            // that could not be mapped raises the counter and is logged.
            if (decision.targets.isEmpty()) {
                if (decision.unresolved) {
                    unresolvedCount += 1
                    val detail = "session=${sessionKey.take(8)} tool=$toolName args=${argsJson.take(120)}"
                    EventTracker.logEvent("lease-unresolved", "origin=team-write-gate $detail count=$unresolvedCount")
                    AppLog.i("TeamWriteGate", "lease-unresolved count=$unresolvedCount $detail")
                }
                return GateResult(0L, ownerId = ownerId)
            }

            var totalWaitedMs = 0L
            for (target in decision.targets) {
                val holder = store.findActiveLease(roomId, target)
                // A free target, or one already held by this owner, is taken straight away, so an
                // owner never waits on its own lease.
                if (holder == null || holder.taskId == keyOwner) {
                    val acquired = store.acquireLease(roomId, target, keyOwner, clock(), sessionKey)
                    if (!acquired) {
                        // Leases already taken for earlier targets in this call stay recorded
                        // under the owner and are not released here.
                        return GateResult(totalWaitedMs, "⏳ 写租约获取失败（target=$target），请稍后重试。", target, ownerId, false)
                    }
                    // Recorded under the full owner id, which releaseWaiters strips again to reach
                    // the stored lease owner.
                    waitersByOwner.getOrPut(ownerId) { ConcurrentHashMap.newKeySet() }.add(Pair(roomId, target))
                    AppLog.d("TeamWriteGate", "write-lease-acquire key=$target owner=$ownerId leaseOwner=$keyOwner session=${sessionKey.take(8)}")
                    continue
                }

                // Task owners may wait up to a minute, other owners five seconds.
                val maxWait = if (ownerId.startsWith("task:")) 60_000L else 5_000L
                val waitedMs = awaitLease(store, roomId, target, keyOwner, maxWait)
                // On timeout the refusal reports maxWait alone as the waited time.
                if (waitedMs < 0L) {
                    totalWaitedMs += maxWait
                    waitRecords.add(WaitRecord(maxWait, target, ownerId, holder.taskId, true))
                        AppLog.d("TeamWriteGate", "write-lease-wait key=$target owner=$ownerId holder=${holder.taskId.take(12)} waited=${waitRecords.last().waitedMs}ms timeout=true")
                    return GateResult(maxWait, "⏳ ${describeHolder(holder)} 正在写这个文件，已等待 ${maxWait / 1000}s 仍未释放，请稍后重试。（团队写租约，target=$target）", target, ownerId, false)
                }

                totalWaitedMs += waitedMs
                waitRecords.add(WaitRecord(waitedMs, target, ownerId, holder.taskId, false))
                AppLog.d("TeamWriteGate", "write-lease-wait key=$target owner=$ownerId holder=${holder.taskId.take(12)} waited=${waitRecords.last().waitedMs}ms timeout=false")
                // Re-reads the lease after the wait and goes on to acquire only when the lease now
                // names this owner. Otherwise the call is refused, naming the current holder, or
                // the one seen before the wait.
                val current = store.findActiveLease(roomId, target)
                if (current?.taskId != keyOwner) {
                    return GateResult(totalWaitedMs, "⏳ ${describeHolder(current ?: holder)} 正在写这个文件，未能取得写租约，请稍后重试。", target, ownerId, false)
                }
                val acquired = store.acquireLease(roomId, target, keyOwner, clock(), sessionKey)
                if (!acquired) {
                    return GateResult(totalWaitedMs, "⏳ 写租约获取失败（target=$target），请稍后重试。", target, ownerId, false)
                }
                waitersByOwner.getOrPut(ownerId) { ConcurrentHashMap.newKeySet() }.add(Pair(roomId, target))
                AppLog.d("TeamWriteGate", "write-lease-acquire key=$target owner=$ownerId leaseOwner=$keyOwner session=${sessionKey.take(8)}")
            }
            // The allowed result names only the first target, even when several were leased.
            return GateResult(totalWaitedMs, targetKey = decision.targets.first(), ownerId = ownerId)
        }

        /**
         * Switching a session to a new owner releases every lease recorded for the previous one;
         * setting the same owner again keeps them.
         */
        suspend fun updateOwner(sessionKey: String, ownerId: String) {
            val previous = ownerByKey.put(sessionKey, ownerId)
            if (previous != null && previous != ownerId) releaseWaiters(previous)
        }

        suspend fun releaseWaiters(ownerId: String) {
            // The entry is removed before the store check, so with no store the recorded leases
            // are dropped without being released.
            val waiters = waitersByOwner.remove(ownerId).orEmpty()
            val store = leaseStore ?: return
            val ownerKey = ownerId.removePrefix("task:")
            // Each release is wrapped on its own, so one failing release does not stop the rest.
            for ((roomId, target) in waiters) runCatching { store.releaseLease(roomId, target, ownerKey) }
        }

        /**
         * Polls every 400 ms until the lease is free or held by ownerKey, then returns the elapsed
         * ms, or -1 after timeoutMs. The elapsed check comes before each delay, so the result can
         * pass the timeout: with timeoutMs 5000, a check at 4900 ms delays again and may return
         * about 5300. A failing lookup counts as free.
         */
        suspend fun awaitLease(store: app.core.ArtifactStore, roomId: String, target: String, ownerKey: String, timeoutMs: Long): Long {
            val start = clock()
            while (clock() - start < timeoutMs) {
                delay(400L)
                val holder = runCatching { store.findActiveLease(roomId, target) }.getOrNull()
                if (holder == null || holder.taskId == ownerKey) return clock() - start
            }
            return -1L
        }

        private fun decide(toolName: String, args: JSONObject?): Decision {
            // A path argument counts only for the four file tools; any other tool falls through to
            // the command check.
            val path = args?.optString("path")?.trim().orEmpty()
            if (path.isNotEmpty()) {
                when (toolName.lowercase()) {
                    "file_write", "file_edit", "file_append", "file_create" -> {
                        val relative = TeamPathNormalizer.normalizeTeamPath(path)
                        // A path the normalizer rejects yields no target and is not counted as
                        // unresolved.
                        return Decision(listOfNotNull(relative?.let { "file:/var/aether/team/$it" }), false)
                    }
                }
            }
            val command = args?.optString("command")?.trim().orEmpty()
            if (command.isNotEmpty() && toolName.lowercase() == "shell_execute") {
                // Collect paths written by redirections and by common file-mutating commands.
                val raw = ArrayList<String>()
                // Matches absolute paths whose leading slash does not follow a word character, dot
                // or hyphen, stopping at quotes, spaces and shell operators.
                val absolutePath = Regex("""(?<![\w.-])(/[^\s'"`;|&<>)]+)""")
                // Matches output redirections such as > "/x y" or 2>>log; quotes are stripped from
                // the captured target and device files are skipped.
                Regex("""\d?>>?\s*("[^"]+"|'[^']+'|[^\s;|&]+)""").findAll(command).forEach {
                    val redirectTarget = it.groupValues[1].trim('"', '\'')
                    if (redirectTarget.isNotEmpty() && !redirectTarget.startsWith("/dev/") && redirectTarget != "&1" && redirectTarget != "&2") {
                        raw.add(redirectTarget)
                    }
                }
                // Splitting on |, ; and & also cuts "&&" and "||" into empty segments, which are
                // skipped.
                for (segment in command.split(Regex("[|;&]"))) {
                    val tokens = segment.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
                    if (tokens.isEmpty()) continue
                    // Takes the basename of the command, so "/bin/cp" is matched as "cp".
                    val verb = tokens.first().substringAfterLast('/')
                    val operands = tokens.drop(1).filter { !it.startsWith("-") }
                    val segmentPaths = absolutePath.findAll(segment).map { it.groupValues[1] }.toList()
                    when (verb) {
                        "cp", "ln", "mv" -> {
                            // cp, ln and mv write only their last non-flag operand, and only when
                            // it is absolute.
                            val destination = operands.lastOrNull()
                            if (destination != null && destination.startsWith("/")) raw.add(destination)
                        }
                        "rm", "chmod", "chown", "mkdir", "shred", "touch", "truncate" -> raw.addAll(segmentPaths)
                        "sed" -> {
                            // sed counts only with an in-place flag such as -i or -ni.
                            if (Regex("""\s-[a-zA-Z]*i""").containsMatchIn(segment)) {
                                raw.addAll(operands.filter { it.startsWith("/") })
                            }
                        }
                        "tee" -> raw.addAll(operands.filter { it.startsWith("/") })
                    }
                }
                val targets = ArrayList<String>()
                // Candidates the normalizer rejects are dropped; each kept one becomes a
                // "file:/var/aether/team/<relative>" key.
                for (candidate in raw.distinct()) {
                    TeamPathNormalizer.normalizeTeamPath(candidate)?.let { rel -> targets.add("file:/var/aether/team/$rel") }
                }
                // The writes flag feeds only the unresolved check below. It is true for any
                // redirection, for a write verb at the start or after a separator, or for sed with
                // -i.
                val hasRedirection = Regex("""\d?>>?\s*\S""").containsMatchIn(command)
                val writes = if (hasRedirection) {
                    true
                } else {
                    val writeVerbs = listOf("tee", "cp", "mv", "rm", "mkdir", "touch", "truncate", "chmod", "chown", "sed")
                    val head = command.trim().split(Regex("\\s+")).firstOrNull()?.substringAfterLast('/')
                    if (head != null && head in writeVerbs) {
                        if (head == "sed") Regex("""(?i)\bsed\b[^|;&]*\s-i""").containsMatchIn(command) else true
                    } else {
                        Regex("""(?:^|[|;&]\s*)(tee|cp|mv|rm|mkdir|touch|truncate|chmod|chown)\b""").containsMatchIn(command) ||
                            Regex("""\bsed\b[^|;&]*\s-i""").containsMatchIn(command)
                    }
                }
                // Flags a command that looks like a write and mentions the team directory but
                // produced no target.
                val unresolved = writes && targets.isEmpty() && command.contains("/var/aether/team")
                return Decision(targets.distinct(), unresolved)
            }
            return Decision(emptyList(), false)
        }

        private fun describeHolder(holder: TeamWriteLeaseEntity?): String {
        // Without a holder the message falls back to a generic label for another task.
        val id = holder?.taskId ?: return "另一个任务"
        // Task leases are stored without the "task:" prefix; chat turns and restores keep theirs.
        return if (id.startsWith("turn:") || id.startsWith("restore:")) "另一个会话" else "任务 ${id.removePrefix("task:").take(8)}"
    }
}
