// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.priviren.app.compose.UiDivider;

/** material3 HorizontalDivider / VerticalDivider(modifier, thickness, color). */
public final class TU {
    private TU() {
    }

    public static void r(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) { UiDivider.HorizontalDivider(modifier, thickness, color, composer, changed, defaults); }
}
