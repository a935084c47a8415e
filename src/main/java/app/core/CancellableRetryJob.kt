package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class CancellableRetryJob(
    private val session: SessionController,
    private val name: String,
) {
    suspend operator fun invoke(scope: SessionScope) {
        // Only cancellation triggers rollback, and the CancellationException is rethrown afterwards;
        // other exceptions propagate without rollback.
        try {
            scope.watch { session.markPending(name) }
            session.commit(name)
        } catch (e: CancellationException) {
            // Cleanup has to run even though this coroutine was cancelled
            withContext(NonCancellable) { session.rollback(name) }
            throw e
        }
    }
}
