// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.gestures.ScrollableStateKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

/** rememberScrollableState(consumeScrollDelta). */
public final class PH0 {
    private PH0() {
    }

    public static ScrollableState L(Function1 consumeScrollDelta, Composer composer, int changed) { return ScrollableStateKt.rememberScrollableState(consumeScrollDelta, composer, changed); }
}
