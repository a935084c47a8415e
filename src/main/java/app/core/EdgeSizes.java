/*
 * Declares four integer size queries computed from a Compose Density, where the horizontal ones
 * also depend on layout direction.
 */
package app.core;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.unit.LayoutDirection;


public interface EdgeSizes {
    int firstVertical(Density source);

    int firstHorizontal(Density source, LayoutDirection direction);

    int secondVertical(Density source);

    int secondHorizontal(Density source, LayoutDirection direction);
}
