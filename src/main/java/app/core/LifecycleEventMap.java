package app.core;

public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$app$core$LifecycleEvent;

    static {
        // Maps enum ordinals to switch cases: ON_STOP is 1, ON_START is 2, and all others are 0.
        // The catches keep initialisation working if a constant is missing at runtime.
        int[] map = new int[LifecycleEvent.values().length];
        try {
            map[LifecycleEvent.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEvent.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$LifecycleEvent = map;
    }
}
