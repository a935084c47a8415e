package app.core;

import app.core.SM;
import app.core.Td0;
import app.core.wm0;

public abstract class ToggleChipUi {
    public static final ColorValue accentColor = new ColorValue(0.1f, 0.1f, 0.0f, 1.0f);

    /**
     * The low bits of i carry what the caller knows about each argument; zero means the check is
     * done here.
     */
    public static final void toggleItem(final Callbacks callbacks, final String toggleTarget, SM composer, final int i) {
        composer.c0(214534836);
        int changed;
        if ((i & 6) == 0) {
            // For callbacks, 4 marks changed and 2 unchanged; toggleTarget uses 32 and 16 the same
            // way.
            changed = (composer.f(callbacks) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 48) == 0) {
            changed |= composer.f(toggleTarget) ? 32 : 16;
        }
        if (!composer.R(changed & 1, (changed & 19) != 18)) {
            composer.U();
        } else {
            TokenKey tokenKey = new TokenKey(toggleTarget);
            SlotCursor cursor = composer.G;
            int position = cursor.position;
            Object joinedKey = ComposeKeys.join(position < cursor.end ? cursor.keyAt(cursor.groups, position) : null, callbacks, tokenKey);
            composer.Y(9554189, joinedKey == null ? (Object) new wm0(callbacks, tokenKey) : joinedKey);
            // The back handler is enabled only while toggleTarget is found in callbacks.
            boolean z = callbacks.indexOf(toggleTarget) >= 0;
            int callbacksBits = changed & 14;
            boolean targetChanged = (changed & 112) == 32;
            boolean callbacksChanged = callbacksBits == 4;
            Object remembered = composer.O();
            // The action is rebuilt when either argument changed or the slot is empty, so it
            // always binds the current values.
            if (callbacksChanged || targetChanged || remembered == ThemeDefaults2.defaultSpacing) {
                remembered = new ToggleBackAction(callbacks, toggleTarget, null);
                composer.l0(remembered);
            }
            AppUtils.BackHandler(z, (Td0) remembered, composer, 0);
            composer.p(false);
        }
        ScopeState scopeState = composer.t();
        if (scopeState != null) {
            // Re-invocation is registered with the caller's original flags i, not the computed
            // ones.
            scopeState.snapshot = new RecomposeCallback(i, 9, callbacks, toggleTarget);
        }
    }
}
