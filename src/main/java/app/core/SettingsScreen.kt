/*
 * Builds the settings root as six sections of tappable rows. Each row is a triple of title string
 * id, subtitle string id and click action. Every action is a ResetAction or ComposeActionThunk
 * bound to navController and a fixed index. The list is built once and kept across recompositions.
 * Strings are resolved only when rows are drawn, so the remembered list holds ids rather than
 * text.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.priviren.app.R

/**
 * The settings root (route "settings", FDefaultDelegate kind 20, opened by the gear of the sessions screen). The
 * screen is in no file; its rows' actions are the first commit's: ResetAction 0-12 (env_vars, skills,
 * generated_tools, products, workflows, terminal, memory, developer, connectors, soul, permissions, appearance, logs)
 * and ComposeActionThunk 19-28 (mounted_folders, providers, shared_folders, background, about, license, account,
 * model_groups, storage, backup; any other index, here 29, gui_panel). Each section lists rows as (title, subtitle or 0, action).
 */
@Composable
fun SettingsScreen(navController: NavHostController) {
    // reset(n) builds the action object for index n as soon as the list is made, but nothing runs
    // until a row's onClick calls its invoke().
    val reset = { action: Int -> ResetAction(navController, action) }
    // Same as reset, for the ComposeActionThunk indexes; for example, open(29) is the row placed
    // among the tool settings.
    val open = { index: Int -> ComposeActionThunk(navController, index) }
    // Keyed on navController, so the triples are rebuilt only when a different controller is
    // passed, and no action keeps an old controller.
    val sections = remember(navController) {
        listOf(
            listOf(Triple(R.string.providers_title, 0, open(20)), Triple(R.string.settings_row_model_groups, 0, open(26))),
            listOf(
                Triple(R.string.appearance_title, 0, reset(11)),
                Triple(R.string.settings_soul, R.string.settings_soul_subtitle, reset(9)),
                Triple(R.string.settings_memory, R.string.settings_memory_subtitle, reset(6)),
                Triple(R.string.settings_row_permissions, 0, reset(10)),
                Triple(R.string.bg_section_header, 0, open(22)),
            ),
            listOf(
                Triple(R.string.settings_skills, R.string.settings_skills_subtitle, reset(1)),
                Triple(R.string.settings_generated_tools, R.string.settings_generated_tools_subtitle, reset(2)),
                Triple(R.string.settings_workflows, R.string.settings_workflows_subtitle, reset(4)),
                Triple(R.string.settings_gui_panel, R.string.settings_gui_panel_subtitle, open(29)),
                Triple(R.string.settings_mcp, R.string.settings_mcp_subtitle, reset(8)),
                Triple(R.string.settings_env_vars, R.string.settings_env_vars_subtitle, reset(0)),
                Triple(R.string.settings_row_terminal, 0, reset(5)),
            ),
            listOf(
                Triple(R.string.storage_title, 0, open(27)),
                Triple(R.string.settings_mount_external_folders, 0, open(19)),
                Triple(R.string.settings_row_shared_folders, 0, open(21)),
                Triple(R.string.settings_row_backup, 0, open(28)),
            ),
            listOf(
                Triple(R.string.settings_row_account, 0, open(25)),
                Triple(R.string.settings_license, 0, open(24)),
                Triple(R.string.settings_products, 0, reset(3)),
            ),
            listOf(
                Triple(R.string.developer_title, 0, reset(7)),
                Triple(R.string.settings_section_logs, 0, reset(12)),
                Triple(R.string.about_title, 0, open(23)),
            ),
        )
    }
    // Back pops this entry off the navigation stack and returns to the previous destination.
    SettingsWidgets.SettingsScaffold(title = stringResource(R.string.settings_title), onBack = { navController.popBackStack() }) {
        // Sections are drawn in list order, which is the on-screen order from providers down to
        // about.
        for (rows in sections) {
            SettingsWidgets.SettingsSection {
                // showDivider is false only for a section's last row; in a three-row section,
                // indexes 0 and 1 get a divider and index 2 (size - 1) does not. A subtitle id of
                // 0 is turned into null, so that row has no subtitle line.
                rows.forEachIndexed { index, (title, subtitle, action) ->
                    SettingsWidgets.SettingsItem(
                        title = stringResource(title),
                        subtitle = if (subtitle != 0) stringResource(subtitle) else null,
                        onClick = { action.invoke() },
                        showDivider = index < rows.size - 1,
                    )
                }
            }
        }
    }
}
