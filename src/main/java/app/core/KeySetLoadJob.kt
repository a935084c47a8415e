package app.core

import com.priviren.app.AetherApp

class KeySetLoadJob(
    private val app: AetherApp,
) {
    suspend operator fun invoke() {
        // Falls back to an empty set when the stored keys cannot be read
        val stored = runCatching { app.container.database.entryDao().loadKeys() }.getOrDefault(emptySet())
        val defaults = BuiltinKeys.instance.keys.value
        // Stored and builtin keys merge as a set, so any duplicates collapse.
        KeySetStore.replace(stored + defaults)
    }
}
