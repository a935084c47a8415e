/*
 * Wraps a recomposition call for ProviderContent: when invoked with a Composer, it re-runs
 * ProviderContent with the stored registry, callback and flags, then returns Unit.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentLambda8 implements Function2 {
    /**
     * Chooses the switch branch; every value, zero or not, ends in the same ProviderContent call.
     */
    public final int kind;
    public final ProviderRegistry registry;
    public final UnaryFunction callback;
    public final int changedFlags;

    public ContentLambda8(ProviderRegistry providerRegistry, UnaryFunction unaryFunction, int changedFlags, int kind) {
        this.kind = kind;
        this.registry = providerRegistry;
        this.callback = unaryFunction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // The stored flags get their lowest bit set before updateChangedFlags adjusts
                // them.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProviderContentKt.ProviderContent(this.registry, this.callback, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProviderContentKt.ProviderContent(this.registry, this.callback, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
