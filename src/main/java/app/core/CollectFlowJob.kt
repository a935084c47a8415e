/*
 * Builds a flow with cJ0.h0 over a SourceValueLambda and hands its b method a SourceCollector that
 * carries every held field.
 */
package app.core

import app.core.cJ0
import kotlinx.coroutines.CoroutineScope

class CollectFlowJob(
    val source: StateSource,
    val collector: Thunk,
    val transform: LayoutOwner3,
    val flag: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = cJ0.h0(SourceValueLambda(source, 3))
        flow.b(SourceCollector(source, collector, transform, flag))
    }
}
