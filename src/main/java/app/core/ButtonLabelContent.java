/*
 * Emits the content for a button label, as the receiver names in its null checks show, choosing
 * among ten label pairs. Variants 0 to 8 each have a branch and every other value shares the
 * default. Within a pair, pending picks the wording. The composer calls invoke with the receiver
 * scope, the current Composer and the changed flags. Each branch rejects a null receiver, skips
 * when the flags allow, and otherwise resolves a string resource and passes it to
 * ComposeUtils.textField$default. Every path returns Unit.INSTANCE.
 */
package app.core;

import com.priviren.app.compose.UiIcon;

import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlin.Unit;

public final class ButtonLabelContent implements TripleFunction {
    /**
     * Selects the branch in invoke: values 0 through 8 map to their own case, and anything else
     * renders the project create or save label.
     */
    public final int variant;
    /**
     * Picks the second string of each pair, so in variant 4 true shows question_dialog_submit and
     * false shows question_dialog_next. In variant 7 it also switches the color, and in variant 5
     * the whole layout.
     */
    public final boolean pending;

    public ButtonLabelContent(boolean pending, int variant) {
        this.variant = variant;
        this.pending = pending;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts fix the calling convention: argument one is the receiver scope, two the
        // Composer and three the boxed flags. Anything else throws ClassCastException.
        Transformer2 buttonScope = (Transformer2) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        switch (variant) {
            case 0: {
                AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$AetherTextButton");
                // Rendering happens unless the bits masked by 17 equal exactly 16 and the composer
                // reports it may skip. For example, changed 16 while skipping jumps to
                // skipToGroupEnd, while changed 17 or 0 always renders. Every branch uses the same
                // test.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    int i = this.pending ? R.string.backup_history_remove_record_only : R.string.backup_history_remove;
                    String label = AppUiHelpers.getStringRes(i, composer);
                    // The destructive color comes from the LocalColors composition local, so this
                    // label uses it whatever pending is.
                    ThemeColors colors = (ThemeColors) composer.consume(LocalColors.key);
                    ComposeUtils.textField$default(label, null, colors.destructive, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 1: {
                AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$Button");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    int i2 = this.pending ? R.string.connectors_catalog_connecting : R.string.connectors_catalog_connect;
                    ComposeUtils.textField$default(AppUiHelpers.getStringRes(i2, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122878);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 2: {
                int stringRes4;
                AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$AetherTextButton");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    if (this.pending) {
                        stringRes4 = R.string.common_save;
                    } else {
                        stringRes4 = R.string.env_var_add;
                    }
                    // The string is fetched through StringBuilders.getKeyedString with a different
                    // integer key for each pending state, so the two wordings are composed under
                    // distinct keys.
                    ComposeUtils.textField$default(StringBuilders.getKeyedString(composer, this.pending ? -1513971562 : -1513970218, stringRes4, composer, false), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 3: {
                AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$AetherTextButton");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    ComposeUtils.textField$default(AppUiHelpers.getStringRes(this.pending ? R.string.sessionlist_deselect_all : R.string.sessionlist_select_all, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 4: {
                AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    ComposeUtils.textField$default(AppUiHelpers.getStringRes(this.pending ? R.string.question_dialog_submit : R.string.question_dialog_next, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 5: {
                AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$AetherOutlinedButton");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    Modifier.Companion modifier = Modifier.Companion;
                    if (this.pending) {
                        // Each layout opens its own replace group with a distinct key, so toggling
                        // pending swaps the composed group instead of reusing the other layout's
                        // slots.
                        composer.startReplaceGroup(1478727578);
                        // While pending, a 16-unit progress arc, an 8-unit spacer and the
                        // regenerating title are emitted in that order.
                        ArcDrawer.draw(UiCalls.size(modifier, 16), 0L, 2, 0L, 0, composer, 390, 26);
                        SettingsWidgets.ColumnBox(composer, UiCalls.width(modifier, 8));
                        String stringRes5 = AppUiHelpers.getStringRes(R.string.sessionlist_regenerating_title, composer);
                        ComposeUtils.textField$default(stringRes5, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1479077878);
                        // Otherwise an 18-unit regenerate icon, the same 8-unit spacer and the
                        // regenerate title are emitted.
                        UiIcon.Icon(RegenerateIcons.getRegenerateIcon(), null, UiCalls.size(modifier, 18), 0L, composer, 432, 8);
                        SettingsWidgets.ColumnBox(composer, UiCalls.width(modifier, 8));
                        String stringRes6 = AppUiHelpers.getStringRes(R.string.sessionlist_regenerate_title, composer);
                        ComposeUtils.textField$default(stringRes6, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                        composer.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 6: {
                AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    int i3 = this.pending ? R.string.team_artifact_hide_history : R.string.team_artifact_history;
                    String stringRes7 = AppUiHelpers.getStringRes(i3, composer);
                    // Only this branch passes a text style, read from the LocalTextStyles
                    // composition local.
                    ComposeUtils.textField$default(stringRes7, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TextStyles) composer.consume(LocalTextStyles.key)).textStyle, composer, 0, 0, 65534);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 7: {
                AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    String stringRes8 = AppUiHelpers.getStringRes(this.pending ? R.string.team_artifact_force : R.string.team_artifact_undo_confirm, composer);
                    long color;
                    // Both branches open a replace group with their own key and share the single
                    // endReplaceGroup below. Any return added inside them would leave a group
                    // open.
                    if (this.pending) {
                        composer.startReplaceGroup(-397880639);
                        // Pending draws the force label in the destructive color, while the
                        // undo-confirm label uses the primary color.
                        color = ((ThemeColors) composer.consume(LocalColors.key)).destructive;
                    } else {
                        composer.startReplaceGroup(-397879453);
                        color = ((ThemeColors) composer.consume(LocalColors.key)).primary;
                    }
                    composer.endReplaceGroup();
                    ComposeUtils.textField$default(stringRes8, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 8: {
                AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    int stringRes9 = this.pending ? R.string.team_artifact_hide_files : R.string.team_artifact_view_files;
                    ComposeUtils.textField$default(AppUiHelpers.getStringRes(stringRes9, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Catches every variant outside 0 to 8, including negative values.
            default: {
                int stringRes10;
                AppUtilsKt2.checkParameterNotNull(buttonScope, "$this$AetherButton");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    if (this.pending) {
                        stringRes10 = R.string.project_save;
                    } else {
                        stringRes10 = R.string.project_create;
                    }
                    ComposeUtils.textField$default(AppUiHelpers.getStringRes(stringRes10, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
