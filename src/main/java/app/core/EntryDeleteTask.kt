package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class EntryDeleteTask(private val store: TeamRepository, private val entryId: String) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launch sites call: the coroutine completion they pass (null) comes last. */
    constructor(store: TeamRepository, entryId: String, completion: Continuation<*>?) : this(store, entryId)

    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        // The only work is repairChiefRow for entryId; nothing is returned.
        store.repairChiefRow(entryId)
    }
}
