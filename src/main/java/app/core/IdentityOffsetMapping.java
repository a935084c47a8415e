/*
 * ColorTransform subclass overriding convert as a pass-through; the constructor only forwards both
 * color spaces and the count to the superclass.
 */
package app.core;

import androidx.compose.ui.graphics.colorspace.ColorSpace;

// Mapping that returns every offset unchanged
public final class IdentityOffsetMapping extends ColorTransform {
    @Override
    public final long convert(long offset) {
        return offset;
    }

    public IdentityOffsetMapping(ColorSpace oldPlural, ColorSpace newPlural, int swatches) {
        super(oldPlural, newPlural, swatches);
    }
}
