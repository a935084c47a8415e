package app.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector as StateFlowCollector2

/** Cv: the channel the combined flows send their indexed values to (kotlinx Channel). */
private typealias Cv = Channel<Any?>

internal class FlowEmitter2<T>(private val flow: Cv, private val index: Int) : StateFlowCollector2<T> {
    override suspend fun emit(v: T) {
        // Values are paired with this emitter's index, then the coroutine yields.
        flow.send(IndexedEntry(index, v))
        yieldCoroutine()
    }
}
