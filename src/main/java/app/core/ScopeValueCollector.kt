/*
 * Loads schedule blocks for several persona ids on the IO dispatcher and publishes them to Compose
 * state.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun collectScheduleBlocks(
    app: AssistantBlock,
    personaIds: List<String?>,
    out: androidx.compose.runtime.MutableState<List<Result<ScheduleRepository.ScheduleBlock>>>,
) {
    val results = withContext(Dispatchers.IO) {
        // A success holding null is dropped, so the list can be shorter than personaIds, while
        // failures are kept.
        personaIds.mapNotNull { personaId ->
            app.scheduleBlocks(personaId).fold(
                onSuccess = { block -> block?.let { Result.success(it) } },
                onFailure = { Result.failure<ScheduleRepository.ScheduleBlock>(it) },
            )
        }
    }
    out.value = results
}
