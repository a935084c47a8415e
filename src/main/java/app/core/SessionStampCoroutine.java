/*
 * Runs a one-shot coroutine body that stamps a tab as idle. On resumption it clears the tab's
 * in-use flag and grace job, records the current date as its last activity and asks the tracker to
 * update its stamp. The body finishes without suspending; invoke builds a fresh copy bound to the
 * given completion and runs it at once.
 */
package app.core;

import java.util.Date;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SessionStampCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlertBuilder tracker;
    public final Tab session;


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is checked before any tab state changes, so a failed resumption
        // leaves the tab untouched.
        ComposeSupport.throwIfFailure(result);
        this.session.inUse = false;
        this.session.inUseGraceJob = null;
        this.session.lastActivityDate = new Date();
        // The tracker is told only after the tab fields are updated, so it sees the new activity
        // date.
        this.tracker.updateStamp();
        return Unit.INSTANCE;
    }

    public SessionStampCoroutine(Tab tab, AlertBuilder tracker, Continuation cont) {
        super(2, cont);
        this.session = tab;
        this.tracker = tracker;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The created copy shares the same tab and tracker; value is not used.
        SessionStampCoroutine copy = new SessionStampCoroutine(this.session,
				this.tracker, completion);
        return (Continuation)copy;
    }

	@Override
    public final Object invoke(Object p1, Object p2) {
        Continuation cont = (Continuation)p2;
        SessionStampCoroutine copy = (SessionStampCoroutine) create((CoroutineScope)p1, cont);
        // The copy, not this instance, runs the body, so each invocation starts from a fresh
        // coroutine object.
        copy.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
