/*
 * Continuation frame for VersionStore. Resuming stores the resumed value, sets the sign bit of
 * resumeState and calls VersionStore.resume with the owning store and this frame.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class VersionSuspendState extends ContinuationImpl {
    public Object lastKey;
    public Object result;
    public int resumeState;
    /**
     * The owning store is fixed at construction and passed back on every resume.
     */
    public final VersionStore this$0;

    public VersionSuspendState(VersionStore versionStore, Continuation continuation) {
        super(continuation);
        this.this$0 = versionStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed before re-entering the suspend function
        this.resumeState |= Integer.MIN_VALUE;
        return VersionStore.resume(this.this$0, this);
    }
}
