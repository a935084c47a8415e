package app.core;

import com.priviren.app.R;

/**
 * Appends the task_replanning text as an info system message without suspending.
 */
public final class ReplanningNoticeCoroutine extends SuspendLambda implements Function2 {
    public final ChatViewModel2 viewModel;

    public ReplanningNoticeCoroutine(ChatViewModel2 chatViewModel2, Continuation2 continuation2) {
        super(2, continuation2);
        this.viewModel = chatViewModel2;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ReplanningNoticeCoroutine(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReplanningNoticeCoroutine coroutine = (ReplanningNoticeCoroutine) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result rethrows here, so no message is appended.
        AppUtilsKt.throwIfFailure(obj);
        ChatViewModel2 chatViewModel2 = this.viewModel;
        String string = chatViewModel2.appContext.getString(R.string.task_replanning);
        AppUtilsKt2.requireNonNullNamed(string, "getString(...)");
        // "info" is the message kind, and null is passed as the third argument.
        chatViewModel2.appendSystemInfo(string, "info", null);
        return Unit.a;
    }
}
