/*
 * Contract for applying a layout over int arrays with density and direction; getScale defaults to
 * zero.
 */
package app.core;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.unit.LayoutDirection;

public interface FrameProcessor
{
    default float getScale() {
        return 0;
    }
    
    void apply(final Density p0, final int p1, final int[] p2, final LayoutDirection p3, final int[] p4);
}
