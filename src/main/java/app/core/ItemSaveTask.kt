/*
 * Casts the items to ChatSessionEntity and returns findMatchSnippets' result for the key.
 */
package app.core

import com.priviren.app.data.db.ChatSessionEntity

class ItemSaveTask(private val repository: SessionListViewModel, private val items: List<Any>, private val key: String) {
    suspend fun run(): Any? {
        return repository.findMatchSnippets(items as List<ChatSessionEntity>, key)
    }
}
