/*
 * Pointer modifier that pushes a hover icon to the Android view found through the
 * LocalPointerIconService composition local, and filters out two event types.
 */
package app.core;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.ui.platform.AndroidComposeView;

public final class PointerHoverIconModifier extends ModifierBase {
    public PointerHoverIconModifier(ModelDefaults defaults, boolean ignorePointerDraggedEvent, Scope dp) {
        super(defaults, ignorePointerDraggedEvent, dp);
    }

    @Override
    public final void applyPointerIcon(ModelDefaults modelDefaults) {
        // If the service is null, nothing is applied. Otherwise a null icon falls back to
        // PointerIconDefaults.DEFAULT_ICON, and PointerIconSetter.DEFAULT applies it to the
        // wrapper's view.
        AndroidComposeView androidComposeView = (AndroidComposeView)SkillUiUtils.readCompositionLocal(this, AndroidCompositionLocals_androidKt.getLocalPointerIconService());
        if (androidComposeView != null) {
            NodeWrapper wrapper = (NodeWrapper) androidComposeView;
            if (modelDefaults == null) {
                ModelDefaults.Companion.getClass();
                modelDefaults = PointerIconDefaults.DEFAULT_ICON;
            }
            PointerIconSetter.DEFAULT.applyPointerIcon(wrapper.view, modelDefaults);
        }
    }

    @Override
    public final Object inspectorName() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    @Override
    public final boolean filterEventType(int condition) {
        // Returns false for conditions matching type 3 or 4, and true for all others.
        return !AetherUiKt.matchesType(condition, 3) && !AetherUiKt.matchesType(condition, 4);
    }
}
