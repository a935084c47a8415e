// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.ui.util.InlineClassHelperKt;

public final class SizePacking {
    private SizePacking() {}
    public static long packFloats(float first, float second) { return InlineClassHelperKt.packFloats(first, second); }
}
