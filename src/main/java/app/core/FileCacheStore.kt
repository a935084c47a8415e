package app.core

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The global memory store (the container's `memoryRepository`): markdown files under [rootDir]
 * (filesDir/aether-global/memory). memory_write appends to the daily log of the day (yyyy-MM-dd.md),
 * each entry behind a `<!-- yyyy-MM-dd HH:mm:ss -->` header line; GLOBAL.md is kept by the user from
 * Settings and only read here. memory_get searches the daily logs, and GLOBAL.md with scope "all".
 */
class FileCacheStore(@JvmField val rootDir: File) {

    /** The memory folder under the name the memory settings' delete action (ProviderActionTask kind 1) reads. */
    val directory: File get() = rootDir

    /** The memory files as the memory settings screen lists them: GLOBAL.md first, then newest first. */
    fun loadEntries(): ArrayList<MemoryFileInfo> {
        val files = rootDir.listFiles { f -> f.isFile && f.name.endsWith(".md") }?.toList() ?: emptyList()
        val sorted = files.sortedWith(compareBy<File>({ it.name != GLOBAL_FILE }, { -it.lastModified() }))
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        val entries = ArrayList<MemoryFileInfo>(sorted.size)
        for (file in sorted) {
            val text = runCatching { file.readText() }.getOrDefault("")
            val preview = text.lineSequence().map { it.trim() }
                .firstOrNull { it.isNotEmpty() && !HEADER.matches(it) }?.take(100) ?: ""
            entries.add(
                MemoryFileInfo(file.name, dateFormat.format(Date(file.lastModified())), sizeText(file.length()),
                    preview, file.name == GLOBAL_FILE),
            )
        }
        return entries
    }

    /**
     * memory_write: appends [content] to today's daily log behind a timestamp header. The reply
     * starts with "Memory saved" on success, which is how the tool call judges it.
     */
    fun write(content: String): String {
        val body = content.trim()
        if (body.isEmpty()) return "Error: Missing required 'content' parameter"
        val now = Date()
        val name = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".md"
        return try {
            rootDir.mkdirs()
            val header = "<!-- " + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now) + " -->\n"
            File(rootDir, name).appendText(header + body + "\n\n")
            "Memory saved to $name"
        } catch (e: Exception) {
            "Error: " + (e.message ?: "Unknown I/O error")
        }
    }

    /**
     * memory_get: with blank [keywords] the whole files, otherwise the lines whose line plus
     * [CONTEXT_LINES] lines around it hold every keyword (case-insensitive), with that context.
     * [scope] "daily" reads the daily logs only, "all" also GLOBAL.md.
     */
    fun search(keywords: String, scope: String): String {
        val files = ArrayList<File>()
        if (scope == "all") File(rootDir, GLOBAL_FILE).takeIf { it.isFile }?.let { files.add(it) }
        rootDir.listFiles { f -> f.isFile && DAILY_FILE.matches(f.name) }
            ?.sortedByDescending { it.name }?.let { files.addAll(it) }
        if (files.isEmpty()) return "No memories stored yet."
        val terms = keywords.lowercase(Locale.ROOT).split(Regex("\\s+")).filter { it.isNotEmpty() }
        val out = StringBuilder()
        for (file in files) {
            val text = runCatching { file.readText() }.getOrNull() ?: continue
            if (terms.isEmpty()) {
                out.append("## ").append(file.name).append('\n').append(text.trim()).append("\n\n")
                continue
            }
            val lines = text.lines()
            val shown = BooleanArray(lines.size)
            val blocks = ArrayList<String>()
            for (i in lines.indices) {
                val from = maxOf(0, i - CONTEXT_LINES)
                val to = minOf(lines.size - 1, i + CONTEXT_LINES)
                val window = lines.subList(from, to + 1).joinToString("\n")
                val lower = window.lowercase(Locale.ROOT)
                if (shown[i] || !terms.all { lower.contains(it) } || !terms.any { lines[i].lowercase(Locale.ROOT).contains(it) }) continue
                for (j in from..to) shown[j] = true
                blocks.add(window.trim())
            }
            if (blocks.isNotEmpty()) {
                out.append("## ").append(file.name).append('\n').append(blocks.joinToString("\n...\n")).append("\n\n")
            }
        }
        return if (out.isEmpty()) "No memories found for: $keywords" else out.toString().trim()
    }

    companion object {
        const val GLOBAL_FILE = "GLOBAL.md"
        private const val CONTEXT_LINES = 2
        private const val RECENT_DAYS = 7
        private val DAILY_FILE = Regex("\\d{4}-\\d{2}-\\d{2}\\.md")
        private val HEADER = Regex("<!-- \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2} -->")

        /** Names (without .md) of the daily logs an entry written lately is in: today first, then the days before. */
        @JvmStatic
        fun entryNames(): List<String> {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val now = System.currentTimeMillis()
            return (0 until RECENT_DAYS).map { format.format(Date(now - it * 86_400_000L)) }
        }

        private fun sizeText(bytes: Long): String = when {
            bytes < 1024 -> "$bytes B"
            bytes < 1024 * 1024 -> String.format(Locale.US, "%.1f KB", bytes / 1024.0)
            else -> String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0))
        }
    }
}
