package app.core

import app.core.Cv
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AwaitResultCoroutine(
    private val producer: Cv
) {
    /** Await the producer's result while a side job runs in [scope]; the job is cancelled afterwards. */
    suspend fun await(scope: CoroutineScope): MouseWheelScrollDelta {
        // The side job starts first so it runs while the result is awaited.
        val job = scope.launch(block = ConcurrentTask(2, null))
        try {
            return producer.a() as MouseWheelScrollDelta
        } finally {
            // Runs whether the await returns, throws (including a failed cast) or is cancelled.
            job.cancel()
        }
    }
}
