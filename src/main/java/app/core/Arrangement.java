/*
 * Places children along one axis: arrange writes each child's position into outPositions from its
 * size in sizes and the available totalSize. The scale is zero unless an implementation overrides
 * it.
 */
package app.core;

import androidx.compose.ui.unit.Density;

public interface Arrangement {
    void arrange(Density scope, int totalSize, int[] sizes, int[] outPositions);

    default float getScale() {
        return 0;
    }
}
