/*
 * Holds the drawer state, navigation callback, content lambda and change flags given to
 * AppHelpers4.AppDrawer, so a recomposition can call it again with the same values. invoke takes
 * the Composer from its first argument, ignores the second and returns Unit.
 */
package app.core;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** AppHelpers4.AppDrawer's restart scope (kind 25). */
public final class ScreenBlocksUpdate implements Function2 {
    public final DrawerState drawerState;
    public final UnaryFunction onNavigate;
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int kind;

    public ScreenBlocksUpdate(DrawerState drawerState, UnaryFunction onNavigate, ComposableLambdaImpl content, int changed, int kind) {
        this.drawerState = drawerState;
        this.onNavigate = onNavigate;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Bit 0 of the stored flags is set before ComposeUtils.updateChangedFlags. For changed = 4
        // it receives 5, and for changed = 5 it still receives 5.
        AppHelpers4.AppDrawer(this.drawerState, this.onNavigate, this.content, (Composer) composer, app.chat.ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
