/*
 * Renders one lazy-list item: invoke unpacks the composer and change flags, then either calls the
 * owner's renderItem with the stored key and argument or skips to the group end.
 */
package app.core;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Renders one item of the owner's list, or skips when the composer allows it.
 */
public final class ComposeLambda7 implements Function2 {
    public final LazyItemProvider owner;
    public final int key;
    public final Object argument;

    public ComposeLambda7(int key, LazyItemProvider owner, Object argument) {
        this.owner = owner;
        this.key = key;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // Changed 2 lets the composer skip; changed 3 forces rendering.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            this.owner.renderItem(this.key, this.argument, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
