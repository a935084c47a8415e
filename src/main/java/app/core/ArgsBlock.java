/*
 * Re-invokable composable block that keeps an argument count, a stable id and a changed mask, and
 * on each invoke(composer, Integer) passes them to ArgsRenderer.renderArgs. The Integer is unboxed
 * and then discarded. Both $kind branches make the same call.
 */
package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import app.core.uJ0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArgsBlock implements Function2 {

    public final int $argCount;
    public final int $kind;
    public final long $stableId;
    public final int $$changed;

    /**
     * The parameter order (argCount, changed, kind, stableId) differs from the field order, so
     * callers must pass changed second and kind third.
     */
    public ArgsBlock(int argCount, int changed, int kind, long stableId) {
        this.$kind = kind;
        this.$argCount = argCount;
        this.$stableId = stableId;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit is ORed into the saved mask before updateChangedFlags recomputes
                // it for this repeated call.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ArgsRenderer.renderArgs(this.$argCount, this.$stableId, $composer, $dirty);
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ArgsRenderer.renderArgs(this.$argCount, this.$stableId, $composer2, $dirty2);
                return Unit.INSTANCE;
        }
    }
}
