/*
 * Exposes one shared DialogProperties created with its no-argument constructor.
 */
package app.core;

import androidx.compose.ui.window.DialogProperties;

public abstract class AppConstants {
    public static final DialogProperties defaultInstance = new DialogProperties();
}
