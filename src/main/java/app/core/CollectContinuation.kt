/*
 * Runs ViewSetupContinuation as the body of a fresh coroutineScope; the Nothing return type means
 * it never returns normally.
 */
package app.core

import okio.Sink
import kotlinx.coroutines.coroutineScope

private suspend fun CollectContinuation(item: Any?, source: BranchingLambda, sink: Sink, transform: Transform): Nothing =
    coroutineScope(ViewSetupContinuation(item, source, sink, transform, null))
