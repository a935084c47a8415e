/*
 * Runs the inner suspend function on its argument and then cancels the action scope with
 * CollectionFinishedException. If inner throws, the cancel is skipped.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CollectJobLambda(
    val inner   : suspend (Any?) -> Any?,
    val argument: Any?,
    val action  : CoroutineScope
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        inner(argument)
        action.cancel(CollectionFinishedException())
    }
}
