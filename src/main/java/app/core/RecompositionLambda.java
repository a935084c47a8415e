/*
 * Captures the arguments of one RecompositionTarget.render call, so that Compose can run the call
 * again. invoke passes the saved values, together with the composer it receives, back to render.
 * The second argument of invoke is not read.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class RecompositionLambda extends Lambda implements Function2 {

    public final boolean enabled;

    public final Thunk contentSlot;

    public final Thunk trailingSlot;

    public final long seed;

    public final int flags;

    public RecompositionLambda(boolean enabled, Thunk contentSlot, Thunk trailingSlot, long seed, int flags) {
        // Arity 2 matches Function2: a composer and a second value.
        super(2);
        this.enabled = enabled;
        this.contentSlot = contentSlot;
        this.trailingSlot = trailingSlot;
        this.seed = seed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(
            Object composer,
            Object newMutable
    ) {
        // ORing 1 into the saved flags sets their lowest bit. The flags then pass through
        // updateChangedFlags before render receives them.
        RecompositionTarget.render(
                this.enabled,
                this.contentSlot,
                this.trailingSlot,
                this.seed,
                (Composer) composer,
                (int) RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
        );
        return Unit.INSTANCE;
    }
}
