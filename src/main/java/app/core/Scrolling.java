// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Foundation's verticalScroll and rememberScrollState with their default arguments. */
public final class Scrolling {
    private Scrolling() {
    }

    public static Modifier vertical(Modifier modifier, ScrollState state) { return ScrollKt.verticalScroll(modifier, state, true, null, false); }
    public static ScrollState rememberState(Composer composer) { return ScrollKt.rememberScrollState(0, composer, 0, 1); }
}
