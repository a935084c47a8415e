/*
 * Composable body of a button that emits an optional leading slot, the label and an optional
 * trailing slot, in that order. Each slot runs inside Closeables.provideCompositionLocal with
 * Defaults.DEFAULT_STATE set to one of two colors from the captured TextStyleHolder. The enabled
 * flag picks which of the two, so each slot has its own enabled and disabled color pair.
 */
package app.core;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ButtonContentBlock extends Lambda implements Function2 {
    public final Function2 $leadingContent;
    public final TextStyleHolder $colors;
    public final boolean $enabled;
    public final Function2 $trailingContent;
    public final Function2 labelContent;

    public ButtonContentBlock(Function2 function2, TextStyleHolder textStyleHolder, boolean bl,
            Function2 function22, Function2 function23) {
        super(2);
        this.$leadingContent = function2;
        this.$colors = textStyleHolder;
        this.$enabled = bl;
        this.$trailingContent = function22;
        this.labelContent = function23;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // When the low two bits of the changed flags are 2 and the composer reports skipping,
        // nothing is emitted and the whole group is skipped.
        if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The leading slot sits in its own replace group because it is emitted only when
            // leadingContent is not null.
            composer.startReplaceGroup(1264683960);
            boolean enabled = this.$enabled;
            TextStyleHolder colors = this.$colors;
            Function2 leading = this.$leadingContent;
            if (leading != null) {
                CompositionLocal local = Defaults.DEFAULT_STATE;
                Closeables.provideCompositionLocal(
                    ComposerUtils.provideValue(enabled ? colors.secondary : colors.background, local),
                    ComposableLambdas.composableLambda(2035552199, new ContentBlockLambda(4, leading), composer),
                    composer, 56);
            }
            composer.endReplaceGroup();
            CompositionLocal local = Defaults.DEFAULT_STATE;
            ProvidedEntry providedValue = ComposerUtils.provideValue(enabled ? colors.primary : colors.surface, local);
            Function2 label = this.labelContent;
            Function2 trailing = this.$trailingContent;
            // LabelLambda is built with the leading, trailing and label slots together, not with
            // the label alone.
            Closeables.provideCompositionLocal(providedValue,
                ComposableLambdas.composableLambda(-1728894036, new LabelLambda(leading, trailing, label, 3), composer),
                composer, 56);
            // The trailing slot gets tertiary when enabled and onSurface otherwise, and is emitted
            // only when present.
            if (trailing != null) {
                Closeables.provideCompositionLocal(
                    ComposerUtils.provideValue(enabled ? colors.tertiary : colors.onSurface, local),
                    ComposableLambdas.composableLambda(580312062, new ContentBlockLambda(5, trailing), composer),
                    composer, 56);
            }
        }
        return Unit.INSTANCE;
    }
}
