/*
 * Composable content lambda that draws a surface row. It builds a modifier from the captured
 * insets and vertical padding, and remembers a shape object in the composition. It then passes
 * colors from a LongSpacing style, the content slots, the text style and two alignments to
 * SurfaceComposables.surface. The captured selected flag only changes the second alignment.
 */
package app.core;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.WindowInsets;

import androidx.compose.ui.Alignment;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class BorderedSurfaceContent extends Lambda implements Function2 {
    public final WindowInsets $border;
    public final ComposableLambdaImpl $contentColor;
    public final Function2 $content;
    public final TextStyle $textStyle;
    public final Function2 $trailingContent;
    public final float $verticalPadding;
    public final LongSpacing $style;
    public final boolean $selected;

    public BorderedSurfaceContent(WindowInsets border, float verticalPadding, LongSpacing style, Function2 content, TextStyle textStyle, boolean selected, Function2 trailingContent, ComposableLambdaImpl contentColor) {
        super(2);
        this.$border = border;
        this.$verticalPadding = verticalPadding;
        this.$style = style;
        this.$content = content;
        this.$textStyle = textStyle;
        this.$selected = selected;
        this.$trailingContent = trailingContent;
        this.$contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        AlignmentMode alignmentMode;
        Composer composer = (Composer) composerObject;
        // Same skip rule as other content lambdas: when the low two change bits equal 2 and the
        // composer can skip, the previous output is reused.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The modifier chain applies pointer input with $border, then decoration, then a
            // height bound built from 0 and $verticalPadding.
            Modifier modifierPointerInputModifier = UiCalls.heightIn(ComposeUtils.decorateModifier(ComposeUtils.pointerInputModifier(Modifier.Companion, this.$border)), 0.0f, this.$verticalPadding, 1);
            boolean shapeChanged = composer.changedInstance(null);
            Object value = composer.rememberedValue();
            // The EmptyHolder3 is created on first composition, or when the changed check fires,
            // and is stored in the slot table. Later recompositions reuse the same instance, so
            // the surface sees a stable shape object.
            if (shapeChanged || value == ThemeDefaults2.empty) {
                value = new EmptyHolder3();
                composer.updateRememberedValue(value);
            }
            EmptyHolder3 shape2 = (EmptyHolder3) value;
            LongSpacing longSpacing = this.$style;
            // The style's third, fourth and fifth fields are passed to the surface in that order.
            long jThird = longSpacing.third;
            Alignment alignmentKey = AlignmentValues.center;
            // The first alignment passed to the surface is always center. The second is center
            // when selected and start otherwise.
            if (this.$selected) {
                alignmentMode = alignmentKey;
            } else {
                alignmentMode = AlignmentValues.start;
            }
            ComposableLambdaImpl contentColor = this.$contentColor;
            SurfaceComposables.surface(modifierPointerInputModifier, shape2, jThird, longSpacing.fourth, longSpacing.fifth, this.$content, this.$textStyle, alignmentKey, alignmentMode, this.$trailingContent, contentColor, composer, 113246208, 3126);
        }
        return Unit.INSTANCE;
    }
}
