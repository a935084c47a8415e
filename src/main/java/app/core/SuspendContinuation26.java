/*
 * Continuation state for ArtifactRestorer.ensureAuthorized. invokeSuspend records the resumed
 * value, sets the sign bit of label and re-enters ensureAuthorized with null and false. The
 * COROUTINE_SUSPENDED marker is passed back as is; any other result is wrapped in a ResultWrapper.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Ref;

public final class SuspendContinuation26 extends ContinuationImpl {
    public boolean flag;
    public final ArtifactRestorer owner;
    public int label;
    public String key;
    public ArtifactRestorer storage;
    public Object result;
    public Ref.ObjectRef value;
    public CoroutineScope scope;

    public SuspendContinuation26(ArtifactRestorer restorer, Continuation continuation) {
        super(continuation);
        this.owner = restorer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object canonical = this.owner.ensureAuthorized(null, false, this);
        return canonical == SuspendState.COROUTINE_SUSPENDED ? canonical : new ResultWrapper(canonical);
    }
}
