/*
 * Collects events from indexes into an OutputAggregator until collection ends.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun FlowEmitter(indexes: CacheTask, flowEmitter: RippleEffect, scope: CoroutineScope) {
    indexes.events.collect(OutputAggregator(flowEmitter, 7, scope))
}
