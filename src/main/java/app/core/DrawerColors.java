/*
 * Reads the ColorScheme provided through ColorLocal.localColors in the current composition and
 * builds the drawer's DrawerPalette from its onSecondaryContainer and secondaryContainer roles.
 */
package app.core;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import com.priviren.app.compose.ColorRoles;

/** The drawer's highlighted-row colours (DrawerItemRow): material3's selected navigation-drawer item colours. */
public final class DrawerColors {
    private DrawerColors() {}

    public static DrawerPalette current(Composer composer) {
        ColorScheme scheme = (ColorScheme) composer.consume(ColorLocal.localColors);
        // Content colour comes first and the container colour second.
        return new DrawerPalette(ColorRoles.onSecondaryContainer(scheme), ColorRoles.secondaryContainer(scheme));
    }
}
