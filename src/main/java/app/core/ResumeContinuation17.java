/*
 * Coroutine frame for SkillInstaller.install. On resume it stores the result, sets the label's
 * sign bit to mark the resume, and calls install again with itself in place of the arguments.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation17 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SkillInstaller owner;

    public ResumeContinuation17(SkillInstaller $receiver, Continuation $completion) {
        super($completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.install(null, this);
    }
}
