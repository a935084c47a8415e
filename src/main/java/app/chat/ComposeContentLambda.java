/*
 * Fills an item list scope with rows. The count comes from the captured integer range, and all
 * rows share one ComposeContent built around a RowContent made from the other captured values.
 */
package app.chat;

import app.core.ComposeContent;
import kotlin.ranges.IntRange;
import app.core.TextStyleSpec;
import androidx.compose.material3.ListItemColors;

import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ComposeContentLambda extends Lambda implements Function1 {
    /**
     * Only its first and last values are read, and only to size the list.
     */
    public final IntRange layoutInfo;
    public final ListItemColors colors;
    public final TypeSpec typography;
    public final Function1 onAction;
    public final Shape shapes;
    public final Long seed;
    public final ModifierSpec modifier;
    public final TextStyleSpec textStyles;
    public final TransitionSpec transitionState;

    public ComposeContentLambda(IntRange selection, ListItemColors colors, TypeSpec typography, Function1 onAction, Shape shapes, Long seed, ModifierSpec modifier, TextStyleSpec textStyles, TransitionSpec transitionState) {
        super(1);
        this.layoutInfo = selection;
        this.colors = colors;
        this.typography = typography;
        this.onAction = onAction;
        this.shapes = shapes;
        this.seed = seed;
        this.modifier = modifier;
        this.textStyles = textStyles;
        this.transitionState = transitionState;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemListScope scope = (ItemListScope) obj;
        float baseUnit = LayoutMetrics.baseUnit;
        IntRange span = this.layoutInfo;
        // Range length times twelve: for 3..5 that is 3 * 12 = 36 items, and an empty range such
        // as 5..4 gives 0.
        int itemCount = ((span.getLast() - span.getFirst()) + 1) * 12;
        // Every captured value except the range goes into RowContent; the range only decides how
        // many items there are.
        ComposeContent composeContentVar = new ComposeContent(1137566309, new RowContent(this.colors, this.typography, this.onAction, this.shapes, this.seed, this.modifier, this.textStyles, this.transitionState), true);
        ItemListScope.items(scope, itemCount, composeContentVar);
        return Unit.INSTANCE;
    }
}
