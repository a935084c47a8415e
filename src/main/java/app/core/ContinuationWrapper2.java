/*
 * Continuation frame for LazyListState.consume that keeps the priority, block and result fields
 * between suspensions and, on resume, re-enters consume with itself.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.compose.foundation.MutatePriority;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class ContinuationWrapper2 extends ContinuationImpl {
    public MutatePriority source;
    public Function2 block;
    public Object result;
    public int label;
    public final LazyListState owner;

    public ContinuationWrapper2(LazyListState layoutOwner3, Continuation continuation2) {
        super(continuation2);
        this.owner = layoutOwner3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label (Integer.MIN_VALUE) before handing this frame back to consume
        // with null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.consume(null, null, this);
    }
}
