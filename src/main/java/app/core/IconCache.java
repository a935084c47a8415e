package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Icons built on first use by their callers and kept here: the image viewer's copy icon (Outlined.ContentCopy) and the
 * compact block's icon (Filled.CloseFullscreen, ChatComposables).
 */
public final class IconCache {
    private IconCache() {}
    public static ImageVector contentCopy;
    /** Filled.KeyboardArrowRight as RechargeScreen builds it on first use (R8 moved its backing field here). */
    public static ImageVector keyboardArrowRight;
    public static ImageVector closeFullscreen;
    /** Outlined.FormatSize, the font scale row's icon (FontSettingsSection). */
    public static ImageVector formatSize;
}
