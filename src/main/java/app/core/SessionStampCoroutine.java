package app.core;

import java.util.Date;

public final class SessionStampCoroutine extends SuspendLambdaBase implements Function2 {
    public final AlertBuilder tracker;
    public final Tab session;


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(result);
        this.session.inUse = false;
        this.session.inUseGraceJob = null;
        this.session.lastActivityDate = new Date();
        this.tracker.updateStamp();
        return Unit.INSTANCE;
    }

    public SessionStampCoroutine(Tab tab, AlertBuilder tracker, Continuation2 cont) {
        super(2, cont);
        this.session = tab;
        this.tracker = tracker;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        SessionStampCoroutine copy = new SessionStampCoroutine(this.session,
				this.tracker, completion);
        return (Continuation2)copy;
    }

	@Override
    public final Object invoke(Object p1, Object p2) {
        Continuation2 cont = (Continuation2)p2;
        SessionStampCoroutine copy = (SessionStampCoroutine) create((CoroutineScope)p1, cont);
        copy.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
