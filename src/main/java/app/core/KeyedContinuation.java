/*
 * Keeps the suspended state of TeamTaskTools.queryActivity. On resumption it stores the result in
 * value, sets the top bit of flags, and re-enters queryActivity with a null first argument and
 * itself as the continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyedContinuation
extends ContinuationImpl {
    public int flags;
    public String key;
    public Long size;
    public final TeamTaskTools source;
    public Object value;

    public KeyedContinuation(TeamTaskTools teamTaskTools, Continuation continuationBase) {
        super(continuationBase);
        this.source = teamTaskTools;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        flags |= 0x80000000;
        return this.source.queryActivity(null, this);
    }
}
