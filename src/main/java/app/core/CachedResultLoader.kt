/*
 * Splits the raw text into markdown blocks, fills the shared parse caches for them and returns the
 * blocks. All blocks but the last are prewarmed together. If the last one is a MessageException2,
 * its inline and math parses are computed and stored under each map's lock; otherwise it is
 * prewarmed alone.
 */
package app.core

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

class CachedResultLoader(
    private val rawInput: MutableState<Any?>,
    private val source: ValueSource
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    suspend fun run(): List<Any> {
        var result = rawInput.value
        val key = result as String
        val result2 = MarkdownRenderer.parseMarkdownBlocks(key)
        if (result2.size > 1) {
            MarkdownParseCache.prewarm(Collections2.allButLast(result2), source)
        }
        val last = Collections2.lastOrNull(result2)
        if (last is MessageException2) {
            val inlineParsed = MarkdownParseCache.parseInline((last as MessageException2).id, source)
            val map = MarkdownParseCache.inlineCache
            synchronized(map) {
                map.put(Pair((last as MessageException2).id, source), inlineParsed)
            }
            val parsed = MarkdownParseCache.parseMathChunked((last as MessageException2).id)
            val mathMap = MarkdownParseCache.mathCache
            synchronized(mathMap) {
                mathMap.put((last as MessageException2).id, parsed)
            }
        } else {
            // The cast throws if the last block is neither a MessageException2 nor an IdHolder; an
            // empty block list gives null, so nothing is prewarmed.
            val holder = Collections2.lastOrNull(result2) as IdHolder?
            if (holder != null) {
                MarkdownParseCache.prewarm(ListFactory.listOf(holder), source)
            }
        }
        val result4 = rawInput.value
        // Only text longer than 2000 characters has its block list cached, keyed by the text: 2500
        // characters is stored, 1500 is not.
        if ((result4 as String).length > 2000) {
            val map = MarkdownParseCache.blocksCache
            synchronized(map) {
                MarkdownParseCache.blocksCache.put(rawInput.value as String, result2)
            }
        }
        return result2
    }
}
