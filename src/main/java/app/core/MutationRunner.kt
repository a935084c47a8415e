package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

internal class MutationRunner<T>(
    private val mutationScope: MutationScope,
    private val stateHolder: MutationState,
    private val block: suspend () -> T,
) {
    suspend fun run(scope: CoroutineScope): T {
        // The `!!` throws if the scope has no Job in its context.
        val newJob = scope.coroutineContext[Job]!!
        val newPatches = MutationToken(mutationScope, newJob)

        // 1. Atomically claim the mutation state, interrupting a mutation of lower or equal priority
        while (true) {
            val current = stateHolder.mutationState.get()
            // Only a strictly lower priority is rejected. An equal or higher priority takes over
            // from the current mutation.
            if (current != null && newPatches.priority < current.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // If another runner swapped the state between the read and this call, the loop reads
            // it again and retries.
            if (stateHolder.mutationState.compareAndSet(current, newPatches)) {
                // The previous owner is cancelled only after this claim succeeds, so exactly one
                // mutation holds the state.
                current?.owner?.cancel(InterruptedMutation("Mutation interrupted"))
                break
            }
        }

        // 2. Wait for finishing the previous mutation, and execute the next mutation
        return stateHolder.lock.withLock {
            try {
                block()
            } finally {
                // Clear the state only if no other mutation has replaced this one
                stateHolder.mutationState.compareAndSet(newPatches, null)
            }
        }
    }
}
