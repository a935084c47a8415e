package app.core

import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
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

/**
 * The folders the app shares with the sandbox (route "shared_folders", FDefaultDelegate kind 29, and
 * "shared_folders_detail/{folderId}", MarkdownContent kind 0), in no file of the first commit: the three folders its
 * file-browser action names (ActionDispatcherOther opcode 2: skills, shared and memory, with their titles), seen by
 * commands at /var/aether/<folder> and kept where FileLocator binds them. A folder's page lists its files, adds one
 * picked with the system picker (copied in under its name) and opens the file browser at the folder.
 */
private val SHARED_FOLDERS = listOf("skills" to R.string.shared_folder_name_skills, "shared" to R.string.shared_folder_name_shared, "memory" to R.string.shared_folder_name_memory)

private fun sharedFolderDir(folder: String): File? = FileLocator.resolveGlobal("/var/aether/$folder")

@Composable
fun SharedFoldersScreen(navController: NavHostController) {
    SettingsWidgets.SettingsScaffold(title = stringResource(R.string.settings_row_shared_folders), onBack = { navController.popBackStack() }) {
        SHARED_FOLDERS.forEach { (folder, title) ->
            Column(Modifier.fillMaxWidth().clickable { navController.navigate("shared_folders_detail/$folder") }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                Text(stringResource(title), style = MaterialTheme.typography.titleSmall)
                Text("/var/aether/$folder", fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

@Composable
fun SharedFolderDetailScreen(navController: NavHostController, folderId: String) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val title = SHARED_FOLDERS.firstOrNull { it.first == folderId }?.let { stringResource(it.second) } ?: folderId
    val dir = remember(folderId) { sharedFolderDir(folderId) }
    var version by remember { mutableIntStateOf(0) }
    val files = remember(dir, version) { dir?.listFiles()?.sortedBy { it.name }.orEmpty() }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null && dir != null) scope.launch {
            withContext(Dispatchers.IO) {
                val name = displayName(context, uri)
                dir.mkdirs()
                context.contentResolver.openInputStream(uri)?.use { input -> File(dir, name).outputStream().use { input.copyTo(it) } }
            }
            version++
        }
    }
    SettingsWidgets.SettingsScaffold(title = title, onBack = { navController.popBackStack() }) {
        Column(Modifier.padding(16.dp)) {
            Text("/var/aether/$folderId", fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
            if (files.isEmpty()) Text(stringResource(R.string.filebrowser_empty_folder))
            files.forEach { Text(it.name, Modifier.padding(vertical = 4.dp)) }
            Button(onClick = { picker.launch(arrayOf("*/*")) }, enabled = dir != null) { Text(stringResource(R.string.shared_folder_add_file)) }
            TextButton(onClick = {
                if (dir != null) {
                    dir.mkdirs()
                    AnimationFactory.sessionFiles = FileBrowserConfig(dir, null, title, "/var/aether/$folderId", null, context.applicationContext, null, 82)
                    navController.navigate("file_browser")
                }
            }) { Text(stringResource(R.string.storage_browse_files)) }
        }
    }
}

/** The picked document's name (its display name, else the last segment of its address), as one safe path segment. */
private fun displayName(context: android.content.Context, uri: Uri): String {
    val shown = runCatching {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
    }.getOrNull()
    return (shown ?: uri.lastPathSegment ?: "file").substringAfterLast('/').ifBlank { "file" }
}
