package app.core

import app.core.Cv
import kotlinx.coroutines.flow.FlowCollector as StateFlowCollector2

internal class FlowEmitter2<T>(private val flow: Cv, private val index: Int) : StateFlowCollector2<T> {
    override suspend fun emit(v: T?) {
        // Values are paired with this emitter's index, then the coroutine yields.
        flow.j(IndexedEntry(index, v))
        yieldCoroutine()
    }
}
