/*
 * Coroutine body that sends a terminal reset sequence to a TerminalEmulator when an integer
 * Compose state is above zero, then completes without suspending. create copies the terminal and
 * the state into a fresh instance for each launch, and invoke runs it immediately.
 */
package app.core;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class TerminalResetAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TerminalEmulator terminal;
    public final MutableState revisionHolder;

    public TerminalResetAction(TerminalEmulator terminal, MutableState revisionHolder, Continuation continuation) {
        super(2, continuation);
        this.terminal = terminal;
        this.revisionHolder = revisionHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MutableState revisionHolder = this.revisionHolder;
        return new TerminalResetAction(this.terminal, revisionHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TerminalResetAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(result);
        State value = this.revisionHolder;
        // The state is read when the body runs. A value of 0 or below sends nothing, while 1 or
        // more resets the terminal each time the action is launched.
        if (((Number) value.getValue()).intValue() > 0) {
            // ESC c: full terminal reset
            byte[] bytes = "\u001bc".getBytes(Charsets.UTF_8);
            // The encoded array holds two bytes, one per ASCII character, and is passed whole to
            // processBytes.
            AppUtilsKt2.requireNonNullNamed(bytes, "getBytes(...)");
            TerminalEmulator.processBytes(this.terminal, bytes);
        }
        return Unit.INSTANCE;
    }
}
