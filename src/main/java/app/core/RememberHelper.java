/*
 * Provides shared entry points for Row measure policies. Every method returns
 * RowKt.rowMeasurePolicy for the given arrangement and vertical alignment, so the five names give
 * the same result. defaultValue holds the library's default Row policy.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;

public abstract class RememberHelper {
    /**
     * Built once when the class loads, outside any composition.
     */
    public static final MeasurePolicy defaultValue = RowKt.getDefaultRowMeasurePolicy();

    /** RowKt.rowMeasurePolicy(arrangement, alignment): the remembered Row measure policy. */
    public static final MeasurePolicy rememberCachedValue(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changedFlags) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changedFlags);
    }

    /**
     * Same result as rememberCachedValue; the composer and changedFlags come from the calling
     * composable and are passed straight through.
     */
    public static final MeasurePolicy rememberCachedValue3(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changedFlags) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changedFlags);
    }

    public static final MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changedFlags) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changedFlags);
    }

    public static final MeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changedFlags) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changedFlags);
    }

    /**
     * Also a plain delegate; choosing among these methods changes nothing in the result.
     */
    public static final MeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changedFlags) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changedFlags);
    }
    /** R8's outlined concatenation of three strings (first + separator + last); StringBuilders.wrapValue is the same. */
    public static final String concatWithSeparator(String first, String separator, String last) { return StringBuilders.wrapValue(first, separator, last); }
}
