/*
 * Composable content lambda for a labelled badge-like row. When recomposition is not skipped, it
 * reads two text styles from the composition, provides the first as the ambient text style, and
 * composes BadgeLabelInnerContent inside that scope. The inner content receives the captured flag,
 * icon, label, trailing content, colors and the second style.
 */
package app.core;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class BadgeLabelContent extends Lambda implements Function2 {
    public final long $containerColor;
    public final long $contentColor;
    public final Function2 $icon;
    public final ComposableLambdaImpl $label;
    public final boolean $showLabel;
    public final Function2 $trailingContent;

    public BadgeLabelContent(boolean showLabel, Function2 icon, ComposableLambdaImpl label, Function2 trailingContent, long containerColor, long contentColor) {
        super(2);
        this.$showLabel = showLabel;
        this.$icon = icon;
        this.$label = label;
        this.$trailingContent = trailingContent;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // The low two bits of the change flags equal 2 only when the caller reports no relevant
        // change. In that case, and only if the composer also allows skipping, the whole body is
        // skipped and the previous output is kept.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            TextStyle bodySmall = LocalColorScheme.current(LayoutDefaults.bodyStyle, composer);
            TextStyle labelSmall = LocalColorScheme.current(Typography.LabelLarge, composer);
            // Descendants see the style resolved from LayoutDefaults.bodyStyle as their text
            // style. The LabelLarge style is handed to the inner content directly instead.
            ProvidedValue providedValue = TextLocals.defaultProvider.provides(bodySmall);
            ComposableLambdaImpl label = this.$label;
            long containerColor = this.$containerColor;
            long contentColor = this.$contentColor;
            boolean showLabel = this.$showLabel;
            Function2 icon = this.$icon;
            Function2 trailingContent = this.$trailingContent;
            // The inner content is wrapped with a fixed group key, so its composition identity
            // stays the same across recompositions.
            Closeables.ProvideCompositionLocal(providedValue, ActionParser.composableLambda(835891690, new BadgeLabelInnerContent(showLabel, icon, label, trailingContent, labelSmall, containerColor, contentColor), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
