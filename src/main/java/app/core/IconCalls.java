// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiIcon;

public final class IconCalls {
    private IconCalls() {
    }

    /** material3 Icon(imageVector, contentDescription, modifier, tint). */
    public static void a(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        UiIcon.Icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
