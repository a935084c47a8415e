/*
 * Reads the first order from payload and watches for a follow-up order while activeTabId collects
 * a value. It reports the follow-up's position and that value, then settles the order and calls
 * onSuccess or onFailure.
 */
package app.core
import kotlin.jvm.internal.Ref.FloatRef
import androidx.compose.ui.geometry.Offset

suspend fun orderPollCoroutine(payload: FlowCollector3, updateSink: UnaryFunction, onOrder: Function2, onSuccess: Thunk, onFailure: Thunk) {
    val first = orderReader.readOrder(payload)
    val activeTabId = FloatRef()
    val next = orderWatcher.watch(payload, first.id, first.pointerType, FloatSetter(activeTabId, 0))
    // A null watch result ends the flow without calling either callback.
    if (next == null) return
    updateSink(Offset(next.position))
    onOrder(next, activeTabId.value)
    val done = orderWatcher.settle(payload, next.id, FloatPairAdapter(0, onOrder))
    if (done) onSuccess() else onFailure()
}
