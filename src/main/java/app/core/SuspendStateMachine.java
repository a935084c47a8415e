/*
 * Continuation holding the suspended state of ChatViewModel.addUserParts, with fields for its
 * saved locals and its resume result.
 */
package app.core;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public ChatViewModel L$0;
    public List L$1;
    public int label;
    public final ChatViewModel owner;
    public Object result;

    public SuspendStateMachine(ChatViewModel chatViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume, so addUserParts continues from label
        // instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.addUserParts(null, this);
    }
}
