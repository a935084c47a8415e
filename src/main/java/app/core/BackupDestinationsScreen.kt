package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.priviren.app.R
import com.priviren.app.backup.remote.RcloneRemoteStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

/**
 * The backup destinations route's screen (route "backup_destinations", FDefaultDelegate kind 28), in no file of the
 * first commit: the rclone remotes backups go to (ProviderRegistry over RcloneRemoteStore), each with its type and
 * folder, and the add dialog (the first commit's new-connection dialog, ContentLambda14 kind 2, waits for
 * AlertDialogFactory and its lambdas, in no file): type, name, server address, user, password and folder, sent as the
 * form to RcloneConnectJob (rclone's config/create). Its error, such as the stub rclone build's refusal, is shown in the
 * dialog, which stays open; a connect that succeeds closes it and lists the new remote.
 */
@Composable
fun BackupDestinationsScreen(navController: NavHostController) {
    val context = LocalContext.current
    val registry: ProviderRegistry = viewModel { ProviderRegistry(context.applicationContext) }
    val remotes by registry.remotes.collectAsState()
    var adding by remember { mutableStateOf(false) }
    SettingsWidgets.SettingsScaffold(title = stringResource(R.string.backup_manage_destinations), onBack = { navController.popBackStack() }) {
        Column(Modifier.padding(16.dp)) {
            if (remotes.isEmpty()) Text(stringResource(R.string.backup_dest_none))
            remotes.forEach { remote ->
                Column(Modifier.fillMaxWidth().clickable { navController.navigate("backup_destination_browse/" + remote.name) }.padding(vertical = 8.dp)) {
                    Text(remote.name, style = MaterialTheme.typography.titleSmall)
                    Text(stringResource(R.string.backup_dest_row_subtitle, remote.backend, remote.path), style = MaterialTheme.typography.bodySmall)
                }
            }
            Text(stringResource(R.string.backup_dest_footer), style = MaterialTheme.typography.bodySmall)
            Button(onClick = { registry.errorMessage.value = null; adding = true }) { Text(stringResource(R.string.backup_dest_add)) }
        }
    }
    if (adding) NewDestinationDialog(registry) { adding = false }
}

@Composable
private fun NewDestinationDialog(registry: ProviderRegistry, onClose: () -> Unit) {
    val busy by registry.busy.collectAsState()
    val error by registry.errorMessage.collectAsState()
    var type by remember { mutableStateOf("webdav") }
    var name by remember { mutableStateOf("") }
    var url by remember { mutableStateOf("") }
    var user by remember { mutableStateOf("") }
    var pass by remember { mutableStateOf("") }
    var path by remember { mutableStateOf("/aether/") }
    AlertDialog(
        onDismissRequest = { if (!busy) onClose() },
        confirmButton = {
            TextButton(enabled = !busy && name.isNotBlank() && type.isNotBlank(), onClick = {
                registry.errorMessage.value = null
                registry.busy.value = true
                val form = linkedMapOf<String, Any?>("url" to url.trim(), "user" to user.trim(), "pass" to pass)
                registry.viewModelScope.launch {
                    RcloneConnectJob(registry, false, Thunk { registry.registry.refresh(); onClose(); Unit }, form, type.trim(), name.trim(), path.trim())
                }
            }) { Text(stringResource(R.string.backup_dest_connect)) }
        },
        dismissButton = { TextButton(onClick = onClose, enabled = !busy) { Text(stringResource(R.string.backup_dest_cancel)) } },
        title = { Text(stringResource(R.string.backup_dest_add)) },
        text = {
            Column {
                OutlinedTextField(type, { type = it }, label = { Text(stringResource(R.string.backup_dest_type)) }, singleLine = true)
                OutlinedTextField(name, { name = it }, label = { Text(stringResource(R.string.backup_dest_name)) }, singleLine = true)
                OutlinedTextField(url, { url = it }, label = { Text(stringResource(R.string.backup_dest_url)) }, singleLine = true)
                OutlinedTextField(user, { user = it }, label = { Text(stringResource(R.string.backup_dest_field_optional, stringResource(R.string.backup_dest_user))) }, singleLine = true)
                OutlinedTextField(pass, { pass = it }, label = { Text(stringResource(R.string.backup_dest_field_optional, stringResource(R.string.backup_dest_pass))) }, visualTransformation = PasswordVisualTransformation(), singleLine = true)
                OutlinedTextField(path, { path = it }, label = { Text(stringResource(R.string.backup_dest_path)) }, singleLine = true)
                if (busy) Text(stringResource(R.string.backup_dest_loading))
                error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
    )
}

/**
 * The servers to restore from (route "restore_servers", FDefaultDelegate kind 26, opened by ResetAction 17 from the
 * backup screen's Choose server): the stored remotes, each opening restore_browse/{remoteName}.
 */
@Composable
fun RestoreServersScreen(navController: NavHostController) {
    val context = LocalContext.current
    val registry: ProviderRegistry = viewModel { ProviderRegistry(context.applicationContext) }
    val remotes by registry.remotes.collectAsState()
    SettingsWidgets.SettingsScaffold(title = stringResource(R.string.backup_choose_server), onBack = { navController.popBackStack() }) {
        Column(Modifier.padding(16.dp)) {
            if (remotes.isEmpty()) Text(stringResource(R.string.backup_dest_none))
            remotes.forEach { remote ->
                Column(Modifier.fillMaxWidth().clickable { navController.navigate("restore_browse/" + remote.name) }.padding(vertical = 8.dp)) {
                    Text(remote.name, style = MaterialTheme.typography.titleSmall)
                    Text(stringResource(R.string.backup_dest_row_subtitle, remote.backend, remote.path), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/**
 * A remote's folder listed through rclone's operations/list (RemoteFileLister): the backups to restore (route
 * "restore_browse/{remoteName}", kind 27) or the folder to keep backups in (route
 * "backup_destination_browse/{remoteName}", kind 25, opened from a destination's row). The stub rclone refuses the
 * listing, and the page shows its error.
 */
@Composable
fun RemoteBrowseScreen(navController: NavHostController, remoteName: String, restore: Boolean) {
    val context = LocalContext.current
    var error by remember(remoteName) { mutableStateOf<String?>(null) }
    var loading by remember(remoteName) { mutableStateOf(true) }
    val backups: BackupViewModel = viewModel { BackupViewModel(context.applicationContext) }
    val packages by backups.backupList.collectAsState()
    LaunchedEffect(remoteName) {
        val remote = withContext(Dispatchers.IO) { RcloneRemoteStore(context).find(remoteName) }
        if (remote != null && restore) {
            // The first commit's loader: the packages on the server, or its error in the view model.
            backups.errorMessage.value = null
            BackupListLoader(backups, remote).load()
            error = backups.errorMessage.value
        } else if (remote != null) {
            error = withContext(Dispatchers.IO) {
                try {
                    RemoteFileLister.listFiles(remote, remote.path)
                    null
                } catch (e: Throwable) {
                    e.message ?: e.toString()
                }
            }
        }
        loading = false
    }
    SettingsWidgets.SettingsScaffold(title = remoteName, onBack = { navController.popBackStack() }) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(if (restore) R.string.restore_browse_header else R.string.backup_dest_stored_here), style = MaterialTheme.typography.titleSmall)
            if (loading) Text(stringResource(R.string.backup_dest_loading))
            error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (restore) packages.forEach { Text(it) }
            if (!loading && error == null && (!restore || packages.isEmpty())) Text(stringResource(if (restore) R.string.restore_browse_footer_empty else R.string.backup_dest_browse_footer_empty))
            Text(stringResource(if (restore) R.string.restore_browse_footer else R.string.backup_dest_browse_footer), style = MaterialTheme.typography.bodySmall)
        }
    }
}
