/*
 * Coroutine body that appends a localized replanning notice to a chat view model as a system
 * message of kind "info". It runs to completion without suspending. invoke builds a fresh instance
 * through create and calls invokeSuspend directly, which passes the incoming result through
 * throwIfFailure and then posts the string.
 */
package app.core;

import com.priviren.app.R;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReplanningNoticeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel viewModel;

    public ReplanningNoticeCoroutine(ChatViewModel chatViewModel2, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = chatViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // create copies only the view model, so each run gets a new instance bound to the given
        // continuation.
        return new ReplanningNoticeCoroutine(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReplanningNoticeCoroutine coroutine = (ReplanningNoticeCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtilsKt.throwIfFailure(obj);
        ChatViewModel chatViewModel2 = this.viewModel;
        // The string is resolved from the view model's app context and null-checked before it is
        // appended with a null third argument.
        String string = chatViewModel2.appContext.getString(R.string.task_replanning);
        AppUtilsKt2.requireNonNullNamed(string, "getString(...)");
        chatViewModel2.appendSystemInfo(string, "info", null);
        return Unit.INSTANCE;
    }
}
