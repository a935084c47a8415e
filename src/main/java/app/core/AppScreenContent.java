package app.core;

import app.core.RH;
import app.core.SM;
import app.core.Td0;
import app.core.Uy0;
import app.core.WH;
import app.core.XH;
import app.core.jd0;
import app.core.uG1;
import app.core.wE0;
import app.core.xJ0;
import app.core.xs;

import com.priviren.app.R;

/**
 * Each instance draws one fixed piece of screen content, chosen by screenId. The constants below
 * are the only ids created here, 0 through 29.
 */
public final class AppScreenContent implements Td0 {
    public static final AppScreenContent EmptyStateContent = new AppScreenContent(0);
    public static final AppScreenContent ProjectArchiveDialog = new AppScreenContent(1);
    public static final AppScreenContent ProjectNavigationSheet = new AppScreenContent(2);
    public static final AppScreenContent TeamDeleteEntryDialog = new AppScreenContent(3);
    public static final AppScreenContent TeamActionRow = new AppScreenContent(4);
    public static final AppScreenContent TeamNewProjectDialog = new AppScreenContent(5);
    public static final AppScreenContent TeamAiAddDialogTitle = new AppScreenContent(6);
    public static final AppScreenContent TeamAiAddHint = new AppScreenContent(7);
    public static final AppScreenContent ProjectEditDialog = new AppScreenContent(8);
    public static final AppScreenContent TeamTasksTitle = new AppScreenContent(9);
    public static final AppScreenContent EmptyContentPlaceholder = new AppScreenContent(10);
    public static final AppScreenContent TeamUsageTitle = new AppScreenContent(11);
    public static final AppScreenContent UsageDetailsPlaceholder = new AppScreenContent(12);
    public static final AppScreenContent ThinkingRuleNameTitle = new AppScreenContent(13);
    public static final AppScreenContent ThinkingRuleModelPattern = new AppScreenContent(14);
    public static final AppScreenContent ThinkingRuleOffValue = new AppScreenContent(15);
    public static final AppScreenContent ThinkingRuleFieldPath = new AppScreenContent(16);
    public static final AppScreenContent ThinkingRuleDottedPath = new AppScreenContent(17);
    public static final AppScreenContent ThinkingRuleValueAtHigh = new AppScreenContent(18);
    public static final AppScreenContent ThinkingRulesDivider = new AppScreenContent(19);
    public static final AppScreenContent ModelPickerSearchPlaceholder = new AppScreenContent(20);
    public static final AppScreenContent ModelPickerSearchIcon = new AppScreenContent(21);
    public static final AppScreenContent ModelPickerSearchClear = new AppScreenContent(22);
    public static final AppScreenContent QuickTestButton = new AppScreenContent(23);
    public static final AppScreenContent WebAppActivityLabel = new AppScreenContent(24);
    public static final AppScreenContent WebAppIcon = new AppScreenContent(25);
    public static final AppScreenContent WebAppCloseAction = new AppScreenContent(26);
    public static final AppScreenContent WebAppReloadAction = new AppScreenContent(27);
    public static final AppScreenContent WebAppShareAction = new AppScreenContent(28);
    public static final AppScreenContent WebAppOpenBrowserAction = new AppScreenContent(29);
    /**
     * Selects the branch in invoke. Ids 0 to 28 each have their own case. Id 29 and any other
     * value fall to the default branch.
     */
    public final int screenId;

    public AppScreenContent(int n) {
        this.screenId = n;
    }

    /**
     * Every branch casts the first argument to SM and the second to Number, so any other type
     * throws ClassCastException. Every branch returns uG1.a, whether it draws or returns early.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.screenId) {
            // Handles id 29 (WebAppOpenBrowserAction) and any unknown id. An out-of-range screenId
            // therefore shows the open-in-browser action instead of failing.
            default: {
                final SM composer = (SM)object;
                // If the low two bits of the second argument equal 2 and D() returns true, the
                // branch calls U() and returns without drawing. Every branch repeats this check
                // first; without it, that branch always goes on to draw.
                if ((((Number)object2).intValue() & 0x3) == 2 && composer.D()) {
                    composer.U();
                    return uG1.a;
                }
                PreferenceTextKt.PreferenceText(WebAppUiHelpers.getOpenInBrowserIcon(), AppUiHelpers.getStringRes(R.string.webapp_action_open_browser, composer), null, RH.d, composer, 3072, 4);
                return uG1.a;
            }
            case 28: {
                final SM composer2 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer2.D()) {
                    composer2.U();
                    return uG1.a;
                }
                PreferenceTextKt.PreferenceText(AppUtilsKt.getShareIcon(), AppUiHelpers.getStringRes(R.string.webapp_action_share, composer2), null, RH.d, composer2, 3072, 4);
                return uG1.a;
            }
            case 27: {
                final SM composer3 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer3.D()) {
                    composer3.U();
                    return uG1.a;
                }
                PreferenceTextKt.PreferenceText(AetherUiKt.getRefreshIcon(), AppUiHelpers.getStringRes(R.string.webapp_action_reload, composer3), null, RH.d, composer3, 3072, 4);
                return uG1.a;
            }
            case 26: {
                final SM composer4 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer4.D()) {
                    composer4.U();
                    return uG1.a;
                }
                PreferenceTextKt.PreferenceText(AppUtilsKt2.getCloseIcon(), AppUiHelpers.getStringRes(R.string.webapp_action_close, composer4), null, RH.d, composer4, 3072, 4);
                return uG1.a;
            }
            case 25: {
                final SM composer5 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer5.D()) {
                    composer5.U();
                    return uG1.a;
                }
                // This is the only branch that uses ImageIcons.Icon rather than PreferenceText or
                // textField.
                ImageIcons.Icon(WebAppIconSource.icon, null, null, null, 0.0f, null, null, composer5, 6, 254);
                return uG1.a;
            }
            case 24: {
                final SM composer6 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer6.D()) {
                    composer6.U();
                    return uG1.a;
                }
                ComposeUtils2.textField(AppUiHelpers.getStringRes(R.string.webapp_activity_label, composer6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                return uG1.a;
            }
            case 23: {
                final SM composer7 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer7.D()) {
                    composer7.U();
                    return uG1.a;
                }
                final TextLayoutKey quickTestIcon = CoroutineLauncher.getQuickTestIcon();
                final String stringRes = AppUiHelpers.getStringRes(R.string.quicktest_button, composer7);
                // The tint is read from the a_4 field of the value that j(XH.a_4) returns on each
                // call, not from a stored constant.
                final long tint = ((WH) composer7.j(XH.a_4)).a_4;
                // The 18 passed to c.o is the same value the clear and search icons use in cases
                // 22 and 21. Change all three together to keep them consistent.
                PreferenceTextKt.PreferenceText(quickTestIcon, stringRes, androidx.compose.foundation.layout.c.o(EmptyModifier.INSTANCE, 18), tint, composer7, 384, 0);
                return uG1.a;
            }
            case 22: {
                final SM composer8 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer8.D()) {
                    composer8.U();
                    return uG1.a;
                }
                PreferenceTextKt.PreferenceText(SkillUiUtils.getCloseIcon(), AppUiHelpers.getStringRes(R.string.model_picker_search_clear, composer8), androidx.compose.foundation.layout.c.o(EmptyModifier.INSTANCE, 18), 0L, composer8, 384, 8);
                return uG1.a;
            }
            case 21: {
                final SM composer9 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer9.D()) {
                    composer9.U();
                    return uG1.a;
                }
                // This branch passes null where other branches pass a label string. Its color is
                // field s of the same XH.a_4 value.
                PreferenceTextKt.PreferenceText(SnapshotBuilder.getSearchIcon(), null, androidx.compose.foundation.layout.c.o(EmptyModifier.INSTANCE, 18), ((WH) composer9.j(XH.a_4)).s, composer9, 432, 0);
                return uG1.a;
            }
            case 20: {
                final SM composer10 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer10.D()) {
                    composer10.U();
                    return uG1.a;
                }
                ComposeUtils2.textField(AppUiHelpers.getStringRes(R.string.model_picker_search_placeholder, composer10), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                return uG1.a;
            }
            case 19: {
                final SM composer11 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer11.D()) {
                    composer11.U();
                    return uG1.a;
                }
                // This branch builds its own node directly, instead of calling a layout helper.
                // The setters and the child call all sit between e0() and p(true), in the order
                // shown.
                final EmptyModifier base = EmptyModifier.INSTANCE;
                final wE0 n = androidx.compose.foundation.layout.c.e(base, 1.0f);
                // n2 (4) is used twice: as a padding argument to a_2.r and as the argument to c.g
                // in the child's modifier. Changing it changes both.
                final float n2 = 4;
                final wE0 r = androidx.compose.foundation.layout.a_2.r(n, 0.0f, 6, 0.0f, n2, 5);
                final Uy0 box = xs.d(LayoutTokens.CenterAlignment, false);
                // l is taken from the hash of composer11.T. It is written through applyKeyHash
                // further down only when needed.
                final int l = Long.hashCode(composer11.T);
                final ComposerNode l2 = composer11.l();
                final wE0 rememberModifierScoped = ComposeUtils.rememberModifierScoped(composer11, r);
                ComposeHelpers.companion.getClass();
                final ComposeNodeFactory b = ComposeNodeSetters.nodeFactory;
                composer11.e0();
                // S decides the path: when S is true a node is created via k(b) with the factory
                // b; otherwise o0() is called.
                if (composer11.S) {
                    composer11.k(b);
                }
                else {
                    composer11.o0();
                }
                // The measure policy, local map, key hash and modifier are set on the node before
                // the child content is added.
                xJ0.O(composer11, ComposeNodeSetters.setMeasurePolicy, box);
                xJ0.O(composer11, ComposeNodeSetters.setLocalMap, l2);
                final NodeSetter g = ComposeNodeSetters.setKeyHash;
                // The key hash is applied when S is true or when the value returned by O() differs
                // from l. Otherwise the stored value is left unchanged.
                if (composer11.S || !AppUtilsKt2.objectsEqual(composer11.O(), l)) {
                    ComposerUtils.applyKeyHash(l, composer11, l, g);
                }
                xJ0.O(composer11, ComposeNodeSetters.setModifier, rememberModifierScoped);
                xs.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.s(base, 32), n2), RH.c(AppTheme.getColors(composer11).i, 0.4f), CornerRadii.uniform(2)), composer11, 0);
                composer11.p(true);
                return uG1.a;
            }
            case 18: {
                final SM composer12 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer12.D()) {
                    composer12.U();
                    return uG1.a;
                }
                ComposeUtils2.textField(AppUiHelpers.getStringRes(R.string.thinking_rules_value_at_high, composer12), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                return uG1.a;
            }
            case 17: {
                final SM composer13 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer13.D()) {
                    composer13.U();
                    return uG1.a;
                }
                ComposeUtils2.textField(AppUiHelpers.getStringRes(R.string.thinking_rules_dotted_path, composer13), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                return uG1.a;
            }
            case 16: {
                final SM composer14 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer14.D()) {
                    composer14.U();
                    return uG1.a;
                }
                ComposeUtils2.textField(AppUiHelpers.getStringRes(R.string.thinking_rules_field_path, composer14), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 131070);
                return uG1.a;
            }
            case 15: {
                final SM composer15 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer15.D()) {
                    composer15.U();
                    return uG1.a;
                }
                ComposeUtils2.textField(AppUiHelpers.getStringRes(R.string.thinking_rules_off_value, composer15), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 131070);
                return uG1.a;
            }
            case 14: {
                final SM composer16 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer16.D()) {
                    composer16.U();
                    return uG1.a;
                }
                ComposeUtils2.textField(AppUiHelpers.getStringRes(R.string.thinking_rules_model_pattern, composer16), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 131070);
                return uG1.a;
            }
            case 13: {
                final SM composer17 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer17.D()) {
                    composer17.U();
                    return uG1.a;
                }
                ComposeUtils2.textField(AppUiHelpers.getStringRes(R.string.thinking_rules_rule_name, composer17), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 131070);
                return uG1.a;
            }
            case 12: {
                final SM composer18 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer18.D()) {
                    composer18.U();
                    return uG1.a;
                }
                // Cases 10 and 12 are identical, so either id gives the same output.
                PreferenceTextKt.PreferenceText(ActionParser.getCardIcon(), null, null, 0L, composer18, 48, 12);
                return uG1.a;
            }
            case 11: {
                final SM composer19 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer19.D()) {
                    composer19.U();
                    return uG1.a;
                }
                // Cases 9 and 11 are the only text branches that pass jd0.g, and they also use
                // 196608 and 131038 instead of the usual 0 and 131070. When adding an extra
                // argument, copy the trailing integers from a matching branch as well; case 3
                // shows the same pattern.
                ComposeUtils2.textField(AppUiHelpers.getStringRes(R.string.team_usage_title, composer19), null, 0L, 0L, null, jd0.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 196608, 0, 131038);
                return uG1.a;
            }
            case 10: {
                final SM composer20 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer20.D()) {
                    composer20.U();
                    return uG1.a;
                }
                PreferenceTextKt.PreferenceText(ActionParser.getCardIcon(), null, null, 0L, composer20, 48, 12);
                return uG1.a;
            }
            case 9: {
                final SM composer21 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer21.D()) {
                    composer21.U();
                    return uG1.a;
                }
                ComposeUtils2.textField(AppUiHelpers.getStringRes(R.string.team_tasks_title, composer21), null, 0L, 0L, null, jd0.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer21, 196608, 0, 131038);
                return uG1.a;
            }
            case 8: {
                final SM composer22 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer22.D()) {
                    composer22.U();
                    return uG1.a;
                }
                ComposeUtils2.textField(AppUiHelpers.getStringRes(R.string.project_edit, composer22), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer22, 0, 0, 131070);
                return uG1.a;
            }
            case 7: {
                final SM composer23 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer23.D()) {
                    composer23.U();
                    return uG1.a;
                }
                ComposeUtils2.textField(AppUiHelpers.getStringRes(R.string.team_ai_add_hint, composer23), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 0, 0, 131070);
                return uG1.a;
            }
            case 6: {
                final SM composer24 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer24.D()) {
                    composer24.U();
                    return uG1.a;
                }
                ComposeUtils2.textField(AppUiHelpers.getStringRes(R.string.team_ai_add_dialog_title, composer24), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 131070);
                return uG1.a;
            }
            case 5: {
                final SM composer25 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer25.D()) {
                    composer25.U();
                    return uG1.a;
                }
                // The icon color is field q of the XH.a_4 value, not the plain 0L that most icon
                // branches pass.
                PreferenceTextKt.PreferenceText(AppUtilsKt2.getAddIcon(), AppUiHelpers.getStringRes(R.string.team_new_project, composer25), null, ((WH) composer25.j(XH.a_4)).q, composer25, 0, 4);
                return uG1.a;
            }
            case 4: {
                final SM composer26 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer26.D()) {
                    composer26.U();
                    return uG1.a;
                }
                // The color is field w of the XH.a_4 value, the same field case 3 uses for its
                // text, so the delete text and the delete icon share one color.
                PreferenceTextKt.PreferenceText(AetherUtil.getDeleteIcon(), null, null, ((WH) composer26.j(XH.a_4)).w, composer26, 48, 4);
                return uG1.a;
            }
            case 3: {
                final SM composer27 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer27.D()) {
                    composer27.U();
                    return uG1.a;
                }
                // This branch passes the w color as the third argument, and its last integer
                // changes to 131066 to match.
                ComposeUtils2.textField(AppUiHelpers.getStringRes(R.string.team_delete_entry, composer27), null, ((WH) composer27.j(XH.a_4)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer27, 0, 0, 131066);
                return uG1.a;
            }
            case 2: {
                final SM composer28 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer28.D()) {
                    composer28.U();
                    return uG1.a;
                }
                PreferenceTextKt.PreferenceText(ComparisonHelper.getArchiveIcon(), null, null, 0L, composer28, 48, 12);
                return uG1.a;
            }
            case 1: {
                final SM composer29 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer29.D()) {
                    composer29.U();
                    return uG1.a;
                }
                ComposeUtils2.textField(AppUiHelpers.getStringRes(R.string.project_archive, composer29), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer29, 0, 0, 131070);
                return uG1.a;
            }
            case 0: {
                final SM composer30 = (SM)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer30.D()) {
                    composer30.U();
                    return uG1.a;
                }
                PreferenceTextKt.PreferenceText(AppHelpers2.getEditIcon(), null, null, 0L, composer30, 48, 12);
                return uG1.a;
            }
        }
    }
}
