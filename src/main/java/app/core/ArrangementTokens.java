// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement.Start and Arrangement.Top under the names the callers use. */
public final class ArrangementTokens {
    private ArrangementTokens() {}
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
}
