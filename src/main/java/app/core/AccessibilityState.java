/*
 * Decides whether accessibility support should count as active and exposes the answer as a Compose
 * State through getValue. The system accessibility manager pushes its on/off flag into enabled
 * through onAccessibilityStateChanged. getValue combines that flag with the two optional listener
 * objects chosen in the constructor. hasSwitchAccess is a separate static check over the enabled
 * services.
 */
package app.core;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

public final class AccessibilityState implements AccessibilityManager.AccessibilityStateChangeListener, State {
    /**
     * Starts false, so getValue reports false until the first onAccessibilityStateChanged callback
     * arrives.
     */
    public final MutableState enabled = ComposeSupport.R(Boolean.FALSE);
    public final TouchExplorationListener switchAccess;
    public final AccessibilityStateListener touchExploration;

    public AccessibilityState(boolean switchAccess, boolean touchExploration) {
        this.switchAccess = switchAccess ? new TouchExplorationListener() : null;
        // Created only when the flag is true and SDK_INT is 33 or higher; when it is null,
        // getValue treats this branch as false.
        this.touchExploration = (!touchExploration || Build.VERSION.SDK_INT < 33) ? null : new AccessibilityStateListener(this);
    }

    /**
     * Walks the services returned for feedback mask 16 and returns true at the first one whose
     * settings activity name passes StringUtils.J0 against "SwitchAccess". Services without a
     * settings activity are skipped, and an empty list returns false.
     */
    public static boolean hasSwitchAccess(AccessibilityManager accessibilityManager) {
        boolean z;
        List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(16);
        int size = enabledAccessibilityServiceList.size();
        for (int i = 0; i < size; i++) {
            String settingsActivityName = enabledAccessibilityServiceList.get(i).getSettingsActivityName();
            if (settingsActivityName != null) {
                z = StringUtils.J0(settingsActivityName, "SwitchAccess", false);
            } else {
                z = false;
            }
            if (z) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getValue() {
        boolean z = false;
        if (!((Boolean) this.enabled.getValue()).booleanValue()) {
            return false;
        }
        TouchExplorationListener touchExplorationListener = this.switchAccess;
        // Returns true when switchAccess exists and its touchExplorationEnabled value is true; a
        // null switchAccess falls through to the next check.
        if (!(touchExplorationListener != null ? !((Boolean) touchExplorationListener.touchExplorationEnabled.getValue()).booleanValue() : true)) {
            return true;
        }
        AccessibilityStateListener accessibilityStateListener = this.touchExploration;
        if (accessibilityStateListener != null) {
            z = ((Boolean) accessibilityStateListener.serviceEnabled.getValue()).booleanValue();
        }
        return Boolean.valueOf(z);
    }

    @Override
    public final void onAccessibilityStateChanged(boolean z) {
        this.enabled.setValue(Boolean.valueOf(z));
    }
}
