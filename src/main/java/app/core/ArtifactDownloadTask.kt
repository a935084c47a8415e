/*
 * Holds the arguments for one artifact download so that loadVersionFileChanges can run later
 * inside a coroutine.
 */
package app.core

import android.content.Context

import androidx.compose.runtime.MutableState

import com.priviren.app.AetherApp

class ArtifactDownloadTask(
    private val repository: VersionView,
    private val teamId: String,
    private val app: AetherApp,
    private val context: Context,
    private val artifactName: String,
    private val progressState: MutableState<Float?>,
    private val resultState: MutableState<String?>
) {
    suspend fun run() {
        // The repository's version is read when run executes, not when the task is built.
        loadVersionFileChanges(app, context, artifactName, progressState, resultState, repository.version, teamId)
    }
}
