package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

/** R8 holder of the cached Filled.Android icon: the APK preview (FilePreview) builds it on first use and keeps it in w. */
public final class AndroidIconHolder {
    private AndroidIconHolder() {
    }

    public static ImageVector w;
}
