/*
 * Suspend lambda that writes a debug line under tag "Perf" when a stream ends. The line names the
 * captured key and the description of the StreamRegistry entry found for the captured stream id.
 * invoke copies both ids into a fresh instance through create and runs its body at once with Unit,
 * without suspending.
 */
package app.core;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StreamSwapLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $key;
    public final String $streamId;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Argument order flips here: the constructor takes streamId first, then key.
        return new StreamSwapLogger(this.$streamId, this.$key, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StreamSwapLogger logger = (StreamSwapLogger) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if obj carries a failed result, so the log line is written only
        // after a normal resume.
        kotlin.ResultKt.throwOnFailure(obj);
        RegistryState registryState = StreamRegistry.state;
        StreamEntry streamEntryLookup = StreamRegistry.lookup(this.$streamId);
        // The message reads "[Perf][ContentDiag] stream-end-swap key=<key> <entry description>".
        Logger3.INSTANCE.debug("Perf", "[Perf][ContentDiag] stream-end-swap key=" + this.$key + " " + streamEntryLookup.describe());
        return Unit.INSTANCE;
    }

    public StreamSwapLogger(String streamId, String key, Continuation continuation) {
        // Arity 2 matches invoke's two arguments, the CoroutineScope and the Continuation.
        super(2, continuation);
        this.$streamId = streamId;
        this.$key = key;
    }
}
