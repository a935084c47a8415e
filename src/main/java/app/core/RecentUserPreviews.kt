/*
 * Builds short text previews of the user-role messages in one chat, read from the app database.
 * Each row's parts JSON is scanned for text parts, whose values are joined, flattened to a single
 * line and trimmed.
 */
package app.core

import org.json.JSONArray

class RecentUserPreviews(private val store: WalletViewModel, private val chatId: String) {

    suspend operator fun invoke(): List<MessagePreview> {
        // Returns an empty list when no app is attached, before requireApp is reached.
        if (!store.isAppAttached()) return emptyList()

        val chatDao = store.requireApp().database.chatRepository()

        val rows = chatDao.loadMessages(chatId)

        return rows
            .filter { it.role == "user" }
            .map {
                // Malformed JSON gives an empty preview instead of throwing; non-object entries
                // and non-text parts are skipped.
                val preview = runCatching {
                    val arr = JSONArray(it.partsJson)

                    buildString {
                        for (i in 0 until arr.length()) {
                            val p = arr.optJSONObject(i) ?: continue
                            if (p.optString("type") == "text") {
                                append(p.optString("value", ""))
                            }
                        }
                    }
                }.getOrElse { "" }

                // Newlines become spaces and the trimmed text is cut to 80 chars, so "hi\nthere"
                // gives "hi there"; a blank result shows as "(empty)".
                val oneLine = preview
                    .replace('\n', ' ')
                    .trim()
                    .take(80)
                    .ifEmpty { "(empty)" }

                MessagePreview(
                    id = it.id,
                    preview = oneLine,
                    createdAt = it.createdAt
                )
            }
    }
}
