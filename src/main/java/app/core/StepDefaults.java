/*
 * Declares a static composition local. Its default is Function0.LocalFalseDefaultTwo, which is
 * returned wherever no provider supplies a value.
 */
package app.core;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;

public abstract class StepDefaults {
    public static final ProvidableCompositionLocal DEFAULTS = CompositionLocalKt.staticCompositionLocalOf(Function0.LocalFalseDefaultTwo);
}
