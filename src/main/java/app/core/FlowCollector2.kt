package app.core

import androidx.compose.runtime.MutableState

/**
 * Builds a flow from [source] and collects it with a callback bound to [reader].
 */
internal class FlowCollector2(
    private val source: ListController,
    private val reader: MutableState<Any?>,
) {
    /**
     * Suspends until the flow built from source finishes, so run returns only then.
     */
    suspend fun run() {
        val timer = ComposeSupport.createCoroutineTimer(ViewModelGetter(source, 0))
        val endCallback = StateSetter4(reader, 0)
        timer.collect(endCallback)
    }
}
