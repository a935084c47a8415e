/*
 * Suspendable callable that runs AppState2.syncChanges with its stored ChangeSet and syncer.
 */
package app.core

class NodeRunSyncTask(
    private val nodeRunRepository: ChangeSet,
    private val syncer: AppState2
) {
    suspend operator fun invoke(index: Int) = AppState2.syncChanges(nodeRunRepository, syncer)
}
