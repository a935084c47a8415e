/*
 * Holds three shared ComposableBlock constants, each built from a fixed integer key, a preset
 * style and false.
 */
package app.core;

public abstract class AnimationSpecs2 {
    public static final ComposableBlock EnterSpec = new ComposableBlock(1054602629, PresetStyleB.PRESET_A, false);
    public static final ComposableBlock ExitSpec = new ComposableBlock(-1828660282, PresetStyleB.PRESET_B, false);
    public static final ComposableBlock ScaleSpec = new ComposableBlock(-1919480192, ButtonSlot.ExtensionUnavailableSettings, false);
}
