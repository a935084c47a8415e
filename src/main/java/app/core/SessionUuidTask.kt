package app.core

import java.util.UUID

/**
 * Stores [uuid] for the chat session [sessionId] in [repo].
 */
internal suspend fun sessionUuidTask(repo: GlobalStore, sessionId: String, uuid: UUID?) {
    // Callers must pass a non-null uuid. A null one throws here.
    repo.storeSessionUuid(sessionId, uuid!!)
}
