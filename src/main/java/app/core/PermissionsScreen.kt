package app.core

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.priviren.app.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The parts of the permissions page (AetherUiKt.permissionsSheet over PermissionsScreenContent branch 0, the route
 * permissions) that are in no file, written from the sheet's calls: the tools it lists and their rule, the safety
 * gate, its restart and refresh lambdas, and the composables its Java slots (StateLambda kinds 19 to 25, OptionLabel,
 * SettingsComposables kind 0, AetherUiKt.BackendSection) draw.
 */

/** The groups of the page's tool sections, by ordinal (PermissionsScreenContent titles them); INTEGRATIONS is left out. */
enum class ToolCategory { PRIVACY, MEDIA, SYSTEM, ACCESSIBILITY, INTEGRATIONS }

/** A tool that the user rules on: [id] names it to AetherUiKt.toolLabelRes, [label] stands where that has no name. */
class PermissionToolRow(
    @JvmField val id: String,
    @JvmField val label: String,
    @JvmField val category: ToolCategory,
    @JvmField val visible: Boolean = true,
)

/** A tool's rule, in the order permissionLevelColor and permissionLevelLabel read; [value] names its preference key. */
enum class PermissionLevel(@JvmField val value: String) { BYPASS("bypass"), ASK_ONCE("ask_once"), NOT_ALLOWED("not_allowed") }

/**
 * Whether risky actions ask first (the page's safety gate, on unless turned off); stored under [KEY] through
 * PreferenceSetter's kind 1.
 */
object SafetyGate {
    const val KEY = "destructive_confirmation_enabled"

    @JvmField
    val state = MutableStateFlow(true)

    @JvmField
    var prefs: SharedPreferences? = null

    @JvmStatic
    fun init(preferences: SharedPreferences) {
        prefs = preferences
        state.value = preferences.getBoolean(KEY, true)
    }

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        prefs?.let { PreferenceSetter(it, 1).invoke(enabled) }
        state.value = enabled
    }
}

/** The safety gate's switch (ComposeContentLambda4 kind 7, kind 8): turning it off asks first ([state] opens the warning). */
class ValueChangeLambda(@JvmField val state: MutableState<Boolean>, @JvmField val kind: Int) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        if (checked) SafetyGate.setEnabled(true) else state.value = true
    }
}

/** Reads the accessibility service, its restriction and all-files access again each second while the page shows. */
class PermissionRefreshEffect(
    private val context: Context,
    private val accessibilityEnabled: MutableState<Boolean>,
    private val restricted: MutableState<Boolean>,
    private val filesAccess: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /** The form the sheet builds for its LaunchedEffect (the coroutine's completion last). */
    constructor(context: Context, a: MutableState<Boolean>, b: MutableState<Boolean>, c: MutableState<Boolean>, completion: Continuation<*>?) : this(context, a, b, c)

    override suspend fun invoke(scope: CoroutineScope) {
        ShizukuBackend.appContext = context.applicationContext
        while (true) {
            accessibilityEnabled.value = AetherUiKt.isAccessibilityServiceEnabled(context)
            restricted.value = !accessibilityEnabled.value && AppUiHelpers.isInstalledFromRestrictedSource(context)
            filesAccess.value = AetherUiKt.hasAllFilesAccess(context)
            ShizukuBackend.refresh()
            delay(1000L)
        }
    }
}

/** The sheet's restart: draws AetherUiKt.permissionsSheet again. */
class NavLambda(@JvmField val onBack: Thunk, @JvmField val onNavigate: Thunk, @JvmField val changed: Int, @JvmField val kind: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) = AetherUiKt.permissionsSheet(onBack, onNavigate, composer, changed or 1)
}

/** A tool row's restart: draws AetherUiKt.permissionToolRow again. */
class ToolRowRestarter(@JvmField val tool: PermissionToolRow, @JvmField val enabled: Boolean, @JvmField val changed: Int, @JvmField val kind: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) = AetherUiKt.permissionToolRow(tool, enabled, composer, changed or 1)
}

/** The texts of the sheet's two dialogs: Reset all, and turning the safety gate off. */
object PermissionLambdas {
    @JvmField
    val infoTitle: @Composable () -> Unit = { Text(stringResource(R.string.perm_reset_title)) }

    @JvmField
    val infoText: @Composable () -> Unit = { Text(stringResource(R.string.perm_reset_text)) }

    @JvmField
    val warningTitle: @Composable () -> Unit = { Text(stringResource(R.string.perm_safety_gate_off_title)) }

    @JvmField
    val warningText: @Composable () -> Unit = { Text(stringResource(R.string.perm_safety_gate_off_subtitle)) }
}

/**
 * StateLambda's slots of the sheet over one state: 20 the top bar's Reset (opens its dialog); 22 and 24 the confirm
 * buttons of the reset and safety-gate dialogs (StateResetAction2 kinds 22 and 24); 23 and 19 their Cancel; 25 a tool
 * row's rule, in its colour; 21 the all-files row's mark once access is granted (SettingsSectionContent2 kind 2).
 */
@Composable
fun PermissionSlot(state: MutableState<Any?>, kind: Int) {
    when (kind) {
        25 -> {
            val level = state.value as PermissionLevel
            Text(AetherUiKt.permissionLevelLabel(level, currentComposer), color = Color(AetherUiKt.permissionLevelColor(level, currentComposer).toULong()))
        }
        21 -> if (state.value == true) Icon(Icons.Filled.Check, null, tint = MaterialTheme.colorScheme.primary)
        20 -> TextButton({ state.value = true }) { Text(stringResource(R.string.perm_reset)) }
        22 -> TextButton({ StateResetAction2(state, 22).invoke() }) { Text(stringResource(R.string.perm_reset)) }
        24 -> TextButton({ StateResetAction2(state, 24).invoke() }) { Text(stringResource(R.string.perm_safety_gate_turn_off)) }
        else -> TextButton({ StateResetAction2(state, kind).invoke() }) { Text(stringResource(R.string.cancel)) }
    }
}

/** A rule's name in a tool row's menu (OptionLabel). */
@Composable
fun LevelLabel(level: PermissionLevel) {
    Text(AetherUiKt.permissionLevelLabel(level, currentComposer))
}

/** The configuration tool's switch (SettingsComposables kind 0): AetherConfig, the tool that changes app settings. */
@Composable
fun ConfigToolSwitch(state: State<Boolean>) {
    SettingsWidgets.SettingsSwitchRow(title = "aether_config", checked = state.value, onCheckedChange = { AetherConfig.setEnabled(it) }, showDivider = false)
}

/**
 * One tool backed by a system service (AetherUiKt.BackendSection): its section, the tool's row, its state and, unless
 * [buttonRes] is 0, the button that fixes it; [onStatus], where given, opens the state's page.
 */
@Composable
fun BackendSection(
    icon: ImageVector,
    iconColor: Long,
    titleRes: Int,
    footerRes: Int,
    toolId: String,
    descriptionRes: Int,
    ready: Boolean,
    statusRes: Int,
    buttonRes: Int,
    onButton: Thunk,
    onStatus: Thunk?,
) {
    SettingsWidgets.SettingsSection(header = stringResource(titleRes), footer = stringResource(footerRes)) {
        SettingsWidgets.SettingsItem(title = toolId, subtitle = stringResource(descriptionRes), icon = icon, iconBackground = Color(iconColor.toULong()))
        SettingsWidgets.SettingsItem(
            title = stringResource(statusRes),
            titleColor = if (ready) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            onClick = onStatus?.let { { it.invoke() } },
            showDivider = buttonRes != 0,
        )
        if (buttonRes != 0) {
            SettingsWidgets.SettingsItem(title = stringResource(buttonRes), onClick = { onButton.invoke() }, showDivider = false)
        }
    }
}
