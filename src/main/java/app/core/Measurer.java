/*
 * Callback that yields an int from bounds, constraints, an index and layout direction.
 */
package app.core;

import androidx.compose.ui.unit.IntRect;

import androidx.compose.ui.unit.LayoutDirection;

public interface Measurer {
    int measure(IntRect bounds, long constraints, int index, LayoutDirection layoutDirection);
}
