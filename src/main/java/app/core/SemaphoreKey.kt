package app.core

/**
 * Key of ExecutionCoordinator's command semaphores: the pool and its number of permits, so a
 * changed limit gets a new semaphore.
 */
data class SemaphoreKey(val pool: String, val permits: Int)
