/*
 * Two composable screens over the logs folder under the app's files directory. LogsScreen lists
 * that folder twice, through LogFileFilter modes 2 and 0, into an app section and a crash section;
 * each row navigates to log_detail/ followed by the encoded file name. LogDetailScreen resolves
 * that name back to one file in the same folder, then shows it, shares it or deletes it. Both
 * screens delete while holding Logger3.LOCK, the lock the logger holds while opening and writing
 * its daily file.
 */
package app.core

import android.net.Uri
import android.text.format.Formatter
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.priviren.app.R
import java.io.File

/**
 * The logs route (FDefaultDelegate kind 8): the app logs (aether-<day>.log) and the crash reports (crash-/native-crash-
 * ...log) of files/logs, told apart by the first commit's LogFileFilter (modes 2 and 0), newest first; a row opens its
 * log_detail page; Delete all empties the folder after the confirmation (the freed size in the text). The screen is
 * in no file.
 */
@Composable
fun LogsScreen(navController: NavHostController) {
    val context = LocalContext.current
    val dir = remember { File(context.filesDir, "logs") }
    // A refresh counter that carries no data: the two listings are keyed on it, so incrementing it
    // after Delete all makes them read the folder again.
    var version by remember { mutableIntStateOf(0) }
    var confirmDeleteAll by remember { mutableStateOf(false) }
    // listFiles returns null when the folder is missing or unreadable, and orEmpty turns that into
    // an empty list. Sorting names in descending order puts the newest day first, because a
    // yyyy-MM-dd stamp sorts the same way as the days it names.
    val appLogs = remember(version) { dir.listFiles(LogFileFilter(2)).orEmpty().sortedByDescending { it.name } }
    val crashLogs = remember(version) { dir.listFiles(LogFileFilter(0)).orEmpty().sortedByDescending { it.name } }
    SettingsWidgets.SettingsScaffold(
        title = stringResource(R.string.settings_section_logs),
        onBack = { navController.popBackStack() },
        actions = { TextButton(onClick = { confirmDeleteAll = true }) { Text(stringResource(R.string.log_delete_all)) } },
    ) {
        // Each pair couples a header string resource with its file list, so both sections share
        // one rendering path.
        for ((header, files) in listOf(R.string.log_section_app to appLogs, R.string.log_section_crash to crashLogs)) {
            SettingsWidgets.SettingsSection(header = stringResource(header)) {
                // An empty section shows a single placeholder row with no divider.
                if (files.isEmpty()) SettingsWidgets.SettingsItem(title = stringResource(R.string.log_none), showDivider = false)
                // Every row except the last gets a divider: with three files, indexes 0 and 1 get
                // one and index 2 does not.
                files.forEachIndexed { index, file ->
                    SettingsWidgets.SettingsItem(
                        title = file.name,
                        subtitle = Formatter.formatShortFileSize(context, file.length()),
                        onClick = { navController.navigate("log_detail/" + Uri.encode(file.name)) },
                        showDivider = index < files.size - 1,
                    )
                }
            }
        }
    }
    // The dialog is composed only while this flag is set; dismissing, cancelling and confirming
    // all clear it.
    if (confirmDeleteAll) {
        // The total uses the files of the current listings; a file created since the last listing
        // is neither counted here nor deleted on confirm.
        val size = Formatter.formatShortFileSize(context, (appLogs + crashLogs).sumOf { it.length() })
        // Confirm deletes under Logger3.LOCK, so no logger write or openWriter call can run in
        // between, then increments version so the sections re-list.
        AlertDialog(
            onDismissRequest = { confirmDeleteAll = false },
            title = { Text(stringResource(R.string.log_delete_all_title)) },
            text = { Text(stringResource(R.string.log_delete_confirm_text, size)) },
            confirmButton = {
                TextButton(onClick = {
                    synchronized(Logger3.LOCK) { (appLogs + crashLogs).forEach { it.delete() } }
                    confirmDeleteAll = false
                    version++
                }) { Text(stringResource(R.string.common_delete)) }
            },
            dismissButton = { TextButton(onClick = { confirmDeleteAll = false }) { Text(stringResource(R.string.common_cancel)) } },
        )
    }
}

/**
 * The log_detail/{fileName} route (FDefaultDelegate kind 9): the text of one log of files/logs, shared through the
 * first commit's ShareOrToastAction kind 1 (the FileProvider's chooser) or deleted.
 */
@Composable
fun LogDetailScreen(navController: NavHostController, fileName: String) {
    val context = LocalContext.current
    // File(fileName).name keeps only the last path segment, so a route argument such as a/b.log
    // resolves to b.log inside the logs folder.
    val file = remember(fileName) { File(File(context.filesDir, "logs"), File(fileName).name) }
    // A file that is missing, for example one deleted since the list was shown, displays as empty
    // text instead of failing. readText reads the whole file as UTF-8 during composition.
    val text = remember(file) { if (file.isFile) file.readText() else "" }
    // Share passes only the file name to ShareOrToastAction kind 1. Delete removes the file under
    // the logger's lock and then pops back.
    SettingsWidgets.SettingsScaffold(
        title = file.name,
        onBack = { navController.popBackStack() },
        actions = {
            TextButton(onClick = { ShareOrToastAction(context, 1, file.name).invoke() }) { Text(stringResource(R.string.log_share)) }
            TextButton(onClick = {
                synchronized(Logger3.LOCK) { file.delete() }
                navController.popBackStack()
            }) { Text(stringResource(R.string.common_delete)) }
        },
    ) {
        // The monospace font keeps the logger's timestamp, level-letter and tag columns aligned
        // from line to line.
        Text(text, Modifier.padding(16.dp), fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
    }
}
