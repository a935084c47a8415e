/*
 * Supplies small, fixed pieces of Compose UI, each a single label text or a single icon, as
 * two-argument lambdas that a Composer drives. Each instance carries an integer id, and invoke
 * switches on that id to pick the piece. The named static constants are the instances that callers
 * pass around. Every branch first checks whether the composer may skip. Otherwise it emits one
 * UiText.Text or UiIcon.Icon, with any label string looked up from a resource through the same
 * composer. The id is the only state, so one shared instance can serve any number of call sites.
 */
package app.core;

import app.SnapshotBuilder;
import com.priviren.app.compose.UiIcon;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.graphics.Color;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.core.ColorSchemeLocal;
import kotlin.Unit;
import app.core.ComposerAndNavCalls;
import app.core.BoxPolicies;

import com.priviren.app.R;
import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function2 interface, so the composer and the changed mask arrive as plain
 * Objects and are cast inside each branch. A first argument that is not a Composer, or a second
 * that is not a Number, fails with ClassCastException.
 */
public final class AppScreenContent implements Function2 {
    /**
     * The constant ids skip 2, 10, 12, 19, 23 and 25, and invoke has no case for them. An instance
     * built with such an id lands in the default branch and draws the open-in-browser icon, the
     * same as WebAppOpenBrowserAction with id 29.
     */
    public static final AppScreenContent EmptyStateContent = new AppScreenContent(0);
    public static final AppScreenContent ProjectArchiveDialog = new AppScreenContent(1);
    public static final AppScreenContent TeamDeleteEntryDialog = new AppScreenContent(3);
    public static final AppScreenContent TeamActionRow = new AppScreenContent(4);
    public static final AppScreenContent TeamNewProjectDialog = new AppScreenContent(5);
    public static final AppScreenContent TeamAiAddDialogTitle = new AppScreenContent(6);
    public static final AppScreenContent TeamAiAddHint = new AppScreenContent(7);
    public static final AppScreenContent ProjectEditDialog = new AppScreenContent(8);
    public static final AppScreenContent TeamTasksTitle = new AppScreenContent(9);
    public static final AppScreenContent TeamUsageTitle = new AppScreenContent(11);
    public static final AppScreenContent ThinkingRuleNameTitle = new AppScreenContent(13);
    public static final AppScreenContent ThinkingRuleModelPattern = new AppScreenContent(14);
    public static final AppScreenContent ThinkingRuleOffValue = new AppScreenContent(15);
    public static final AppScreenContent ThinkingRuleFieldPath = new AppScreenContent(16);
    public static final AppScreenContent ThinkingRuleDottedPath = new AppScreenContent(17);
    public static final AppScreenContent ThinkingRuleValueAtHigh = new AppScreenContent(18);
    public static final AppScreenContent ModelPickerSearchPlaceholder = new AppScreenContent(20);
    public static final AppScreenContent ModelPickerSearchIcon = new AppScreenContent(21);
    public static final AppScreenContent ModelPickerSearchClear = new AppScreenContent(22);
    public static final AppScreenContent WebAppActivityLabel = new AppScreenContent(24);
    public static final AppScreenContent WebAppCloseAction = new AppScreenContent(26);
    public static final AppScreenContent WebAppReloadAction = new AppScreenContent(27);
    public static final AppScreenContent WebAppShareAction = new AppScreenContent(28);
    public static final AppScreenContent WebAppOpenBrowserAction = new AppScreenContent(29);
    /**
     * Set once in the constructor and read on every invoke to choose the branch, so a given
     * instance always renders the same piece.
     */
    public final int screenId;

    /**
     * Accepts any int without a check. Only the case labels in invoke decide which ids render
     * something other than the default branch.
     */
    public AppScreenContent(int n) {
        this.screenId = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Cases run from high id to low, with the default first. The order of case labels does not
        // affect which one matches, so a new id only needs its own case.
        switch (this.screenId) {
            default: {
                final Composer composer = (Composer)object;
                // The group's earlier output is reused only when the two lowest bits of the
                // changed mask equal 2 and getSkipping reports true. For example, a mask of 6
                // gives 6 & 3 = 2 and may skip, while masks of 1 or 3 give 1 and 3 and force the
                // content to run.
                if ((((Number)object2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    // An early return is paired with skipToGroupEnd, which moves the composer past
                    // this group's recorded content so that content stays as it was last composed.
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Serves id 29 and any id without its own case. The label string is resolved
                // through this composer on each run that is not skipped. The modifier argument is
                // null here, unlike the search icons in cases 21 and 22, which pass an 18 size
                // modifier.
                UiIcon.Icon(SettingsWidgets.openInBrowserIcon(), AppUiHelpers.getStringRes(R.string.webapp_action_open_browser, composer), null, RH.d, composer, 3072, 4);
                return Unit.INSTANCE;
            }
            case 28: {
                final Composer composer2 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Cases 26 to 28 and the default make up the web app action set. Each passes the
                // same fourth argument, RH.d, and the same trailing 3072 and 4, and they differ
                // only in icon and label resource. A new action in this set should copy those
                // values.
                UiIcon.Icon(AppUtilsKt.getShareIcon(), AppUiHelpers.getStringRes(R.string.webapp_action_share, composer2), null, RH.d, composer2, 3072, 4);
                return Unit.INSTANCE;
            }
            case 27: {
                final Composer composer3 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The refresh icon is read straight from the Material outlined icon set, not
                // through a helper accessor like the other actions use.
                UiIcon.Icon(androidx.compose.material.icons.outlined.RefreshKt.getRefresh(androidx.compose.material.icons.Icons.Outlined.INSTANCE), AppUiHelpers.getStringRes(R.string.webapp_action_reload, composer3), null, RH.d, composer3, 3072, 4);
                return Unit.INSTANCE;
            }
            case 26: {
                final Composer composer4 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The close icon comes from AppUtilsKt2.getCloseIcon, a different accessor from
                // the SkillUiUtils.getCloseIcon that case 22 uses.
                UiIcon.Icon(AppUtilsKt2.getCloseIcon(), AppUiHelpers.getStringRes(R.string.webapp_action_close, composer4), null, RH.d, composer4, 3072, 4);
                return Unit.INSTANCE;
            }
            case 24: {
                final Composer composer6 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The plain text branches (24, 20, 18 to 13, 8, 7, 6 and 1) pass only the resolved
                // string. They leave every styling argument at null, 0L, 0 or false, end with 0,
                // 0, 131070, and differ only in resource id.
                UiText.Text(AppUiHelpers.getStringRes(R.string.webapp_activity_label, composer6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 22: {
                final Composer composer8 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The clear button here and the search icon in case 21 both use an 18 size
                // modifier, so the two icons of the search field match in size. The clear icon
                // keeps a label and a plain 0L color.
                UiIcon.Icon(SkillUiUtils.getCloseIcon(), AppUiHelpers.getStringRes(R.string.model_picker_search_clear, composer8), UiCalls.size(Modifier.Companion, 18), 0L, composer8, 384, 8);
                return Unit.INSTANCE;
            }
            // The tint is read with composer.consume from the composition local, so this branch
            // picks up the current color scheme each time it runs.
            case 21: {
                final Composer composer9 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // This branch passes null where other branches pass a label string. Its color is
                // field s of the same ColorSchemeLocal.a_4 value.
                UiIcon.Icon(androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, UiCalls.size(Modifier.Companion, 18), ColorRoles.onSurfaceVariant((ColorScheme) composer9.consume(ColorSchemeLocal.a_4)), composer9, 432, 0);
                return Unit.INSTANCE;
            }
            case 20: {
                final Composer composer10 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Placeholder text for the model picker search field, emitted with default
                // styling.
                UiText.Text(AppUiHelpers.getStringRes(R.string.model_picker_search_placeholder, composer10), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 18: {
                final Composer composer12 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Cases 13 to 18 supply the labels for the thinking rule fields. None of them sets
                // a weight or color, so all six render with the same text style.
                UiText.Text(AppUiHelpers.getStringRes(R.string.thinking_rules_value_at_high, composer12), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 17: {
                final Composer composer13 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                UiText.Text(AppUiHelpers.getStringRes(R.string.thinking_rules_dotted_path, composer13), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 16: {
                final Composer composer14 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                UiText.Text(AppUiHelpers.getStringRes(R.string.thinking_rules_field_path, composer14), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 15: {
                final Composer composer15 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                UiText.Text(AppUiHelpers.getStringRes(R.string.thinking_rules_off_value, composer15), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 14: {
                final Composer composer16 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                UiText.Text(AppUiHelpers.getStringRes(R.string.thinking_rules_model_pattern, composer16), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 13: {
                final Composer composer17 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                UiText.Text(AppUiHelpers.getStringRes(R.string.thinking_rules_rule_name, composer17), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 11: {
                final Composer composer19 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Cases 9 and 11 are the only text branches that pass FontWeightValues.g, and they also use
                // 196608 and 131038 instead of the usual 0 and 131070. When adding an extra
                // argument, copy the trailing integers from a matching branch as well; case 3
                // shows the same pattern.
                UiText.Text(AppUiHelpers.getStringRes(R.string.team_usage_title, composer19), null, 0L, 0L, null, FontWeightValues.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 196608, 0, 131038);
                return Unit.INSTANCE;
            }
            case 9: {
                final Composer composer21 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Uses the same weight argument and trailing integers as case 11; only the
                // resource differs.
                UiText.Text(AppUiHelpers.getStringRes(R.string.team_tasks_title, composer21), null, 0L, 0L, null, FontWeightValues.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer21, 196608, 0, 131038);
                return Unit.INSTANCE;
            }
            // The project edit and project archive labels, cases 8 and 1, use identical default
            // styling.
            case 8: {
                final Composer composer22 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                UiText.Text(AppUiHelpers.getStringRes(R.string.project_edit, composer22), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer22, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            // Cases 6 and 7 both draw on team_ai_add resources, one for the dialog title and one
            // for the hint, with identical default styling.
            case 7: {
                final Composer composer23 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer23.getSkipping()) {
                    composer23.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                UiText.Text(AppUiHelpers.getStringRes(R.string.team_ai_add_hint, composer23), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 6: {
                final Composer composer24 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer24.getSkipping()) {
                    composer24.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                UiText.Text(AppUiHelpers.getStringRes(R.string.team_ai_add_dialog_title, composer24), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 5: {
                final Composer composer25 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer25.getSkipping()) {
                    composer25.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The icon color is field q of the ColorSchemeLocal.a_4 value, not the plain 0L that most icon
                // branches pass.
                UiIcon.Icon(AppUtilsKt2.getAddIcon(), AppUiHelpers.getStringRes(R.string.team_new_project, composer25), null, ColorRoles.onSurface((ColorScheme) composer25.consume(ColorSchemeLocal.a_4)), composer25, 0, 4);
                return Unit.INSTANCE;
            }
            // Passes no label and no modifier; only the icon and its error tint are set.
            case 4: {
                final Composer composer26 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer26.getSkipping()) {
                    composer26.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The color is field w of the ColorSchemeLocal.a_4 value, the same field case 3 uses for its
                // text, so the delete text and the delete icon share one color.
                UiIcon.Icon(AetherUtil.getDeleteIcon(), null, null, ColorRoles.error((ColorScheme) composer26.consume(ColorSchemeLocal.a_4)), composer26, 48, 4);
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer27 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer27.getSkipping()) {
                    composer27.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The only text branch that passes a color. It takes ColorRoles.error from the
                // scheme consumed from ColorSchemeLocal.a_4, so the delete label follows the
                // current scheme.
                UiText.Text(AppUiHelpers.getStringRes(R.string.team_delete_entry, composer27), null, ColorRoles.error((ColorScheme) composer27.consume(ColorSchemeLocal.a_4)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer27, 0, 0, 131066);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer29 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer29.getSkipping()) {
                    composer29.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                UiText.Text(AppUiHelpers.getStringRes(R.string.project_archive, composer29), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer29, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer30 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer30.getSkipping()) {
                    composer30.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The edit icon gets no label, no modifier and a 0L color. Its trailing 48 and 12
                // differ from those of the labelled icons.
                UiIcon.Icon(AppHelpers2.getEditIcon(), null, null, 0L, composer30, 48, 12);
                return Unit.INSTANCE;
            }
        }
    }
}
