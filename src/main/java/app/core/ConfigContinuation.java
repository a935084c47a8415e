/*
 * Holds the suspended state of ChatViewModel.executeTool between its suspension points: the saved
 * working values sit in the public fields, result keeps the value last resumed with, and flags
 * carries the resume marker. Resuming calls executeTool again with this object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public final ChatViewModel outer;

    public String query;
    public String key;
    public ChatViewModel viewModel;
    public ContinuationState6 state;
    public Object result;
    /**
     * Only the top bit is set here, in invokeSuspend; the other bits are left to executeTool.
     */
    public int flags;

    public ConfigContinuation(ChatViewModel viewModel1, Continuation continuation) {
        super(continuation);
        this.outer = viewModel1;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the continuation as resumed before re-entering the suspend function
        this.flags |= Integer.MIN_VALUE;
        return this.outer.executeTool(null, null, null, null, this);
    }
}
