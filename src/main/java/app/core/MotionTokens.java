package app.core;

/**
 * Twelve lambdas created once at class load and shared by every caller.
 */
public abstract class MotionTokens {
    public static final ComposableLambda4 fastSpatialSpec;
    public static final ComposableLambda4 fastEffectsSpec;
    public static final ComposableLambda4 standardSpatialSpec;
    public static final ComposableLambda4 standardEffectsSpec;
    public static final ComposableLambda4 emphasizedSpatialSpec;
    public static final ComposableLambda4 emphasizedEffectsSpec;
    public static final ComposableLambda4 deceleratedSpatialSpec;
    public static final ComposableLambda4 deceleratedEffectsSpec;
    public static final ComposableLambda4 acceleratedSpatialSpec;
    public static final ComposableLambda4 acceleratedEffectsSpec;
    public static final ComposableLambda4 shapeSpec;
    public static final ComposableLambda4 colorSpec;

    static {
        // Standard spatial and effects, emphasized spatial, decelerated and accelerated spatial,
        // and shape are built from ButtonSlot constants. The other six are built from MotionSpec
        // constants. Each pairs a fixed key with its constant and passes false as the third
        // argument.
        MotionSpec fastSpatial = MotionSpec.FAST_SPATIAL;
        fastSpatialSpec = new ComposableLambda4(-217821317, fastSpatial, false);
        MotionSpec fastEffects = MotionSpec.FAST_EFFECTS;
        fastEffectsSpec = new ComposableLambda4(790694746, fastEffects, false);
        ButtonSlot standardSpatial = ButtonSlot.PanelStopButton;
        standardSpatialSpec = new ComposableLambda4(-859045490, standardSpatial, false);
        ButtonSlot standardEffects = ButtonSlot.PanelExportButton;
        standardEffectsSpec = new ComposableLambda4(-1000016618, standardEffects, false);
        ButtonSlot emphasizedSpatial = ButtonSlot.PanelClearButton;
        emphasizedSpatialSpec = new ComposableLambda4(-763846795, emphasizedSpatial, false);
        MotionSpec emphasizedEffects = MotionSpec.EMPHASIZED_EFFECTS;
        emphasizedEffectsSpec = new ComposableLambda4(-532751649, emphasizedEffects, false);
        ButtonSlot deceleratedSpatial = ButtonSlot.SnapshotCloseButtonAlt;
        deceleratedSpatialSpec = new ComposableLambda4(-1799781164, deceleratedSpatial, false);
        MotionSpec deceleratedEffects = MotionSpec.DECELERATED_EFFECTS;
        deceleratedEffectsSpec = new ComposableLambda4(-40965139, deceleratedEffects, false);
        ButtonSlot acceleratedSpatial = ButtonSlot.SnapshotCloseFallbackButton;
        acceleratedSpatialSpec = new ComposableLambda4(-858264492, acceleratedSpatial, false);
        MotionSpec acceleratedEffects = MotionSpec.ACCELERATED_EFFECTS;
        acceleratedEffectsSpec = new ComposableLambda4(900551533, acceleratedEffects, false);
        ButtonSlot shape = ButtonSlot.SnapshotCloseButton;
        shapeSpec = new ComposableLambda4(1722879516, shape, false);
        MotionSpec color = MotionSpec.COLOR;
        colorSpec = new ComposableLambda4(-272035083, color, false);
    }
}
