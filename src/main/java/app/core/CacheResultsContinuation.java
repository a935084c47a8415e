/*
 * Keeps the suspended state of CorrectionRepository.cacheResults between resumptions.
 * invokeSuspend stores the resumed value in result, sets the sign bit of label and re-enters
 * cacheResults with this continuation and null for the other three arguments. The public fields
 * hold the locals that cacheResults keeps across suspension points.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class CacheResultsContinuation extends ContinuationImpl {
    public CorrectionRepository flow;
    public List items;
    public List pending;
    public final CorrectionRepository engine;
    public String name;
    public CoroutineScope state;
    public Object result;
    public int label;

    public CacheResultsContinuation(CorrectionRepository runEngine, ContinuationBase continuation) {
        super(continuation);
        this.engine = runEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.engine.cacheResults(null, null, null, this);
    }
}
