package app.core;

// Maps StartAction constants to the case labels used by switch statements.
public abstract class StartActionSwitchMap {
    public static final int[] $SwitchMap$app$core$StartAction;

    static {
        int[] ordinals = new int[StartAction.values().length];
        // Each try block fills one slot with its case label. If the constant is absent at run
        // time, NoSuchFieldError leaves that slot zero.
        try {
            StartAction action = StartAction.Start;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StartAction action = StartAction.Start;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$StartAction = ordinals;
    }
}
