/*
 * Holds one shared constant: the default three-pane scaffold role, Primary.
 */
package app.core;

import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldRole;

public abstract class Defaults7 {
    public static final ThreePaneScaffoldRole defaultRole = ThreePaneScaffoldRole.Primary;
}
