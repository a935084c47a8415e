/*
 * Runs a coroutine body that writes a MessageDraft's entry id, text and attachments back to its
 * ChatViewModel through updateEntryContent, with both trailing flags false.
 */
package app.core;

import java.util.ArrayList;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SaveSessionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel owner;
    public final MessageDraft request;

    public SaveSessionLambda(MessageDraft messageDraft, ChatViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
        this.request = messageDraft;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs it once. invokeSuspend never
        // suspends, so returning Unit directly loses no result.
        SaveSessionLambda saveSessionLambda = (SaveSessionLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveSessionLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ChatViewModel viewModel = this.owner;
        // The CoroutineScope argument is not kept; only the draft and the view model carry over to
        // the new instance.
        return new SaveSessionLambda(this.request, viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ComposeSupport.throwIfFailure(obj);
        MessageDraft messageDraft = this.request;
        String entryId = messageDraft.entryId;
        String text = messageDraft.text;
        ArrayList attachments = messageDraft.attachments;
        // Value unused; the read makes sure ChatViewModel is initialised.
        Set activeStatuses = ChatViewModel.ACTIVE_STATUSES;
        this.owner.updateEntryContent(entryId, text, attachments, false, false);
        return Unit.INSTANCE;
    }
}
