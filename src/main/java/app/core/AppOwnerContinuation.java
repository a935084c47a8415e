/*
 * Suspension state for AppOwner.resolve. invokeSuspend stores the resumed result, sets the sign
 * bit of label, and calls resolve again with this object and null for its other arguments.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppOwnerContinuation extends ContinuationImpl {
    public FontKey fontKey;
    public Object result;
    public int label;
    public final AppOwner owner;

    public AppOwnerContinuation(AppOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.resolve(null, null, null, this);
    }
}
