/*
 * A two-argument suspend block that writes a text into the chat view model's last assistant
 * message. invoke creates a fresh copy through create and runs it at once with Unit; the first
 * argument is not kept. The body has no suspension point, so the update finishes within invoke.
 */
package app.core;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SelectSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ChatViewModel owner;

    public final ContextCompactedValue callback;

    public SelectSessionCoroutine(ChatViewModel viewModel, ContextCompactedValue value, Continuation continuation2) {
        super(2, continuation2);
        this.owner = viewModel;
        this.callback = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectSessionCoroutine(owner, callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectSessionCoroutine coroutine = (SelectSessionCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // callback must actually be a BudgetBlocked, otherwise this cast throws
        // ClassCastException; its text is what gets written.
        ChatViewModel.updateLastAssistantText(owner, ((BudgetBlocked) callback).text);
        return Unit.INSTANCE;
    }
}
