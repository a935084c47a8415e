package app.core

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.priviren.app.data.db.ChatSessionEntity
import java.io.File
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.json.JSONArray
import org.json.JSONObject

/**
 * Session export (ExportSessionCoroutine): writes the session row and its messages into a zip under
 * the cache "share" folder (a folder of its own per export, like the skill export) and returns the
 * zip's FileProvider URI with the file. session.json holds the stored rows, conversation.md the
 * readable text of each message.
 */
suspend fun ChatRepository.exportSession(context: Context, session: ChatSessionEntity, sessionId: String): Pair<Uri, File> {
    val messages = getMessages(sessionId)
    val rows = JSONArray()
    val transcript = StringBuilder("# ").append(session.title ?: "Conversation").append("\n")
    for (message in messages) {
        val parts = runCatching { JSONArray(message.partsJson) }.getOrElse { JSONArray() }
        rows.put(
            JSONObject().put("id", message.id).put("role", message.role).put("parts", parts)
                .put("createdAt", message.createdAt).put("sortOrder", message.sortOrder)
                .put("modelId", message.modelId).put("reasoningContent", message.reasoningContent)
        )
        transcript.append("\n## ").append(message.role).append("\n\n")
            .append(ChatRepository.summarizeParts(message.partsJson)).append("\n")
    }
    val json = JSONObject().put("id", sessionId).put("title", session.title).put("modelId", session.modelId)
        .put("createdAt", session.createdAt).put("updatedAt", session.updatedAt).put("category", session.category)
        .put("messages", rows)
    val dir = File(File(context.cacheDir, "share"), "session-export-" + UUID.randomUUID())
    if (!dir.mkdirs() && !dir.isDirectory) throw IllegalStateException("could not create $dir")
    // Path separators and colons would make the title an unusable file name.
    val name = (session.title ?: "").replace('/', '-').replace(':', '-').replace('\\', '-').trim().ifEmpty { "conversation" }
    val zip = File(dir, "$name.zip")
    ZipOutputStream(zip.outputStream().buffered()).use { out ->
        out.putNextEntry(ZipEntry("session.json"))
        out.write(json.toString(2).toByteArray())
        out.closeEntry()
        out.putNextEntry(ZipEntry("conversation.md"))
        out.write(transcript.toString().toByteArray())
        out.closeEntry()
    }
    return Pair(FileProvider.getUriForFile(context, context.packageName + ".fileprovider", zip), zip)
}
