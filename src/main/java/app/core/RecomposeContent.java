/*
 * Re-invokes Dropdown.Content with the stored modifier, float and content lambda when Compose
 * restarts this scope. The stored changed flags have 1 ORed in and pass through
 * updateChangedFlags, so the restarted call is treated as forced rather than skipped.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class RecomposeContent extends Lambda implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final float shape;
    public final ComposableLambda content;

    public RecomposeContent(Modifier modifier, float f, ComposableLambda composableLambda, int i) {
        super(2);
        this.modifier = modifier;
        this.shape = f;
        this.content = composableLambda;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Dropdown.Content(this.modifier, this.shape, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
