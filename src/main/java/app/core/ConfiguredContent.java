/*
 * Restartable composable body that draws ChatTheme.ThemedSurface with the divider flag, weight,
 * content and change flags captured at construction.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ConfiguredContent implements Function2 {
    public final boolean showDivider;
    public final float weight;
    public final ComposableLambda content;
    public final int flags;

    public ConfiguredContent(boolean showDivider, float weight, ComposableLambda content, int flags) {
        this.showDivider = showDivider;
        this.weight = weight;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The incoming changed value is only null-checked and otherwise ignored. The stored flags,
        // with their lowest bit forced on, go through updateChangedFlags, so every restart uses
        // the captured flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ComposableLambda content = this.content;
        ChatTheme.ThemedSurface(showDivider, weight, content, composer, changed);
        return Unit.INSTANCE;
    }
}
