// Written from its caller ContentSlot (case 2): the static field where R8 moved the cached Outlined.PushPin icon,
// built on first use and reused after.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class TextStylesKt {
    private TextStylesKt() {}

    public static ImageVector cachedIconN;
}
