package app.core

class ItemSaveTask(private val repository: SessionListViewModel, private val items: List<Any>, private val key: String) {
    suspend fun run(): Any? {
        // key is passed as packageName; the result is returned unchanged.
        return SessionListViewModel.findMatchSnippets(repository, items = items, packageName = key)
    }
}
