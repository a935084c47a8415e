/*
 * Holds the saved state of a suspended getOrCreateShell call on ExecutionCoordinator. Its fields
 * keep that call's values across the suspension. When resumed, it stores the result, sets the top
 * bit of label and calls getOrCreateShell again with null and this frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.LinkedHashMap;

public final class SuspendContinuation35 extends ContinuationImpl {
    public int label;
    public Object savedResult;
    public String savedKey;
    public ConflictTracker savedPresenter;
    public LinkedHashMap savedMap;
    public Object savedValue;
    public SetHolder savedSetHolder;
    public final ExecutionCoordinator coordinator;

    public SuspendContinuation35(ExecutionCoordinator coordinator, Continuation continuation) {
        super(continuation);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.savedResult = value;
        // The top bit is set on each resume, while the lower bits still hold the step the
        // suspended call had reached.
        this.label |= Integer.MIN_VALUE;
        return this.coordinator.getOrCreateShell(null, this);
    }
}
