package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/**
 * The pause UsageLedger.replaySpill takes between replay passes: it waits the given milliseconds.
 * [arity] and [completion] are the lambda's arity and continuation as the callers construct it.
 */
class SpillReplayStep(private val arity: Int, private val completion: Continuation<Unit>?) : suspend (Long) -> Unit {
    override suspend fun invoke(ms: Long) = delay(ms)
}
