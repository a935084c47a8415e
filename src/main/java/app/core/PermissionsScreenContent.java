/*
 * Composable content callback for a permissions settings screen. Two constructors set branch and
 * fill the same fields with values of different types. invoke takes the column receiver, the
 * Composer and the change flags. For branch 0 it emits, top to bottom: a safety row, a config-tool
 * row, one row per tool-category section, the accessibility backend section, an optional
 * restricted-accessibility row, the privileged backend section, an all-files row on API 30 and
 * above, and a trailing gap. Any other branch throws IllegalStateException.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import com.priviren.app.compose.UiCalls;

import app.SnapshotBuilder;
import android.content.Context;
import android.os.Build;

import com.priviren.app.R;

import java.util.ArrayList;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlinx.coroutines.CoroutineScope;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;

public final class PermissionsScreenContent implements TripleFunction {
    /**
     * Fixed by the constructor used (0 or 1) and read only by the switch in invoke.
     */
    public final int branch;

    /**
     * In branch 0, invoke walks this as Map.Entry items keyed by ToolCategory with a List value;
     * each entry becomes one section row.
     */
    public final List sections;

    /**
     * Typed Object because branch 0 stores an Android Context here and branch 1 a List. Branch 0
     * of invoke casts it back to Context.
     */
    public final Object context;

    /**
     * In branch 0 this one action is passed twice to the privileged backend section.
     */
    public final Thunk onBackendClick;

    public final MutableState onPrimaryAction;

    public final MutableState onSecondaryAction;

    public final MutableState onConfigTool;

    /**
     * Read as a Boolean in branch 0 to choose both the accessibility on-flag and its status text.
     */
    public final MutableState a11yEnabled;

    /**
     * Like context, these Object fields change type by branch. In branch 0, invoke casts
     * permissionStates to CoroutineScope and each of the others to MutableState.
     */
    public final Object a11yRestricted;

    public final Object permissionStates;

    public final Object shizukuState;

    public final Object onA11yOpen;

    public final Object onA11yEnable;

    public final Object onAllFilesAccess;

    /**
     * Branch 0: context is an Android Context, permissionStates is a UiScope, and the other Object
     * fields hold MutableState<Any?> values.
     */
    public PermissionsScreenContent(ArrayList sections, Context context, Thunk onBackendClick, MutableState onPrimaryAction, MutableState onSecondaryAction, MutableState onConfigTool, MutableState a11yEnabled, MutableState a11yRestricted, CoroutineScope permissionStates, MutableState shizukuState, MutableState onA11yOpen, MutableState onA11yEnable, MutableState onAllFilesAccess) {
        this.branch = 0;
        this.sections = sections;
        this.context = context;
        this.onBackendClick = onBackendClick;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onConfigTool = onConfigTool;
        this.a11yEnabled = a11yEnabled;
        this.a11yRestricted = a11yRestricted;
        this.permissionStates = permissionStates;
        this.shizukuState = shizukuState;
        this.onA11yOpen = onA11yOpen;
        this.onA11yEnable = onA11yEnable;
        this.onAllFilesAccess = onAllFilesAccess;
    }

    /**
     * Branch 1 constructor. Here context holds a List, a11yRestricted and shizukuState hold
     * Thunks, onA11yOpen, onA11yEnable and onAllFilesAccess hold UnaryFunctions, and
     * permissionStates holds a Map.
     */
    public PermissionsScreenContent(Thunk onBackendClick, List sections, List context, Thunk a11yRestricted, Thunk shizukuState, MutableState onPrimaryAction, MutableState onSecondaryAction, UnaryFunction onA11yOpen, UnaryFunction onA11yEnable, UnaryFunction onAllFilesAccess, Map permissionStates, MutableState onConfigTool, MutableState a11yEnabled) {
        this.branch = 1;
        this.onBackendClick = onBackendClick;
        this.sections = sections;
        this.context = context;
        this.a11yRestricted = a11yRestricted;
        this.shizukuState = shizukuState;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onA11yOpen = onA11yOpen;
        this.onA11yEnable = onA11yEnable;
        this.onAllFilesAccess = onAllFilesAccess;
        this.permissionStates = permissionStates;
        this.onConfigTool = onConfigTool;
        this.a11yEnabled = a11yEnabled;
    }

    @Override
    public final Object invoke(Object pad, Object composer, Object hashCode) {
        int notChanged = 2;
        int iIntValue = ((Number) hashCode).intValue();
        switch (this.branch) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) pad;
                Composer composer4 = (Composer) composer;
                AppUtilsKt2.checkNotNullParameter(columnScope, "$this$SettingsScaffold");
                // The body is emitted unless the flags masked with 17 equal 16 and the composer
                // reports it may skip. In that case skipToGroupEnd keeps the previous output.
                if ((iIntValue & 17) != 16 || !composer4.getSkipping()) {
                    String safetyTitle = AppUiHelpers.getStringRes(R.string.perm_section_safety, composer4);
                    String safetyFooter = AppUiHelpers.getStringRes(R.string.perm_safety_gate_footer, composer4);
                    MutableState primaryState = this.onPrimaryAction;
                    MutableState secondaryState = this.onSecondaryAction;
                    // ComposeContentLambda4 with tag 7 receives both action states. The number
                    // given to composableLambda keys this slot and has to stay the same across
                    // recompositions.
                    AetherUiUtils.InfoRow(safetyTitle, safetyFooter, null, null, ActionParser.composableLambda(47017455, new ComposeContentLambda4(7, primaryState, secondaryState), composer4), composer4, 24576, 12);
                    String configTitle = AppUiHelpers.getStringRes(R.string.perm_section_config_tool, composer4);
                    String configDescription = AppUiHelpers.getStringRes(R.string.perm_aether_config_desc, composer4);
                    MutableState configState = this.onConfigTool;
                    AetherUiUtils.InfoRow(configTitle, configDescription, null, null, ActionParser.composableLambda(507767590, new SettingsComposables(configState, 0), composer4), composer4, 24576, 12);
                    // The replace group wraps the loop so that a change in the number of sections
                    // stays inside it; each startReplaceGroup here has a matching endReplaceGroup.
                    composer4.startReplaceGroup(-960364274);
                    for (Map.Entry entry : (ArrayList<Map.Entry>) this.sections) {
                        ToolCategory group = (ToolCategory) entry.getKey();
                        List list = (List) entry.getValue();
                        int titleRes;
                        // Ordinals 0 to 3 map to the privacy, media, system and accessibility
                        // titles. Any other ordinal throws NoWhenBranchMatchedException, so a new
                        // ToolCategory constant needs a case here.
                        switch (group.ordinal()) {
                            case 0:
                                titleRes = R.string.perm_section_privacy;
                                break;
                            case 1:
                                titleRes = R.string.perm_section_media;
                                break;
                            case 2:
                                titleRes = R.string.perm_section_system;
                                break;
                            case 3:
                                titleRes = R.string.perm_section_a11y;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        // Section rows pass null for the footer, unlike the safety and config rows
                        // above.
                        AetherUiUtils.InfoRow(AppUiHelpers.getStringRes(titleRes, composer4), null, null, null, ActionParser.composableLambda(-1025036150, new ComposeLambda3(13, list), composer4), composer4, 24576, 14);
                    }
                    composer4.endReplaceGroup();
                    ImageVector a11yIcon = AbstractWebElement.getAccessibilityIcon();
                    long a11yColor = AppUtilsKt2.color(4282425387L);
                    State a11yState = this.a11yEnabled;
                    boolean a11yOn = (Boolean) a11yState.getValue();
                    // true selects perm_a11y_system_ready and false selects
                    // perm_a11y_system_disabled. The state is read twice: once for the on-flag and
                    // once here.
                    int a11yStatusRes = ((Boolean) a11yState.getValue()).booleanValue() ? R.string.perm_a11y_system_ready : R.string.perm_a11y_system_disabled;
                    composer4.startReplaceGroup(-960318038);
                    Context context = (Context) this.context;
                    boolean contextChanged = composer4.changed(context);
                    Object remembered = composer4.rememberedValue();
                    // A new ContextAction is built only when the context changed or the slot still
                    // holds ThemeDefaults2.defaultSpacing. Otherwise the action remembered on an
                    // earlier pass is reused, so the click handler stays the same object between
                    // recompositions.
                    if (contextChanged || remembered == ThemeDefaults2.defaultSpacing) {
                        remembered = new ContextAction(context, 17);
                        composer4.updateRememberedValue(remembered);
                    }
                    Thunk openSettings = (Thunk) remembered;
                    composer4.endReplaceGroup();
                    // The accessibility section gets the remembered openSettings action and null
                    // as its final action argument.
                    AetherUiKt.BackendSection(a11yIcon, a11yColor, R.string.perm_section_a11y, R.string.perm_a11y_section_footer, "a11y_cli", R.string.perm_a11y_cli_description, a11yOn, a11yStatusRes, R.string.perm_a11y_open_settings, openSettings, null, composer4, 24624, 0, 1024);
                    composer4.startReplaceGroup(-960275425);
                    // The restricted row appears only while a11yRestricted holds true. Its replace
                    // group is opened and closed either way, keeping later slots in place.
                    if ((Boolean) ((MutableState) this.a11yRestricted).getValue()) {
                        String restrictedHeader = AppUiHelpers.getStringRes(R.string.system_permissions_a11y_restricted_header, composer4);
                        String restrictedFooter = AppUiHelpers.getStringRes(R.string.system_permissions_a11y_restricted_footer, composer4);
                        MutableState openState = (MutableState) this.onA11yOpen;
                        MutableState enableState = (MutableState) this.onA11yEnable;
                        CoroutineScope scope = (CoroutineScope) this.permissionStates;
                        Context restrictedContext = (Context) this.context;
                        MutableState backendState = (MutableState) this.shizukuState;
                        // AccessibilityRowContent receives the scope, the context, the backend
                        // state and both accessibility action states, in that order, with tag 0.
                        AetherUiUtils.InfoRow(restrictedHeader, restrictedFooter, null, null, ActionParser.composableLambda(-1385510582, new AccessibilityRowContent(scope, restrictedContext, backendState, openState, enableState, 0), composer4), composer4, 24576, 12);
                    }
                    composer4.endReplaceGroup();
                    ImageVector shieldIcon = SnapshotBuilder.getShieldIcon();
                    long shieldColor = AppUtilsKt2.color(4287117807L);
                    boolean checked = LinkOpener.initialized;
                    boolean available = LinkOpener.isAvailable();
                    State backendState = (MutableState) this.shizukuState;
                    int stateRes;
                    // Ordinals 0 to 3 of the backend state select the not-installed, not-running,
                    // needs-permission and ready texts; for example, ordinal 2 picks the
                    // needs-permission text. Any other ordinal throws.
                    switch (((ProcessSnapshot) backendState.getValue()).state.ordinal()) {
                        case 0:
                            stateRes = R.string.shizuku_state_not_installed;
                            break;
                        case 1:
                            stateRes = R.string.shizuku_state_not_running;
                            break;
                        case 2:
                            stateRes = R.string.shizuku_state_need_permission;
                            break;
                        case 3:
                            stateRes = R.string.shizuku_state_ready;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    int buttonRes;
                    // The same ordinal drives the button label: install, open and grant, then 0 as
                    // the resource for the ready state.
                    switch (((ProcessSnapshot) backendState.getValue()).state.ordinal()) {
                        case 0:
                            buttonRes = R.string.shizuku_install_btn;
                            break;
                        case 1:
                            buttonRes = R.string.shizuku_open_btn;
                            break;
                        case 2:
                            buttonRes = R.string.shizuku_grant_btn;
                            break;
                        case 3:
                            buttonRes = 0;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    Thunk backendAction = this.onBackendClick;
                    // The result of LinkOpener.isAvailable() fills the slot that a11yOn fills in
                    // the accessibility section. backendAction fills both action parameters.
                    AetherUiKt.BackendSection(shieldIcon, shieldColor, R.string.perm_section_privileged_backend, R.string.perm_shizuku_section_footer, "shizuku_cli", R.string.perm_privileged_cli_description, available, stateRes, buttonRes, backendAction, backendAction, composer4, 24624, 0, 0);
                    composer4.startReplaceGroup(-960161854);
                    // The all-files row is emitted only on API level 30 or higher. The replace
                    // group around it is opened on every level.
                    if (Build.VERSION.SDK_INT >= 30) {
                        String allFilesTitle = AppUiHelpers.getStringRes(R.string.perm_section_all_files, composer4);
                        String allFilesFooter = AppUiHelpers.getStringRes(R.string.perm_all_files_footer, composer4);
                        MutableState allFilesState = (MutableState) this.onAllFilesAccess;
                        // Uses the Context read earlier for the remembered action;
                        // restrictedContext comes from the same field.
                        AetherUiUtils.InfoRow(allFilesTitle, allFilesFooter, null, null, ActionParser.composableLambda(-1762141247, new SettingsSectionContent2(context, allFilesState, 2), composer4), composer4, 24576, 12);
                    }
                    composer4.endReplaceGroup();
                    // Trailing vertical gap of height 16 after the last section.
                    AetherUiUtils.VerticalGap(composer4, UiCalls.height(Modifier.Companion, 16));
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                // Branch 1, the padded screen with a list and two round buttons, stands in
                // PermissionsScreenContentOther.java.
                throw new IllegalStateException("PermissionsScreenContent branch " + this.branch);
        }
    }
}
