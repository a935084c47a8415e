/*
 * Static helpers that register and unregister a services-state listener on an
 * AccessibilityManager; each call passes straight through to the manager.
 */
package app.core;

import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityManager.AccessibilityServicesStateChangeListener;

public abstract class AccessibilityListeners {
    public static final void addListener(AccessibilityManager accessibilityManager, AccessibilityServicesStateChangeListener listener) {
        accessibilityManager.addAccessibilityServicesStateChangeListener(listener);
    }

    /**
     * Pass the same instance that was given to addListener so the manager can find and drop it.
     */
    public static final void removeListener(AccessibilityManager accessibilityManager, AccessibilityServicesStateChangeListener listener) {
        accessibilityManager.removeAccessibilityServicesStateChangeListener(listener);
    }
}
