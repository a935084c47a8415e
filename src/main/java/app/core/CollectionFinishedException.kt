package app.core

import kotlinx.coroutines.CancellationException

/**
 * Cancels the surrounding scope once collection has finished (see CollectJobLambda).
 */
class CollectionFinishedException : CancellationException("Collection finished")
