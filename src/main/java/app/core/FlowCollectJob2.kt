/*
 * Builds a flow of list-state values through ListStateLambda. For each value it runs
 * ScrollEffectLambda with the list state, the holder, both actions and the state. Anything the
 * effect emits is thrown away, so only its side effects count.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.BufferOverflow
import androidx.compose.foundation.lazy.LazyListState

import app.core.cJ0
import kotlinx.coroutines.flow.collect

private class FlowCollectJob2(private val listState: LazyListState, private val valueHolder: ValueHolder2, private val quadAction: Function4<Any?, Any?, Any?, Any?, Unit>, private val tripleAction: TripleFunction, private val stateHolder: MutableState<Any?>) {
    /**
     * Suspends until the change flow completes or this coroutine is cancelled. A new value cancels
     * the effect still running for the previous one.
     */
    suspend operator fun invoke() {
        val changes = FlowOps.distinctValues(cJ0.h0(ListStateLambda(listState, 2)))
        // Runs the action for each distinct value, cancelling the run for the previous one.
        FlowOps.buffered(
            LatestTransformFlow(
                MapLatestStep(
                    ScrollEffectLambda(
                        listState,
                        valueHolder,
                        quadAction,
                        tripleAction,
                        stateHolder,
                        null
                    ), null
                ), changes, EmptyContext.instance, -2, BufferOverflow.SUSPEND
            ), 0
        ).collect(DiscardingCollector.instance)
    }
}
