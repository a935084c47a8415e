package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The delete-sweep icon, built on first use by its callers and kept here. */
public final class SweepIcons {
    private SweepIcons() {}
    public static ImageVector deleteSweep;
}
