/*
 * Composable that installs a back handler for one toggle target. The handler is enabled while
 * callbacks contains toggleTarget. Its action is a ToggleBackAction, remembered and rebuilt only
 * when callbacks or the target changes. The content is keyed by both values so each target keeps
 * its own remembered slot, and the function registers a RecomposeCallback so the scope can run
 * again with the same arguments.
 */
package app.core;

import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public abstract class ToggleChipUi {
    public static final Color accentColor = new ColorValue(0.1f, 0.1f, 0.0f, 1.0f);

    public static final void toggleItem(final Callbacks callbacks, final String toggleTarget, Composer composer, final int i) {
        composer.startRestartGroup(214534836);
        int changed;
        // When the caller sets neither of the two low bits for callbacks, it is compared here: 4
        // means changed and 2 means unchanged. The target uses the same scheme with 32 and 16.
        if ((i & 6) == 0) {
            changed = (composer.changed(callbacks) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 48) == 0) {
            changed |= composer.changed(toggleTarget) ? 32 : 16;
        }
        // Example: callbacks unchanged (2) and target unchanged (16) give changed & 19 = 18, so
        // the body is skipped if the composer allows it.
        if (!composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            TokenKey tokenKey = new TokenKey(toggleTarget);
            // key(callbacks, tokenKey): R8 inlined ComposerImpl.joinKey (the reader's group object key, else a JoinedKey)
            composer.startMovableGroup(9554189, composer.joinKey(callbacks, tokenKey));
            // The back handler is enabled only while toggleTarget is present in callbacks.
            boolean z = callbacks.indexOf(toggleTarget) >= 0;
            int callbacksBits = changed & 14;
            boolean targetChanged = (changed & 112) == 32;
            boolean callbacksChanged = callbacksBits == 4;
            Object remembered = composer.rememberedValue();
            // The action is rebuilt when either parameter changed or when the slot still holds the
            // empty marker, so it never captures a stale callbacks or target.
            if (callbacksChanged || targetChanged || remembered == ThemeDefaults2.defaultSpacing) {
                remembered = new ToggleBackAction(callbacks, toggleTarget, null);
                composer.updateRememberedValue(remembered);
            }
            AppUtils.BackHandler(z, (Function2) remembered, composer, 0);
            composer.endReplaceGroup();
        }
        ScopeUpdateScope scopeState = composer.endRestartGroup();
        if (scopeState != null) {
            scopeState.updateScope(new RecomposeCallback(i, 9, callbacks, toggleTarget));
        }
    }
}
