/*
 * Coroutine body that writes a finished compaction summary back into the chat. It takes the entry
 * id, the text joined with its suffix, and the attachment list from the captured MessageDraft, and
 * passes them to ChatViewModel.updateEntryContent. It never suspends, so invoke builds a copy
 * bound to the continuation and runs it at once.
 */
package app.core;

import java.util.ArrayList;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CompactionSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel $store;
    public final MessageDraft $summary;

    public CompactionSaver(MessageDraft messageDraft, ChatViewModel store2, Continuation continuation) {
        super(2, continuation);
        this.$store = store2;
        this.$summary = messageDraft;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The constructor takes the draft before the store, the reverse of the field order, so
        // keep the arguments in that order.
        return new CompactionSaver(this.$summary, this.$store, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CompactionSaver saver = (CompactionSaver) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        MessageDraft summary = this.$summary;
        String id = summary.entryId;
        // Text and suffix are stored separately and joined here; for example, text "abc" with
        // suffix "d" is written as "abcd".
        String content = summary.text + summary.suffix;
        ArrayList parts = summary.attachments;
        Set activeStatuses = ChatViewModel.ACTIVE_STATUSES;
        // The two trailing flags are passed as true and then false; their meaning is defined by
        // updateEntryContent.
        this.$store.updateEntryContent(id, content, parts, true, false);
        return Unit.INSTANCE;
    }
}
