/*
 * Keeps the state of MemoryWriter.execute across suspensions: the saved writer, key, query, int
 * parameter, last result and resume label. On resumption, invokeSuspend stores the result, sets
 * the sign bit of label, and calls execute again with null and 0 for the other arguments, so
 * execute must restore its state from these fields.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link MemoryWriter#execute}. */
public final class SuspendedCallContinuation extends ContinuationImpl {
    public MemoryWriter savedWriter;
    public String key;
    public String query;
    public int intParam;
    public Object result;
    public int label;
    public final MemoryWriter owner;

    public SuspendedCallContinuation(MemoryWriter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws CodedException {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return MemoryWriter.execute(owner, null, null, 0, this);
    }
}
