package app.core;

import androidx.compose.material3.tokens.MotionSchemeKeyTokens;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Twelve lambdas created once at class load and shared by every caller.
 */
public abstract class MotionTokens {
    public static final ComposableLambdaImpl fastSpatialSpec;
    public static final ComposableLambdaImpl fastEffectsSpec;
    public static final ComposableLambdaImpl standardSpatialSpec;
    public static final ComposableLambdaImpl standardEffectsSpec;
    public static final ComposableLambdaImpl emphasizedSpatialSpec;
    public static final ComposableLambdaImpl emphasizedEffectsSpec;
    public static final ComposableLambdaImpl deceleratedSpatialSpec;
    public static final ComposableLambdaImpl deceleratedEffectsSpec;
    public static final ComposableLambdaImpl acceleratedSpatialSpec;
    public static final ComposableLambdaImpl acceleratedEffectsSpec;
    public static final ComposableLambdaImpl shapeSpec;
    public static final ComposableLambdaImpl colorSpec;

    static {
        // Standard spatial and effects, emphasized spatial, decelerated and accelerated spatial,
        // and shape are built from ButtonSlot constants. The other six are built from MotionSpec
        // constants. Each pairs a fixed key with its constant and passes false as the third
        // argument.
        MotionSchemeKeyTokens fastSpatial = MotionSpec.FAST_SPATIAL;
        fastSpatialSpec = new ComposableLambdaImpl(-217821317, false, fastSpatial);
        MotionSchemeKeyTokens fastEffects = MotionSpec.FAST_EFFECTS;
        fastEffectsSpec = new ComposableLambdaImpl(790694746, false, fastEffects);
        ButtonSlot standardSpatial = ButtonSlot.PanelStopButton;
        standardSpatialSpec = new ComposableLambdaImpl(-859045490, false, standardSpatial);
        ButtonSlot standardEffects = ButtonSlot.PanelExportButton;
        standardEffectsSpec = new ComposableLambdaImpl(-1000016618, false, standardEffects);
        ButtonSlot emphasizedSpatial = ButtonSlot.PanelClearButton;
        emphasizedSpatialSpec = new ComposableLambdaImpl(-763846795, false, emphasizedSpatial);
        MotionSchemeKeyTokens emphasizedEffects = MotionSpec.EMPHASIZED_EFFECTS;
        emphasizedEffectsSpec = new ComposableLambdaImpl(-532751649, false, emphasizedEffects);
        ButtonSlot deceleratedSpatial = ButtonSlot.SnapshotCloseButtonAlt;
        deceleratedSpatialSpec = new ComposableLambdaImpl(-1799781164, false, deceleratedSpatial);
        MotionSchemeKeyTokens deceleratedEffects = MotionSpec.DECELERATED_EFFECTS;
        deceleratedEffectsSpec = new ComposableLambdaImpl(-40965139, false, deceleratedEffects);
        ButtonSlot acceleratedSpatial = ButtonSlot.SnapshotCloseFallbackButton;
        acceleratedSpatialSpec = new ComposableLambdaImpl(-858264492, false, acceleratedSpatial);
        MotionSchemeKeyTokens acceleratedEffects = MotionSpec.ACCELERATED_EFFECTS;
        acceleratedEffectsSpec = new ComposableLambdaImpl(900551533, false, acceleratedEffects);
        ButtonSlot shape = ButtonSlot.SnapshotCloseButton;
        shapeSpec = new ComposableLambdaImpl(1722879516, false, shape);
        MotionSchemeKeyTokens color = MotionSpec.COLOR;
        colorSpec = new ComposableLambdaImpl(-272035083, false, color);
    }
}
