package app.core

class EntryDeleteTask(private val store: TeamRepository, private val entryId: String) {
    suspend fun run() {
        // The only work is repairChiefRow for entryId; nothing is returned.
        store.repairChiefRow(entryId)
    }
}
