/*
 * Replays the owner's Content call on recomposition with the stored content thunk. invoke casts p1
 * to the Composer and forwards the stored flags with bit 0 set, run through updateChangedFlags;
 * both switch branches make the same call, so kind does not change the outcome.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Recompose callback that renders the owner's content again with updated flags.
 */
public final class RecomposeBlock implements Function2 {
    public final int kind;
    public final FlowBoundContent owner;
    public final Thunk content;
    /**
     * Flags from the original call; the Integer passed to invoke is not forwarded.
     */
    public final int changedFlags;

    public RecomposeBlock(FlowBoundContent owner, Thunk content, int changedFlags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (this.kind) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                this.owner.Content(this.content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                this.owner.Content(this.content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
