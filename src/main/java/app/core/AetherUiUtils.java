// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class AetherUiUtils {
    private AetherUiUtils() {
    }

    public static void Spacer(Composer composer, Modifier modifier) { SpacerKt.Spacer(modifier, composer, 0); }
    public static void spacer(Composer composer, Modifier modifier) { SpacerKt.Spacer(modifier, composer, 0); }
    public static void ColumnBox(Composer composer, Modifier modifier) { SpacerKt.Spacer(modifier, composer, 0); }
}
