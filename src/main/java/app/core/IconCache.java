package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The image viewer's copy icon (Outlined.ContentCopy), built on first use by its callers and kept here. */
public final class IconCache {
    private IconCache() {}
    public static ImageVector contentCopy;
    /** Filled.KeyboardArrowRight as RechargeScreen builds it on first use (R8 moved its backing field here). */
    public static ImageVector keyboardArrowRight;
}
