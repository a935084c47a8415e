package app.core

import kotlinx.coroutines.sync.withLock

// Records the refresh outcome and clears the in-flight loader under the cache mutex.
suspend fun tokenCacheRefresh(cache: CacheHolder, refreshKey: String): Result<OAuthTokens> {
    // Refresh runs outside the mutex and failures are captured, so the loader entry is cleared
    // either way.
    val refreshed = runCatching { cache.store.refresh(refreshKey) }
    cache.mutex.withLock {
        if (refreshed.isFailure) {
            // Failure stores now plus timeoutMillis for the key.
            val deadline = cache.clock.invoke().plus(cache.timeoutMillis)
            cache.lastRefreshMillis[refreshKey] = deadline
        } else cache.lastRefreshMillis.remove(refreshKey)
        cache.loaders.remove(refreshKey)
    }
    return refreshed
}
