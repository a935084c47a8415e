/*
 * Coroutine body that writes one performance log line when streamed content is degraded. It looks
 * up stream statistics by cache key and logs the display key, the current breaker flag and the
 * statistics summary under the "Perf" tag. The body never suspends, so one run finishes within a
 * single invokeSuspend call.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StreamDegradeLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured values: $cacheKey selects the statistics, $key is only printed, and
     * $useBreakerState is read at log time.
     */
    public final String $cacheKey;
    public final String $key;
    public final MutableState $useBreakerState;

    public StreamDegradeLogger(String str, String str2, MutableState mutableState2, Continuation continuationBase) {
        super(2, continuationBase);
        this.$cacheKey = str;
        this.$key = str2;
        this.$useBreakerState = mutableState2;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MutableState mutableState2 = this.$useBreakerState;
        return new StreamDegradeLogger(this.$cacheKey, this.$key, mutableState2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Creates an instance and runs its body directly; because the body never suspends, Unit is
        // returned in every case.
        StreamDegradeLogger streamDegradeLogger = (StreamDegradeLogger) create((CoroutineScope) p1, (Continuation) p2);
        Object unit = Unit.INSTANCE;
        streamDegradeLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any logging happens.
        ResultKt.throwIfFailure(result);
        InjectionPattern injectionPattern = PatternRegistry.injectionPattern;
        StreamStats streamStatsLookup = PatternRegistry.lookup(this.$cacheKey);
        Logger3 logger3 = Logger3.logger;
        // The breaker flag is read when the line is logged, not when the coroutine was created.
        boolean breakerEnabled = ((Boolean) this.$useBreakerState.getValue()).booleanValue();
        String summary = streamStatsLookup.summary();
        StringBuilder sb = new StringBuilder("[Perf][ContentDiag] stream-degrade key=");
        sb.append(this.$key);
        sb.append(" breaker=");
        sb.append(breakerEnabled);
        // The 8000 here is fixed text in the message, not a value read from the statistics.
        sb.append(" threshold=8000 ");
        // The resulting line reads like "[Perf][ContentDiag] stream-degrade key=k breaker=true
        // threshold=8000 " followed by the statistics summary.
        StringBuilders.logWithTag(sb, summary, logger3, "Perf");
        return Unit.INSTANCE;
    }
}
