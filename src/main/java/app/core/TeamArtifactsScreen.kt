/*
 * A written stand-in: the room's Artifacts page, team_artifacts/{roomId}?versionId= (FDefaultDelegate 18). The first
 * commit's screen content (TeamArtifactContent) stays out of the build (see README), so this page lists the versions,
 * each drawn by the first commit's TeamArtifactVersionCard: View files (its file rows), Undo task and Undo file (its
 * files back as they were before it, TeamArtifactRepository.undoVersion).
 */
package app.core

import android.text.format.DateFormat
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
import androidx.compose.runtime.currentComposer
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
import com.priviren.app.data.db.TeamArtifactVersionFileEntity
import kotlinx.coroutines.launch

/** The room's versions newest first, each with its files and the paths it can no longer undo. */
private suspend fun TeamArtifactRepository.load(roomId: String): List<VersionView> = listVersions(roomId).mapNotNull { loadVersionView(it.id) }

/** The room's versions, newest first; [versionId] (the route's argument) is the version opened at the start. */
@Composable
fun TeamArtifactsScreen(navController: NavHostController, roomId: String, versionId: String?) {
    val context = LocalContext.current
    val repository = (context.applicationContext as? AetherApp)?.container?.teamArtifactRepository
    val scope = rememberCoroutineScope()
    val versions = remember { mutableStateOf(emptyList<VersionView>()) }
    val opened = remember { mutableStateOf(versionId) }
    val undoing = remember { mutableStateOf(false) }
    LaunchedEffect(roomId) { versions.value = repository?.load(roomId).orEmpty() }
    val undo = { id: String, path: String? ->
        undoing.value = true
        scope.launch {
            runCatching { repository?.undoVersion(id, path) }
            versions.value = repository?.load(roomId).orEmpty()
            undoing.value = false
        }
        Unit
    }
    Surface(Modifier.fillMaxSize().safeDrawingPadding()) {
        Column(Modifier.padding(12.dp).verticalScroll(rememberScrollState())) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton({ navController.popBackStack() }) { Text("←") }
                Text(stringResource(R.string.team_artifact_tab_versions), style = MaterialTheme.typography.titleMedium)
            }
            Text(stringResource(R.string.team_artifact_note), Modifier.padding(8.dp), style = MaterialTheme.typography.bodySmall)
            for (view in versions.value) {
                val version = view.version
                val open = opened.value == version.id
                val time = DateFormat.format("yyyy-MM-dd HH:mm", version.createdAt).toString()
                Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    TeamArtifactVersionCard(version, version.kind, version.title, time, view, open, Thunk { undo(version.id, null) },
                        undoing.value, Thunk { opened.value = if (open) null else version.id },
                        UnaryFunction { undo(version.id, (it as TeamArtifactVersionFileEntity).path) }).invoke(currentComposer, 0)
                }
            }
        }
    }
}
