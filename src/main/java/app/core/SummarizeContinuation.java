/*
 * Suspension state for TeamActivityInjector.summarize, holding input, label and the resume result
 * between calls.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SummarizeContinuation extends ContinuationImpl {
    public Object result;

    public final TeamActivityInjector injector;

    public int label;

    public String input;

    public SummarizeContinuation(TeamActivityInjector teamActivityCompressor, Continuation continuationBase) {
        super(continuationBase);
        this.injector = teamActivityCompressor;
    }

    /**
     * Stores the resume value and ORs the sign bit into label, leaving its lower bits intact, then
     * re-enters summarize with a null first argument and this continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.injector.summarize(null, this);
    }
}
