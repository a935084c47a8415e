package app.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import com.priviren.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A text button's label that follows a shown/hidden flag. Kind 8 (the only one called): a team artifact version's
 * files toggle in TeamArtifactVersionCard, "Hide files" while they are shown, "View files" otherwise.
 */
public final class ToggleContent implements Function3 {
    public final boolean expanded;
    public final int kind;

    public ToggleContent(boolean expanded, int kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope buttonScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$TextButton");
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            AetherTextButton.textField(AppUiHelpers.getStringRes(this.expanded ? R.string.team_artifact_hide_files : R.string.team_artifact_view_files, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
