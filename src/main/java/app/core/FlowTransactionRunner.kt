/*
 * Turns a query over the given tables into a flow of results. A block launched on a query context
 * gets the observer, a conflated signal channel (bursts of invalidations collapse into one pending
 * signal), the body and an output channel, and the collector re-emits that channel.
 */
package app.core

import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

internal class FlowTransactionRunner(
    private val db: RoomDatabase,
    private val collector: FlowCollector<Any?>,
    private val tables: Array<String>,
    private val body: Callable<*>,
) {
    suspend fun run(scope: CoroutineScope) {
        val invalidationSignal = Channel<Unit>(Channel.CONFLATED)
        val observer = AnimationBoundsPair(tables, invalidationSignal)
        // Initial signal so the first query runs without waiting for an invalidation.
        invalidationSignal.trySend(Unit)

        // Uses the parent held by a RequestCounter element of the caller's context if present,
        // else the database's query dispatcher.
        val queryCoroutineContext =
            if (scope.coroutineContext[RequestCounter] != null) {
                scope.coroutineContext[RequestCounter]!!.parent
            } else {
                db.resolveQueryDispatcher()
            }
        val reactiveRunChannel = Channel<Any?>()
        scope.launch(
            queryCoroutineContext,
            block = FlowTransactionBlock(
                db = db,
                observer = observer,
                invalidationChannel = invalidationSignal,
                body = body,
                outputChannel = reactiveRunChannel,
            ),
        )
        // Suspends until the output channel closes, so run only returns once the launched block
        // ends it.
        collector.emitAll(reactiveRunChannel)
    }
}
