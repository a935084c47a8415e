package app.core;

public final class LifecycleMapper {
    public static LifecycleEvent toLifecycleEvent(LifecycleState state) {
        Struct.checkParameterNotNull(state, "state");
        // This depends on the declaration order of LifecycleState. Ordinal 0 and ordinals above 3
        // return null, which callers must handle.
        switch (state.ordinal()) {
            case 1:
                return LifecycleEvent.ON_CREATE;
            case 2:
                return LifecycleEvent.ON_START;
            case 3:
                return LifecycleEvent.ON_RESUME;
            default:
                return null;
        }
    }
}
