/*
 * Parses the current text into markdown blocks, prewarms the parse cache for the target, and
 * returns those blocks.
 */
package app.core

import androidx.compose.runtime.MutableState

class TextParseTask(private val textState: MutableState<String>, private val target: PrewarmTarget) {
    suspend fun run(): Any? {
        val blocks = MarkdownRenderer.parseMarkdownBlocks(textState.value)
        MarkdownParseCache.prewarm(blocks, target)
        return blocks
    }
}
