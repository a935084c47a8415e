package app.core;

import java.util.Map;
import java.util.Set;

/**
 * Runs when the context cannot be reduced further. It restores the draft entry, cancels its job,
 * drops its tool calls, posts a notice and sets busy.
 */
public final class CompactCompletion extends tn1 implements Td0 {
    public final ContextExhausted $compactionResult;
    public final MessageDraft $request;
    public final ChatViewModel2 this$0;

    public CompactCompletion(ChatViewModel2 viewModel, MessageDraft request, ContextExhausted compactionResult, Continuation2 continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
        this.$request = request;
        this.$compactionResult = compactionResult;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        ContextExhausted contextExhausted = this.$compactionResult;
        ChatViewModel2 viewModel = this.this$0;
        MessageDraft request = this.$request;
        return new CompactCompletion(viewModel, request, contextExhausted, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CompactCompletion compactCompletion = (CompactCompletion) create((iV) scope, (Continuation2) continuation);
        uG1 unit = uG1.a;
        // The body has no suspension point, so one call to invokeSuspend runs it to the end.
        compactCompletion.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kV suspended = kV.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(result);
        ChatViewModel2 viewModel = this.this$0;
        MessageDraft request = this.$request;
        Set sharedSet = ChatViewModel2.SHARED_SET;
        // Writes the request's content and attachments back to its entry before the job for that
        // id is cancelled.
        viewModel.updateEntryContent(request.id, request.content, request.attachments, false, false);
        this.this$0.cancelJob(this.$request.id);
        // The tool-call map is rewritten only when the id is present. With no entry, the state is
        // left untouched.
        if (((Map) this.this$0.activeToolCalls.getValue()).containsKey(this.$request.id)) {
            Ck1 toolCalls = this.this$0.activeToolCalls;
            toolCalls.j(null, MapUtils.removeKey(this.$request.id, (Map) toolCalls.getValue()));
        }
        ChatViewModel2 owner = this.this$0;
        String message = this.$compactionResult.message;
        // A null message falls back to the fixed text.
        if (message == null) {
            message = "Context is full and could not be reduced further. Tap Continue to resume, or start a new chat.";
        }
        owner.appendSystemInfo(message, "compact", null);
        this.this$0.lastActivityMs = this.this$0.lastUpdateTime;
        Ck1 busyState = this.this$0.busy;
        busyState.j(null, Boolean.TRUE);
        return uG1.a;
    }
}
