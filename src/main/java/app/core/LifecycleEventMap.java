/*
 * Ordinal-indexed lookup table from Lifecycle.Event values to small case numbers: ON_STOP maps to
 * 1, ON_START to 2, and every other event to 0. Each entry is set inside a NoSuchFieldError catch,
 * so class initialization still succeeds if that constant is absent at runtime.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$app$core$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$Lifecycle$Event = map;
    }
}
