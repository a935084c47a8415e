/*
 * A continuation object for ChatViewModel.generateTitle. On resumption it stores the incoming
 * result, sets the top bit of stateBits and calls generateTitle again with itself as the
 * continuation and null as the middle argument.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int stateBits;
    public Object savedResult;
    public final ChatViewModel owner;
    public String cachedKey;
    public String cachedToken;
    public Object savedValue;
    public String cachedLabel;

    public SuspendContinuation(ChatViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return ChatViewModel.generateTitle(owner, null, this);
    }
}
