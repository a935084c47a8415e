package app.core;

public final class UnitFunction implements StateFlowCollector2 {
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
