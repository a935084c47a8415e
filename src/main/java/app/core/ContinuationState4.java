/*
 * Saved state of a suspended ViewportLoader.load call; on resumption invokeSuspend records the
 * value and re-enters load with this object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState4 extends ContinuationImpl {
    public Object lastValue;
    public int label;
    public String key;
    public long offset;
    public ViewportLoader pending;
    public final ViewportLoader source;
    public ViewportSize result;

    public ContinuationState4(ViewportLoader source, Continuation c) {
        super(c);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.lastValue = value;
        // Sets the sign bit of label, the Kotlin marker for a resumed call.
        this.label |= Integer.MIN_VALUE;
        return source.load(null, 0L, this);
    }

}
