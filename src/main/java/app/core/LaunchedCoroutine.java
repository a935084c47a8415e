/*
 * Runs a coroutine body whose start is deferred: the constructor creates the body unintercepted,
 * with this object as both receiver and completion. doResume later dispatches it with Unit through
 * its interceptor. Any throwable raised while dispatching completes this coroutine with that
 * failure and is then rethrown to the caller.
 */
package app.core;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class LaunchedCoroutine extends AbstractCoroutine2 {
    public final Continuation coroutineBody;

    public LaunchedCoroutine(CoroutineContext parentContext, Function2 body) {
        super(parentContext, false);
        this.coroutineBody = AppUtils4.createCoroutineUnintercepted(this, this, body);
    }

    @Override
    public final void doResume() {
        Continuation $this$doResume$iv = this.coroutineBody;
        try {
            Object obj2 = AppUtils4.interceptedOrSelf($this$doResume$iv);
            ComparisonHelper.dispatchResume(obj2, Unit.INSTANCE);
            return;
        } catch (Throwable th) {
            resumeWith(ComposeSupport.toFailure(th));
            throw th;
        }
    }
}
