/*
 * Creates a Session from the Compose Density it is given.
 */
package app.core;

import androidx.compose.ui.unit.Density;

public interface SessionFactory extends ia0 {
    Session createSession(Density density);
}
