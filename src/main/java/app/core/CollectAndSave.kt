/*
 * Collects the listener with collectLatest into a SyncDurationCollector over the given context, so
 * each new value cancels handling of the previous one.
 */
package app.core

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectAndSave(flow: ComposableListener, data: ComposeContext) {
    flow.collectLatest(SyncDurationCollector(data))
}
