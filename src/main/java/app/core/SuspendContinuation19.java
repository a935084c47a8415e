package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Suspension frame for SkillInstaller.install. label records the resume point.
 */
public final class SuspendContinuation19 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SkillInstaller this$0;

    public SuspendContinuation19(SkillInstaller skillInstaller, Continuation continuation2) {
        super(continuation2);
        this.this$0 = skillInstaller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells install that this frame is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.install(null, this);
    }
}
