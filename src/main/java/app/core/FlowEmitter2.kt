package app.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/** Cv: the channel the combined flows send their indexed values to (kotlinx Channel). */
private typealias Cv = Channel<Any?>

internal class FlowEmitter2<T>(private val flow: Cv, private val index: Int) : FlowCollector<T> {
    override suspend fun emit(v: T) {
        // Values are paired with this emitter's index, then the coroutine yields.
        flow.send(IndexedEntry(index, v))
        yieldCoroutine()
    }
}
