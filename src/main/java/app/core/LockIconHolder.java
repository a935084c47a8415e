package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * R8 holder of the cached Outlined.Lock icon: SettingsLambda5 (the backup encryption row) builds the icon on first use and keeps it
 * in this field.
 */
public final class LockIconHolder {
    private LockIconHolder() {
    }

    public static ImageVector icon;
}
