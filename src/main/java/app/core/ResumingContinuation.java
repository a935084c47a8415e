/*
 * Continuation for CorrectionRepository.resumeCorrection: each resume stores the result, sets the
 * sign bit of label, and re-enters resumeCorrection with this object as its continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumingContinuation extends ContinuationImpl {
    public final CorrectionRepository source;
    public Object result;
    public int label;

    public ResumingContinuation(CorrectionRepository correctionRepository, Continuation continuation) {
        super(continuation);
        this.source = correctionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.resumeCorrection(null, null, this);
    }
}
