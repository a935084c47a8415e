/*
 * Coroutine body that halts an agent run for one entry. It writes the draft's text and attachments
 * back to that entry, cancels the entry's job, removes any active tool call recorded for it and
 * finishes the response with a fixed stop notice. invoke builds a fresh instance through create
 * for the new continuation and runs its body at once.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class StopAgentJob
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final ChatViewModel viewModel;
    public final MessageDraft request;

    public StopAgentJob(MessageDraft messageDraft, ChatViewModel chatViewModel2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chatViewModel2;
        this.request = messageDraft;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ChatViewModel viewModel = this.viewModel;
        return new StopAgentJob(this.request, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        StopAgentJob job = (StopAgentJob) this.create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows a failure delivered as the resume value before any state is touched.
        ResultKt.throwIfFailure(object);
        ChatViewModel viewModel = this.viewModel;
        MessageDraft request = this.request;
        String sessionId = request.entryId;
        String text = request.text;
        ArrayList attachments = request.attachments;
        // The content update comes before the job is cancelled; the two false arguments are passed
        // as given.
        viewModel.updateEntryContent(sessionId, text, attachments, false, false);
        viewModel.cancelJob(sessionId);
        // The map is replaced only when the entry id is a key, so the flow gets no new value when
        // there is nothing to remove.
        if (((Map) viewModel.activeToolCalls.getValue()).containsKey(sessionId)) {
            MutableStateFlow mutableState = viewModel.activeToolCalls;
            mutableState.setValue(MapUtils.minusKey(sessionId, (Map) mutableState.getValue()));
        }
        // The notice text is fixed and does not depend on the draft.
        viewModel.finishResponse("Stopped after 200 agent turns to prevent runaway tool use. The model kept calling tools without finishing \u2014 tap Resume to continue from here, or send a new message to start over.");
        // lastActivityMs takes the view model's lastUpdateTime, and then the busy flow is set to
        // true.
        viewModel.lastActivityMs = viewModel.lastUpdateTime;
        MutableStateFlow busy = viewModel.busy;
        Boolean value = Boolean.TRUE;
        busy.setValue(value);
        return Unit.INSTANCE;
    }
}
