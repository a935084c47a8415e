// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** rememberScrollState() and the vertical / horizontal scroll modifiers with their defaults. */
public final class ScrollCalls {
    private ScrollCalls() {
    }

    public static ScrollState S(Composer composer) { return ScrollKt.rememberScrollState(0, composer, 0, 1); }
    public static Modifier d0(Modifier modifier, ScrollState state) { return ScrollKt.verticalScroll(modifier, state, true, null, false); }
    public static Modifier M(Modifier modifier, ScrollState state) { return ScrollKt.horizontalScroll(modifier, state, true, null, false); }
}
