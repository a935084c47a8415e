/*
 * Coroutine body that reports a ClockState's time once. It reads the hour through getHour and the
 * minute from minuteState, then passes both as Integers to $onTimeChange. With no suspension
 * point, invoke runs it to the end on a fresh copy made by create.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class IndexReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 $onTimeChange;
    public final ClockState $state;

    public IndexReporter(Function2 onTimeChange, ClockState state, Continuation continuation) {
        super(2, continuation);
        this.$onTimeChange = onTimeChange;
        this.$state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IndexReporter(this.$onTimeChange, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IndexReporter indexReporter = (IndexReporter) create(obj, (Continuation) obj2);
        indexReporter.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        // Both values are read when the coroutine runs, not when the lambda was built. The
        // callback gets the hour first and the minute second.
        this.$onTimeChange.invoke(new Integer(this.$state.getHour()), new Integer(this.$state.minuteState.getValue()));
        return Unit.INSTANCE;
    }
}
