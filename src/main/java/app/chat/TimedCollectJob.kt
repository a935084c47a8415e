/*
 * Feeds the view model's events, combined with the current item list, through an 80 ms debounce
 * into a DebouncedCollector. That collector updates leadingState and trailingState and calls
 * callback for key. The collector shares boxes created here: lastSeen, lastTarget, lastIndex and
 * pending. pending is kept in heldValue across the suspension, so ScrollLock.release runs whenever
 * pending is set, whether the collection ends normally or with an exception.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.core.ChatViewModel
import app.core.EmptyMarker
import app.core.SuspendMarker
import app.core.ValueHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import app.core.ResultChecks
import app.core.BooleanBox

class TimedCollectJob(
    val viewModel: ChatViewModel,
    val itemsState: MutableState<Any?>,
    val key: String,
    val leadingState: MutableState<Any?>,
    val callback: Invokable1,
    val trailingState: MutableState<Any?>,
    completion: Resumable
) : SuspendBlock(2, completion), Invokable2 {
    var label = 0

    // Holds the launching scope at first, then the pending flag while suspended.
    var heldValue: Any? = null

    override fun create(value: Any?, completion: Resumable): Resumable {
        val block = TimedCollectJob(viewModel, itemsState, key, leadingState, callback, trailingState, completion)
        block.heldValue = value
        return block
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as CoroutineScope, completion as Resumable) as TimedCollectJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val resumeLabel = this.label
        val done = Unit
        lateinit var pending: BooleanBox
        finished@ do {
            lateinit var error: Throwable
            failed@ do {
                if (resumeLabel == 0) {
                    ResultChecks.throwOnFailure(result)
                    val scope = heldValue as CoroutineScope
                    val lastSeen = ObjectBox(0)
                    // Marker values tell the collector that no item or target has been seen yet,
                    // and lastIndex of -1 does the same for the index.
                    lastSeen.value = EmptyMarker.INSTANCE
                    val lastTarget = ObjectBox(0)
                    lastTarget.value = UnsetMarker.INSTANCE
                    val lastIndex = IntBox(0)
                    lastIndex.value = -1
                    pending = BooleanBox(0)
                    val outcome = try {
                        val state: ValueHolder = itemsState
                        val spacing = ChatDimens.itemSpacing
                        // itemsState must hold a List, or the cast throws and is handled like any
                        // other failure below.
                        val items = state.value as List<*>
                        val source = ListFlowSource(2, items)
                        val events = viewModel.events
                        val combiner = CombineBlock(3, 1, null)
                        val buffered = FlowOps.buffer(CombinedFlow(source, events, combiner), -1)
                        // Items are collected 80 ms after the latest change.
                        val debounce = DebounceBlock(80L, buffered, null)
                        val collector = DebouncedCollector(pending, key, lastIndex, lastSeen, lastTarget, scope, leadingState, callback, trailingState)
                        // pending replaces the scope in heldValue before starting, because a
                        // resume needs it to decide on releasing the lock.
                        heldValue = pending
                        this.label = 1
                        val block = CollectBlock(debounce, collector, null)
                        val runner = ScopeRunner(context, this, 0)
                        // Collection starts undispatched in this coroutine's context, and a return
                        // that is not the marker means it has already finished.
                        val started = UndispatchedStart.startOrReturn(runner, runner, block)
                        if (started !== SuspendMarker.COROUTINE_SUSPENDED) done else started
                    } catch (e: Throwable) {
                        error = e
                        break@failed
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                    break@finished
                }
                if (resumeLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On resume the shared flag comes back from heldValue, so release still sees what
                // the collector set.
                pending = heldValue as BooleanBox
                try {
                    ResultChecks.throwOnFailure(result)
                    break@finished
                } catch (e: Throwable) {
                    error = e
                }
            } while (false)
            // On failure the lock is released before the exception is rethrown, so a pending
            // scroll never leaves it held.
            if (pending.value) {
                ScrollLock.release()
            }
            throw error
        } while (false)
        // The normal end applies the same check, so release happens exactly when the collector
        // left pending true.
        if (pending.value) {
            ScrollLock.release()
        }
        return done
    }
}
