/*
 * Stores the saved locals and the resume label for the suspending SuspendOwner.run, and re-enters
 * that method when the awaited result arrives.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation36 extends ContinuationImpl {
    public Context L$0;
    public ConflictTracker L$2;
    public Object L$1;
    public int I$0;
    public final SuspendOwner this$0;
    public Object result;
    public int label;

    public SuspendContinuation36(SuspendOwner suspendOwner, Continuation suspendContinuation) {
        super(suspendContinuation);
        this.this$0 = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering run, which gets null for its first two
        // arguments and reads its state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, null, this);
    }
}
