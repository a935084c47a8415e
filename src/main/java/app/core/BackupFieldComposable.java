/*
 * Compose lambda over a BackupFieldState that draws one of two texts, chosen by variant. Variant 0
 * shows the label, wrapped in the "optional" format string when the field is optional. Any other
 * variant shows the hint. Both paths skip when Compose reports no changed inputs and the composer
 * is skipping.
 */
package app.core;

import com.priviren.app.compose.UiText;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BackupFieldComposable implements Function2 {
    public final int variant;
    public final BackupFieldState fieldState;

    public BackupFieldComposable(BackupFieldState backupFieldState, int variant) {
        this.variant = variant;
        this.fieldState = backupFieldState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer sm;
        String str;
        BackupFieldState backupFieldState;
        switch (this.variant) {
            case 0:
                sm = (Composer) obj;
                // A value of 2 in the low two bits of the changed flags means the inputs are
                // unchanged. Together with a skipping composer, this lets the whole group be
                // skipped instead of recomposed.
                if ((((Number) obj2).intValue() & 3) == 2 &&
                        sm.getSkipping()) {
                    sm.skipToGroupEnd();
                } else {
                    // The string lookup happens only in the optional branch, so it is bracketed in
                    // a replace group. This keeps the composition's slots aligned whichever branch
                    // runs, and the end call below must stay paired with this start.
                    sm.startReplaceGroup(-1361125833);
                    backupFieldState = this.fieldState;
                    boolean optional = backupFieldState.optional;
                    String label = backupFieldState.label;
                    // For example, an optional field labelled Path becomes the formatted string
                    // resource with Path substituted as its single argument, while a required
                    // field shows Path unchanged.
                    if (optional) {
                        str = AppUiHelpers.getFormattedString(
                                R.string.backup_dest_field_optional,
                                new Object[]{label},
                                sm);
                    } else {
                        str = label;
                    }
                    sm.endReplaceGroup();
                    // The final mask 131070 has every bit set except the lowest, so only the first
                    // argument (the string) counts as supplied and the other parameters take their
                    // defaults.
                    UiText.Text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, sm, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            // Covers every variant value other than 0, not just 1.
            default:
                sm = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 &&
                        sm.getSkipping()) {
                    sm.skipToGroupEnd();
                } else {
                    UiText.Text(this.fieldState.hint, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, sm, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
