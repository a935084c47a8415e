package app.core

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.priviren.app.R

/**
 * The GUI panel (route "gui_panel", FDefaultDelegate kind 15; the settings row "Screen actions"): the GUI automation's
 * step log (the GUI entries of the audit log, which AppHelpers3.logGuiAudit records for each android-a11y-cli step)
 * in the first commit's list, SettingsContent kind 6, under its summary; "Failed only" shows the failed steps.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GuiPanelScreen(navController: NavHostController) {
    val steps = remember { mutableStateOf(AuditLog.instance?.guiSteps() ?: emptyList()) }
    val failedOnly = remember { mutableStateOf(false) }
    val shown = if (failedOnly.value) steps.value.filter { !it.success } else steps.value
    val selected = remember { mutableStateOf<ActionRecord?>(null) }
    val diff = remember { mutableStateOf<Pair<String, String>?>(null) }
    val snapshot = remember { mutableStateOf<String?>(null) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings_gui_panel)) },
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
                actions = {
                    FilterChip(selected = failedOnly.value, onClick = { failedOnly.value = !failedOnly.value }, label = { Text(stringResource(R.string.gui_panel_failed_only)) })
                },
            )
        },
    ) { padding ->
        SettingsContent(shown, PanelSummary.of(shown, steps.value.size), steps, selected, diff, snapshot, failedOnly, steps).invoke(padding, currentComposer, 0)
    }
}
