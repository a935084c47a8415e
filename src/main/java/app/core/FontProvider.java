/*
 * Compares two layout coordinates after mapping each one through captureType. The comparison is
 * delegated to whichever side is a NodeCoordinator, checking the first side before the second.
 */
package app.core;
import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.ui.node.NodeCoordinator;

public interface FontProvider {
    default long compareTypes(LayoutCoordinates textStyleValue, LayoutCoordinates textStyleValue2, long j, boolean z) {
        LayoutCoordinates textStyleValueCaptureType = captureType(textStyleValue);
        LayoutCoordinates textStyleValueCaptureType2 = captureType(textStyleValue2);
        if (textStyleValueCaptureType instanceof NodeCoordinator) {
            return ((NodeCoordinator) textStyleValueCaptureType).compareWith(textStyleValueCaptureType2, j, z);
        }
        if (textStyleValueCaptureType2 instanceof NodeCoordinator) {
            // When only the second side is a NodeCoordinator, the comparison runs from its side.
            // XOR with 0x8000000080000000 flips the sign bit of each 32-bit half, which negates
            // both halves when they hold packed floats.
            return ((NodeCoordinator) textStyleValueCaptureType2).compareWith(textStyleValueCaptureType, j, z) ^ 0x8000000080000000L;
        }
        return textStyleValueCaptureType.compareWith(textStyleValueCaptureType2, j, z);
    }

    LayoutCoordinates captureType(LayoutCoordinates textStyleValue);

    LayoutCoordinates resolveType(MeasureScope measureScope);
}
