/*
 * Creates one shared ClipDefaults instance when the class loads, with both counters at zero and
 * the slots and subscription count left null.
 */
package app.core;

public final class ClipDefaults extends SharedFlowBase {
    public static final ClipDefaults DEFAULT;

    static {
        ClipMode clipMode = ClipMode.Clip;
        ClipMode clipMode2 = ClipMode.Clip;
        ClipDefaults defaults = new ClipDefaults();
        defaults.collectorCount = 0;
        defaults.nextIndex = 0;
        defaults.slots = null;
        defaults.subscriptionCount = null;
        DEFAULT = defaults;
    }
}
