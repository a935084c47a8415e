// Stand-in for androidx.window.extensions.WindowExtensions (device vendor window extensions, not served by any registry here): the interface a device would implement; no instance exists on this host.
package androidx.window.extensions;

import androidx.window.extensions.layout.WindowLayoutComponent;

public interface WindowExtensions {
    int getVendorApiLevel();

    /** Present so androidx.window's reflective checks of this interface pass quietly; null means no layout component. */
    default WindowLayoutComponent getWindowLayoutComponent() {
        return null;
    }
}
