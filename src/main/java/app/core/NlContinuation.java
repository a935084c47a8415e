/*
 * Suspension frame for ResourceFontLoader.load. It keeps the loader, the saved key and the state
 * across a suspension. When resumed, it stores the outcome, sets the top bit of state and calls
 * load again with null and this frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NlContinuation extends ContinuationImpl {
    public ResourceFontKey machine;
    public Object result;
    public int state;
    public final ResourceFontLoader owner;

    public NlContinuation(ResourceFontLoader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The top bit marks the frame as resumed; the lower bits are left as they were.
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
