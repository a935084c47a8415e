/*
 * Mirrors the accessibility touch-exploration setting into Compose state; the value starts false
 * and each system callback overwrites it, so readers recompose.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final MutableState touchExplorationEnabled = RuntimeKt.mutableStateOf(Boolean.FALSE);

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        Boolean bool = z;
        this.touchExplorationEnabled.setValue(bool);
    }
}
