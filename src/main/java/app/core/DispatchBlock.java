/*
 * Re-invokes one of six composables with the same target when a recompose scope runs again. The
 * constructor fixes kind, target and the caller's change flags. invoke casts p1 to the Composer,
 * picks the composable by kind and passes it the target, the composer and the stored flags with
 * bit 0 set, run through updateChangedFlags. Each case returns Unit.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Recompose callback for several composables taking the same target; kind selects which one is rendered.
 */
public final class DispatchBlock implements Function2 {
    /**
     * Values 0 through 4 pick specific composables; any other value, such as 5 or -1, falls to the
     * default case.
     */
    public final int kind;
    public final ComposableLambdaImpl target;
    /**
     * Flags from the original call; these, not the Integer passed to invoke, are what get
     * forwarded.
     */
    public final int changed;

    public DispatchBlock(ComposableLambdaImpl target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // OR-ing 1 sets the lowest flag bit before updateChangedFlags; e.g. stored flags 6
                // become 7.
                AppHelpers.ProvideEntitlements(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                RechargeScreenKt.RechargeHeader(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                AppHelpers4.Placeholder(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SessionListKt.SessionListBackground(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                MarkdownRenderer.provideMessageShard(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ComposableHost2.Content(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
