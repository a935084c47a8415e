package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * R8 holder of the cached Outlined.Workspaces icon: SettingsLambda5 (the skill and workflow packs row) builds the icon on first use and keeps it
 * in this field.
 */
public final class WorkspacesIconHolder {
    private WorkspacesIconHolder() {
    }

    public static ImageVector icon;
}
