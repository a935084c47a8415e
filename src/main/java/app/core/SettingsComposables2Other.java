// Slot 1 and the default slot of SettingsComposables2 (app/core/SettingsComposables2.java, three settings sections R8
// merged behind a slot switch), with the class's fields and constructor: the Shizuku install actions (slot 1) and the
// open and recheck actions (slot 2), SettingsSection contents built only by ShizukuSettingsContent (still out of the
// build). They wait for ContextAction.java (out of the build) and ObjectPool (in no file), and move back to
// SettingsComposables2, bodies unchanged, once those and ShizukuSettingsContent compile.
package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import android.content.Context;

import com.priviren.app.R;
import kotlin.Unit;

public final class SettingsComposables2Other implements TripleFunction {
    public final int slot;
    public final Context context;

    public SettingsComposables2Other(Context context, int i) {
        this.slot = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            switch (this.slot) {
                case 1:
                    {
                        ColumnScope scope = (ColumnScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        AppUtilsKt2.checkParameterNotNull(scope, "$this$SettingsSection");
                        // Same skip rule as the about header: the body runs unless changed masked
                        // with 0x11 equals 16 and composer.D() holds.
                        if ((changed & 0x11) == 16 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                        } else {
                            String installTitle = AppUiHelpers.getStringRes(R.string.shizuku_install_btn, composer);
                            String installSubtitle = AppUiHelpers.getStringRes(R.string.shizuku_install_btn_subtitle,
                                    composer);
                            composer.startReplaceGroup(110827317);
                            Context context = this.context;
                            boolean contextChanged = composer.changedInstance(context);
                            Object installAction = composer.rememberedValue();
                            Object empty = ComposerSlots.EMPTY;
                            // Each install action is kept in its own slot and recreated only when
                            // context changes, so the callbacks keep identity across
                            // recompositions.
                            if (contextChanged || installAction == empty) {
                                installAction = new ContextAction(context, 20);
                                composer.updateRememberedValue(installAction);
                            }
                            Thunk onInstall = (Thunk) installAction;
                            composer.endReplaceGroup();
                            SettingsWidgets.actionItem(installTitle, installSubtitle, null, null, 0L, onInstall, false,
                                    false, 0L, null, null, 0.0F, composer, 0, 0, 4060);
                            String axTitle = AppUiHelpers.getStringRes(R.string.shizuku_install_btn_axmanager, composer);
                            String axSubtitle = AppUiHelpers.getStringRes(
                                    R.string.shizuku_install_btn_axmanager_subtitle, composer);
                            composer.startReplaceGroup(110838103);
                            boolean contextChanged1 = composer.changedInstance(context);
                            Object axAction = composer.rememberedValue();
                            if (contextChanged1 || axAction == empty) {
                                axAction = new ContextAction(context, 21);
                                composer.updateRememberedValue(axAction);
                            }
                            Thunk onAx = (Thunk) axAction;
                            composer.endReplaceGroup();
                            SettingsWidgets.actionItem(axTitle, axSubtitle, null, null, 0L, onAx, false, false, 0L,
                                    null, null, 0.0F, composer, 0, 0, 4060);
                            String suiTitle = AppUiHelpers.getStringRes(R.string.shizuku_install_btn_sui, composer);
                            String suiSubtitle = AppUiHelpers.getStringRes(R.string.shizuku_install_btn_sui_subtitle,
                                    composer);
                            composer.startReplaceGroup(110855921);
                            boolean contextChanged2 = composer.changedInstance(context);
                            Object suiAction = composer.rememberedValue();
                            if (contextChanged2 || suiAction == empty) {
                                suiAction = new ContextAction(context, 22);
                                composer.updateRememberedValue(suiAction);
                            }
                            Thunk onSui = (Thunk) suiAction;
                            composer.endReplaceGroup();
                            SettingsWidgets.actionItem(suiTitle, suiSubtitle, null, null, 0L, onSui, false, false, 0L,
                                    null, null, 0.0F, composer, 12582912, 0, 3932);
                        }
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        ColumnScope scope = (ColumnScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        AppUtilsKt2.checkParameterNotNull(scope, "$this$SettingsSection");
                        if ((changed & 0x11) == 16 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                        } else {
                            String openTitle = AppUiHelpers.getStringRes(R.string.shizuku_open_btn, composer);
                            String openSubtitle = AppUiHelpers.getStringRes(R.string.shizuku_open_btn_subtitle,
                                    composer);
                            composer.startReplaceGroup(110874769);
                            Context context = this.context;
                            boolean contextChanged = composer.changedInstance(context);
                            Object openAction = composer.rememberedValue();
                            Object empty = ComposerSlots.EMPTY;
                            // The open action uses the same context-keyed caching as the install
                            // actions.
                            if (contextChanged || openAction == empty) {
                                openAction = new ContextAction(context, 23);
                                composer.updateRememberedValue(openAction);
                            }
                            Thunk onOpen = (Thunk) openAction;
                            composer.endReplaceGroup();
                            SettingsWidgets.actionItem(openTitle, openSubtitle, null, null, 0L, onOpen, false, false,
                                    0L, null, null, 0.0F, composer, 0, 0, 4060);
                            String recheckTitle = AppUiHelpers.getStringRes(R.string.shizuku_recheck_btn, composer);
                            String recheckSubtitle = AppUiHelpers.getStringRes(R.string.shizuku_recheck_subtitle,
                                    composer);
                            composer.startReplaceGroup(110883619);
                            Object recheckAction = composer.rememberedValue();
                            // The recheck action captures no context, so it is created once and
                            // kept while the slot holds it.
                            if (recheckAction == empty) {
                                recheckAction = new ObjectPool(10);
                                composer.updateRememberedValue(recheckAction);
                            }
                            Thunk onRecheck = (Thunk) recheckAction;
                            composer.endReplaceGroup();
                            SettingsWidgets.actionItem(recheckTitle, recheckSubtitle, null, null, 0L, onRecheck, false,
                                    false, 0L, null, null, 0.0F, composer, 12779520, 0, 3932);
                        }
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
