/*
 * Undoes one task's file changes in a room using the manifest in the task's history directory. It
 * first compares the manifest's "after" hashes with the room's current file hashes and refuses,
 * unless force is set, when any differ. It then copies backed-up files back, deletes files the
 * task created, and clears task ownership on the restored database rows.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

class UndoTask(
    private val service: ArtifactStore,
    private val roomId: String,
    private val taskId: String,
    private val force: Boolean,
) {
    suspend fun run(scope: CoroutineScope): RestoreResult {
        val backupDir = service.historyFile(roomId, taskId)
        val manifestFile = backupDir.resolve("manifest.json")
        if (!manifestFile.isFile) {
            return RestoreResult(false, "这个任务没有可用的还原备份（超出 2MB/20 个文件限额，或任务没有改动文件）")
        }
        // A manifest that fails to parse yields a failure result instead of an exception.
        val manifest = runCatching { JSONObject(manifestFile.readText()) }
            .getOrNull()
            ?: return RestoreResult(false, "备份清单损坏，无法撤销")
        val files = manifest.optJSONArray("files") ?: JSONArray()
        // A missing "changed" array means no filter, so every backed-up file is restored; an empty
        // array restores none.
        val changed = manifest.optJSONArray("changed")?.let { arr ->
            (0 until arr.length()).map { arr.getString(it) }.toSet()
        }
        // When "created" is missing or empty, every task row whose path is not in the backup is
        // deleted.
        val created = manifest.optJSONArray("created")?.let { arr ->
            (0 until arr.length()).map { arr.getString(it) }.toSet()
        }.orEmpty()
        // after：备份时记下的"任务刚改完"的指纹，用于比对冲突
        val after = manifest.optJSONArray("after")?.let { arr ->
            buildMap {
                for (i in 0 until arr.length()) {
                    val item = arr.getJSONObject(i)
                    put(item.optString("path"), item.optString("sha256"))
                }
            }
        }.orEmpty()
        val roomDir = service.roomDir(roomId)
        val currentManifest = service.buildFileManifest(roomDir, null)
        // A path counts as a conflict when its current hash differs or the file is gone; for
        // example, recorded h1 against current h2 or no entry.
        val conflicts = after.keys.filter { path ->
            after[path] != null && currentManifest[path]?.second != after[path]
        }
        if (conflicts.isNotEmpty() && !force) {
            return RestoreResult(
                false,
                "撤销被拒绝：${conflicts.joinToString("、") { it }} 在这个任务之后被改过，" +
                    "直接撤销会覆盖别人的改动。确认要强制撤销请再点一次「强制撤销」。",
                needsForce = true,
                conflictPaths = conflicts,
            )
        }
        // Every non-blank backup path goes here, even those skipped by the changed filter, so the
        // deletion pass below leaves them alone.
        val inBackup = LinkedHashSet<String>()
        val restored = mutableListOf<String>()
        for (i in 0 until files.length()) {
            val path = files.getJSONObject(i).optString("path")
            if (path.isBlank()) continue
            inBackup += path
            // 有 changed 时只还原其中列出的文件
            if (changed != null && path !in changed) continue
            val source = File(backupDir, path)
            if (source.isFile) {
                val dest = File(roomDir, path)
                dest.parentFile?.mkdirs()
                // A failed copy is skipped, and only copies that succeed are listed as restored.
                runCatching {
                    source.copyTo(dest, overwrite = true)
                    restored += path
                }
            }
        }
        // 撤销还包括删除任务新建的文件
        val deleted = mutableListOf<String>()
        // A database error ends the deletion pass, but files already deleted stay deleted.
        runCatching {
            val touchedRows = service.database.listTeamFilesForTask(roomId, taskId)
            for (row in touchedRows) {
                if (row.path in inBackup) continue // 备份里本来有 → 是修改，上面刚恢复了
                if (created.isNotEmpty() && row.path !in created) continue // 有 created 时只删其中列出的文件
                val target = File(roomDir, row.path)
                if (target.isFile) {
                    runCatching { target.delete(); deleted += row.path }
                }
            }
        }
        // 刷新被还原文件在 team_files 表里的记录：清掉任务归属并更新时间
        val existingFiles = withContext(Dispatchers.IO) { service.database.listTeamFiles(roomId) }
        val fileByPath = existingFiles.associateBy { it.path }
        restored.forEach { path ->
            val row = fileByPath[path] ?: return@forEach
            runCatching {
                service.database.saveFile(row.copy(updatedByTask = null, updatedAt = service.clock().toLong()))
            }
        }
        // Nothing restored and nothing deleted gives this message, for example when the changed
        // filter excluded every file.
        val message = if (restored.isEmpty() && deleted.isEmpty()) {
            "没有可还原的改动（文件内容与备份一致）"
        } else {
            val base = "已撤销任务 ${taskId.take(8)} 的改动：还原 ${restored.size} 个文件"
            if (deleted.isEmpty()) base else base + "，删除它新建的 ${deleted.size} 个文件"
        }
        // The flag is true if at least one file was restored or deleted.
        return RestoreResult(
            restored = restored.isNotEmpty() || deleted.isNotEmpty(),
            message = message,
            restoredPaths = restored,
            deletedPaths = deleted,
        )
    }
}
