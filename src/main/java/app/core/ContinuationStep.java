/*
 * Suspension frame for AccessibilityRecovery.awaitRepairChoice. On resume it stores the result,
 * sets the sign bit of label and calls that method again with a null first argument and itself as
 * the continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccessibilityRecovery recovery;

    public ContinuationStep(AccessibilityRecovery recovery, Continuation completion) {
        super(completion);
        this.recovery = recovery;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.recovery.awaitRepairChoice(null, this);
    }
}
