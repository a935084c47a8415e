/*
 * Class loading builds eight composable lambdas, each pairing a fixed integer key with a content
 * block from PresetStyleB, PresetContents or ButtonSlot, and exposes them as static fields. The
 * false argument creates each one untracked, and each key identifies that lambda's group in
 * composition.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class Presets {
    public static final ComposableLambdaImpl preset1 = new ComposableLambdaImpl(1341807757, false, PresetStyleB.preset1Content);
    public static final ComposableLambdaImpl preset2 = new ComposableLambdaImpl(-1795843490, false, PresetContents.preset2Content);
    public static final ComposableLambdaImpl preset3 = new ComposableLambdaImpl(-1213539207, false, PresetContents.preset3Content);
    public static final ComposableLambdaImpl preset4 = new ComposableLambdaImpl(-1932386128, false, PresetContents.preset4Content);
    public static final ComposableLambdaImpl preset5 = new ComposableLambdaImpl(-1342865415, false, PresetContents.preset5Content);
    public static final ComposableLambdaImpl preset6 = new ComposableLambdaImpl(2123741974, false, ButtonSlot.preset6Content);
    public static final ComposableLambdaImpl preset7 = new ComposableLambdaImpl(1610397178, false, ButtonSlot.preset7Content);
    public static final ComposableLambdaImpl preset8 = new ComposableLambdaImpl(-1563505665, false, ButtonSlot.preset8Content);
}
