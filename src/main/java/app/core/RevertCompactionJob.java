package app.core;

import java.util.Set;

/**
 * Posts a "Revert failed" notice under the compact tag and makes no other change.
 */
public final class RevertCompactionJob extends tn1 implements Td0 {
    public final ChatViewModel2 this$0;

    public RevertCompactionJob(ChatViewModel2 viewModel, Continuation2 continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new RevertCompactionJob(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RevertCompactionJob revertCompactionJob = (RevertCompactionJob) create((iV) scope, (Continuation2) continuation);
        uG1 unit = uG1.a;
        // The body never suspends, so invoke completes the whole job in one call.
        revertCompactionJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kV suspended = kV.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(result);
        ChatViewModel2 viewModel = this.this$0;
        Set sharedSet = ChatViewModel2.SHARED_SET;
        viewModel.appendSystemInfo("Revert failed: marker not found in DB.", "compact", null);
        return uG1.a;
    }
}
