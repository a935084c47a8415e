/*
 * Parses the source text on Dispatchers2.io, then publishes the blocks to target and keeps running
 * parse-time and length stats in shared TeamBotMapper fields.
 */
package app.core
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class StreamRenderCoroutine(private val source: MutableState<String>, private val block: ParseOptions, private val target: MutableState<List<MarkdownUtils>>) {
    suspend fun render(scope: CoroutineScope) {
        val startNs = System.nanoTime()
        val result = withContext(Dispatchers2.io) { CollectField(source.value, block) }
        // If the scope was cancelled during parsing, this throws and target keeps its previous
        // value.
        scope.coroutineContext.ensureActive()
        // Length is read after parsing, so it can differ from the text that was parsed.
        val fragLen = source.value.length
        val elapsedMs = (System.nanoTime() - startNs) / 1_000_000.0
        // The lock serializes updates to counters shared by every render.
        synchronized(TeamBotMapper) {
            TeamBotMapper.densityScale += elapsedMs
            if (elapsedMs > TeamBotMapper.fontScale) TeamBotMapper.fontScale = elapsedMs
            TeamBotMapper.kpiTotal = fragLen
            if (fragLen > TeamBotMapper.kpiHits) TeamBotMapper.kpiHits = fragLen
            // Every 20th tick logs and resets; the average is densityScale over ticks, e.g. 40 ms
            // over 20 ticks gives 2.0, and kpiTotal is not reset.
            if (++TeamBotMapper.pendingCount >= 20) {
                AppLog.d("StreamRender", "[StreamRender] ticks=${TeamBotMapper.pendingCount} fragLen=${TeamBotMapper.kpiTotal}(max=${TeamBotMapper.kpiHits}) parseMs avg=${"%.1f".format(TeamBotMapper.densityScale / TeamBotMapper.pendingCount)} max=${"%.1f".format(TeamBotMapper.fontScale)}")
                TeamBotMapper.pendingCount = 0; TeamBotMapper.densityScale = 0.0; TeamBotMapper.fontScale = 0.0; TeamBotMapper.kpiHits = 0
            }
        }
        target.value = result
    }
}
