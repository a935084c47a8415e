// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Every member but spacer hands its arguments to ColumnKt.columnMeasurePolicy, so columnPolicy,
 * columnMeasurePolicy, createLayout, create and layoutOf give the same policy for the same
 * arguments; createBox and rememberColumnMeasurePolicy differ only in the horizontal alignment
 * they pass on.
 */
public final class LayoutFactory {
    private LayoutFactory() {
    }

    /**
     * The changed mask is fixed at 0, so the composer compares the modifier itself rather than
     * relying on stability bits from the caller.
     */
    public static void spacer(Composer composer, Modifier modifier) { SpacerKt.Spacer(modifier, composer, 0); }
    public static MeasurePolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) { return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed); }
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) { return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed); }
    public static MeasurePolicy createLayout(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) { return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed); }
    public static MeasurePolicy create(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) { return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed); }
    /**
     * The vertical alignment argument is not passed on: the column always gets start alignment,
     * and the result is cast to ColumnMeasurePolicy, which throws ClassCastException if the
     * library returns another type.
     */
    public static androidx.compose.foundation.layout.ColumnMeasurePolicy createBox(Arrangement.Vertical arrangement, Alignment.Vertical alignment, Composer composer, int changed) { return (androidx.compose.foundation.layout.ColumnMeasurePolicy) ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composer, changed); }
    public static MeasurePolicy layoutOf(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) { return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed); }
    /**
     * Any alignment that is not an Alignment.Horizontal, null included, becomes start; for example
     * a centered horizontal alignment is kept, while a vertical alignment falls back to start.
     */
    public static MeasurePolicy rememberColumnMeasurePolicy(Arrangement.Vertical arrangement, Object alignment, Composer composer, int changed) { return ColumnKt.columnMeasurePolicy(arrangement, alignment instanceof Alignment.Horizontal ? (Alignment.Horizontal) alignment : Alignment.Companion.getStart(), composer, changed); }
}
