package app.core;

/**
 * Both styles are created once at class load. Each pairs a slot lambda with its own fixed integer
 * key.
 */
public abstract class ToggleStyles {
    public static final ComposableLambda4 primary;
    public static final ComposableLambda4 secondary;

    static {
        ComposeSlotLambda composeSlotLambda = ComposeSlotLambda.saveButton;
        primary = new ComposableLambda4(2018535408, composeSlotLambda, false);
        ComposeSlotLambda composeSlotLambda2 = ComposeSlotLambda.dismissCancelButton;
        secondary = new ComposableLambda4(2119832738, composeSlotLambda2, false);
    }
}
