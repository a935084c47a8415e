/*
 * Creates six untracked composable lambdas at class load, each with a fixed group key and a
 * ButtonSlot constant as its body, and publishes them as static fields. Each field holds the
 * lambda for the ButtonSlot assigned on the line before it, so standardSpatialSpec wraps
 * PanelStopButton and shapeSpec wraps SnapshotCloseButton, whatever the field names suggest.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class MotionTokens {
    public static final ComposableLambdaImpl standardSpatialSpec;
    public static final ComposableLambdaImpl standardEffectsSpec;
    public static final ComposableLambdaImpl emphasizedSpatialSpec;
    public static final ComposableLambdaImpl deceleratedSpatialSpec;
    public static final ComposableLambdaImpl acceleratedSpatialSpec;
    public static final ComposableLambdaImpl shapeSpec;

    static {
        ButtonSlot standardSpatial = ButtonSlot.PanelStopButton;
        // The first argument is the group key Compose uses to identify this lambda's group.
        standardSpatialSpec = new ComposableLambdaImpl(-859045490, false, standardSpatial);
        ButtonSlot standardEffects = ButtonSlot.PanelExportButton;
        standardEffectsSpec = new ComposableLambdaImpl(-1000016618, false, standardEffects);
        ButtonSlot emphasizedSpatial = ButtonSlot.PanelClearButton;
        emphasizedSpatialSpec = new ComposableLambdaImpl(-763846795, false, emphasizedSpatial);
        ButtonSlot deceleratedSpatial = ButtonSlot.SnapshotCloseButtonAlt;
        deceleratedSpatialSpec = new ComposableLambdaImpl(-1799781164, false, deceleratedSpatial);
        ButtonSlot acceleratedSpatial = ButtonSlot.SnapshotCloseFallbackButton;
        acceleratedSpatialSpec = new ComposableLambdaImpl(-858264492, false, acceleratedSpatial);
        ButtonSlot shape = ButtonSlot.SnapshotCloseButton;
        shapeSpec = new ComposableLambdaImpl(1722879516, false, shape);
    }
}
