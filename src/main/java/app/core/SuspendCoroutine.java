/*
 * Continuation frame for AppHub.findSessionIdByRoom. On resume it stores the result and sets the
 * sign bit of label to mark a resumed call. It then re-enters that method with null arguments and
 * itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCoroutine extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppHub owner;

    public SuspendCoroutine(AppHub roomsViewModel, Continuation completion) {
        super(completion);
        this.owner = roomsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.findSessionIdByRoom(null, null, this);
    }
}
