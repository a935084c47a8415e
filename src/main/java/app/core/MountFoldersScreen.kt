/*
 * Lists the mounted folders from the store's entries flow and lets the user add one, either
 * through the system folder picker or by typing a path. The collected entries drive both the rows
 * and the `full` flag, which hides the add action once the count reaches the store's maximum. Each
 * dialog is opened by its own remembered state: the chooser flag, the path-dialog flag, a non-null
 * picked URI for the name sheet, and a non-null message for the error dialog. Both add routes end
 * in a PickerCallbacks invocation. That call receives the scope, store, context and error state,
 * so a failing add can show its message here.
 */
package app.core

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.priviren.app.R

/**
 * The mounted folders screen (route "mounted_folders", ComposableRoute kind 0 through MountUi.MountScreen), written from
 * the first commit's MountUi.MountScreen (MountUiOther.java), which waits for about a dozen classes in no file: the
 * info banner, the "n / 10" count, a row per folder (name, badge, /var/aether/mounts/<name>, ← source path) opening its
 * page, and "add" while fewer than [ToolState.MAX_MOUNTS] are mounted. Add offers the quick sheet's two ways: the system
 * picker (a tree URI, then the name sheet: PickerCallbacks kind 1 -> MountAddJob) and a typed path (PathInputDialog:
 * PickerCallbacks kind 0 -> MountAddJob2). A refused add shows its error in a dialog.
 */
@Composable
fun MountFoldersScreen(store: ToolState, onBack: () -> Unit, onMountClick: (String) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val entries by store.entries.collectAsState()
    // `>=` rather than `==` keeps the add action hidden even if the list somehow holds more
    // entries than the maximum.
    val full = entries.size >= ToolState.MAX_MOUNTS
    val pickedUri = remember { mutableStateOf<Uri?>(null) }
    val errorState = remember { mutableStateOf<String?>(null) }
    val quickMountState = remember { mutableStateOf(false) }
    var pathDialog by remember { mutableStateOf(false) }
    // Read once, on first composition. The remember block has no key, so a later change in file
    // access is not picked up here on its own. The state is handed only to the typed-path
    // callback.
    val accessState = remember { mutableStateOf(AetherUiKt.hasAllFilesAccess(context)) }
    // A cancelled picker delivers null, which leaves pickedUri null so no name sheet opens. A
    // non-null tree URI opens MountNameSheet below.
    val pickLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri -> pickedUri.value = uri }
    SettingsWidgets.SettingsScaffold(
        title = stringResource(R.string.mount_folders_title),
        onBack = onBack,
        actions = { if (!full) TextButton(onClick = { quickMountState.value = true }) { Text(stringResource(R.string.mount_add_dialog_title)) } },
    ) {
        // The banner is shown whether or not any folders are mounted; only the text under it
        // switches between the empty message and the list.
        Text(stringResource(R.string.mount_folders_info_banner), Modifier.padding(16.dp), style = MaterialTheme.typography.bodySmall)
        if (entries.isEmpty()) {
            Text(stringResource(R.string.mount_folders_empty_title), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.mount_folders_empty_subtitle), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodyMedium)
        } else {
            // Shows the count against the maximum, for example "3 / " followed by MAX_MOUNTS. It
            // appears only when there is at least one entry.
            Text("${entries.size} / ${ToolState.MAX_MOUNTS}", Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.labelMedium)
            // Each row reports its entry's id, not its name, to onMountClick.
            entries.forEach { MountRow(it) { onMountClick(it.id) } }
        }
    }
    // The chooser has an empty confirm slot, so its only actions are cancel or one of the two
    // clickable lines.
    if (quickMountState.value) {
        AlertDialog(
            onDismissRequest = { quickMountState.value = false },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { quickMountState.value = false }) { Text(stringResource(R.string.cancel)) } },
            title = { Text(stringResource(R.string.mount_quick_title)) },
            text = {
                Column {
                    // The chooser is closed before the picker launches. `launch(null)` starts the
                    // picker with no initial folder.
                    Text(stringResource(R.string.mount_quick_saf), Modifier.fillMaxWidth().clickable { quickMountState.value = false; pickLauncher.launch(null) }.padding(vertical = 12.dp))
                    // This line only opens the path dialog and leaves quickMountState true, so the
                    // chooser stays up underneath. The flag is passed into PickerCallbacks along
                    // with the path.
                    Text(stringResource(R.string.mount_quick_custom), Modifier.fillMaxWidth().clickable { pathDialog = true }.padding(vertical = 12.dp))
                }
            },
        )
    }
    if (pathDialog) {
        // Names are checked with the store's own isSafeName, so the dialog and the store apply the
        // same rule.
        PathInputDialog(store::isSafeName, onDismiss = { pathDialog = false }) { name, path ->
            pathDialog = false
            // pathDialog is cleared before the callback runs, so the path dialog closes on confirm
            // whatever the add's outcome.
            PickerCallbacks(scope, quickMountState, context, store, accessState, errorState).invoke(name, path)
        }
    }
    // The name sheet is shown while a URI is held. Dismissing it clears the URI. The confirm
    // callback also receives pickedUri, so it can end the sheet itself.
    pickedUri.value?.let { uri ->
        MountNameSheet(uri, store, onDismiss = { pickedUri.value = null }) { name, allowWrites ->
            PickerCallbacks(scope, store, uri, context, errorState, pickedUri).invoke(name, allowWrites)
        }
    }
    // Any non-null message raises this dialog. Both OK and an outside tap clear the message, which
    // hides it.
    errorState.value?.let { error ->
        AlertDialog(
            onDismissRequest = { errorState.value = null },
            confirmButton = { TextButton(onClick = { errorState.value = null }) { Text(stringResource(android.R.string.ok)) } },
            text = { Text(error) },
        )
    }
}

@Composable
private fun MountRow(entry: MountedFolderEntry, onClick: () -> Unit) {
    // The whole column is the click target, so a tap on the name, the badge or either path line
    // opens the same entry.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f lets the name take the spare width and pushes the badge to the row's end.
            Text(entry.name, Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
            Text(stringResource(if (entry.readOnly) R.string.mount_badge_readonly else R.string.mount_badge_rw), style = MaterialTheme.typography.labelSmall)
        }
        // The mount point is built from the name alone; for example, a name "Notes" gives
        // "/var/aether/mounts/Notes".
        Text("/var/aether/mounts/" + entry.name, fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
        // An empty source path shows the "unavailable" string after the arrow instead of a blank.
        Text("\u2190 " + entry.path.ifEmpty { stringResource(R.string.mount_path_unavailable) }, style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * The name sheet for a picked folder (MountUi.ImagePreview and its SettingsLambda kind 14 body): the name, seeded
 * from the folder's last segment, and whether writes are allowed (on at first).
 */
@Composable
private fun MountNameSheet(uri: Uri, store: ToolState, onDismiss: () -> Unit, onConfirm: (String, Boolean) -> Unit) {
    // Seeds the name from the URI's last segment. A segment "primary:Documents/Notes" loses
    // everything up to ':' to give "Documents/Notes", then everything up to '/' to give "Notes". A
    // null segment gives "". Keying on uri resets the field for each new pick.
    var name by remember(uri) { mutableStateOf(uri.lastPathSegment.orEmpty().substringAfterLast(':').substringAfterLast('/')) }
    // Writes start allowed, and the value resets to true whenever a different URI is picked.
    var allowWrites by remember(uri) { mutableStateOf(true) }
    // The same trimmed name is both validated and passed to onConfirm, so surrounding spaces never
    // reach the store.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onConfirm(name.trim(), allowWrites) }, enabled = store.isSafeName(name.trim())) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(R.string.mount_add_dialog_title)) },
        text = {
            Column {
                OutlinedTextField(name, { name = it }, label = { Text(stringResource(R.string.mount_add_name_label)) }, placeholder = { Text(stringResource(R.string.mount_add_name_hint)) }, singleLine = true)
                // The whole row is toggleable and the Switch has no change handler, so a tap
                // anywhere on the row flips allowWrites.
                Row(Modifier.fillMaxWidth().toggleable(allowWrites) { allowWrites = it }, verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(stringResource(R.string.mount_add_allow_writes))
                        Text(stringResource(R.string.mount_add_allow_writes_desc), style = MaterialTheme.typography.bodySmall)
                    }
                    Switch(allowWrites, null)
                }
            }
        },
    )
}

/**
 * MountUi.PathInputDialog: a name and an absolute path; a blank name falls back to the path's last segment, and
 * confirm is enabled only for an absolute path whose name is a safe file name.
 */
@Composable
fun PathInputDialog(isSafeName: (String) -> Boolean, onDismiss: () -> Unit, onConfirm: (String, String) -> Unit) {
    var name by remember { mutableStateOf("") }
    var path by remember { mutableStateOf("") }
    // A blank name falls back to the text after the path's last '/'. For example, "/sdcard/Music"
    // gives "Music", while "/sdcard/Music/" gives "", which then has to pass isSafeName on its
    // own.
    val derived = name.trim().ifEmpty { path.trim().substringAfterLast('/') }
    // A path must begin with '/' once trimmed; "sdcard/Music" leaves confirm disabled however the
    // name reads.
    val valid = path.trim().startsWith("/") && isSafeName(derived)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onConfirm(derived, path.trim()) }, enabled = valid) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(R.string.mount_quick_custom)) },
        text = {
            Column {
                OutlinedTextField(path, { path = it }, label = { Text(stringResource(R.string.mount_quick_custom_path_label)) }, singleLine = true)
                OutlinedTextField(name, { name = it }, label = { Text(stringResource(R.string.mount_add_name_label)) }, placeholder = { Text(stringResource(R.string.mount_add_name_hint)) }, singleLine = true)
            }
        },
    )
}
