/*
 * Compares the picker's current amPmSelection value with the stored selection and, when they are
 * equal, sends one DragAction to the handler. It finishes in a single invokeSuspend call without
 * suspending, and nothing is returned but Unit.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StateCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PickerState state;
    public final int selection;
    public final DragHandler handler;

    public StateCheckCoroutine(PickerState state, int selection, DragHandler handler, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.selection = selection;
        this.handler = handler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateCheckCoroutine(state, selection, handler, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each invocation works on a fresh copy built from the same state, selection and handler.
        StateCheckCoroutine coroutine = (StateCheckCoroutine) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(object);
        // When the values differ, the coroutine ends without touching the handler.
        if (TimeField.equalsValue(((TimeField) this.state.amPmSelection.getValue()).value, this.selection)) {
            DragHandler cb = this.handler;
            cb.getClass();
            cb.handle(new DragAction(7, 6));
        }
        return Unit.INSTANCE;
    }
}
