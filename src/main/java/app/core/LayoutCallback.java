/*
 * Holds the arguments of a composable layout call so it can be made again later with a Composer.
 * invoke casts its first argument to Composer, sets bit 0 of the stored flags and passes them
 * through ChangedFlags.update. It then calls SkillUiUtils.drawLayout when kind is 0, or
 * drawLayoutAlt for any other kind, and returns Unit.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutCallback implements Function2 {
    /**
     * Selects the target: 0 means drawLayout, every other value drawLayoutAlt.
     */
    public final int kind;
    public final ReflectionDao context;
    public final LayoutParams params;
    public final McpServer modifier;
    public final Function1 content;
    public final Function1 fallback;
    /**
     * Captured at construction and never modified; invoke derives a fresh value from it on each
     * call.
     */
    public final int flags;

    public LayoutCallback(ReflectionDao context, LayoutParams params, McpServer modifier, Function1 content, Function1 fallback, int flags, int kind) {
        this.kind = kind;
        this.context = context;
        this.params = params;
        this.modifier = modifier;
        this.content = content;
        this.fallback = fallback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                {
                    Composer compose = (Composer) composer;
                    ((Integer) changed).intValue();
                    // Bit 0 is forced on before update, so stored flags of 4 become 5 and flags of
                    // 5 stay 5.
                    int updatedFlags = ChangedFlags.update(this.flags | 1);
                    SkillUiUtils.drawLayout(this.context, this.params, this.modifier, this.content, this.fallback, compose, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer compose = (Composer) composer;
                    ((Integer) changed).intValue();
                    int updatedFlags = ChangedFlags.update(this.flags | 1);
                    SkillUiUtils.drawLayoutAlt(this.context, this.params, this.modifier, this.content, this.fallback, compose, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
