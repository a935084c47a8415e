package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

/**
 * Compose's weight modifier (RowScope/ColumnScope.weight) for the Kotlin files that emit a Row's or Column's
 * children by hand, with no scope receiver: LayoutWeightElement is internal to foundation-layout, so Kotlin
 * cannot name it while Java can.
 */
public final class LayoutWeights {
    private LayoutWeights() {
    }

    public static Modifier weight(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }
}
