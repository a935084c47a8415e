package app.core;

/**
 * Suspend block that writes one debug line describing the stream entry for $streamId when a
 * stream-end swap happens.
 */
public final class StreamSwapLogger extends SuspendLambdaBase implements Td0 {
    public final String $key;
    public final String $streamId;

    /**
     * A copy keeps the same streamId and key; only the continuation is new.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new StreamSwapLogger(this.$streamId, this.$key, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance, runs it once and returns unit.
        StreamSwapLogger logger = (StreamSwapLogger) create((iV) scope, (Continuation2) continuation);
        uG1 unit = uG1.a;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kV suspended = kV.COROUTINE_SUSPENDED;
        cJ0.i0(obj);
        RegistryState registryState = StreamRegistry.state;
        StreamEntry streamEntryLookup = StreamRegistry.lookup(this.$streamId);
        // Logged under the "Perf" tag, with the key and the entry's own description.
        Logger3.INSTANCE.debug("Perf", "[Perf][ContentDiag] stream-end-swap key=" + this.$key + " " + streamEntryLookup.describe());
        return uG1.a;
    }

    /**
     * Arity 2, matching the scope and continuation arguments of invoke.
     */
    public StreamSwapLogger(String streamId, String key, Continuation2 continuation) {
        super(2, continuation);
        this.$streamId = streamId;
        this.$key = key;
    }
}
