/*
 * Continuation frame for NameRepository.a, holding the repository, the fields cachedRepository,
 * phase and tracker, and the resume result. invokeSuspend stores the result and sets the sign bit
 * of label to mark a resumption. It then calls a again with a null argument and this frame.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation11 extends ContinuationImpl {
    public NameRepository cachedRepository;
    public PhaseHolder phase;
    public ConflictTracker tracker;
    public Object result;
    public int label;
    public final NameRepository repository;

    public SuspendContinuation11(NameRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.a(null, this);
        return outcome;
    }
}
