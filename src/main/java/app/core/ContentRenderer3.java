/*
 * Compose restart lambda that redraws ListFactory2.renderContent with the arguments captured at
 * construction each time the runtime invokes it to recompose that scope.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer3 implements Function2 {
    public final boolean flagA;
    public final boolean flagB;
    public final int mode;
    public final Thunk callback;
    public final long id;
    public final int style;

    public ContentRenderer3(boolean flagA, boolean flagB, int mode, Thunk callback, long id, int style) {
        this.flagA = flagA;
        this.flagB = flagB;
        this.mode = mode;
        this.callback = callback;
        this.id = id;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // Sets the lowest bit of the captured flags before normalising them through
        // updateChangedFlags, so the re-run does not reuse the caller's original changed state
        // unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.style | 1);
        Thunk callback = this.callback;
        long id = this.id;
        ListFactory2.renderContent(this.flagA, this.flagB, this.mode, callback, id, composer, flags);
        return Unit.INSTANCE;
    }
}
