package app.core

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavHostController
import com.priviren.app.R

/**
 * The permissions route (FDefaultDelegate kind 2). The first commit's page (AetherUiKt.permissionsSheet over
 * PermissionsScreenContent branch 0) waits in AetherUiKtOther for the tool-policy classes in no file; this is its
 * Android-permission part, drawn plainly from that content: the accessibility service (AetherUiKt's check, ContextAction
 * kind 17 opens the system's accessibility settings), the privileged backend (Shizuku's state as ShizukuBackend reads
 * it; its button opens the shizuku route, the sheet's second callback) and, from API 30, all-files access (AetherUiKt's
 * check, ContextAction kind 19 asks for it). Each state is read again on resume, as PermissionRefreshEffect does.
 */
@Composable
fun PermissionsScreen(navController: NavHostController) {
    val context = LocalContext.current
    val accessibilityEnabled = remember { mutableStateOf(AetherUiKt.isAccessibilityServiceEnabled(context)) }
    val filesAccess = remember { mutableStateOf(AetherUiKt.hasAllFilesAccess(context)) }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        accessibilityEnabled.value = AetherUiKt.isAccessibilityServiceEnabled(context)
        filesAccess.value = AetherUiKt.hasAllFilesAccess(context)
        ShizukuBackend.appContext = context.applicationContext
        ShizukuBackend.refresh()
    }
    val openAccessibility = remember(context) { ContextAction(context, 17) }
    val askFilesAccess = remember(context) { ContextAction(context, 19) }
    val openShizuku = { navController.navigate("shizuku") }
    SettingsWidgets.SettingsScaffold(title = stringResource(R.string.perm_title), onBack = { navController.popBackStack() }) {
        SettingsWidgets.SettingsSection(header = stringResource(R.string.perm_section_a11y), footer = stringResource(R.string.perm_a11y_section_footer)) {
            SettingsWidgets.SettingsItem(title = "a11y_cli", subtitle = stringResource(R.string.perm_a11y_cli_description))
            SettingsWidgets.SettingsItem(
                title = stringResource(if (accessibilityEnabled.value) R.string.perm_a11y_system_ready else R.string.perm_a11y_system_disabled),
            )
            SettingsWidgets.SettingsItem(title = stringResource(R.string.perm_a11y_open_settings), onClick = { openAccessibility.invoke() }, showDivider = false)
        }
        val state = ShizukuBackend.snapshot.value.state
        SettingsWidgets.SettingsSection(header = stringResource(R.string.perm_section_privileged_backend), footer = stringResource(R.string.perm_shizuku_section_footer)) {
            SettingsWidgets.SettingsItem(title = "shizuku_cli", subtitle = stringResource(R.string.perm_privileged_cli_description))
            SettingsWidgets.SettingsItem(
                title = stringResource(
                    when (state) {
                        ProcessState.NOT_INSTALLED -> R.string.shizuku_state_not_installed
                        ProcessState.NOT_RUNNING -> R.string.shizuku_state_not_running
                        ProcessState.NEED_PERMISSION -> R.string.shizuku_state_need_permission
                        ProcessState.READY -> R.string.shizuku_state_ready
                    },
                ),
                onClick = openShizuku,
                showDivider = state == ProcessState.READY,
            )
            val buttonRes = when (state) {
                ProcessState.NOT_INSTALLED -> R.string.shizuku_install_btn
                ProcessState.NOT_RUNNING -> R.string.shizuku_open_btn
                ProcessState.NEED_PERMISSION -> R.string.shizuku_grant_btn
                ProcessState.READY -> 0
            }
            if (buttonRes != 0) {
                SettingsWidgets.SettingsItem(title = stringResource(buttonRes), onClick = openShizuku, showDivider = false)
            }
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SettingsWidgets.SettingsSection(header = stringResource(R.string.perm_section_all_files), footer = stringResource(R.string.perm_all_files_footer)) {
                SettingsWidgets.SettingsItem(
                    title = stringResource(R.string.perm_all_files_row),
                    subtitle = stringResource(R.string.perm_all_files_description),
                    showDivider = !filesAccess.value,
                )
                if (!filesAccess.value) {
                    SettingsWidgets.SettingsItem(title = stringResource(R.string.perm_all_files_action), onClick = { askFilesAccess.invoke() }, showDivider = false)
                }
            }
        }
    }
}
