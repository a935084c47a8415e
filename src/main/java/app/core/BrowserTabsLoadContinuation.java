/*
 * Continuation object handed to ChatViewModel.runAgentLoop. When resumed, it records the result
 * and calls back into that method with itself as the frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.LinkedHashMap;

public final class BrowserTabsLoadContinuation extends ContinuationImpl {
    public Object lastResult;
    public Object candidate;
    public Object result;
    public Object cursor;
    public TaskState progress;
    public String tabKey;
    public LinkedHashMap tabsByKey;
    public Object tabs;
    public LoginSession session;
    public Object pendingValue;
    public ChatViewModel owner;
    public int flags;
    public final ChatViewModel viewModel;

    public BrowserTabsLoadContinuation(ChatViewModel chatViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // By the Kotlin coroutine convention, the sign bit of flags tells runAgentLoop it is
        // resuming with this frame rather than starting a fresh call.
        this.flags |= Integer.MIN_VALUE;
        return this.viewModel.runAgentLoop(null, null, null, null, this);
    }
}
