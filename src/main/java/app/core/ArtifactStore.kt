/*
 * Keeps per-room write leases in a database and builds hash manifests of a room's workspace files.
 * Lease methods go through the DAO, and most calls are wrapped in runCatching, so a storage
 * failure becomes a silent no-op or an empty result. acquireLease and findActiveLease first purge
 * expired rows, then still compare expiresAt with now. A snapshot starts in collectSnapshot on the
 * IO dispatcher, passes through buildFileManifest's walk and hashing, and ends in
 * buildManifestJson. Time comes from clock unless a caller passes now.
 */
package app.core

import com.priviren.app.data.db.TeamWriteLeaseEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 团队协作文件的版本账本。
 *
 *  - 写租约（team_write_leases）：获取/续期、查询、释放与过期回收；
 *  - 工作区文件清单：相对 path → SHA-256 / size，供快照 manifest 使用。
 *
 * 快照目录为 `<teamDir>/.history/<taskId>`。
 */
class ArtifactStore(
    private val database: TeamWriteLeaseDao,
    /** 数据根目录；团队目录与 workspace 都在根下。 */
    internal val rootDirProvider: () -> File,
) {

    /** The team-file rows (team_files) that TeamFileSyncRunner keeps in step with the workspace. */
    val teamFiles: TeamFileRepository = TeamFileRepository(database.database.teamFileDao())

    /** 时间源（毫秒）。 */
    internal val clock: () -> Long = { System.currentTimeMillis() }

    companion object {
        /**
         * Files larger than 8 MiB (8 × 1024 × 1024 bytes) are not hashed.
         */
        private const val SNAPSHOT_SIZE_LIMIT = 8L * 1024 * 1024

        /**
         * A failed symlink check counts as not a symlink.
         */
        private fun File.isSymlink(): Boolean =
            runCatching { java.nio.file.Files.isSymbolicLink(toPath()) }.getOrDefault(false)

        private fun File.directorySize(): Long =
            if (!isDirectory) 0L else walk().filter { it.isFile }.sumOf { it.length() }

        private fun readCreatedAt(dir: File): Long =
            runCatching {
                // If manifest.json is missing or unparsable, the directory's lastModified is used
                // instead.
                org.json.JSONObject(File(dir, "manifest.json").readText()).optLong("created_at")
            }.getOrDefault(dir.lastModified())
    }

    /** manifest.json：文件使用相对 path。 */
    private fun buildManifestJson(turnId: String, files: Collection<CacheEntry>): org.json.JSONObject {
        // created_at is stamped when the manifest is built, not when the files were read.
        val root = org.json.JSONObject()
            .put("task_id", turnId)
            .put("created_at", clock())
        val arr = org.json.JSONArray()
        files.forEach { cache ->
            arr.put(org.json.JSONObject()
                .put("path", cache.path)
                .put("sha256", cache.sha256)
                .put("size", cache.size))
        }
        // files keeps the iteration order of the given collection, which is the walk order when it
        // comes from buildFileManifest.
        return root.put("files", arr)
    }

    /**
     * 获取写租约：其它 task 持有未过期租约时返回 false；否则写入或续期（12 分钟）。
     * 同一 task 续期时保留原有的 acquiredAt / createdAt。
     */
    suspend fun acquireLease(
        roomId: String,
        targetKey: String,
        taskId: String,
        now: Long = clock(),
        holderSessionId: String? = null,
    ): Boolean {
        // A failed purge is ignored, because the expiresAt check on the next lines still lets an
        // expired foreign lease be taken over.
        runCatching { database.deleteExpiredWriteLeases(now) }
        val current = database.getWriteLease(roomId, targetKey)
        // Example: task A holds a lease expiring at 1000. Task B is refused when now is 900 and
        // succeeds when now is 1500. Task A itself is always allowed and renews.
        if (current != null && current.taskId != taskId && current.expiresAt > now) {
            return false
        }
        // The new row always expires 720 000 ms after now. acquiredAt and createdAt carry over
        // only when the same task already held the lease, and now is also passed as the final
        // positional field.
        database.insertWriteLease(
            TeamWriteLeaseEntity(
                roomId = roomId, targetKey = targetKey, taskId = taskId,
                holderSessionId = holderSessionId,
                acquiredAt = current?.takeIf { it.taskId == taskId }?.acquiredAt ?: now,
                expiresAt = now + 720_000L,   // +12 分钟
                createdAt = current?.takeIf { it.taskId == taskId }?.createdAt ?: now,
                now
            )
        )
        return true
    }

    /**
     * 租约查询：返回当前仍有效的租约，无租约/已过期返回 null。
     */
    suspend fun findActiveLease(
        roomId: String,
        targetKey: String,
        now: Long = clock()
    ): TeamWriteLeaseEntity? {
        runCatching { database.deleteExpiredWriteLeases(now) }
        // The expiry filter hides an expired row even when the purge above failed.
        return database.getWriteLease(roomId, targetKey)?.takeIf { it.expiresAt > now }
    }

    /**
     * 过期租约发现与回收：
     *   - expired: lease.expires_at <= now
     *   - ownerGone: `turn:` / `restore:` 开头的 task 看 [ownerAlive]，其余看是否在
     *     [liveOwnerTaskIds] 中。
     *
     * 每条回收的租约通过 [onResult] 输出一行，返回本次回收的 lease 列表。
     */
    suspend fun scanExpiredLeases(
        liveOwnerTaskIds: Set<String>,
        ownerAlive: Boolean,
        now: Long = clock(),
        onResult: (String) -> Unit = {}
    ): List<TeamWriteLeaseEntity> {
        // If the lease list can't be read, nothing is scanned and an empty list is returned.
        val leases = runCatching { database.getAllWriteLeasesList() }.getOrDefault(emptyList())
        val removed = mutableListOf<TeamWriteLeaseEntity>()
        leases.forEach { lease ->
            val expired = lease.expiresAt <= now
            // For turn: and restore: tasks, liveOwnerTaskIds is ignored and only ownerAlive
            // counts. A non-expired turn:x lease survives while ownerAlive is true.
            val ownerGone = if (lease.taskId.startsWith("turn:") || lease.taskId.startsWith("restore:")) {
                !ownerAlive
            } else {
                lease.taskId !in liveOwnerTaskIds
            }
            // A lease is kept only when it is unexpired and its owner is still considered live.
            if (!expired && !ownerGone) return@forEach
            // The lease is still reported as removed even if this delete fails.
            runCatching { database.deleteWriteLease(lease.roomId, lease.targetKey) }
            removed += lease
            // Room and session ids are cut to 8 characters, and a null session prints as null.
            onResult(
                "origin=watchdog room=${lease.roomId.take(8)} key=${lease.targetKey} " +
                        "holder=${lease.taskId} session=${lease.holderSessionId?.take(8)} " +
                        "expired=$expired ownerGone=$ownerGone"
            )
        }
        return removed
    }

    /**
     * Matches the snapshot location `<teamDir>/.history/<taskId>`.
     */
    fun historyFile(roomId: String, taskId: String): File =
        File(File(TeamRoomStore.getTeamDir(rootDirProvider(), roomId), ".history"), taskId)

    fun workspaceDir(roomId: String): File =
        TeamRoomStore.getWorkspaceDir(rootDirProvider(), roomId)

    /** The room's workspace folder under the name TeamFileSyncRunner uses. */
    fun roomDir(roomId: String): File = workspaceDir(roomId)

    /** 释放租约：只删自己 task 持有的（防误删其它 task 的）。 */
    suspend fun releaseLease(roomId: String, targetKey: String, taskId: String) {
        // A missing lease, or a failed read, ends the call quietly.
        val current = runCatching { database.getWriteLease(roomId, targetKey) }.getOrNull() ?: return
        if (current.taskId != taskId) return
        runCatching { database.deleteWriteLease(roomId, targetKey) }
    }

    /** 清空房间的全部租约。 */
    suspend fun clearRoomLeases(roomId: String) {
        // A call with one String argument resolves here, not to the taskId overload below.
        runCatching { database.deleteWriteLeasesByRoom(roomId) }
    }

    /** Releases every lease held by [taskId] (only in [roomId] when given); failures are ignored. */
    suspend fun clearRoomLeases(roomId: String? = null, taskId: String) {
        val leases = runCatching { database.getAllWriteLeasesList() }.getOrDefault(emptyList())
        // With roomId null, the task's leases in every room are removed.
        leases.filter { it.taskId == taskId && (roomId == null || it.roomId == roomId) }.forEach { lease ->
            runCatching { database.deleteWriteLease(lease.roomId, lease.targetKey) }
        }
    }

    /** 在 IO 线程采集工作区当前状态，生成该 task 的 manifest。 */
    suspend fun collectSnapshot(roomId: String, taskId: String): org.json.JSONObject =
        withContext(Dispatchers.IO) {
            // onSkip is null, so skipped symlinks are not counted here.
            buildManifestJson(taskId, buildFileManifest(workspaceDir(roomId), null).values)
        }

    /**
     * 遍历目录生成 相对 path → (sha256, size) 清单；跳过符号链接（每次跳过调用 [onSkip]），
     * 超过 8MB 或读取失败的文件以 `size:<length>` 代替哈希。
     */
    fun buildFileManifest(
        root: File,
        onSkip: (() -> Unit)?,
    ): Map<String, CacheEntry> {
        // A missing root or a plain file yields an empty map.
        if (!root.isDirectory) return emptyMap()
        val out = java.util.LinkedHashMap<String, CacheEntry>()
        // onEnter also runs for root itself, so a symlinked root yields an empty map after one
        // onSkip call.
        root.walk()
            .onEnter { dir ->
                if (dir.isSymlink()) {
                    onSkip?.invoke()
                    false
                } else {
                    true
                }
            }
            .filter { it.isFile }
            .forEach { file ->
                if (file.isSymlink()) { onSkip?.invoke(); return@forEach }
                val path = file.relativeTo(root)
                    .invariantSeparatorsPath
                // Keeps entries relative to root. Paths are slash-separated, for example
                // sub/a.txt.
                if (path.isEmpty() || path.startsWith("..")) return@forEach
                val length = file.length()
                val sha = when {
                    // Example: a 10 MiB file gets sha256 "size:10485760" instead of a hash.
                    length > SNAPSHOT_SIZE_LIMIT -> "size:$length"
                    else -> runCatching {
                        val digest = java.security.MessageDigest.getInstance("SHA-256")
                        file.inputStream().use { input ->
                            val buffer = ByteArray(64 * 1024)
                            while (true) {
                                val read = input.read(buffer)
                                // read returns -1 at end of stream, which ends the loop.
                                if (read <= 0) break
                                digest.update(buffer, 0, read)
                            }
                        }
                        // Produces 64 lowercase hex characters.
                        digest.digest().joinToString("") { "%02x".format(it) }
                    }.getOrDefault("size:${file.length()}")
                }
                // The recorded size is the length read before hashing, even if the fallback string
                // re-reads it.
                out[path] = CacheEntry(path, sha, length)
            }
        return out
    }

    data class CacheEntry(
        val path: String,
        val sha256: String,
        val size: Long
    )
}
