/*
 * Maps each task id to its stored artifact version, looked up as "task:" plus the id; tasks with
 * no version are left out.
 */
package app.core
import androidx.compose.runtime.MutableState

import com.priviren.app.AetherApp
import com.priviren.app.data.db.TeamArtifactVersionEntity
import com.priviren.app.data.db.TeamTaskEntity

class TaskArtifactCollector(private val app: AetherApp?, private val tasksState: MutableState<List<TeamTaskEntity>>, private val resultState: MutableState<Map<String, TeamArtifactVersionEntity>>) {
    suspend fun collect() {
        // Without an app the result is an empty map.
        if (app == null) {
            resultState.value = emptyMap()
            return
        }
        // Any failure during lookups replaces the whole result with an empty map, not a partial
        // one.
        resultState.value = runCatching {
            val repo = app.container.artifactVersionRepository
            tasksState.value.mapNotNull { task ->
                val version = repo.store.findVersionById("task:${task.id}") ?: return@mapNotNull null
                task.id to version
            }.toMap()
        }.getOrDefault(emptyMap())
    }
}
