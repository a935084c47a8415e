package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart blocks of ModelUiKt.ModalityIcon (the compiled lambdas its two updateScope calls build, kind 0
 * on the drawn path and 1 on the early return for an unknown modality): both call ModalityIcon again with the
 * same modality, bit 0 of the changed flags forced on.
 */
public final class RecomposeUpdater implements Function2 {
    public final Modality modality;
    public final int flags;
    public final int kind;

    public RecomposeUpdater(Modality modality, int flags, int kind) {
        this.modality = modality;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        ModelUiKt.ModalityIcon(this.modality, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
