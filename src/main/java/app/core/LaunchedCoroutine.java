package app.core;

public final class LaunchedCoroutine extends AbstractCoroutine2 {
    public final Continuation2 coroutineBody;

    public LaunchedCoroutine(ContextElement parentContext, BinaryFunction body) {
        super(parentContext, false);
        // The body is created once, unintercepted; interception happens on each doResume.
        this.coroutineBody = AppUtils4.createCoroutineUnintercepted(this, this, body);
    }

    @Override
    public final void doResume() {
        Continuation2 $this$doResume$iv = this.coroutineBody;
        try {
            Object obj2 = AppUtils4.interceptedOrSelf($this$doResume$iv);
            ComparisonHelper.dispatchResume(obj2, UnitValue.INSTANCE);
            return;
        } catch (Throwable th) {
            // A failure while starting completes this coroutine with the exception before
            // rethrowing it.
            resumeWith(ComposeSupport.toFailure(th));
            throw th;
        }
    }
}
