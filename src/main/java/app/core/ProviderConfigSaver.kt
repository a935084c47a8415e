package app.core

import android.util.Log

/**
 * Persists [config] and, unless another save started after [generationAtCall], publishes the
 * persisted config as the repository's current state. A persistence failure is logged and the
 * in-memory state is kept.
 */
class ProviderConfigSaver(
    private val repository: ChatRepository2,
    private val config: ProviderConfig,
    private val generationAtCall: Long
) {
    suspend fun save() {
        val saved: ProviderConfig = try {
            repository.persistConfig(config)
        } catch (e: Exception) {
            Log.e(
                "ProviderRepo",
                "[ProviderStore] saveConfig persistence failed; keeping in-memory state: ${e.message}",
                e
            )
            // Nothing is published, so configState keeps its prior value.
            return
        }
        synchronized(repository.stateLock) {
            // A newer save bumps saveGeneration, so an older save that finishes late never
            // overwrites its result. The check and write share stateLock.
            if (repository.saveGeneration.get() == generationAtCall) {
                // Publish copies of the list fields under a new revision.
                repository.configState.value = ProviderConfig.copy(
                    saved,
                    ArrayList(saved.instances),
                    ArrayList(saved.modelEntries),
                    ArrayList(saved.modelGroups),
                    ArrayList(saved.agentLoopModelEntryIds),
                    ArrayList(saved.agentLoopGroupIds),
                    ProviderConfig.idCounter.getAndIncrement(),
                    0
                )
            }
        }
    }
}
