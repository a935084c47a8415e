/*
 * Coroutine body that resets the index held in state to threshold, clamped to 0. The reset is
 * skipped when the item at the current index is a block whose tool status is RUNNING, STREAMING or
 * PENDING. There is no suspension point, so each run finishes synchronously.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StatusGate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final int threshold;
    public final MutableState state;

    public StatusGate(List list, int i, MutableState mutableState2, Continuation continuation2) {
        super(2, continuation2);
        this.items = list;
        this.threshold = i;
        this.state = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new StatusGate(this.items, this.threshold, this.state, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StatusGate statusGate = (StatusGate) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        statusGate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        MutableState mutableState2 = this.state;
        // The current index is read from state. When nothing is found at that index, block is null
        // and is treated like a finished block, so the reset still happens.
        AssistantBlock block = (AssistantBlock) CollectionUtils.getOrNull(UiHelpers.getIntValue(mutableState2), this.items);
        StreamState streamState = block != null ? block.toolStatus : null;
        // For example, a block in STREAMING leaves the state untouched. Any other status, or no
        // block at all, falls through to the reset.
        if (streamState != StreamState.RUNNING && (block != null ? block.toolStatus : null) != StreamState.STREAMING && (block != null ? block.toolStatus : null) != StreamState.PENDING) {
            int i = this.threshold;
            // A negative threshold clamps to 0. For example, -1 stores 0.
            mutableState2.setValue(i >= 0 ? i : 0);
        }
        return Unit.INSTANCE;
    }
}
