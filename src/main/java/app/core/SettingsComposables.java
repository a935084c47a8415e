package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.priviren.app.R;

import kotlin.Unit;

/**
 * A settings section's content behind a kind switch, in no file; written from its caller in the build:
 * kind 3, ShizukuSettingsContent's status section, shows the state of the ProcessSnapshot in [state] (and, while the
 * service runs, its version and uid); kind 1, the recharge page's custom amount field (MountSettingsContent kind 5's
 * decoration box): a placeholder while [state] holds no text, then the field. The other kinds' callers (RootfsScreen,
 * PermissionsScreenContent, SettingsLambda3) are out of the build.
 */
public final class SettingsComposables implements TripleFunction {
    public final MutableState state;
    public final int kind;

    public SettingsComposables(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        if (this.kind == 0) {
            // The permissions page's configuration tool switch: PermissionsScreen.kt's ConfigToolSwitch.
            PermissionsScreenKt.ConfigToolSwitch(this.state, (Composer) composerObj, 0);
            return kotlin.Unit.INSTANCE;
        }
        if (this.kind == 1) {
            return amountField((kotlin.jvm.functions.Function2) scope, (Composer) composerObj, ((Number) changedObj).intValue());
        }
        if (this.kind != 3) {
            throw new IllegalStateException("SettingsComposables kind " + this.kind);
        }
        Composer composer = (Composer) composerObj;
        AppUtilsKt2.checkParameterNotNull((ColumnScope) scope, "$this$SettingsSection");
        if ((((Number) changedObj).intValue() & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ProcessSnapshot snapshot = (ProcessSnapshot) this.state.getValue();
        int[] labels = {R.string.shizuku_state_not_installed, R.string.shizuku_state_not_running,
                R.string.shizuku_state_need_permission, R.string.shizuku_state_ready};
        String detail = snapshot.version >= 0 ? "v" + snapshot.version + " \u00b7 uid " + snapshot.uid : null;
        SettingsWidgets.SettingsItem(AppUiHelpers.getStringRes(labels[snapshot.state.ordinal()], composer), detail, null, null, 0L, null,
                false, false, 0L, null, null, 0.0f, composer, 0, 0, 4060);
        return Unit.INSTANCE;
    }

    private Object amountField(kotlin.jvm.functions.Function2 innerTextField, Composer composer, int changed) {
        if ((changed & 0x13) == 0x12 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        composer.startReplaceGroup(1933628071);
        if (((String) this.state.getValue()).isEmpty()) {
            com.priviren.app.compose.UiText.Text("输入金额", null, AppHelpers2.getLocalTypography(composer).mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ThemeAccess.typography(composer).getBodyLarge(), composer, 6, 0, 65530);
        }
        composer.endReplaceGroup();
        innerTextField.invoke(composer, 0);
        return Unit.INSTANCE;
    }
}
