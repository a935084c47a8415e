package app.core

class SessionLoader(
    private val repository: ChatViewModel,
    private val liveData: MutableState2
) {
    suspend fun run() {
        // The lookup finishes before setValue, so the state is set once with its result.
        liveData.setValue(repository.findSessionEntity())
    }
}
