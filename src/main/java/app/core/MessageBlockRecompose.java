package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of ChatComposables.messageBlock (the compiled lambda its updateScope call builds, kind 8, the only
 * kind a file constructs): a scoped recomposition calls messageBlock again with the same arguments, bit 0 of the
 * changed flags forced on.
 */
public final class MessageBlockRecompose implements Function2 {
    public final int flags;
    public final int kind;
    public final AssistantBlock block;
    public final Function0 onShowBlockDetail;

    public MessageBlockRecompose(int flags, int kind, AssistantBlock block, Function0 onShowBlockDetail) {
        this.flags = flags;
        this.kind = kind;
        this.block = block;
        this.onShowBlockDetail = onShowBlockDetail;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        ChatComposables.messageBlock(this.block, this.onShowBlockDetail, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
