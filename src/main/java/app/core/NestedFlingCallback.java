/*
 * Callback that maps an IntRect, two packed long values and a layout direction to a packed long
 * result.
 */
package app.core;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

public interface NestedFlingCallback {
    long onFling(IntRect flingContext, long j, LayoutDirection layoutDirection,
                 long j2);
}
