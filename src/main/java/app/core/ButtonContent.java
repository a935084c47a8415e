/*
 * Supplies the text shown inside the app's buttons as one reusable three-argument function. Each
 * shared instance carries a classId, and invoke switches on it to pick one string resource and
 * draw it with AetherTextButton.textField inside the button's RowScope. The receiver, the composer
 * and a changed-bits integer arrive with every call. Each branch either draws the label or, when
 * the bits show nothing changed and the composer is skipping, jumps to the end of its group. A few
 * branches also read a color from the composer's locals or pass a packed value, and instances hold
 * no state besides the final classId.
 */
package app.core;

import androidx.compose.foundation.layout.RowScope;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Implements the raw Function3, so callers see only Object parameters. invoke expects a RowScope,
 * a Composer and a Number in that order, and any other type fails at the casts with
 * ClassCastException.
 */
public final class ButtonContent implements Function3 {
    /**
     * Thirty shared instances, one for each classId from 0 to 29, with no gaps and no repeats. The
     * declaration order does not follow the numbering, so find a label by the number passed here,
     * not by its position in this list. ARTIFACT_UNDO_FILE_BUTTON (11) and
     * ARTIFACT_UNDO_FILE_TEXT_BUTTON (16) run identical branches and produce the same output.
     */
    public static final ButtonContent ARTIFACT_CANCEL_BUTTON = new ButtonContent(15);
    public static final ButtonContent ARTIFACT_FORCE_BUTTON = new ButtonContent(13);
    public static final ButtonContent ARTIFACT_LEGACY_UNDO_BUTTON = new ButtonContent(12);
    public static final ButtonContent ARTIFACT_UNDO_FILE_BUTTON = new ButtonContent(11);
    public static final ButtonContent ARTIFACT_UNDO_FILE_TEXT_BUTTON = new ButtonContent(16);
    public static final ButtonContent ARTIFACT_UNDO_TASK_BUTTON = new ButtonContent(17);
    public static final ButtonContent BRIEF_SAVE_BUTTON = new ButtonContent(18);
    /**
     * CANCEL_BUTTON (6), CANCEL_TEXT_BUTTON (22) and CANCEL_ITEM_BUTTON (24) all show
     * R.string.common_cancel. Case 6 names its receiver AetherTextButton, while cases 22 and 24
     * name it TextButton.
     */
    public static final ButtonContent CANCEL_BUTTON = new ButtonContent(6);
    public static final ButtonContent CANCEL_ITEM_BUTTON = new ButtonContent(24);
    public static final ButtonContent CANCEL_TEXT_BUTTON = new ButtonContent(22);
    public static final ButtonContent NEW_PROJECT_BUTTON = new ButtonContent(20);
    public static final ButtonContent AI_ADD_CONFIRM_BUTTON = new ButtonContent(21);
    /**
     * PROJECT_ARCHIVE_BUTTON (19) and PROJECT_ARCHIVE_TEXT_BUTTON (23) share
     * R.string.project_archive and differ only in the receiver name, AetherButton versus
     * TextButton.
     */
    public static final ButtonContent PROJECT_ARCHIVE_BUTTON = new ButtonContent(19);
    public static final ButtonContent PROJECT_ARCHIVE_TEXT_BUTTON = new ButtonContent(23);
    public static final ButtonContent SOUL_CANCEL_OUTLINED_BUTTON = new ButtonContent(1);
    public static final ButtonContent SOUL_DISCARD_CANCEL_BUTTON = new ButtonContent(5);
    public static final ButtonContent SOUL_DISCARD_CONFIRM_BUTTON = new ButtonContent(4);
    public static final ButtonContent SOUL_ICON_SET_BUTTON = new ButtonContent(2);
    public static final ButtonContent SOUL_OK_BUTTON = new ButtonContent(0);
    public static final ButtonContent SOUL_RESTORE_DEFAULT_BUTTON = new ButtonContent(3);
    public static final ButtonContent VOICE_CORRECTION_CLEAR_BUTTON = new ButtonContent(7);
    public static final ButtonContent VOICE_CORRECTION_NOT_NOW_BUTTON = new ButtonContent(8);
    public static final ButtonContent WORKSPACE_REFRESH_BUTTON = new ButtonContent(14);
    public static final ButtonContent TASK_OPEN_SESSION_BUTTON = new ButtonContent(25);
    public static final ButtonContent TASK_STOP_BUTTON = new ButtonContent(26);
    public static final ButtonContent TASK_RESUME_DISCARD_BUTTON = new ButtonContent(10);
    public static final ButtonContent TASK_RESUME_ACTION_BUTTON = new ButtonContent(9);
    public static final ButtonContent TASK_RECOVERY_REPLAY_BUTTON = new ButtonContent(27);
    public static final ButtonContent TASK_RECOVERY_SKIP_BUTTON = new ButtonContent(28);
    public static final ButtonContent TASK_RECOVERY_TAKE_OVER_BUTTON = new ButtonContent(29);
    /**
     * Selects the switch branch in invoke. It is fixed at construction, so an instance renders the
     * same label on every call.
     */
    public final int classId;

    /**
     * Accepts any int. Values 0 to 28 pick their own case, while 29 and every other value, such as
     * 42 or -1, reach the default branch and render the take-over label.
     */
    public ButtonContent(int classId) {
        this.classId = classId;
    }

    // Renders the label of the button chosen by classId; skips when the composer reports nothing changed.
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Every branch has the same shape: cast the three arguments, check the receiver, then
        // either render or skip, and return Unit.INSTANCE. Only the string resource, the receiver
        // name and a few textField arguments change from one branch to the next.
        switch (this.classId) {
            case 0: {
                // The first argument is the button's RowScope receiver. The cast runs before the
                // skip test, so a wrong type fails here even on a pass that would have skipped.
                RowScope buttonScope = (RowScope) scopeArg;
                // The composer is needed both to resolve the string resource and to decide whether
                // this pass may skip.
                Composer composer = (Composer) composerArg;
                // The changed bits may come boxed as any Number, and intValue() unboxes them for
                // the mask test below.
                int intValue = ((Number) changedArg).intValue();
                // The receiver is only checked here and never used afterwards. The quoted text is
                // the name this check reports, and it varies by branch: AetherButton here,
                // AetherOutlinedButton in case 1, and so on.
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$AetherButton");
                // Renders unless the masked bits equal 16 and the composer is also skipping. For
                // example, changed 16 gives 16 & 17 = 16, so the label is skipped whenever
                // getSkipping() is true. Changed 17 gives 17 and changed 0 gives 0, and both of
                // those always render.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Resolves the string through the composer on each rendering pass and draws it
                    // with every other textField argument at its zero or null value. The trailing
                    // 131070 goes with that all-zero form.
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.soul_ok, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    // Tells the composer to keep what it composed last time for this group instead
                    // of drawing the label again.
                    composer.skipToGroupEnd();
                }
                // Function3 must return an object, so every branch returns Unit.INSTANCE whether
                // it rendered or skipped.
                return Unit.INSTANCE;
            }
            case 1: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // Cases 1 and 3 are the outlined variants. They differ from their neighbours only
                // in this receiver name and in their string.
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$AetherOutlinedButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.soul_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$AetherButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.soul_icon_set, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$AetherOutlinedButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.soul_restore_default, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // Cases 4 through 8 name the receiver AetherTextButton. Cases 0, 2, 18, 19 and 20
                // use AetherButton, and the remaining cases from 9 onward use TextButton.
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$AetherTextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.soul_discard_confirm, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$AetherTextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.soul_discard_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$AetherTextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Uses the same common_cancel string as cases 22 and 24, so editing that
                    // resource changes all three labels at once.
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.common_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$AetherTextButton");
                // Case 7 is one of three branches, together with 13 and 26, that pass a color from
                // ColorRoles.primary instead of 0L as the third argument. All three end in 131066
                // rather than 131070.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Reads the text color from ColorLocal.LocalTextStyle and passes it as the
                    // third argument, so this label follows the current theme text style. The last
                    // argument also differs from the plain cases. The local is read only inside
                    // the render branch, so a skipped pass never reads it.
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.voice_correction_clear, composer), null, ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.LocalTextStyle)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$AetherTextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Plain branch: the string comes from
                    // R.string.voice_correction_consent_not_now and all style arguments stay at
                    // zero.
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.voice_correction_consent_not_now, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Cases 9 and 10 pass the packed form of 12 as the fourth argument and end the
                    // call with 3072 and 131062. The plain branches use 0L, 0 and 131070 in those
                    // places instead, so keep these three values together when copying this call.
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.task_resume_action, composer), null, 0L, PackedValues.intToPackedFloat(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Same call shape as case 9; only the string resource differs.
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.task_resume_discard, composer), null, 0L, PackedValues.intToPackedFloat(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Renders the same team_artifact_undo_file string as case 16, and the two
                    // branches are identical apart from classId. A change meant for both must be
                    // made in both places.
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_artifact_undo_file, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_artifact_legacy_undo, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Case 13 reads ColorLocal.LocalTextStyle through composer.consume, casts the
                    // result to ColorScheme and takes its primary role. The cast fails with
                    // ClassCastException if the provided value is not a ColorScheme.
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_artifact_force, composer), null, ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.LocalTextStyle)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_workspace_refresh, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Plain branch. Case 15 uses its own team_artifact_cancel string, not the
                    // common_cancel string shared by cases 6, 22 and 24.
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_artifact_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_artifact_undo_file, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_artifact_undo_task, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$AetherButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_brief_save, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$AetherButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Shares R.string.project_archive with case 23; here the receiver is named
                    // AetherButton, and there it is named TextButton.
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.project_archive, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$AetherButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_new_project, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Plain branch for the confirm label. Unlike cases 7, 13 and 26, it leaves the
                    // color argument at 0L.
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_ai_add_confirm, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Second of the three common_cancel branches; it and case 24 are identical
                    // apart from classId.
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.common_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.project_archive, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.common_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_task_open_session, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Case 26 uses the same ColorRoles.primary color and 131066 ending as cases 7
                    // and 13, and it reads the local only on a pass that actually renders.
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_task_stop, composer), null, ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.LocalTextStyle)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_task_recovery_replay, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Cases 27 and 28 and the default branch show the three recovery labels. Only
                    // the default branch also handles ids outside 0 to 28.
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_task_recovery_skip, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Handles classId 29, used by TASK_RECOVERY_TAKE_OVER_BUTTON, and any other value
            // outside 0 to 28. An unexpected id therefore shows the take-over label instead of
            // throwing.
            default: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                RuntimeChecks.checkParameterNotNull(buttonScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    AetherTextButton.textField(AppUiHelpers.getStringRes(R.string.team_task_recovery_take_over, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
