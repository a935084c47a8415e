/*
 * Stores the arguments of one composable call so that Compose can run it again. invoke receives a
 * Composer and a changed-flags Integer, and mode picks which ListFactory2 builder is called again
 * with the same content, tokens and modifier.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableUpdater2 implements Function2 {
    /**
     * Zero selects buildFirst; any other value selects buildSecond.
     */
    public final int mode;
    public final Thunk content;
    public final AetherTechTokens composer;
    public final Modifier modifier;
    public final int flags;

    public ComposableUpdater2(Thunk content, AetherTechTokens composer, Modifier modifier, int flags, int mode) {
        this.mode = mode;
        this.content = content;
        this.composer = composer;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (mode) {
            case 0:
                {
                    // Sets bit 0 of the stored flags before normalizing them, in the same way in
                    // both branches.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    AetherTechTokens comp = this.composer;
                    Modifier mod = this.modifier;
                    ListFactory2.buildFirst(this.content, comp, mod, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    AetherTechTokens comp = this.composer;
                    Modifier mod = this.modifier;
                    ListFactory2.buildSecond(this.content, comp, mod, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
