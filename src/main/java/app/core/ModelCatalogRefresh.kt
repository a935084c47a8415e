package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * Maintains the catalog of models shown for the cloud provider: applies the cached catalog, fetches a
 * fresh catalog when the cache is no longer fresh, and delegates add/remove changes to
 * [applyCatalogDiff].
 */
internal class ModelCatalogRefresh(
    private val source: ProviderInstance?,
    private val enabledFlow: StateFlow<Boolean>,
    private val modelsFlow: StateFlow<ProviderModels>,
    private val repository: SettingsRepository,
    private val context: Context,
) {
    companion object {
        /**
         * Apply the add/remove changes in [diff] for [providerId] on the IO dispatcher.
         *
         * Logs one `cloud_sync` entry per call with the time elapsed since [startNanos]; an empty diff
         * is logged as `no_diff` and nothing is applied.
         */
        suspend fun applyCatalogDiff(
            startNanos: Long,
            repo: SettingsRepository,
            providerId: String,
            diff: ProviderSyncChanges,
            source: String,
        ) {
            // A lambda rather than a value, so each log entry reads the clock when it is written.
            // The clamp keeps a logged duration from going below zero.
            val durationMs = { (System.nanoTime() - startNanos) / 1_000_000L }
            // An empty diff returns here, so no IO dispatch happens and nothing is applied.
            if (diff.added.isEmpty() && diff.removed.isEmpty()) {
                LogRegistry.record(
                    durationMs = durationMs().coerceAtLeast(0),
                    category = "cloud_sync",
                    detail = "source=$source no_diff",
                )
                return
            }
            withContext(Dispatchers.IO) {
                ProviderSyncEffect(diff, repo, providerId).invoke()
            }
            LogRegistry.record(
                durationMs = durationMs().coerceAtLeast(0),
                category = "cloud_sync",
                detail = "source=$source add=${diff.added.size} remove=${diff.removed.size}",
            )
        }
    }

    /**
     * Run the catalog pipeline: apply the cached catalog if there is one, then fetch a fresh catalog
     * unless the cache is still fresh, falling back to the built-in catalog when the fetch fails.
     */
    suspend fun run() {
        // Without a provider, or while the catalog is disabled, neither the cache pass nor a fetch
        // runs.
        val cloud = source ?: return
        if (!enabledFlow.value) return
        // Taken once for the whole run, so the "sync" and "fallback" durations include the cache
        // pass and the fetch.
        val startNanos = System.nanoTime()
        // Cache-first: apply the last-known catalog before any network fetch.
        val cached = CatalogCache.cachedIds()
        if (cached != null) {
            val currentEntries = modelsFlow.value.entries
            val diffCache =
                CloudSyncPlanner.compute(
                    currentEntries,
                    cloud.id,
                    cached,
                    CloudSyncPlanner::cloudModelsFromIds,
                )
            applyCatalogDiff(startNanos, repository, cloud.id, diffCache, "cache")
        }
        // While the cached catalog is still fresh it stands without a fetch.
        if (CatalogCache.isFresh()) return
        when (val result = withContext(Dispatchers.IO) { AetherCatalogFetcher(context)() }) {
            is CatalogSuccess -> {
                // Stored before the diff is applied, so the next run's cache pass sees this
                // catalog.
                CatalogCache.store(result.models)
                // Read again here rather than reusing the entries from the cache pass, so the diff
                // is computed against the entries as they are at this point.
                val currentEntries = modelsFlow.value.entries
                val diff =
                    CloudSyncPlanner.compute(
                        currentEntries,
                        cloud.id,
                        result.models,
                        CloudSyncPlanner::cloudModelsFromIds,
                    )
                applyCatalogDiff(startNanos, repository, cloud.id, diff, "sync")
            }
            is CatalogNeedsSubscription -> {
                // No diff is applied and nothing is stored, so entries stay as the cache pass left
                // them.
                AppLog.d("ModelsManage", "PriviRen catalog needs a subscription (402); keeping the local catalog")
            }
            is CatalogFailed -> {
                LogHelpers.logJoined("PriviRen catalog refresh failed (", result.message, "); using built-in fallback", AppLog, "ModelsManage")
                // This diff comes from the current entries alone, not from any fetched catalog.
                val fallbackDiff =
                    CloudSyncPlanner.splitCloudEntries(
                        providerId = cloud.id,
                        entries = modelsFlow.value.entries,
                    )
                applyCatalogDiff(startNanos, repository, cloud.id, fallbackDiff, "fallback")
            }
            // Matched by identity rather than with `is`. Apart from its log line, it is handled
            // the same way as a failed fetch.
            CatalogUnauthorized -> {
                AppLog.d("ModelsManage", "PriviRen catalog refresh unauthorized; using built-in fallback")
                val fallbackDiff =
                    CloudSyncPlanner.splitCloudEntries(
                        providerId = cloud.id,
                        entries = modelsFlow.value.entries,
                    )
                applyCatalogDiff(startNanos, repository, cloud.id, fallbackDiff, "fallback")
            }
        }
    }
}
