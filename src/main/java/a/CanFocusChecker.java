/*
 * Singleton ChatCallbacks whose enabled state lives in static canFocusValue, shared by every
 * instance; setEnabled must run before isEnabled, which throws the ComposerUtils error while the
 * value is null.
 */
package a;

import app.core.ChatCallbacks;
import app.core.ComposerUtils;

public final class CanFocusChecker implements ChatCallbacks {
    public static Boolean canFocusValue;
    public static final CanFocusChecker INSTANCE = new CanFocusChecker();

    @Override
    public final boolean isEnabled() {
        Boolean canFocus = CanFocusChecker.canFocusValue;
        if (canFocus != null) {
            return canFocus;
        }
        throw ComposerUtils.throwError("canFocus is read before it is written");
    }

    @Override
    public final void setEnabled(boolean canFocus) {
        canFocusValue = canFocus;
    }
}
