// The mounted folder's page (route "mounted_folders_detail/{mountId}", ComposableRoute kind 1): AppHelpers.StoreEditorScreen,
// moved here unchanged from AppHelpersOther.kt, and the parts it calls that are in no file (its top bar, content and the
// unmount dialog's buttons and texts, StoreEditor*), written from its calls and the strings of the folder's page.
@file:JvmName("AppHelpers")
@file:JvmMultifileClass

package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.priviren.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Looks up the folder by id in the store's list and keeps unsaved edits in local states until
 * Save. canSave needs some change, plus a valid path when the path changed. For example, " /data/x
 * " against a stored "/data/x" trims to equal, so only the write switch counts; typing "docs"
 * makes the path changed but invalid, so Save stays off.
 */
@Composable
fun StoreEditorScreen(store: ToolState, folderId: String?, onBack: () -> Unit, onBrowseFiles: () -> Unit) {
    // Scope tied to this composition, used for the store's update and remove calls.
    val scope = rememberCoroutineScope()
    // Recomposes whenever the folder list changes, so a removed folder turns up here as null.
    val folder = store.folders.collectAsState().value.firstOrNull { it.id == folderId }
    if (folder == null) {
        // Keyed on Unit, so onBack runs once per entry into this branch rather than on every
        // recomposition.
        LaunchedEffect(Unit) {
            onBack()
        }
        // Returns before any state is remembered, so nothing is drawn for a missing folder.
        return
    }
    // Keyed on the folder id, so the edit states restart from the stored values only when a
    // different folder is shown.
    val pathState = remember(folder.id) { mutableStateOf(folder.path) }
    val writableState = remember(folder.id) { mutableStateOf(folder.writable) }
    val showDialog = remember { mutableStateOf(false) }
    // Whitespace around the path is ignored when comparing it and when saving it.
    val trimmedPath = pathState.value.trim()
    val pathUnchanged = trimmedPath == folder.path
    val pathChanged = !pathUnchanged
    val pathValid = isValidMountPath(pathState.value)
    val writableChanged = writableState.value != folder.writable
    // Either something changed and the path is unchanged, or the path changed and is absolute.
    val canSave = (!pathUnchanged || writableChanged) && (pathUnchanged || pathValid)
    Scaffold(
        topBar = {
            StoreEditorTopBar(scope, onBack, folder, store, writableState, trimmedPath, pathChanged, writableChanged, canSave)
        }
    ) { padding ->
        StoreEditorContent(padding, folder, pathChanged, pathValid, pathState, onBrowseFiles, writableState, showDialog)
    }
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = { StoreEditorConfirmButton(scope, store, folder, onBack, showDialog) },
            dismissButton = { StoreEditorDismissButton(showDialog) },
            title = { StoreEditorDialogTitle() },
            text = { StoreEditorDialogText() }
        )
    }
}

/** A mount's source path must be absolute. */
fun isValidMountPath(path: String): Boolean = path.trim().startsWith("/")

/** Back, the page's title, and Save while something changed and the new path is valid. */
@Composable
fun StoreEditorTopBar(scope: CoroutineScope, onBack: () -> Unit, folder: MountedFolderEntry, store: ToolState, writableState: MutableState<Boolean>, trimmedPath: String, pathChanged: Boolean, writableChanged: Boolean, canSave: Boolean) {
    // Fills the width, with the title taking the space left between Back and Save.
    Row(Modifier.fillMaxWidth().padding(top = 24.dp, start = 4.dp, end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
        Text(stringResource(R.string.mount_detail_title), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
        // Saves the trimmed path only when it changed, and the stored path otherwise, along with
        // the switch's current value.
        TextButton(onClick = {
            scope.launch { store.update(folder.id, if (pathChanged) trimmedPath else folder.path, writableState.value) }
        }, enabled = canSave && (pathChanged || writableChanged)) { Text(stringResource(R.string.common_save)) }
    }
}

/** Where commands see the folder, its source path (editable), the write switch, browse, and unmount. */
@Composable
fun StoreEditorContent(padding: PaddingValues, folder: MountedFolderEntry, pathChanged: Boolean, pathValid: Boolean, pathState: MutableState<String>, onBrowseFiles: () -> Unit, writableState: MutableState<Boolean>, showDialog: MutableState<Boolean>) {
    Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(folder.name, style = MaterialTheme.typography.titleMedium)
        // Shown under a fixed prefix plus the folder's name, not its source path.
        Text("/var/aether/mounts/" + folder.name, fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
        // Marked as an error only once the path differs from the stored one and is not absolute.
        OutlinedTextField(pathState.value, { pathState.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.mount_add_source_path)) }, isError = pathChanged && !pathValid, singleLine = true)
        // The whole row handles the toggle and the Switch has no handler of its own, so one tap
        // flips the value once.
        Row(Modifier.fillMaxWidth().toggleable(writableState.value) { writableState.value = it }, verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(stringResource(R.string.mount_add_allow_writes))
                Text(stringResource(R.string.mount_add_allow_writes_desc), style = MaterialTheme.typography.bodySmall)
            }
            Switch(writableState.value, null)
        }
        TextButton(onClick = onBrowseFiles) { Text(stringResource(R.string.storage_browse_files)) }
        // Only opens the confirmation dialog; nothing is removed here.
        TextButton(onClick = { showDialog.value = true }) { Text(stringResource(R.string.common_remove)) }
    }
}

/** Unmounts the folder (its files stay on the device); the page, finding no folder, goes back by itself. */
@Composable
fun StoreEditorConfirmButton(scope: CoroutineScope, store: ToolState, folder: MountedFolderEntry, onBack: () -> Unit, showDialog: MutableState<Boolean>) {
    // Closes the dialog before launching the removal. onBack is not called here.
    TextButton(onClick = {
        showDialog.value = false
        scope.launch { store.remove(folder.id) }
    }) { Text(stringResource(R.string.common_remove)) }
}

@Composable
fun StoreEditorDismissButton(showDialog: MutableState<Boolean>) {
    // Closes the dialog and leaves the folder mounted.
    TextButton(onClick = { showDialog.value = false }) { Text(stringResource(R.string.cancel)) }
}

@Composable
fun StoreEditorDialogTitle() {
    // Title of the unmount confirmation.
    Text(stringResource(R.string.mount_unmount_title))
}

@Composable
fun StoreEditorDialogText() {
    // Message shown in the unmount confirmation.
    Text(stringResource(R.string.mount_unmount_message))
}
