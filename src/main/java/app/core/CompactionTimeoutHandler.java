/*
 * Suspend lambda that, when run, posts a compaction timeout notice to the chat view model. It
 * captures the compactor, the timeout in seconds and the attempt count. invokeSuspend builds a
 * message from these two numbers and appends it as system info tagged "compact". It completes
 * without ever suspending.
 */
package app.core;

import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CompactionTimeoutHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $attemptCount;
    public final ChatViewModel $compactor;
    public final int $timeoutSeconds;

    public CompactionTimeoutHandler(ChatViewModel compactor, int timeoutSeconds, int attemptCount, Continuation continuation) {
        super(2, continuation);
        this.$compactor = compactor;
        this.$timeoutSeconds = timeoutSeconds;
        this.$attemptCount = attemptCount;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int timeoutSeconds = this.$timeoutSeconds;
        int attemptCount = this.$attemptCount;
        return new CompactionTimeoutHandler(this.$compactor, timeoutSeconds, attemptCount, continuation);
    }

    @Override // app.core.Function2
    public final Object invoke(Object obj, Object continuation) {
        // A new instance runs invokeSuspend with Unit, and invoke returns Unit whatever that call
        // yields.
        CompactionTimeoutHandler compactionTimeoutHandler = (CompactionTimeoutHandler) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        compactionTimeoutHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before any message is built.
        ComposeSupport.throwIfFailure(obj);
        StringBuilder sb = new StringBuilder("Compaction timed out after ");
        sb.append(this.$timeoutSeconds);
        sb.append("s (");
        // For example, a timeout of 30 and 2 attempts give "Compaction timed out after 30s (2
        // model call(s) attempted)." followed by the retry hint sentence.
        String message = ComposerUtils.appendIntAndBuild(sb, this.$attemptCount, " model call(s) attempted). The model may be slow or rate-limited — you can try compacting again.");
        Set keys = ChatViewModel.ACTIVE_STATUSES;
        this.$compactor.appendSystemInfo(message, "compact", null);
        return Unit.INSTANCE;
    }
}
