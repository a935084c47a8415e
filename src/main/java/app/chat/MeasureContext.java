/*
 * Supplies the density, packed size and reading direction that a measuring step reads.
 */
package app.chat;

import androidx.compose.ui.unit.Density;

public interface MeasureContext {
    public Density getDensity();

    public long getSize();

    public ReadingDirection getLayoutDirection();
}
