/*
 * Continuation that stores its resume value, sets the sign bit of stateBits, and re-enters
 * OwnerTask.resume with three null arguments and itself. The tool field is not set here.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation31 extends ContinuationImpl
{
    public int stateBits;
    public GeneratedTool tool;
    public Object result;
    public final OwnerTask owner;

    public SuspendContinuation31( final OwnerTask owner, final Continuation base) {
        super( base);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend( final Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, null, this);
    }
}
