package app.core

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The save job of [GeneratedToolStore]: after a short debounce (a newer save cancels this one) it
 * writes the current tool list to [file] through a temp file, so a crash mid-write leaves the old
 * file whole. A failed write is logged; the list stays in memory.
 */
class ToolStoreSaver(
    private val file: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300L)
        @Suppress("UNCHECKED_CAST")
        val tools = GeneratedToolStore.toolsState.value as List<GeneratedTool>
        runCatching {
            val tmp = File(file.path + ".tmp")
            tmp.writeText(GeneratedToolsJson.encode(tools))
            if (!tmp.renameTo(file)) {
                file.writeText(tmp.readText())
                tmp.delete()
            }
        }.onFailure { Logger3.instance.warn("GeneratedToolStore", "save failed: " + it.message) }
    }
}
