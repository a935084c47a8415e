/*
 * Starts collection of the wrapped lambda through a runner from CoroutineUtils, giving it a
 * collector that shares a new failure holder with the block.
 */
package app.core

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope

// Runs a suspend lambda for each collected value.
private class FlowCollectLambda(
    private val flow: Lambda<Any?>,
    private val block: SuspendLambdaBase
) {
    suspend fun invoke(scope: CoroutineScope) {
        val failure = RequestHolder(0)
        CoroutineUtils.createCoroutineTimer(flow).run(
            ChangeCollector(failure, scope, block, 0)
        )
    }
}
