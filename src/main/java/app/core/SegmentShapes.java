// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

/** material3's SegmentedButtonDefaults and its itemShape (with the default base shape) under the name the callers use. */
public final class SegmentShapes {
    private SegmentShapes() {}

    public static final SegmentedButtonDefaults INSTANCE = SegmentedButtonDefaults.INSTANCE;

    public static Shape itemShape(int index, int count, Composer composer) {
        return SegmentedButtonDefaults.INSTANCE.itemShape(index, count, null, composer, 0, 4);
    }
}
