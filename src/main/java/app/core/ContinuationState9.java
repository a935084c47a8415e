/*
 * Continuation that stores its resume value and re-enters Animatable2.awaitFrame(0.0f), passing
 * itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState9 extends ContinuationImpl
{
    public int stateBits;
    public Object result;
    public final Animatable2 owner;

    public ContinuationState9( final Animatable2 owner, final Continuation base) {
        super( base);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend( final Object result) {
        this.result = result;
        // Sets the sign bit, which marks the call as a resumption rather than a fresh start.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.awaitFrame( 0.0f, this);
    }
}
