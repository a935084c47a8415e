/*
 * Resumption object for a suspended generateChat call on OpenAiProvider. When resumed, it records
 * the result, sets the sign bit of stateIndex and re-enters generateChat with itself as the
 * continuation. The other arguments go in as null or 0, so any state the resumed call needs must
 * come from this object's fields.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RenderContinuation extends ContinuationImpl {
    public OpenAiProvider state;
    public int stateIndex;
    public String tag;
    public Object result;
    public final OpenAiProvider owner;

    public RenderContinuation(OpenAiProvider provider, Continuation continuation) {
        super(continuation);
        owner = provider;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        stateIndex |= Integer.MIN_VALUE;
        return owner.generateChat(null, null, 0, null, null, null, null, this);
    }
}
