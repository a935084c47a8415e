package app.core

import android.content.Context
import app.SnapshotBuilder
import org.json.JSONObject

/**
 * The agent's file_write tool (ToolCatalog2's spec: path, content, append, create_dirs), written from its
 * caller AgentToolRunner as its neighbours file_read (readFileForTool) and file_edit (executeFileEdit) run:
 * the guest path resolves in the session's sandbox (FileLocator), a read-only mounted folder refuses, the
 * team workspace's quota is checked (SnapshotBuilder.checkWriteQuota) and a write under the device's
 * shared storage is audited.
 */
object FileWriteTools {
    @JvmStatic
    fun executeFileWrite(context: Context, argsJson: String, sessionId: String): ToolResult4 {
        return try {
            val args = JSONObject(argsJson)
            val path = args.optString("path", "")
            val content = args.optString("content", "")
            val append = args.optBoolean("append", false)
            val createDirs = args.optBoolean("create_dirs", false)
            val toolTitle = args.optString("tool_title", "file_write")

            if (path.isBlank()) return ToolResult("Error: 'path' is required", false, toolTitle = toolTitle)
            if (FileLocator.isSharedStoragePath(path)) {
                return ToolResult(
                    "Error: $path is inside a read-only mounted folder and cannot be modified. " +
                        "Toggle writability in Settings → Mount External Folders if this is a mistake.",
                    false, toolTitle = toolTitle
                )
            }
            val file = FileLocator.resolveFile(context, sessionId, path)
                ?: return ToolResult("Error: Cannot resolve path: $path", false, toolTitle = toolTitle)
            if (file.isDirectory) return ToolResult("Error: Path is a directory: $path", false, toolTitle = toolTitle)
            val parent = file.parentFile
            if (parent != null && !parent.isDirectory) {
                if (!createDirs) {
                    return ToolResult("Error: Parent directory does not exist: $path (set create_dirs=true to create it)", false, toolTitle = toolTitle)
                }
                parent.mkdirs()
            }

            val bytes = content.toByteArray(Charsets.UTF_8)
            val newSize = if (append && file.isFile) file.length() + bytes.size else bytes.size.toLong()
            SnapshotBuilder.checkWriteQuota(sessionId, context, path, newSize)?.let { return ToolResult("Error: $it", false, toolTitle = toolTitle) }
            if (append) file.appendBytes(bytes) else file.writeBytes(bytes)
            if (DangerousCommandRules.isSharedStoragePath(path)) {
                logDeviceFsAudit("file_write", sessionId, path, "write ok (${bytes.size} bytes)", AuditStatus.APPLIED)
            }
            ToolResult("${if (append) "Appended" else "Wrote"} ${bytes.size} bytes to $path", true, toolTitle = toolTitle)
        } catch (e: Exception) {
            ToolResult("Error writing file: ${e.message}", false)
        }
    }
}
