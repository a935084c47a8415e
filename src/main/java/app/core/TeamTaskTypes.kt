package app.core

/** The task fallback modes that TeamTaskRepository.createTask stores (the dispatch tool's redispatch|takeover|abort); any other value is stored as null. */
object TeamTaskTypes {
    @JvmField val KNOWN: Set<String> = setOf("redispatch", "takeover", "abort")
}
