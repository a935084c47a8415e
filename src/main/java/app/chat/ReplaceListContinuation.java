/*
 * Replaces a state list's contents with a snapshot's items, inside a coroutine body that never
 * suspends.
 */
package app.chat;
import app.core.SuspendMarker;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReplaceListContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateList $this_replaceWith;
    public final ListSnapshot valueList;

    public ReplaceListContinuation(StateList list, ListSnapshot snapshot, Continuation continuation) {
        super(2, continuation);
        this.$this_replaceWith = list;
        this.valueList = snapshot;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured list and snapshot into a new instance bound to the given
        // continuation.
        return new ReplaceListContinuation(this.$this_replaceWith, this.valueList, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReplaceListContinuation continuation = (ReplaceListContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's result is dropped and Unit is returned, since the body finishes in one step.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Clearing first makes the list end up equal to the snapshot's items rather than having
        // them appended; an empty snapshot leaves the list empty.
        this.$this_replaceWith.clear();
        this.$this_replaceWith.addAll(this.valueList.items);
        return Unit.INSTANCE;
    }
}
