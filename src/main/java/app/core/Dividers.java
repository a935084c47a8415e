// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.priviren.app.compose.UiDivider;

/** material3 HorizontalDivider / VerticalDivider(modifier, thickness, color). */
public final class Dividers {
    private Dividers() {
    }

    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) { UiDivider.HorizontalDivider(modifier, thickness, color, composer, changed, defaults); }
    public static void horizontal(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) { UiDivider.HorizontalDivider(modifier, thickness, color, composer, changed, defaults); }
    public static void horizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) { UiDivider.HorizontalDivider(modifier, thickness, color, composer, changed, defaults); }
    /** VerticalDivider(modifier, thickness, color) with R8's default mask dropped: a null modifier takes the default. */
    public static void verticalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed) { UiDivider.VerticalDivider(modifier, thickness, color, composer, changed, modifier == null ? 1 : 0); }
    /** Spacer(modifier): a divider line drawn as its modifier's background (AppearanceKt.FontSizeRow). */
    public static void DividerLine(Modifier modifier, Composer composer, int changed) { androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, changed); }
}
