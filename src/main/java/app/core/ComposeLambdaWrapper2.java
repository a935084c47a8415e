/*
 * A Function2 that re-runs a composable with its captured text, clear flag, modifier and changed
 * flags when its scope recomposes. The changed flags are ORed with 1 and passed through
 * updateChangedFlags before each call. Variants 0 and 1 both call AppHelpers3.renderText, and
 * every other value calls MarkdownRenderer.renderInline.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeLambdaWrapper2 implements Function2 {
    public final int $$changed;
    public final boolean $clear;
    // selects which composable this lambda re-invokes
    public final int variant;
    public final Modifier $modifier;
    public final String $text;

    /**
     * The variant is fixed at construction, so one instance always takes the same branch of
     * invoke.
     */
    public ComposeLambdaWrapper2(String text, boolean clear, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.$text = text;
        this.$clear = clear;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                int $composer$iv = this.$$changed;
                // ORing in 1 sets the lowest flag bit before updateChangedFlags adjusts the stored
                // bits for the re-invocation.
                int $composer$iv2 = RecomposeScopeImplKt.updateChangedFlags($composer$iv | 1);
                Modifier modifier = this.$modifier;
                AppHelpers3.renderText(this.$text, this.$clear, modifier, composer2, $composer$iv2);
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) composer;
                ((Integer) changed).getClass();
                int $composer$iv3 = this.$$changed;
                int $composer$iv4 = RecomposeScopeImplKt.updateChangedFlags($composer$iv3 | 1);
                boolean invalid$iv = this.$clear;
                Modifier modifier2 = this.$modifier;
                AppHelpers3.renderText(this.$text, invalid$iv, modifier2, composer3, $composer$iv4);
                return Unit.INSTANCE;
            // Any variant other than 0 and 1 lands here, including negative values, and renders
            // through MarkdownRenderer.renderInline.
            default:
                Composer composer4 = (Composer) composer;
                ((Integer) changed).getClass();
                int $composer$iv5 = this.$$changed;
                int $composer$iv6 = RecomposeScopeImplKt.updateChangedFlags($composer$iv5 | 1);
                boolean invalid$iv2 = this.$clear;
                Modifier modifier3 = this.$modifier;
                MarkdownRenderer.renderInline(this.$text, invalid$iv2, modifier3, composer4, $composer$iv6);
                return Unit.INSTANCE;
        }
    }
}
