/*
 * Runs store.verify on the task and logs any failure with the first eight characters of the task
 * id instead of throwing.
 */
package app.core

import com.priviren.app.data.db.TeamTaskEntity

internal suspend fun runVerifierShadowTask(
    store: ReflectionDao,
    task: TeamTaskEntity,
) {
    runCatching { store.verify(task) }
        .onFailure { e ->
            store.log("verifier-shadow task=${task.id.take(8)} error=${e.message}")
        }
}
