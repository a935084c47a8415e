package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A dialog slot over one state of the skill detail screen, by kind: 13 the rename dialog's name field (the name
 * state); 12 and 14 the Cancel of the rename and delete dialogs (their open flag); 19 to 25 the permissions page's
 * slots (PermissionsScreen.kt's PermissionSlot).
 */
public final class StateLambda implements Function2 {
    public final MutableState state;
    public final int kind;

    public StateLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        if (kind >= 19) {
            PermissionsScreenKt.PermissionSlot(state, kind, (Composer) composer, 0);
        } else if (kind == 13) {
            SkillDetailParts.nameField(state, (Composer) composer, 0);
        } else {
            SkillDetailParts.cancel(state, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
