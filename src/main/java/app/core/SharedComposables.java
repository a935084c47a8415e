package app.core;

/**
 * Singleton ComposableLambda4 wrappers, built once at class load, so every use shares one
 * instance.
 */
public abstract class SharedComposables {
    public static final ComposableLambda4 composable1 = new ComposableLambda4(910751592, PresetStyleB.firstStyle, false);
    public static final ComposableLambda4 composable2 = new ComposableLambda4(-1344982231, PresetStyleB.secondStyle, false);
    public static final ComposableLambda4 composable3 = new ComposableLambda4(-1878898274, ButtonSlot.ExtensionNotInstalledSettings, false);
    public static final ComposableLambda4 composable4 = new ComposableLambda4(-2059181257, ButtonSlot.PaddedSettingsContent, false);
    public static final ComposableLambda4 composable5 = new ComposableLambda4(1402083341, PresetStyleB.thirdStyle, false);
    public static final ComposableLambda4 composable6 = new ComposableLambda4(291561742, PresetStyleB.fourthStyle, false);
}
