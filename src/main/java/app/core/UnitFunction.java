/*
 * A flow collector that accepts every emitted value, does nothing with it and returns Unit, so
 * collecting a flow with it only runs the flow until it completes.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnitFunction implements FlowCollector {
    public static final UnitFunction INSTANCE;

    static {
        UnitFunction unitFunction = new UnitFunction();
        INSTANCE = unitFunction;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
