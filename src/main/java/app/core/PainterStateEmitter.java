/*
 * Forwards each value a flow emits to the painter's updateState, after casting it to
 * ResourceProvider. Equality and hashing go through a function reference to updateState on the
 * same painter, so two emitters for one painter compare equal. Any object that is both a
 * StateCollector and a FunctionAdapter is compared by its delegate.
 */
package app.core;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PainterStateEmitter implements StateCollector, FunctionAdapter {
    public final AsyncPainter painter;

    public PainterStateEmitter(AsyncPainter asyncPainter) {
        this.painter = asyncPainter;
    }

    @Override
    public final FunctionDelegate getFunctionDelegate() {
        return new FunctionRef(2, 4, AsyncPainter.class, this.painter, "updateState", "updateState(Lcoil/compose/AsyncImagePainter$State;)V");
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof StateCollector) && (obj instanceof FunctionAdapter)) {
            return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // This method never suspends: it updates the painter and returns Unit at once.
        ResourceProvider resourceProvider = (ResourceProvider) obj;
        this.painter.updateState(resourceProvider);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return Unit.INSTANCE;
    }
}
