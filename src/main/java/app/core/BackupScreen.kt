/*
 * Compose screens for making and restoring backups and for reading one past run, driven by
 * BackupViewModel's observable states. On the main screen the user picks categories and an
 * optional passphrase typed twice. startBackup stores a RUNNING record, reloads the history and
 * launches BackupExportJob, keeping its job so Stop can cancel it. Picking a file runs
 * RestoreBackupJob off the main thread and holds the resulting PendingRestore, which RestoreDialog
 * shows until the user restores or dismisses it. History rows open BackupHistoryDetailScreen,
 * which looks its record up by id in its view model's history.
 */
package app.core

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.priviren.app.R
import com.priviren.app.backup.remote.RcloneRemoteStore
import java.text.DateFormat
import java.util.Date
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The backup route's screen (route "backup", FDefaultDelegate kind 23), in no file of the first commit: its parts are the
 * first commit's backup strings and the view model's states. The categories to back up, "Encrypt backup" with the
 * passphrase typed twice, Start backup (a RUNNING record in the history, then BackupExportJob) and Stop; the history,
 * newest first, each run opening backup_history_detail/{recordId}; and restore from a file: the picked package is
 * unpacked by RestoreBackupJob and shown (its PendingRestore) until the user restores the chosen categories.
 */
@Composable
fun BackupScreen(navController: NavHostController) {
    val context = LocalContext.current
    // Built from the application context, so the view model holds no reference to this screen's
    // activity.
    val vm: BackupViewModel = viewModel { BackupViewModel(context.applicationContext) }
    val history by vm.history.collectAsState()
    val running by vm.isRunning.collectAsState()
    val error by vm.errorMessage.collectAsState()
    val progress by vm.progress.collectAsState()
    // Every category starts selected; remember keeps these choices across recompositions but not
    // across activity recreation.
    var selected by remember { mutableStateOf(Category.values().toSet()) }
    var encrypt by remember { mutableStateOf(false) }
    var passphrase by remember { mutableStateOf("") }
    var repeat by remember { mutableStateOf("") }
    // Kept as a plain MutableState so the picker's coroutine and the dialog's dismiss callback can
    // both assign pending.value.
    val pending = remember { mutableStateOf<PendingRestore?>(null) }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) vm.viewModelScope.launch {
            vm.errorMessage.value = null
            try {
                // Unpacking runs on the IO dispatcher. Any exception, including a result that is
                // not a PendingRestore, lands in the catch and becomes the error text.
                pending.value = withContext(Dispatchers.IO) { RestoreBackupJob(vm, uri, null).invokeSuspend(Unit) as PendingRestore }
            } catch (e: Exception) {
                // Falls back to toString when the exception carries no message, so the error line
                // is never blank.
                vm.errorMessage.value = e.message ?: e.toString()
            }
        }
    }
    SettingsWidgets.SettingsScaffold(title = stringResource(R.string.backup_title), onBack = { navController.popBackStack() }) {
        Column(Modifier.padding(16.dp)) {
            Category.values().forEach { category ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Adding or removing builds a new set, which changes the state and recomposes
                    // the Start button's enabled rule.
                    Checkbox(category in selected, { on -> selected = if (on) selected + category else selected - category })
                    Text(category.value)
                }
            }
            Row(Modifier.fillMaxWidth().toggleable(encrypt) { encrypt = it }, verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.backup_encrypt_backup), Modifier.weight(1f))
                // The Switch has no handler of its own; the whole row is toggleable, so one tap
                // changes encrypt exactly once.
                Switch(encrypt, null)
            }
            // False whenever encryption is off, so passphrase text left over from an earlier
            // toggle never blocks Start.
            val mismatch = encrypt && passphrase != repeat
            if (encrypt) {
                OutlinedTextField(passphrase, { passphrase = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.backup_passphrase)) }, visualTransformation = PasswordVisualTransformation(), singleLine = true)
                OutlinedTextField(repeat, { repeat = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.backup_passphrase_repeat)) }, visualTransformation = PasswordVisualTransformation(), singleLine = true)
                // Waits for the second field to get text, so the mismatch warning does not appear
                // while only the first is being typed.
                if (mismatch && repeat.isNotEmpty()) Text(stringResource(R.string.backup_passphrase_mismatch), color = MaterialTheme.colorScheme.error)
            }
            if (running) {
                progress?.let { Text(it) }
                // job is null until a run has started; cancel stops the coroutine launched in
                // startBackup.
                Button(onClick = { vm.job?.cancel() }) { Text(stringResource(R.string.backup_stop)) }
            } else {
                // Enabled with at least one category and, when encrypting, a non-empty passphrase
                // equal to the repeat. For example, passphrase ab with an empty repeat leaves it
                // disabled.
                Button(
                    onClick = { startBackup(vm, selected, encrypt, passphrase) },
                    enabled = selected.isNotEmpty() && (!encrypt || (passphrase.isNotEmpty() && !mismatch)),
                ) { Text(stringResource(R.string.backup_start)) }
            }
            error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Text(stringResource(R.string.backup_history), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium)
            // Rows follow the repository's order, newest startedAt first.
            history.forEach { record ->
                Column(Modifier.fillMaxWidth().clickable { navController.navigate("backup_history_detail/" + record.id) }.padding(vertical = 8.dp)) {
                    // A record just stored by startBackup has an empty backupId, so its row shows
                    // the record id instead.
                    Text(record.backupId.ifEmpty { record.id }, fontWeight = FontWeight.SemiBold)
                    // Status name, start date and time, and the formatted size, joined by middle
                    // dots.
                    Text(record.status.name + " · " + DateFormat.getDateTimeInstance().format(Date(record.startedAt)) + " · " + vm.formatSize(record.totalBytes), style = MaterialTheme.typography.bodySmall)
                }
            }
            TextButton(onClick = { ResetAction(navController, 16).invoke() }) { Text(stringResource(R.string.backup_manage_destinations)) }
            Text(stringResource(R.string.backup_restore), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium)
            // Every MIME type is offered, so the picker does not filter packages by type.
            Button(onClick = { picker.launch(arrayOf("*/*")) }) { Text(stringResource(R.string.backup_choose_file)) }
            TextButton(onClick = { ResetAction(navController, 17).invoke() }) { Text(stringResource(R.string.backup_choose_server)) }
        }
    }
    // The dialog exists only while a PendingRestore is held; its dismiss clears it, which removes
    // the dialog.
    pending.value?.let { RestoreDialog(vm, it) { pending.value = null } }
}

/**
 * One export run: its record is stored as RUNNING first, then BackupExportJob writes the package, delivers it to the
 * stored destinations and writes the final record.
 */
private fun startBackup(vm: BackupViewModel, selected: Set<Category>, encrypt: Boolean, passphrase: String) {
    // The record stores categories by enum name, and the same names become the set handed to
    // BackupExportJob.
    val names = selected.map { it.name }
    // A fresh random id, the start time, no finish time, RUNNING, zero size and skips, empty
    // lists, and no file name or error.
    val record = BackupRecord(UUID.randomUUID().toString(), "", System.currentTimeMillis(), null, ExportStatus.RUNNING, names, encrypt, 0L, 0, emptyList<Any>(), null, emptyList<Any>(), emptyList<Any>(), null)
    // A mutable holder that starts at the RUNNING record and is passed to BackupExportJob as the
    // run's record.
    val state = Ref.ObjectRef<BackupRecord>().apply { element = record }
    vm.errorMessage.value = null
    // The package goes to the enabled remotes of the destinations store too (deliverToRecipients).
    vm.destinations.value = RcloneRemoteStore(vm.context).apply { refresh() }.remotes.value
    // Set before saving, so Stop replaces the Start button before any export work is launched.
    vm.isRunning.value = true
    // Stored before the job starts. Because save replaces the record with the same id, a record
    // saved later with this id takes this one's place rather than adding a row.
    vm.repository.save(record)
    vm.history.value = vm.repository.list()
    // Kept in vm.job so the Stop button can cancel this coroutine.
    vm.job = vm.viewModelScope.launch {
        // The typed passphrase is passed only when encrypting, so text left in the field after
        // switching encryption off is not used.
        BackupExportJob(vm, state, if (encrypt) passphrase else "", names.toSet(), encrypt, ArrayList()).run()
    }
}

/**
 * The picked backup before it is restored (the first commit's restore sheet, SnapshotBuilder.RestoreProgressDialog, waits
 * for classes in no file): when and where it was made, its categories to choose from, the passphrase of an encrypted
 * one; Restore puts them back (BackupViewModel.restore) and tells how many files came back, or why not.
 */
@Composable
private fun RestoreDialog(vm: BackupViewModel, pending: PendingRestore, onDismiss: () -> Unit) {
    // Keeps only the Category values, which are what the checkboxes and restore work with.
    val available = pending.availableCategories.filterIsInstance<Category>()
    // Keyed on pending, so picking another file resets the choices, passphrase, progress and
    // outcome.
    var chosen by remember(pending) { mutableStateOf(available.toSet()) }
    var passphrase by remember(pending) { mutableStateOf("") }
    var busy by remember(pending) { mutableStateOf(false) }
    var result by remember(pending) { mutableStateOf<String?>(null) }
    var failure by remember(pending) { mutableStateOf<String?>(null) }
    // A manifest with an encryption block asks for the passphrase; otherwise the passphrase stays
    // empty when passed to restore.
    val encrypted = pending.manifest.encryption != null
    // Resolved during composition, because stringResource cannot be called inside the restore
    // coroutine.
    val restoredText = stringResource(R.string.backup_report_restored)
    // Tapping outside does nothing while a restore runs, and Cancel is disabled too, so the dialog
    // cannot close mid-restore.
    AlertDialog(
        onDismissRequest = { if (!busy) onDismiss() },
        confirmButton = {
            if (result != null) {
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.backup_done)) }
            } else {
                // Needs at least one chosen category and no restore in progress.
                TextButton(enabled = !busy && chosen.isNotEmpty(), onClick = {
                    busy = true
                    failure = null
                    vm.viewModelScope.launch {
                        try {
                            val count = withContext(Dispatchers.IO) { vm.restore(pending, chosen, passphrase) }
                            // The count returned by restore is shown after the restored label, as
                            // label: count.
                            result = "$restoredText: $count"
                        } catch (e: Exception) {
                            failure = e.message ?: e.toString()
                        }
                        // Reset after both success and failure, so a failed restore can be retried
                        // with another passphrase or selection.
                        busy = false
                    }
                }) { Text(stringResource(R.string.backup_restore)) }
            }
        },
        dismissButton = { if (result == null) TextButton(onClick = onDismiss, enabled = !busy) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(R.string.backup_restore)) },
        text = {
            Column {
                Text(stringResource(R.string.backup_info_created) + ": " + pending.manifest.createdAt)
                // Shows the unknown label when the manifest has no device name.
                Text(stringResource(R.string.backup_info_from) + ": " + (pending.manifest.deviceName ?: stringResource(R.string.backup_info_unknown)))
                if (encrypted) Text(stringResource(R.string.backup_info_encrypted))
                available.forEach { category ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(category in chosen, { on -> chosen = if (on) chosen + category else chosen - category })
                        Text(category.value)
                    }
                }
                if (encrypted) OutlinedTextField(passphrase, { passphrase = it }, label = { Text(stringResource(R.string.backup_passphrase)) }, visualTransformation = PasswordVisualTransformation(), singleLine = true)
                if (busy) Text(stringResource(R.string.backup_restoring))
                result?.let { Text(it) }
                failure?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
    )
}

/**
 * One run of the history (route "backup_history_detail/{recordId}", FDefaultDelegate kind 24): status, when, how long,
 * the size, the file, whether encrypted, the categories, each destination's delivery and the run's log.
 */
@Composable
fun BackupHistoryDetailScreen(navController: NavHostController, recordId: String?) {
    val context = LocalContext.current
    val vm: BackupViewModel = viewModel { BackupViewModel(context.applicationContext) }
    // A null recordId, or an id missing from the history, gives null.
    val record = vm.history.collectAsState().value.firstOrNull { it.id == recordId }
    SettingsWidgets.SettingsScaffold(title = stringResource(R.string.backup_history_summary), onBack = { navController.popBackStack() }) {
        // With no record, the scaffold shows only its title and back action.
        if (record == null) return@SettingsScaffold
        Column(Modifier.padding(16.dp)) {
            DetailRow(stringResource(R.string.backup_history_status), record.status.name)
            DetailRow(stringResource(R.string.backup_history_started), DateFormat.getDateTimeInstance().format(Date(record.startedAt)))
            // Only for a finished run; for example, finishing 12500 ms after the start shows 12.5
            // s.
            record.finishedAt?.let { DetailRow(stringResource(R.string.backup_history_duration), "${(it - record.startedAt) / 1000.0} s") }
            DetailRow(stringResource(R.string.backup_history_size), vm.formatSize(record.totalBytes))
            record.packageName?.let { DetailRow(stringResource(R.string.backup_history_file), it) }
            DetailRow(stringResource(R.string.backup_history_encrypted), stringResource(if (record.encrypted) R.string.backup_yes else R.string.backup_no))
            Text(stringResource(R.string.backup_history_included, record.categories.joinToString(", ")))
            record.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (record.destinations.isNotEmpty()) {
                Text(stringResource(R.string.backup_history_destinations), Modifier.padding(top = 12.dp), style = MaterialTheme.typography.titleSmall)
                // A delivered destination shows a check mark; a failed one shows its reason, or a
                // cross when there is none.
                record.destinations.filterIsInstance<DeliveryResult>().forEach { Text(it.destination + ": " + (if (it.delivered) "✓" else it.reason ?: "✗")) }
            }
            Text(stringResource(R.string.backup_history_log), Modifier.padding(top = 12.dp), style = MaterialTheme.typography.titleSmall)
            // Entries that are not BackupLogEntry values are skipped, and an empty result shows
            // the no-log text.
            val log = record.log.filterIsInstance<BackupLogEntry>()
            if (log.isEmpty()) Text(stringResource(R.string.backup_history_no_log))
            // Problem lines use the error color, the rest the normal text color.
            log.forEach { Text(it.message, color = if (it.isProblem) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

@Composable
private fun DetailRow(label: String, value: String) {
    // The label takes all remaining width, pushing the value to the row's end.
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}
