/*
 * Wraps one of five composable calls, chosen by classId, as a function of a Composer and an
 * Integer. Each branch passes flag and the stored changed bits through updateChangedFlags, and
 * then returns Unit.INSTANCE.
 */
package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.core.uJ0;

// Re-invokes the composable selected by classId with the given composer.
public final class UpdateChangedFlagsLambda implements Function2 {
    /**
     * 0 to 3 select a branch; any other value, negatives included, runs ShowStatusIcon in the
     * default branch.
     */
    public final int classId;

    /**
     * Passed unchanged as the last argument to whichever composable runs.
     */
    public final boolean flag;

    /**
     * Kept as given; bit 0 is added only at call time, so the field still holds the caller's
     * value.
     */
    public final int changed;

    /**
     * Parameters arrive as changed, classId, flag, which differs from the field order, so callers
     * must keep that sequence.
     */
    public UpdateChangedFlagsLambda(final int changed, final int classId, final boolean flag) {
        this.classId = classId;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * p1 is cast to Integer but its value is never used, so another type throws ClassCastException
     * and null throws NullPointerException.
     */
    @Override
    public final Object invoke(final Object p0, final Object p1) {
        switch (classId) {
            case 0:
                {
                    final Composer composer = (Composer) p0;
                    ((Integer) p1).intValue();
                    // changed | 1 forces the lowest bit on before passing the value through
                    // RecomposeScopeImplKt.updateChangedFlags. For example, 6 becomes 7, and 7 stays 7.
                    MemberPicker.SelectionCheckmark(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, flag);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    final Composer composer = (Composer) p0;
                    ((Integer) p1).intValue();
                    AppHelpers3.StatusIcon(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, flag);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    final Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    // Same pattern as cases 0 and 1, but the Integer check uses getClass instead
                    // of intValue.
                    AppUtils2.MountBadge(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, flag);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    final Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    AppUtils3.mountBadge(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, flag);
                    return Unit.INSTANCE;
                }
            default:
                {
                    final Composer composer = (Composer) p0;
                    ((Integer) p1).intValue();
                    ComposeSupport.ShowStatusIcon(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, flag);
                    return Unit.INSTANCE;
                }
        }
    }
}
