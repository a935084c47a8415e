/*
 * Setup body for a DisposableEffect. It registers a ResumeObserver for the listener on the owner's
 * state, then returns a DisposeAction built from that same owner and observer for the teardown
 * step. kind picks the variant: 0 builds observer variant 0 with action code 7, and any other
 * value builds variant 1 with code 8.
 */
package app.core;
import kotlin.coroutines.CoroutineContext;

public final class DisposableEffectLambda implements UnaryFunction {
    public final int kind;
    public final DataSource3 owner;
    public final SkillManifestViewModel listener;

    public DisposableEffectLambda(DataSource3 owner, SkillManifestViewModel listener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The receiver arrives untyped, so it is cast and then null-checked under its receiver
        // name before use.
        CoroutineContext context2 = (CoroutineContext) obj;
        switch (i) {
            case 0:
                AppUtilsKt2.checkParameterNotNull(context2, "$this$DisposableEffect");
                ResumeObserver resumeObserver = new ResumeObserver(this.listener, 0);
                DataSource3 owner = this.owner;
                // Registration happens before the DisposeAction is built, so the returned action
                // always refers to an observer that is already attached.
                owner.getState().addObserver(resumeObserver);
                return new DisposeAction(owner, 7, resumeObserver);
            default:
                AppUtilsKt2.checkParameterNotNull(context2, "$this$DisposableEffect");
                ResumeObserver resumeObserver2 = new ResumeObserver(this.listener, 1);
                DataSource3 owner2 = this.owner;
                owner2.getState().addObserver(resumeObserver2);
                return new DisposeAction(owner2, 8, resumeObserver2);
        }
    }
}
