/*
 * Read-only layout context: the Density, a dimensions value held in one long, and the
 * LayoutDirection.
 */
package app.core;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutScope {
    Density getDensity();

    long getDimensions();

    LayoutDirection getLayoutDirection();
}
