/*
 * Holds six ComposableLambdaImpl singletons, each wrapping a style or settings lambda under a
 * fixed key. Every use shares one instance, created when the class loads, and no new lambda is
 * built per composition.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SharedComposables {
    public static final ComposableLambdaImpl composable1 = new ComposableLambdaImpl(910751592, false, PresetStyleB.firstStyle);
    public static final ComposableLambdaImpl composable2 = new ComposableLambdaImpl(-1344982231, false, PresetStyleB.secondStyle);
    public static final ComposableLambdaImpl composable3 = new ComposableLambdaImpl(-1878898274, false, ButtonSlot.ExtensionNotInstalledSettings);
    public static final ComposableLambdaImpl composable4 = new ComposableLambdaImpl(-2059181257, false, ButtonSlot.PaddedSettingsContent);
    public static final ComposableLambdaImpl composable5 = new ComposableLambdaImpl(1402083341, false, PresetStyleB.thirdStyle);
    public static final ComposableLambdaImpl composable6 = new ComposableLambdaImpl(291561742, false, PresetStyleB.fourthStyle);
}
