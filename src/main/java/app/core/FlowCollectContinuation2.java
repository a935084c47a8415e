/*
 * Keeps the suspended state of CorrectionRepository.splitCachedKeys: flow, items, key and sink
 * across suspension, plus the resume value and label.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class FlowCollectContinuation2 extends ContinuationImpl {
    public CorrectionRepository flow;
    public List items;
    public String key;
    public CoroutineScope sink;
    public Object result;
    public int label;
    public final CorrectionRepository owner;

    public FlowCollectContinuation2(CorrectionRepository correctionRepository, Continuation completion) {
        super(completion);
        this.owner = correctionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit while keeping the low bits, so label 2 becomes 0x80000002. It then
        // re-enters splitCachedKeys with this and nulls for the other parameters.
        this.label |= Integer.MIN_VALUE;
        return this.owner.splitCachedKeys(this, null, null);
    }
}
