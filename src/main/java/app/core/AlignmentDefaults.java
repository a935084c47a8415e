// R8-merged helper class: each member is the library value it stands for.
package app.core;

import androidx.compose.ui.Alignment;

/** Compose's Alignment constants under the names the settings screens read. */
public final class AlignmentDefaults {
    private AlignmentDefaults() {
    }

    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical top = Alignment.Companion.getTop();
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment center = Alignment.Companion.getCenter();
}
