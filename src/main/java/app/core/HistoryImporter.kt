/*
 * Imports legacy per-task history packages from a room's `.history` directory as versions through
 * the repository. `importRoom` is the entry point. It fixes a cutoff and skips rooms the cache
 * already marks done. It then takes a per-room `Mutex` without waiting and runs
 * `importRoomHistory`. That method scans the packages older than the cutoff, oldest first. It
 * drops packages that already have an `import:<task_id>` marker and turns each remaining manifest
 * into one committed version through `importTask`. Package directories are deleted after a dedupe
 * or a successful import. `collectTaskResults` lists the still-pending packages without importing
 * anything.
 */
package app.core

import java.io.File
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.serialization.json.put

/**
 * 旧版历史产物导入。
 *
 * 扫描房间目录下的 `.history/<task_id>/`（含 manifest.json 与文件快照），把每个符合条件的任务包
 * 作为一条 `import:<task_id>` 版本经 [TaskRepository] 提交；已有该导入标记的包视为已导入。
 *
 * @constructor [rootProvider] 提供产物根目录；[repository] 版本提交与导入标记查询；[cache] 记录导入结果与
 *   cutoff；[logger] 日志；[uploader] 按 task_id 取旧任务信息（标题等），取不到为 null。
 */
internal class HistoryImporter(
    val rootProvider: ArtifactStore,
    val repository: TaskRepository,
    val cache: KeyValueStore,
    val logger: (String) -> Unit,
    val uploader: suspend (String) -> LegacyTaskInfo?,
) {
    /** 当前时间（毫秒），首次导入时作为 cutoff 记入 cache。 */
    val clock: () -> Long = { System.currentTimeMillis() }

    /** 同房间导入锁，防止并发重复导入。 */
    val roomLocks = ConcurrentHashMap<String, Mutex>()

    companion object {
        /** 房间导入结果的 cache key 前缀（`…:roomId`）。 */
        private const val IMPORT_DONE_KEY = "artifact-import-v1:"

        // A single key shared by all rooms, unlike the per-room done key, so the first
        // `readCutoff` call fixes the cutoff for every room.
        private const val CUTOFF_KEY = "artifact-import-v1-cutoff"

        /** 64 位 hex 的 sha256，否则 null。 */
        fun parseSha256(s: String?): String? {
            // Null becomes the empty string, which fails the length check and yields null. Upper-
            // and lower-case hex are both accepted, and the trimmed string is returned with its
            // case kept.
            val t = s?.trim() ?: ""
            return t.takeIf { it.length == 64 && it.all { c -> c in "0123456789abcdefABCDEF" } }
        }

        /** manifest 里 `created` / `deleted` 的相对路径列表；无法解析的路径丢弃。 */
        fun parseFileNames(arr: JSONArray?): Set<String> {
            if (arr == null) return emptySet()
            val out = ArrayList<String>()
            for (i in 0 until arr.length()) {
                // Entries for which `toToolPath` yields null are skipped.
                val rel = arr.optString(i).toToolPath() ?: continue
                out.add(rel)
            }
            // Duplicate paths collapse here, and the first-seen order is kept.
            return out.toSet()
        }

        /**
         * 版本描述：优先用旧任务标题，缺则用“旧版撤销备份 #<task_id 前 8 位>”。
         */
        fun describeResult(
            rk: HistoryEntry,
            tk: LegacyTaskInfo?,
        ): String {
            // A null task info or a blank title falls back to the default text. For example, task
            // id `abcdef1234` gives `#abcdef12`, and ids shorter than 8 characters are used whole.
            val t = tk?.title?.trim() ?: ""
            if (t.isNotBlank()) return t
            return "旧版撤销备份 #${rk.taskId.take(8)}"
        }
    }

    /** 一个历史包（本地目录 + task_id + 创建时间 + 读到的 manifest）。 */
    data class HistoryEntry(
        val dir: File,
        val taskId: String,
        val createdAt: Long,
        val manifest: JSONObject?,
    )

    /** 一次房间导入的结果。 */
    data class ImportOutcome(
        val state: String,
        val tasks: Int,
        val deduped: Int,
        val failed: Int,
        val cutoff: Long,
    )

    /**
     * 扫描 `<teamDir>/.history/` 下早于 [cutoff] 的历史包，按创建时间排序。
     *
     * 缺 manifest.json 的目录跳过；manifest 可读但没有 `changed` 字段的也跳过。
     * 创建时间取 manifest 的 `created_at`，缺失时取 manifest.json 的 mtime。
     */
    fun scanHistory(
        cutoff: Long,
        roomId: String,
    ): List<HistoryEntry> {
        val teamDir = TeamRoomStore.getTeamDir(rootProvider.rootDirProvider(), roomId)
        val histRoot = File(teamDir, ".history")
        /**
         * `listFiles` returns null when `.history` is missing or is not a directory, which means
         * there is nothing to import.
         */
        val children = histRoot.listFiles() ?: return emptyList()
        val out = ArrayList<HistoryEntry>()
        for (taskDir in children.filter { it.isDirectory }) {
            val manifest = File(taskDir, "manifest.json")
            if (!manifest.isFile) continue
            val mkObj: JSONObject? =
                runCatching { JSONObject(manifest.readText(Charsets.UTF_8)) }.getOrNull()
            // Only a parsed manifest without `changed` is skipped. An unparseable manifest stays
            // in the list with a null manifest, and `importTask` then throws, so it counts as
            // failed.
            if (mkObj != null && !mkObj.has("changed")) continue
            // `optLong` gives 0 when `created_at` is absent, and any value of 0 or below falls
            // back to the file's mtime.
            val createdAt = (mkObj?.optLong("created_at", 0L)?.takeIf { it > 0 }) ?: manifest.lastModified()
            // The comparison is strict, so a package created exactly at the cutoff is excluded.
            if (createdAt >= cutoff) continue
            // A missing or blank `task_id` falls back to the directory name.
            val taskId = mkObj?.optString("task_id")?.trim()?.ifBlank { null } ?: taskDir.name
            if (taskId.isBlank()) continue
            out.add(HistoryEntry(taskDir, taskId, createdAt, mkObj))
        }
        /**
         * Oldest first, so versions are committed in their original chronological order.
         */
        out.sortBy { it.createdAt }
        return out
    }

    /**
     * 读取 cutoff；cache 中没有时以当前时间作为 cutoff 写入（写入失败忽略）。
     */
    suspend fun readCutoff(): Long {
        // A read error, or a stored value that is not a String, counts as missing.
        val existing = runCatching { cache.dao.get(CUTOFF_KEY) as? String }.getOrNull()
        // A stored value that does not parse as a Long is treated as absent and gets overwritten.
        existing?.toLongOrNull()?.let { return it }
        val now = clock()
        // If this write fails, the next call records a new, later cutoff.
        runCatching { cache.put(CUTOFF_KEY, now.toString()) }
        return now
    }

    /** 导入一个房间的全部历史包，完成后把结果记入 cache。 */
    suspend fun importRoomHistory(
        roomId: String,
        cutoff: Long,
    ): ImportOutcome {
        val items = scanHistory(cutoff, roomId)
        var tasks = 0
        var deduped = 0
        var failed = 0
        for (rk in items) {
            // The same string serves as the marker looked up here and as the idempotency key of
            // the commit in `importTask`.
            val desc = "import:${rk.taskId}"
            // 已有导入标记：只清理本地历史包
            if (repository.versionStore.findImportMarker(desc) != null) {
                // Deletion errors are ignored, and a leftover directory is simply deduped again on
                // a later run.
                runCatching { rk.dir.deleteRecursively() }
                deduped++
                continue
            }
            val ok =
                runCatching { importTask(roomId, rk, desc) }.getOrElse { e ->
                    if (e is CancellationException) throw e
                    logger("artifact-import-failed origin=history room=${roomId.take(8)} task=${rk.taskId.take(8)} reason=${e.message ?: e::class.java.simpleName}")
                    false
                }
            if (ok) {
                tasks++
                // 导入成功后删除本地历史包
                runCatching { rk.dir.deleteRecursively() }
            } else {
                failed++
            }
        }
        // The stored value starts with `done` even when some packages failed, so `isImportDone`
        // reports true after any finished run. Only manual calls run the import again.
        runCatching { cache.put(IMPORT_DONE_KEY + roomId, "done:$tasks,failed:$failed") }
        logger(
            "artifact-import origin=history room=${roomId.take(8)} tasks=${items.size} imported=$tasks " +
                "skipped=$deduped failed=$failed cutoff=$cutoff",
        )
        return ImportOutcome(if (failed == 0) "done" else "partial", tasks, deduped, failed, cutoff)
    }

    /**
     * 导入一个历史包：由 manifest 的 `files`（变更前）、`after`（变更后）、`created`、`deleted`
     * 拼出逐文件的 [FileDiff]，以 [desc] 为幂等键提交一个版本。
     *
     * 包内保存的是变更前的文件，所以新增文件不带内容。无任何文件变更时直接视为成功。
     */
    suspend fun importTask(
        roomId: String,
        rk: HistoryEntry,
        desc: String,
    ): Boolean {
        if (rk.manifest == null) throw IllegalStateException("manifest_unreadable")
        val manifest = rk.manifest
        // Despite its name, `afterArr` holds the manifest's `files` array, which describes the
        // files before the change.
        val afterArr = manifest.optJSONArray("files") ?: JSONArray()
        val beforeByPath = LinkedHashMap<String, Pair<String?, Long?>>()
        for (i in 0 until afterArr.length()) {
            val e = afterArr.optJSONObject(i) ?: continue
            val rel = e.optString("path").toToolPath() ?: continue
            // The size stays null when the key is absent, and the sha stays null when it is not
            // valid hex. A repeated path overwrites the earlier entry.
            beforeByPath[rel] = Pair(parseSha256(e.optString("sha256")), if (e.has("size")) e.optLong("size") else null)
        }
        val createdSet = parseFileNames(manifest.optJSONArray("created"))
        val deletedSet = parseFileNames(manifest.optJSONArray("deleted"))
        val afterByPath = LinkedHashMap<String, Pair<String?, Long?>>()
        val afterEntries = manifest.optJSONArray("after")
        if (afterEntries != null) {
            for (i in 0 until afterEntries.length()) {
                val e = afterEntries.optJSONObject(i) ?: continue
                val rel = e.optString("path").toToolPath() ?: continue
                afterByPath[rel] = Pair(parseSha256(e.optString("sha256")), if (e.has("size")) e.optLong("size") else null)
            }
        }
        // The union of all four sources with duplicates removed, in the order each path first
        // appears.
        val touched =
            (beforeByPath.keys + afterByPath.keys + createdSet + deletedSet)
                .toSet()
                .toList()
        // 既不在 created/deleted 里、也不在 files 里的路径跳过
        val chFiles =
            touched.mapNotNull {
                val b = beforeByPath[it]
                val a = afterByPath[it]
                val f = File(rk.dir, it).takeIf { ff -> ff.isFile }
                // Deleted wins over created, and created wins over files. For example, a path
                // listed in both `created` and `deleted` becomes DELETED. A path found only in
                // `after` is dropped.
                val ck =
                    when {
                        deletedSet.contains(it) -> ChangeKind.DELETED
                        createdSet.contains(it) -> ChangeKind.ADDED
                        beforeByPath.containsKey(it) -> ChangeKind.MODIFIED
                        else -> return@mapNotNull null
                    }
                // ADDED entries carry no before values and no content, because the package stores
                // pre-change files. DELETED entries carry no after values. The content is null
                // when the snapshot file is missing.
                FileDiff(
                    path = it,
                    changeKind = ck,
                    beforeSha = if (ck == ChangeKind.ADDED) null else b?.first,
                    beforeSize = if (ck == ChangeKind.ADDED) null else b?.second,
                    afterSha = if (ck == ChangeKind.DELETED) null else a?.first,
                    afterSize = if (ck == ChangeKind.DELETED) null else a?.second,
                    content = if (ck == ChangeKind.ADDED) null else f,
                )
            }
        // Returning true without committing makes the caller count the package as imported and
        // delete it.
        if (chFiles.isEmpty()) return true
        // If the lookup fails, the task info is null and the default description is used.
        val tk = runCatching { uploader(rk.taskId) }.getOrNull()
        val title = describeResult(rk, tk)
        val req =
            CommitRequest(
                roomId = roomId,
                idempotencyKey = desc,
                importTaskId = rk.taskId,
                actorDescription = title,
                triggerKind = TriggerKind.IMPORT,
                actorStatus = tk?.status,
                actorBotId = tk?.botId,
                createdAtOverride = rk.createdAt,
                files = chFiles,
            )
        // The commit runs under the repository's own room lock, which is separate from
        // `roomLocks`. `createdAtOverride` keeps the package's original time.
        val r = repository.withRoomLock(req.roomId) { repository.commitBatch(req) }
        val v = r.version
        logger(
            "artifact-import origin=history room=${roomId.take(8)} task=${rk.taskId.take(8)} " +
                "version=${v.id} seq=${v.roomSeq} files=${v.fileCount} content=${v.contentState}",
        )
        // This is reached only if `commitBatch` did not throw, because any exception propagates to
        // `importRoomHistory` as a failure.
        return true
    }

    /**
     * 导入一个房间的历史包（入口）：
     * 1. 读取（或首次记录）cutoff；
     * 2. 非手动触发且房间已记为 done → **already**；
     * 3. 房间锁被占用 → **busy**；
     * 4. 否则执行 [importRoomHistory]。
     */
    suspend fun importRoom(
        roomId: String,
        manual: Boolean,
    ): ImportOutcome {
        // The cutoff is read first so that the `already` and `busy` outcomes carry it as well.
        val cutoff = readCutoff()
        if (!manual && isImportDone(roomId)) return ImportOutcome("already", 0, 0, 0, cutoff)
        // Locks are created on demand and never removed from the map.
        val lock = roomLocks.getOrPut(roomId) { Mutex() }
        // The lock is not awaited, so a concurrent call for the same room returns `busy` at once.
        if (!lock.tryLock()) return ImportOutcome("busy", 0, 0, 0, cutoff)
        return try {
            importRoomHistory(roomId, cutoff)
        } finally {
            // The lock is released on success, on exception and on cancellation alike.
            lock.unlock()
        }
    }

    /** 房间导入是否已记为完成（cache 值以 done 开头）。 */
    suspend fun isImportDone(roomId: String): Boolean =
        (runCatching { cache.dao.get(IMPORT_DONE_KEY + roomId) as? String }.getOrNull())
            ?.startsWith("done") == true

    /**
     * 列出尚未导入的历史包（没有 `import:<task_id>` 标记），附版本描述与创建时间。
     */
    suspend fun collectTaskResults(roomId: String): List<LegacyBackup> {
        val cutoff = readCutoff()
        val items = scanHistory(cutoff, roomId)
        val pending =
            items.filter { repository.versionStore.findImportMarker("import:${it.taskId}") == null }
                .sortedBy { it.createdAt }
        val out = ArrayList<LegacyBackup>()
        for (rk in pending) {
            // Each pending package triggers its own lookup, and a failed lookup falls back to the
            // default description.
            val tk = runCatching { uploader(rk.taskId) }.getOrNull()
            out.add(LegacyBackup(rk.taskId, describeResult(rk, tk), rk.createdAt))
        }
        return out
    }
}
