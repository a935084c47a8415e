/*
 * Sets a view's pointer icon from a ModelDefaults value, changing it only when the chosen icon
 * differs from the current one.
 */
package app.core;

import android.content.Context;
import android.view.PointerIcon;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class PointerIconSetter {
    public static final PointerIconSetter DEFAULT = new PointerIconSetter();

    /**
     * A CustomPointerIcon supplies its own icon, a PointerIconType maps to the system icon of its
     * type, and any other value, including null, gets the system icon for type 1000.
     */
    public final void applyPointerIcon(View view, ModelDefaults modelDefaults) {
        PointerIcon systemIcon;
        Context context = view.getContext();
        if (modelDefaults instanceof CustomPointerIcon) {
            systemIcon = ((CustomPointerIcon) modelDefaults).icon;
        } else if (modelDefaults instanceof PointerIconType) {
            systemIcon = PointerIcon.getSystemIcon(context, ((PointerIconType) modelDefaults).type);
        } else {
            systemIcon = PointerIcon.getSystemIcon(context, 1000);
        }
        // Returns early when the icon already matches, so an unchanged icon never triggers
        // setPointerIcon.
        if (Intrinsics.areEqual(view.getPointerIcon(), systemIcon)) {
            return;
        }
        view.setPointerIcon(systemIcon);
    }
}
