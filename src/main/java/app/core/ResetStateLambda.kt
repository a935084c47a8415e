/*
 * Runs as a suspend lambda that reacts to sharing commands. invoke copies itself through create
 * with the command as its value, then runs invokeSuspend from label 0. Ordinal 0 collects the
 * upstream into the state flow and may suspend with label 1, so a resume only checks the result
 * and returns Unit. Ordinal 1 does nothing, and ordinal 2 emits the reset value unless it is the
 * no-value marker, which throws.
 */
package app.core

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.collect

// Reacts to a sharing command: collects upstream on start, resets the state on a reset command.
class ResetStateLambda(@JvmField val source: UpstreamFlow, @JvmField val stateFlow: StateFlowBox, @JvmField val resetValue: Serializable, continuation: Continuation<Any?>?) :
    SuspendLambdaBase(2, continuation), (Any?, Any?) -> Any? {
    /**
     * 0 before the first run and 1 while suspended in collect; any other value on resume throws.
     */
    @JvmField var label: Int = 0
    @JvmField var value: Any? = null

    /**
     * Each command gets a fresh instance, so separate invocations never share label or value.
     */
    override fun create(value: Any?, continuation: Continuation<*>?): Continuation<*> {
        val flow = this.stateFlow
        val lambda = ResetStateLambda(source, flow, resetValue, continuation as Continuation<Any?>?)
        lambda.value = value
        return lambda
    }

    override fun invoke(command: Any?, continuation: Any?): Any? {
        return (create(command as ShareCommand, continuation as Continuation<*>?) as ResetStateLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A resumed collection only rethrows a failure and then completes.
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val ordinal = (this.value as ShareCommand).ordinal
            val flow = this.stateFlow
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // An ordinal above 2 throws NoWhenBranchMatchedException.
                        throw NoWhenBranchMatchedException(0)
                    }
                    val noValue = FlowSymbols.NO_VALUE
                    val initial = this.resetValue
                    // A reset can only emit a real value; the no-value marker makes it throw
                    // UnsupportedOperationException.
                    if (initial === noValue) {
                        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                    }
                    flow.tryEmit(initial)
                }
            } else {
                // The label is set before collecting so that a later resume lands in state 1.
                this.label = 1
                if (source.collect(flow, this) === suspended) {
                    return suspended
                }
            }
        }
        return Unit
    }
}
