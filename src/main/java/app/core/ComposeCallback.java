/*
 * Holds every argument of one AppUtils4.ConfirmDialog call and replays that call, with the
 * Composer it is given, each time it is invoked, returning Unit. The second argument must be an
 * Integer, but its value is ignored. Field names do not follow constructor order: the
 * constructor's second and third strings go to $title and $description, its next two to $label and
 * $hint.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.Unit;

public final class ComposeCallback implements BiCallback {
    public final Modifier $genericConfig;
    public final IconSpec $trailingIcon;
    public final String $label;
    public final String $hint;
    public final String $title;
    public final Thunk $onDone;
    public final boolean $enabled;
    public final String $description;
    public final boolean $baseEnabled;
    public final String $doneLabel;
    public final Thunk $onCancel;
    public final int $$changed;
    public final int $$default;
    public final List $fields;

    public ComposeCallback(Modifier modifier2, String str, String str2, IconSpec iconSpec, List list, String str3, String str4, Thunk onDone, boolean z, String str5, boolean z2, Thunk onCancel, int i, int i2) {
        this.$genericConfig = modifier2;
        this.$title = str;
        this.$description = str2;
        this.$trailingIcon = iconSpec;
        this.$fields = list;
        this.$label = str3;
        this.$hint = str4;
        this.$onDone = onDone;
        this.$enabled = z;
        this.$doneLabel = str5;
        this.$baseEnabled = z2;
        this.$onCancel = onCancel;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is set on $$changed before updateChangedFlags, while $$default goes through
        // updateChangedFlags unmodified.
        int iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int iSpreadBits2 = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        AppUtils4.ConfirmDialog(this.$genericConfig, this.$title, this.$description, this.$trailingIcon, this.$fields, this.$label, this.$hint, this.$onDone, this.$enabled, this.$doneLabel, this.$baseEnabled, this.$onCancel, composer, iSpreadBits, iSpreadBits2);
        return Unit.INSTANCE;
    }
}
