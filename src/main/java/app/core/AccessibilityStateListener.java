/*
 * Mirrors whether switch access is on into a Compose state: serviceEnabled starts at FALSE and,
 * each time the platform reports an accessibility service change, is overwritten with
 * AccessibilityState.hasSwitchAccess for the given manager.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityServicesStateChangeListener {

    public final AccessibilityState state;
    public final MutableState serviceEnabled;

    public AccessibilityStateListener(AccessibilityState state) {
        this.state = state;
        serviceEnabled = ComposeSupport.mutableStateOf(Boolean.FALSE);
    }

    public final void onAccessibilityServicesStateChanged(AccessibilityManager am) {
        AccessibilityState accessibilityState = this.state;
        accessibilityState.getClass();
        boolean hasSwitchAccess = AccessibilityState.hasSwitchAccess(am);
        serviceEnabled.setValue(hasSwitchAccess);
    }
}
