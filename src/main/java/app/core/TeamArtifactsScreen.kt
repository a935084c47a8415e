/*
 * A written stand-in: the room's Artifacts page, team_artifacts/{roomId}?versionId= (FDefaultDelegate 18). The first
 * commit's screen for it (TeamArtifactContent with TeamArtifactVersionCard) stays out of the build (see README), so the
 * versions are drawn plainly here, as the card draws them: the header, the change counts, the task's title, View files
 * (the version's file rows) and Restore (its files back in the room's workspace, TeamArtifactRepository.restoreVersion).
 */
package app.core

import android.text.format.DateFormat
import android.text.format.Formatter
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.priviren.app.AetherApp
import com.priviren.app.R
import com.priviren.app.data.db.TeamArtifactVersionEntity
import com.priviren.app.data.db.TeamArtifactVersionFileEntity
import kotlinx.coroutines.launch

/** The room's versions, newest first; [versionId] (the route's argument) is the version opened at the start. */
@Composable
fun TeamArtifactsScreen(navController: NavHostController, roomId: String, versionId: String?) {
    val context = LocalContext.current
    val repository = (context.applicationContext as? AetherApp)?.container?.teamArtifactRepository
    val scope = rememberCoroutineScope()
    val versions = remember { mutableStateOf(emptyList<TeamArtifactVersionEntity>()) }
    val opened = remember { mutableStateOf(versionId) }
    val files = remember { mutableStateOf(emptyList<TeamArtifactVersionFileEntity>()) }
    val restoring = remember { mutableStateOf(false) }
    LaunchedEffect(roomId) { versions.value = repository?.listVersions(roomId).orEmpty() }
    LaunchedEffect(opened.value) { files.value = opened.value?.let { repository?.findFilesByVersionId(it) }.orEmpty() }
    Surface(Modifier.fillMaxSize().safeDrawingPadding()) {
        Column(Modifier.padding(12.dp).verticalScroll(rememberScrollState())) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton({ navController.popBackStack() }) { Text("←") }
                Text(stringResource(R.string.team_artifact_tab_versions), style = MaterialTheme.typography.titleMedium)
            }
            Text(stringResource(R.string.team_artifact_note), Modifier.padding(8.dp), style = MaterialTheme.typography.bodySmall)
            for (version in versions.value) {
                val open = opened.value == version.id
                Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Column(Modifier.padding(14.dp)) {
                        val time = DateFormat.format("yyyy-MM-dd HH:mm", version.createdAt).toString()
                        Text(stringResource(R.string.team_artifact_version_header, version.roomSeq, version.kind, version.title, time),
                            style = MaterialTheme.typography.titleSmall, maxLines = 2)
                        Text(stringResource(R.string.team_artifact_counts, version.added, version.modified, version.deleted,
                            Formatter.formatShortFileSize(context, version.bytes)), style = MaterialTheme.typography.bodySmall)
                        Row {
                            TextButton({
                                restoring.value = true
                                scope.launch {
                                    runCatching { repository?.restoreVersion(version.id) }
                                    versions.value = repository?.listVersions(roomId).orEmpty()
                                    restoring.value = false
                                }
                            }, enabled = !restoring.value) { Text(stringResource(R.string.team_artifact_restore)) }
                            TextButton({ opened.value = if (open) null else version.id }) {
                                Text(stringResource(if (open) R.string.team_artifact_hide_files else R.string.team_artifact_view_files))
                            }
                        }
                        if (open) {
                            for (file in files.value) {
                                val change = when (file.change) {
                                    "added" -> R.string.team_artifact_change_added
                                    "deleted" -> R.string.team_artifact_change_deleted
                                    else -> R.string.team_artifact_change_modified
                                }
                                val size = Formatter.formatShortFileSize(context, file.afterSize ?: file.beforeSize ?: 0L)
                                Text("${stringResource(change)} · ${file.path} · ${file.beforeSha?.take(8) ?: "-"} → " +
                                    "${file.afterSha?.take(8) ?: "-"} · $size", Modifier.padding(top = 6.dp), style = MaterialTheme.typography.bodySmall)
                            }
                        }
                    }
                }
            }
        }
    }
}
