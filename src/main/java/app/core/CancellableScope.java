/*
 * Adapts a coroutine context to CoroutineScope and AutoCloseable, so a try-with-resources block
 * can own the context's job; closing passes the context to AppHelpers.cancelJob with a null cause.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class CancellableScope implements AutoCloseable, CoroutineScope {
    public final CoroutineContext scope;

    public CancellableScope(CoroutineContext coroutineContext) {
        // A null context fails here, before the field is set.
        AppUtilsKt2.checkParameterNotNull(coroutineContext,
                "coroutineContext");
        this.scope = coroutineContext;
    }

    @Override
    public void close() {
        AppHelpers.cancelJob(this.scope, (CancellationExp) null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scope;
    }
}
