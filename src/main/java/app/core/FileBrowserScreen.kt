/*
 * Shows a file browser over the folder tree a FileBrowserConfig names, keeping the current folder,
 * the hidden-files switch and the open menu or dialog in remembered Compose state. The listing is
 * rebuilt only when the folder, the switch or a version counter changes, and each rename or delete
 * bumps that counter so the rows follow the disk. A header shows the folder as its Linux-side
 * path, and each row's long-press menu leads to the rename and delete dialogs drawn after the
 * scaffold.
 */
package app.core

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

/**
 * The screen of route "file_browser" (MarkdownContent kind 4), in no file of the first commit. It opens where the
 * caller's FileBrowserConfig (AnimationFactory.sessionFiles) says: lists the folder, folders first, hidden files as
 * the "file_browser_show_hidden" preference says (ToggleFlagAction's store), goes into a folder and back up, opens a
 * file in the file_preview dialog (NavigationAction kind 11) and, from a long press, renames or deletes an entry.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FileBrowserScreen(navController: NavHostController) {
    val context = LocalContext.current
    // With no config stored, the screen returns before drawing anything.
    val config = AnimationFactory.sessionFiles ?: return
    val prefs = remember { context.getSharedPreferences("file_browser_prefs", 0) }
    var showHidden by remember { mutableStateOf(prefs.getBoolean("file_browser_show_hidden", false)) }
    var dir by remember { mutableStateOf(config.rootDir) }
    // File listings are not observable, so this counter is what tells the remembered list to read
    // the folder again.
    var version by remember { mutableIntStateOf(0) }
    // menuFor is the row whose menu is open, and renaming and deleting hold each dialog's target;
    // each is null while closed.
    var menuFor by remember { mutableStateOf<File?>(null) }
    var renaming by remember { mutableStateOf<File?>(null) }
    var deleting by remember { mutableStateOf<File?>(null) }
    val files = remember(dir, showHidden, version) {
        // listFiles gives null for an unreadable folder, which shows as empty. Folders sort first
        // because false orders before true, then names case-insensitively: with hidden files off,
        // "b.txt", "A" and ".x" list as "A/", "b.txt".
        dir.listFiles().orEmpty().filter { showHidden || !it.name.startsWith(".") }.sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase() }))
    }
    // Empty at the root, since dir only moves to a listed child or back up toward the root.
    val relative = dir.relativeTo(config.rootDir).invariantSeparatorsPath
    // Example: a base of "/var/aether" and relative "workspace/a" give "/var/aether/workspace/a";
    // a base of "/" trims to "", so the root shows "/" and a subfolder "/name".
    val linuxBase = (config.linuxPath ?: config.linuxRoot ?: config.rootDir.path).trimEnd('/')
    val shownPath = if (relative.isEmpty()) linuxBase.ifEmpty { "/" } else "$linuxBase/$relative"

    SettingsWidgets.SettingsScaffold(title = config.title ?: shownPath, onBack = { navController.popBackStack() }) {
        Text(shownPath, Modifier.padding(16.dp, 8.dp), fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.filebrowser_show_hidden), Modifier.weight(1f))
            // The switch updates the state at once and writes the preference in the background
            // through apply.
            Switch(checked = showHidden, onCheckedChange = {
                showHidden = it
                prefs.edit().putBoolean("file_browser_show_hidden", it).apply()
            })
        }
        // The up row appears only below the root; a missing parent falls back to the root.
        if (dir != config.rootDir) {
            Text("..  " + stringResource(R.string.filebrowser_up), Modifier.fillMaxWidth().combinedClickable { dir = dir.parentFile ?: config.rootDir }.padding(16.dp, 12.dp))
        }
        if (files.isEmpty()) Text(stringResource(R.string.filebrowser_empty_folder), Modifier.padding(16.dp))
        files.forEach { file ->
            val item = FileItem(file, file.name, file.isDirectory, false, file.length(), file.lastModified())
            Box {
                // Tapping a folder enters it, tapping a file opens its preview with the FileItem
                // built above, and a long press opens this row's menu.
                Column(
                    Modifier.fillMaxWidth().combinedClickable(
                        onClick = { if (file.isDirectory) dir = file else NavigationAction(navController, 11).invoke(item) },
                        onLongClick = { menuFor = file },
                    ).padding(16.dp, 10.dp),
                ) {
                    Text(if (file.isDirectory) file.name + "/" else file.name)
                    if (!file.isDirectory) Text(item.formatSize(context), style = MaterialTheme.typography.bodySmall)
                }
                // The menu sits inside the row's Box so it anchors to that row; File equality
                // compares paths.
                DropdownMenu(expanded = menuFor == file, onDismissRequest = { menuFor = null }) {
                    DropdownMenuItem(text = { Text(stringResource(R.string.filebrowser_rename)) }, onClick = { menuFor = null; renaming = file })
                    DropdownMenuItem(text = { Text(stringResource(R.string.common_delete)) }, onClick = { menuFor = null; deleting = file })
                }
            }
        }
    }

    // The typed name is keyed on the file, so another file's dialog starts from that file's name.
    // A name containing '/' is refused so the entry stays in its folder.
    renaming?.let { file ->
        var name by remember(file) { mutableStateOf(file.name) }
        AlertDialog(
            onDismissRequest = { renaming = null },
            text = { OutlinedTextField(value = name, onValueChange = { name = it }, singleLine = true) },
            confirmButton = {
                TextButton(enabled = name.isNotBlank() && !name.contains('/'), onClick = {
                    file.renameTo(File(file.parentFile, name.trim()))
                    renaming = null
                    version++
                }) { Text(stringResource(R.string.filebrowser_rename)) }
            },
            dismissButton = { TextButton(onClick = { renaming = null }) { Text(stringResource(R.string.common_cancel)) } },
        )
    }
    // deleteRecursively removes a folder together with everything in it; version++ then rebuilds
    // the list.
    deleting?.let { file ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            text = { Text(file.name) },
            confirmButton = {
                TextButton(onClick = {
                    file.deleteRecursively()
                    deleting = null
                    version++
                }) { Text(stringResource(R.string.common_delete)) }
            },
            dismissButton = { TextButton(onClick = { deleting = null }) { Text(stringResource(R.string.common_cancel)) } },
        )
    }
}
