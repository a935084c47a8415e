package app.core

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** One chat session's view-model store, as ChatViewModelStore.acquireStore hands it out. */
open class StoreEntry(@JvmField val store: ViewModelStore) : ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore get() = store
}

/**
 * The view-model stores of the chat sessions, one per session id, kept for the whole process so a
 * session's view model (AetherSessionCache.sessionFor) outlives the screen that shows it. A deleted
 * session's store is released (BatchProcessor), which clears its view models.
 */
class ChatViewModelStore {
    private val entries = LinkedHashMap<String, StoreEntry>()

    /** The store of [key], made on first use. */
    @Synchronized
    fun acquireStore(key: String): StoreEntry = entries.getOrPut(key) { StoreEntry(ViewModelStore()) }

    /** Drops the store of [key] and clears its view models; nothing happens for an unknown key. */
    fun releaseStore(key: String) {
        val entry = synchronized(this) { entries.remove(key) }
        entry?.store?.clear()
    }

    companion object {
        @JvmField
        val instance = ChatViewModelStore()

        /** The same store under the other name its callers use. */
        @JvmField
        val INSTANCE = instance

        /** The session of the chat screen on show; the screen sets it under [instance]'s lock when it mounts. */
        @JvmField
        var currentSessionId: String? = null

        /** Ids of the tasks whose resume was launched; a caller adds an id under [instance]'s lock to claim it. */
        @JvmField
        val claimedTaskIds: MutableSet<String> = LinkedHashSet()

        /**
         * The session id the list pane highlights for the detail pane's content key (PaneContent, expanded layout;
         * called with the composition's composer). The sources show no lookup beyond the key, so the key is the id: a
         * new chat's key keeps its "__new__" prefix, which PaneContent hands the list as the new session's key.
         */
        @JvmStatic
        fun rememberSessionId(key: String, composer: androidx.compose.runtime.Composer): String = key

        /** The session of the open chat screen, or null when no chat is open. */
        @JvmStatic
        fun resolveActiveSessionId(): String? = synchronized(instance) { currentSessionId }
    }
}
