package app.core;

import java.util.ArrayList;
import java.util.Set;

/**
 * Coroutine body that writes a finished summary draft back into its entry. It never suspends.
 */
public final class CompactionSaver extends SuspendLambda implements Function2 {
    public final ChatViewModel2 $store;
    public final MessageDraft $summary;

    public CompactionSaver(MessageDraft messageDraft, ChatViewModel2 store2, Continuation2 continuation) {
        super(2, continuation);
        this.$store = store2;
        this.$summary = messageDraft;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new CompactionSaver(this.$summary, this.$store, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, runs it, and returns Unit.
        CompactionSaver saver = (CompactionSaver) create((CoroutineScope) obj, (Continuation2) obj2);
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
        // Content is head followed by tail. Head "Sum" and tail "mary" give "Summary".
        String content = summary.head + summary.tail;
        ArrayList parts = summary.parts;
        Set activeStatuses = ChatViewModel2.ACTIVE_STATUSES;
        // The id, content and parts all come from the same draft, so the update targets the entry
        // the draft was made for.
        this.$store.updateEntryContent(id, content, parts, true, false);
        return Unit.INSTANCE;
    }
}
