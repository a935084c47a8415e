/*
 * Coroutine body run with a ContextExhausted result that finalizes the affected chat entry and
 * reports the outcome. It writes the draft's text and attachments back onto the entry, cancels
 * that entry's job, drops any active tool-call record for it, posts a system notice tagged
 * "compact", copies lastUpdateTime into lastActivityMs and sets busy to true. invoke builds a
 * fresh copy through create and runs invokeSuspend straight away; the body has no suspension
 * point.
 */
package app.core;

import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CompactCompletion extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContextExhausted $compactionResult;
    public final MessageDraft $request;
    public final ChatViewModel this$0;

    public CompactCompletion(ChatViewModel viewModel, MessageDraft request, ContextExhausted compactionResult, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
        this.$request = request;
        this.$compactionResult = compactionResult;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ContextExhausted contextExhausted = this.$compactionResult;
        ChatViewModel viewModel = this.this$0;
        MessageDraft request = this.$request;
        return new CompactCompletion(viewModel, request, contextExhausted, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CompactCompletion compactCompletion = (CompactCompletion) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        compactCompletion.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(result);
        ChatViewModel viewModel = this.this$0;
        MessageDraft request = this.$request;
        Set sharedSet = ChatViewModel.ACTIVE_STATUSES;
        // The entry content is restored from the draft before its job is cancelled and its
        // tool-call record is removed.
        viewModel.updateEntryContent(request.entryId, request.text, request.attachments, false, false);
        this.this$0.cancelJob(this.$request.entryId);
        // The map is replaced only when it holds this entry, so the flow is not written when there
        // is nothing to remove.
        if (((Map) this.this$0.activeToolCalls.getValue()).containsKey(this.$request.entryId)) {
            MutableStateFlow toolCalls = this.this$0.activeToolCalls;
            toolCalls.setValue(MapUtils.removeKey(this.$request.entryId, (Map) toolCalls.getValue()));
        }
        ChatViewModel owner = this.this$0;
        String message = this.$compactionResult.message;
        // A null message from the compaction result falls back to the fixed notice.
        if (message == null) {
            message = "Context is full and could not be reduced further. Tap Continue to resume, or start a new chat.";
        }
        owner.appendSystemInfo(message, "compact", null);
        this.this$0.lastActivityMs = this.this$0.lastUpdateTime;
        MutableStateFlow busyState = this.this$0.busy;
        busyState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
