package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of LicenseScreenKt.showLicenseRow (its caller, the row's endRestartGroup, builds it as
 * new LicenseRowLambda(flags, 2, label, value)): it draws the same label and value again with the original flags. Kind 2
 * is the only kind a file builds.
 */
public final class LicenseRowLambda implements Function2 {
    public final int flags;
    public final int kind;
    public final String label;
    public final String value;

    public LicenseRowLambda(int flags, int kind, String label, String value) {
        this.flags = flags;
        this.kind = kind;
        this.label = label;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        if (this.kind != 2) {
            throw new IllegalStateException("LicenseRowLambda kind " + this.kind);
        }
        LicenseScreenKt.showLicenseRow(this.label, this.value, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
