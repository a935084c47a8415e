// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ZA0 {
    private ZA0() {
    }

    public static void f(Composer composer, Modifier modifier) { SpacerKt.Spacer(modifier, composer, 0); }
}
