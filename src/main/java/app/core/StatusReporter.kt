package app.core

import kotlinx.coroutines.flow.FlowCollector


class StatusReporter(
    private val sharedHolder: StateHolder3,
    private val collector: FlowCollector<Any?>
) {
    suspend fun report(value: Any?) {
        // Plain values only replace the held value and emit nothing.
        if (value !is ResultState) {
            sharedHolder.value = value
            return
        }
        val ex = (value as? ClosedState)?.cause
        if (ex != null) {
            throw ex
        }
        // Flush the last held value before marking the holder as done; nullMarker stands for null.
        val current = sharedHolder.value
        // Null means nothing is held, so nothing is emitted before marking done.
        if (current != null) {
            collector.emit(if (current === ComposeUtils.nullMarker) null else current)
        }
        sharedHolder.value = ComposeUtils.doneMarker
    }
}
