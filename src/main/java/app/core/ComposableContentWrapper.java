/*
 * Restart lambda for a content-rendering call: when Compose recomposes the scope, it calls
 * ContentRenderer.render again with the ten values captured at construction. The composer comes
 * from the first invocation argument. The second argument's flags are ignored; the captured flags
 * with bit 0 set are converted through updateChangedFlags instead.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ComposableContentWrapper extends Lambda implements Function2 {
    public final Thunk content;
    public final float elevation;
    public final ColorScheme3 border;
    public final TaskScheduler shape;
    public final Function2 onClick;
    public final ViewConfig typography;
    public final ComposableLambdaImpl title;
    public final ComposableLambdaImpl trailing;
    public final Modifier modifier;
    public final int flags;

    public ComposableContentWrapper(Thunk thunk, ComposableLambdaImpl titleLambda,
                                    Modifier modifier, Function2 function22,
                                    TaskScheduler taskScheduler, float f,
                                    ColorScheme3 colorScheme3,
                                    ViewConfig viewConfig, ComposableLambdaImpl trailingLambda, int i) {
        // Arity 2 matches the (Composer, changed-flags) pair that invoke receives.
        super(2);
        this.content = thunk;
        this.title = titleLambda;
        this.modifier = modifier;
        this.onClick = function22;
        this.shape = taskScheduler;
        this.elevation = f;
        this.border = colorScheme3;
        this.typography = viewConfig;
        this.trailing = trailingLambda;
        // Holds the changed and default bits from the original render call, so a restart can
        // replay them.
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iSpreadBits;
        Composer sm = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set before conversion; for example, stored flags of 6 become 7 before
        // updateChangedFlags adjusts them for this recomposition.
        iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The argument order here follows render's parameter order, not the constructor's order,
        // so both sides must change together.
        ContentRenderer.render(
                this.content,
                this.title,
                this.modifier,
                this.onClick,
                this.shape,
                this.elevation,
                this.border,
                this.typography,
                this.trailing,
                sm,
                iSpreadBits);
        return Unit.INSTANCE;
    }
}
