/*
 * Composes two settings pages: one that manages the root file system and one that picks a mirror
 * for each category. The management page holds one snapshot of RootfsManagementUiState and
 * rebuilds it from RootfsManager through rootfsState after every change. Its run function marks
 * the page busy, then removes and/or installs on the IO dispatcher and writes the outcome back
 * into the same state. Reinstall and remove first open a confirmation dialog, and the chosen
 * question decides whether an install follows the removal. The mirror page reads selections,
 * custom flags and speed-test results from MirrorManager, writes back through its calls and runs a
 * speed test with MirrorCategoryJob.
 */
package app.core

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.priviren.app.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The screens of routes "rootfs_management" and "mirror_category/{categoryKey}" (MarkdownContent kinds 2 and 3), in no
 * file of the first commit; RootfsScreen (variant 0) holds the page's sections as the first commit composes them, but
 * with the missing RootfsController and the rootfs rows of SettingsLambda, both out. The page shows the root file
 * system's status, installs it from the bundled archive (RootfsInstaller, then DefaultMountTask), reinstalls or
 * removes it after a confirmation, browses it in the file browser and opens each mirror category; a category's page
 * sets its mirror through MirrorManager (select, use, speed test).
 */

/** The page's state, read from the manager (RootfsManagementUiState, as the first commit's sections read it). */
private fun rootfsState(context: Context, manager: RootfsManager, processing: Boolean, result: String?, success: Boolean): RootfsManagementUiState {
    // The page counts the root file system as installed only when isArchMatching returns true.
    val installed = manager.isArchMatching()
    // Processing wins over everything else: while a run is busy, the installing message shows
    // whatever installed holds.
    val status = context.getString(if (processing) R.string.rootfs_installing else if (installed) R.string.rootfs_installed else R.string.rootfs_not_installed)
    // The directory is measured only when installed; otherwise the size is 0 and no walk is done.
    val size = if (installed) RootfsManager.directorySize(manager.rootfsDir) else 0L
    return RootfsManagementUiState(installed, processing, status, result, success, size, manager.rootfsDir.absolutePath, false, null)
}

/**
 * A clickable row with a title and an optional second line. Rows that only display text pass an
 * empty handler, so they stay clickable but do nothing.
 */
@Composable
private fun PageRow(title: String, supporting: String? = null, enabled: Boolean = true, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(title, style = MaterialTheme.typography.bodyLarge)
        if (supporting != null) Text(supporting, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * A small heading drawn in the theme's primary colour.
 */
@Composable
private fun SectionTitle(title: String) {
    Text(title, Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleSmall)
}

@Composable
fun RootfsManagementScreen(navController: NavHostController) {
    val context = LocalContext.current
    // Remembered, so the manager is fetched once per composition, using the application context.
    val manager = remember { RootfsManager.getInstance(context.applicationContext) }
    val scope = rememberCoroutineScope()
    // The holder is kept as an object because LogCleanupContent takes the holder itself, while
    // state reads and writes go through it.
    val stateHolder = remember { mutableStateOf(rootfsState(context, manager, false, null, true)) }
    var state by stateHolder
    // Holds the string resource of the question being asked; null means no dialog is shown.
    var confirm by remember { mutableStateOf<Int?>(null) }
    // Collected so the progress bar recomposes as the manager's flow changes.
    val arch by manager.archHolder.collectAsState()
    // Loads the saved mirror preferences once, when the page first composes.
    LaunchedEffect(Unit) { MirrorManager.INSTANCE.loadPreferences(context) }

    // Removes the root file system first when asked, then installs it when asked, off the main thread.
    fun run(remove: Boolean, install: Boolean) {
        // The busy state is set before the coroutine starts, so the action rows disable on the
        // same tap.
        state = rootfsState(context, manager, true, null, true)
        scope.launch {
            // Everything inside runs off the main thread; only the error, or null, comes back.
            val error = withContext(Dispatchers.IO) {
                // runCatching turns any throw from removal or installation into the error instead
                // of ending the coroutine.
                runCatching {
                    if (remove) {
                        manager.rootfsDir.deleteRecursively()
                        // Removal also sets the manager's arch flow to ArchMismatch, so readers of
                        // that flow no longer see a matching rootfs.
                        manager.archFlow.value = ArchMismatch.INSTANCE
                    }
                    // Runs after any removal, so a reinstall starts from an empty directory. If
                    // the installer throws, the mount step is skipped and the failure is reported.
                    if (install) {
                        RootfsInstaller(manager, null).invoke(this, null)
                        // The bundled default_mount/ overlay goes onto the fresh rootfs (none in this build's assets).
                        DefaultMountTask(manager, null).invoke(this, null)
                    }
                }.exceptionOrNull()
            }
            // On failure the message holds the error's text, or its class name when it has none.
            // For example, an IOException without a message shows "IOException".
            val result = if (error == null) context.getString(R.string.rootfs_done) else context.getString(R.string.rootfs_failed, error.message ?: error.javaClass.simpleName)
            // The state is rebuilt with processing off, so installed, status and size are read
            // again from disk.
            state = rootfsState(context, manager, false, result, error == null)
        }
    }

    SettingsWidgets.SettingsScaffold(title = stringResource(R.string.rootfs_title), onBack = { navController.popBackStack() }) {
        SectionTitle(stringResource(R.string.rootfs_status_section))
        // A display-only row: the status message, with the rootfs path underneath.
        PageRow(state.statusMessage, state.rootfsPath) {}
        // Size, browsing and mirrors are shown only while the rootfs counts as installed.
        if (state.isInstalled) {
            // Its size, as the first commit's status card shows it (LogCleanupContent variant 2).
            Column(Modifier.padding(horizontal = 16.dp)) { LogCleanupContent(context, stateHolder, 2).invoke(currentComposer, 0) }
            SectionTitle(stringResource(R.string.rootfs_browse_section))
            PageRow(stringResource(R.string.storage_browse_files), "/") {
                // The browser's setup goes into a shared static field, not into the route, so it
                // has to be set before navigate is called.
                AnimationFactory.sessionFiles = FileBrowserConfig(manager.rootfsDir, null, context.getString(R.string.rootfs_title), "/", null, context.applicationContext, "/", 82)
                navController.navigate("file_browser")
            }
            SectionTitle(stringResource(R.string.rootfs_mirrors_section))
            MirrorCategory.entries.forEach { category ->
                val selected = MirrorManager.getSelectedMirror(category)
                // Shows the selected mirror's name only when custom use is on and a mirror is
                // selected; otherwise it shows the official default.
                val current = if (MirrorManager.isUseCustom(category) && selected != null) selected.name else stringResource(R.string.mirror_official_default)
                // Navigates by category id, which MirrorCategoryScreen matches against the same
                // entries.
                PageRow(category.label, current) { navController.navigate("mirror_category/" + category.id) }
            }
        }
        SectionTitle(stringResource(R.string.rootfs_actions_section))
        if (!state.isInstalled) {
            // Installing needs no confirmation and removes nothing first.
            PageRow(stringResource(R.string.rootfs_install), enabled = !state.isProcessing) { run(remove = false, install = true) }
        } else {
            // Reinstall and remove do nothing directly; they only set the question, and the
            // dialog's confirm button does the work.
            PageRow(stringResource(R.string.rootfs_reinstall), enabled = !state.isProcessing) { confirm = R.string.rootfs_confirm_reinstall }
            PageRow(stringResource(R.string.rootfs_remove), enabled = !state.isProcessing) { confirm = R.string.rootfs_confirm_remove }
        }
        if (state.isProcessing) {
            SectionTitle(stringResource(R.string.rootfs_progress_section))
            // Any arch value other than ExtractingProgress shows an empty bar (0).
            val progress = (arch as? ExtractingProgress)?.progress ?: 0f
            LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth().padding(16.dp))
        }
        // Shows the last run's outcome until the next run clears it.
        state.resultMessage?.let {
            SectionTitle(stringResource(R.string.rootfs_result_section))
            PageRow(it) {}
        }
        SectionTitle(stringResource(R.string.rootfs_info_section))
        PageRow(RootfsManager.getArch()) {}
    }

    // Confirming clears the question first, which closes the dialog. The reinstall question leads
    // to run(remove = true, install = true); the remove question leads to run(true, false).
    confirm?.let { question ->
        AlertDialog(
            onDismissRequest = { confirm = null },
            text = { Text(stringResource(question)) },
            confirmButton = {
                TextButton(onClick = {
                    confirm = null
                    run(remove = true, install = question == R.string.rootfs_confirm_reinstall)
                }) { Text(stringResource(R.string.rootfs_confirm_ok)) }
            },
            dismissButton = { TextButton(onClick = { confirm = null }) { Text(stringResource(R.string.common_cancel)) } },
        )
    }
}

@Composable
fun MirrorCategoryScreen(navController: NavHostController, categoryKey: String) {
    val context = LocalContext.current
    // An unknown category key returns early, and nothing is drawn.
    val category = MirrorCategory.entries.firstOrNull { it.id == categoryKey } ?: return
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { MirrorManager.INSTANCE.loadPreferences(context) }
    val selected = MirrorManager.getSelectedMirror(category)
    val useCustom = MirrorManager.useCustomFlags[category] == true
    // Null, meaning no speed test has stored results for the category, becomes an empty list.
    @Suppress("UNCHECKED_CAST") val results = (MirrorManager.categoryStates[category] as List<LatencyResult>?).orEmpty()

    SettingsWidgets.SettingsScaffold(title = category.label, onBack = { navController.popBackStack() }) {
        SectionTitle(stringResource(R.string.mirror_current_section))
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                // The used mirror's name and address (the first commit's TextContentLambda kinds 0 and 1).
                if (MirrorManager.isUseCustom(category) && selected != null) {
                    TextContentLambda(selected, 0).invoke(currentComposer, 0)
                    TextContentLambda(selected, 1).invoke(currentComposer, 0)
                } else {
                    Text(stringResource(R.string.mirror_official_default))
                }
                Text(stringResource(R.string.mirror_use_custom), style = MaterialTheme.typography.bodySmall)
            }
            // The rootfs file names the mirror while this is on; off puts back the file from before any mirror.
            Switch(checked = useCustom, enabled = selected != null, onCheckedChange = { on ->
                (MirrorManager.useCustomFlags as MutableMap<Any?, Any?>)[category] = on
                MirrorManager.saveSelection(context, category)
                if (on) {
                    MirrorManager.applyMirror(context, category)
                } else {
                    // Switching off copies the category's .bak file back over its file inside
                    // filesDir/alpine-rootfs, but only when that backup exists.
                    val rootfs = File(context.filesDir, "alpine-rootfs")
                    File(rootfs, category.dirName + ".bak").takeIf { it.exists() }?.copyTo(File(rootfs, category.dirName), overwrite = true)
                }
            })
        }
        // The heading changes to speed-test results as soon as the category has any results.
        SectionTitle(stringResource(if (results.isEmpty()) R.string.mirror_mirrors_section else R.string.mirror_speed_test_results_section))
        // Without results, the registry's mirrors are listed with no latency and no error, so only
        // their region shows under the name.
        val rows = if (results.isEmpty()) MirrorRegistry.mirrorsOf(category).map { LatencyResult(it, null, null) } else results
        rows.forEach { result ->
            val mirror = result.mirror
            // A latency of 120 shows "120 ms". Without a latency the error text shows, and when
            // both are null nothing is added.
            val timing = result.latency?.let { "$it ms" } ?: result.error
            Row(Modifier.fillMaxWidth().clickable { MirrorManager.selectMirror(context, mirror) }.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The radio button compares the stored id with the mirror's id, so only the row
                // with the matching id shows as selected.
                RadioButton(selected = MirrorManager.selectedMirrors[category] == mirror.id, onClick = { MirrorManager.selectMirror(context, mirror) })
                Column(Modifier.weight(1f).padding(vertical = 8.dp)) {
                    Text(mirror.name)
                    Text(listOfNotNull(mirror.region, timing).joinToString(" · "), style = MaterialTheme.typography.bodySmall)
                    Text(mirror.baseUrl, fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        val running = MirrorManager.isRunning()
        // While a test runs, the label changes and the row is disabled, which blocks a second
        // test.
        PageRow(stringResource(if (running) R.string.mirror_test_speed_testing else R.string.mirror_test_speed_label), enabled = !running) {
            // The test runs on the IO dispatcher with the application context.
            scope.launch(Dispatchers.IO) { MirrorCategoryJob(context.applicationContext, category).invoke(this) }
        }
        if (running) {
            // The bar's value is read from MirrorManager's scaleState as a Float.
            LinearProgressIndicator(progress = { (MirrorManager.scaleState.value as Float) }, modifier = Modifier.fillMaxWidth().padding(16.dp))
        }
    }
}
