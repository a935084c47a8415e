/*
 * Updates a chat entry with a draft's text and attachments, then removes that entry from the view
 * model's message list if it ends up with no text and no attachments. The work runs to completion
 * inside one invokeSuspend call without suspending, and each launch gets a fresh copy through
 * create.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RemoveItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel owner;
    public final String itemId;
    public final MessageDraft request;

    public RemoveItemCoroutine(MessageDraft draft, ChatViewModel viewModel, Continuation continuation, String itemId) {
        super(2, continuation);
        this.owner = viewModel;
        this.itemId = itemId;
        this.request = draft;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String itemId = this.itemId;
        return new RemoveItemCoroutine(request, owner, continuation, itemId);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance for this scope and runs it directly; the result of invokeSuspend
        // is ignored and Unit is returned.
        RemoveItemCoroutine coroutine = (RemoveItemCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        MessageDraft draft = this.request;
        String text = draft.text;
        ArrayList attachments = draft.attachments;
        Set idSet = ChatViewModel.ACTIVE_STATUSES;
        // Must run before the search below so that the emptiness check sees the content just
        // written.
        this.owner.updateEntryContent(this.itemId, text, attachments, false, false);
        ChatViewModel viewModel = this.owner;
        Iterator iterator = ((Iterable) viewModel.messages.getValue()).iterator();
        String id;
        Object found;
        // Linear search for the first message whose id equals itemId. found stays null when no
        // message has that id, and in that case nothing is removed.
        do {
            boolean hasNext = iterator.hasNext();
            id = this.itemId;
            if (!hasNext) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!AppUtilsKt2.objectsEqual(((ChatPart) found).id, id));
        ChatPart part = (ChatPart) found;
        // Drop the item again if it ended up with neither text nor attachments.
        if (part != null && part.text.length() == 0 && part.attachments.isEmpty()) {
            MutableStateFlow stateFlow = viewModel.messages;
            Iterable value = (Iterable) stateFlow.getValue();
            // Builds a new list instead of editing the current one, so the state flow receives a
            // different value. Every message with that id is dropped, not only the first.
            ArrayList remaining = new ArrayList<>();
            for (Object element : value) {
                if (!AppUtilsKt2.objectsEqual(((ChatPart) element).id, id)) {
                    remaining.add(element);
                }
            }
            stateFlow.getClass();
            stateFlow.setValue(remaining);
        }
        return Unit.INSTANCE;
    }
}
