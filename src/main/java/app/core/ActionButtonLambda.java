/*
 * Renders the content of twenty-nine button labels and one list-item note through a single
 * three-argument function that branches on a fixed index. The caller passes the scope receiver,
 * the Compose Composer and the boxed changed-flags integer. The chosen branch casts these, checks
 * the receiver for null, then either skips to the group end or emits one UiText.Text call. Labels
 * come from app string resources, one platform resource or literal text. The index given at
 * construction selects the branch on every later call, and each static instance holds one index
 * from 0 to 29.
 */
package app.core;

import com.priviren.app.compose.UiText;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.RowScope;

import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.Modifier;
import app.core.MaterialTypographyLocal;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import com.priviren.app.R;

/**
 * Composable button labels, one per instance; {@code index} selects which label is drawn.
 */
public final class ActionButtonLambda implements TripleFunction {

    /**
     * Index 0 shows the common cancel string; indices 9, 16 and 20 show that same string and
     * differ from it only in the scope name passed to the null check.
     */
    public static final ActionButtonLambda cancelButton = new ActionButtonLambda(0);
    public static final ActionButtonLambda skipButton = new ActionButtonLambda(1);
    /**
     * Index 2 is the one label read from the platform android.R resources instead of the app's own
     * R class.
     */
    public static final ActionButtonLambda okButton = new ActionButtonLambda(2);
    /**
     * Indices 3 to 7 draw literal text rather than looking up a resource, so their labels do not
     * follow the device locale.
     */
    public static final ActionButtonLambda fetchAndInstallButton = new ActionButtonLambda(3);
    /**
     * Index 4 and index 6 run identical branches: the same OutlinedButton scope, the same literal
     * label and the same flag values.
     */
    public static final ActionButtonLambda uninstallButton = new ActionButtonLambda(4);
    public static final ActionButtonLambda testFetchAndInstallButton = new ActionButtonLambda(5);
    public static final ActionButtonLambda uninstallTestButton = new ActionButtonLambda(6);
    public static final ActionButtonLambda copySampleTaskButton = new ActionButtonLambda(7);
    /**
     * Index 8 and index 11 both read project resources under a TextButton scope.
     */
    public static final ActionButtonLambda removeMemberButton = new ActionButtonLambda(8);
    public static final ActionButtonLambda cancelDialogButton = new ActionButtonLambda(9);
    /**
     * Index 10 is the only entry that is not a button label; its receiver is a LazyItemScope, and
     * its text gets padding, a theme colour and a small label style.
     */
    public static final ActionButtonLambda backgroundNoteItem = new ActionButtonLambda(10);
    public static final ActionButtonLambda viewAllTasksButton = new ActionButtonLambda(11);
    public static final ActionButtonLambda addCustomModelButton = new ActionButtonLambda(12);
    public static final ActionButtonLambda deleteProviderButton = new ActionButtonLambda(13);
    /**
     * Index 14 and index 15 sit in the same AetherSmallButton scope and differ only in their
     * sign-out and sign-in resources.
     */
    public static final ActionButtonLambda signOutButton = new ActionButtonLambda(14);
    public static final ActionButtonLambda signInButton = new ActionButtonLambda(15);
    public static final ActionButtonLambda cancelSmallButton = new ActionButtonLambda(16);
    public static final ActionButtonLambda saveKeyButton = new ActionButtonLambda(17);
    /**
     * Index 18 is the only AetherSmallButton-scope label taken from a common resource rather than
     * a provider-detail one.
     */
    public static final ActionButtonLambda saveButton = new ActionButtonLambda(18);
    public static final ActionButtonLambda editButton = new ActionButtonLambda(19);
    public static final ActionButtonLambda cancelSmallOutlinedButton = new ActionButtonLambda(20);
    public static final ActionButtonLambda saveTokenButton = new ActionButtonLambda(21);
    public static final ActionButtonLambda changeButton = new ActionButtonLambda(22);
    public static final ActionButtonLambda removeButton = new ActionButtonLambda(23);
    public static final ActionButtonLambda setManualBearerTokenButton = new ActionButtonLambda(24);
    public static final ActionButtonLambda saveUrlSettingsButton = new ActionButtonLambda(25);
    public static final ActionButtonLambda saveRisKeysButton = new ActionButtonLambda(26);
    /**
     * Index 27 reads a question-dialog cancel resource, separate from the common cancel string
     * used by indices 0, 9, 16 and 20.
     */
    public static final ActionButtonLambda questionCancelButton = new ActionButtonLambda(27);
    /**
     * Index 28 casts its receiver to RowScope where the other button branches cast to
     * Transformer2, so it needs a receiver of that type.
     */
    public static final ActionButtonLambda questionBackButton = new ActionButtonLambda(28);
    /**
     * Index 29 has no case of its own. The default branch draws its label, and that branch would
     * also serve any instance built with an index below 0 or above 28.
     */
    public static final ActionButtonLambda allowApprovalButton = new ActionButtonLambda(29);

    /**
     * Set once by the constructor and read by every invoke call, so one instance always draws the
     * same content.
     */
    public final int index;

    /**
     * No range check is made, so any value outside 0 to 28 ends up in the default branch, the same
     * one index 29 uses.
     */
    public ActionButtonLambda(int i) {
        this.index = i;
    }

    // Each branch skips recomposition when nothing changed and the composer allows skipping.
    @Override
    public final Object invoke(Object receiverObj, Object composerObj, Object changedObj) {
        // Every branch has one shape: cast the three untyped arguments, check the receiver, test
        // the flags, then draw or skip. Only the receiver type, the scope name and the Text
        // arguments change between branches.
        switch (this.index) {
            case 0: {
                // These casts throw ClassCastException if a caller passes another type, and a null
                // changed value throws NullPointerException when intValue is called on it.
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                // The flags arrive boxed as a Number because the interface method takes Object
                // parameters.
                int changed = ((Number) changedObj).intValue();
                // The receiver check runs before the skip test, so a null receiver is rejected
                // even on a call that would otherwise skip.
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$AetherTextButton");
                // Masking with 17 keeps bits 0 and 4. A changed value of 16 gives 16 and may skip
                // if the composer allows it; 17 gives 17 and 0 gives 0, and both of those draw the
                // text.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    // Skipping leaves the text emitted by the previous composition in place rather
                    // than emitting it again.
                    composer.skipToGroupEnd();
                } else {
                    // Only the label and the composer are real inputs here. 131070 is 0x1FFFE,
                    // bits 1 to 16: one bit for each of the sixteen slots between the text and the
                    // composer, which are passed as null, zero or false.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                // Both paths return Unit.INSTANCE, the Kotlin no-result value, since the interface
                // method's return type is Object.
                return Unit.INSTANCE;
            }
            // Reached through skipButton; it checks the same AetherTextButton scope name as index
            // 0.
            case 1: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$AetherTextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_skip, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Reached through okButton; index 2 and several later branches check the plain
            // TextButton scope name.
            case 2: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$TextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // getStringRes is given a platform resource id here, so the text comes from
                    // the system's own strings.
                    UiText.Text(AppUiHelpers.getStringRes(android.R.string.ok, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Reached through fetchAndInstallButton with a plain Button scope, the same one index
            // 5 checks.
            case 3: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$Button");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Apart from the literal label, the literal branches differ from the resource
                    // branches only in passing 6 instead of 0 as the first flag after the
                    // composer.
                    UiText.Text("获取并安装", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Reached through uninstallButton; it is the first of the OutlinedButton branches,
            // which also cover indices 6 and 7.
            case 4: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text("卸载", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Same Button scope and same flag values as index 3, with a different literal label.
            case 5: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$Button");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text("测试获取并安装", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // A copy of index 4 down to the label and the flags, so uninstallButton and
            // uninstallTestButton draw the same text.
            case 6: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text("卸载", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Index 7 is the last literal-text branch; from index 8 on, every label again comes
            // from an app string resource with 0 as the first flag.
            case 7: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text("复制示例任务", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Reached through removeMemberButton with a TextButton scope.
            case 8: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$TextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.project_remove_member, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Same resource as index 0, but checked against the TextButton scope name instead of
            // AetherTextButton.
            case 9: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$TextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // The branch for backgroundNoteItem. Its receiver type, scope name and Text arguments
            // all differ from the button branches, while the skip test stays the same.
            case 10: {
                // When drawing, the colour and the text style are read through composer.consume
                // from the ColorScheme and Typography locals, so the note takes them from whatever
                // theme encloses it.
                LazyItemScope itemScope = (LazyItemScope) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                // The scope name here is "$this$item", matching the LazyItemScope receiver rather
                // than a button scope.
                AppUtilsKt2.checkParameterNotNull(itemScope, "$this$item");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Unlike the other branches, this call fills positions 1, 2 and 16: a modifier
                    // from a_2.o, the onSurfaceVariant colour from ColorScheme, and field o of
                    // FF1. It passes 48 and 65528. 65528 is 0xFFF8, bits 3 to 15. Compared with
                    // 131070 it clears bits 1, 2 and 16, the same positions as those filled
                    // arguments.
                    UiText.Text(AppUiHelpers.getStringRes(R.string.project_tasks_background_note, composer), UiCalls.padding(Modifier.Companion, 4, 2), ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.LOCAL)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(MaterialTypographyLocal.a_4)).getLabelSmall(), composer, 48, 0, 65528);
                }
                // As in every branch, the return comes after the if, so skipping and drawing give
                // the caller the same result.
                return Unit.INSTANCE;
            }
            // Reached through viewAllTasksButton in a TextButton scope.
            case 11: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$TextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.project_tasks_view_all, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Indices 12 through 26 all check scope names from the Aether button family: the
            // outlined, plain, small, small outlined and small text variants.
            case 12: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$AetherOutlinedButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.provider_detail_add_custom_model, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Reached through deleteProviderButton; it is the only branch that checks the plain
            // AetherButton scope name.
            case 13: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$AetherButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.provider_detail_delete_provider, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Indices 14 and 15 form a pair in the AetherSmallButton scope, with sign out here and
            // sign in next.
            case 14: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$AetherSmallButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.provider_detail_sign_out, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$AetherSmallButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.provider_detail_sign_in, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Indices 16 and 20 are identical in scope name, label and flags, so cancelSmallButton
            // and cancelSmallOutlinedButton draw the same text.
            case 16: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$AetherSmallOutlinedButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Indices 17, 18 and 21 share the AetherSmallButton scope and show different save
            // labels taken from provider and common resources.
            case 17: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$AetherSmallButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.provider_detail_save_key, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$AetherSmallButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_save, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Reached through editButton; indices 19, 25 and 26 use the AetherSmallTextButton
            // scope name.
            case 19: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$AetherSmallTextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_edit, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$AetherSmallOutlinedButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$AetherSmallButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.provider_detail_save_token, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Indices 22, 23 and 24 share the AetherSmallOutlinedButton scope with 16 and 20, and
            // differ only in their string resource.
            case 22: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$AetherSmallOutlinedButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_change, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$AetherSmallOutlinedButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.common_remove, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$AetherSmallOutlinedButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.provider_detail_set_manual_bearer_token, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Reached through saveUrlSettingsButton; like index 26, it reads a provider-detail
            // resource.
            case 25: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$AetherSmallTextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.provider_detail_save_url_settings, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$AetherSmallTextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.provider_detail_ris_save_keys, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Indices 27 and 28 both serve the question dialog, but only 27 casts its receiver to
            // Transformer2.
            case 27: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$TextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.question_dialog_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Reached through questionBackButton; apart from the label, the RowScope cast is its
            // one difference from index 27.
            case 28: {
                RowScope receiver = (RowScope) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$TextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.question_dialog_back, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Index 29 comes here through allowApprovalButton, and so does any index outside 0 to
            // 28, which then draws the approval label too.
            default: {
                Transformer2 receiver = (Transformer2) receiverObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                AppUtilsKt2.checkParameterNotNull(receiver, "$this$TextButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiText.Text(AppUiHelpers.getStringRes(R.string.destructive_approval_allow, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
