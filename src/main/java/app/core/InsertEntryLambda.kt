package app.core

import kotlinx.coroutines.CoroutineScope

// Inserts an entry for the trimmed text, with its title cut to 100 characters; blank text is skipped.
internal class InsertEntryLambda(
    private val repository: ChatRepository,
    private val category: String,
    private val text: String,
    private val summary: String?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.entryStore.let { repo ->
            val content = text.trim()
            // Blank or whitespace-only text inserts nothing.
            if (content.isEmpty()) return@let

            // A null summary gives a null title; a blank summary gives an empty title.
            val title = summary?.trim()?.take(100)
            val now = System.currentTimeMillis()

            repo.dao.insertEntry(
                content = content,
                title = title,
                createdAt = now,
                profileId = category
            )
        }
    }
}
