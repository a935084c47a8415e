/*
 * Assembles the memory section of a system prompt from a private memory and a team brief that were
 * already cut, and provides the cutter for such text. build tags each non-empty part and separates
 * them by a blank line. It adds a priority line when both parts exist, and a count of cut
 * characters when any were lost, which it works out from the uncut texts passed beside the cut
 * ones.
 */
package app.core

/**
 * The memory block of a bot's system prompt: its private memory and its team's brief, each cut
 * to a share by [truncate]. These two functions stood in the R8-merged companion of TeamBotMapper.
 */
internal object PromptFragments {
        fun build(
            text: String,
            fullText: String,
            botName: String?,
            teamName: String?,
            botMemory: String,
            teamBrief: String,
        ): String {
            // This is the shortfall of teamBrief against fullText plus that of botMemory against
            // text: 500→300 and 200→200 give 200.
            val droppedChars = (fullText.length - teamBrief.length) + (text.length - botMemory.length)
            return buildString {
                if (botMemory.isNotEmpty()) {
                    append("<bot-memory")
                    if (!botName.isNullOrBlank()) {
                        append(" bot=\"")
                        // Quotes become apostrophes and newlines become spaces, so the name stays
                        // one quoted attribute on the tag's line, capped at 80 characters.
                        append(botName.replace("\"", "'").replace("\n", " ").take(80))
                        append("\"")
                    }
                    append(">\n")
                    append("Your private long-term memory. It follows you across every team and session.\n")
                    append(botMemory)
                    append("\n</bot-memory>")
                }
                if (teamBrief.isNotEmpty()) {
                    if (isNotEmpty()) append("\n\n")
                    append("<team-brief")
                    if (!teamName.isNullOrBlank()) {
                        append(" team=\"")
                        append(teamName.replace("\"", "'").replace("\n", " ").take(80))
                        append("\"")
                    }
                    append(">\n")
                    append("Background shared by THIS team only. It outranks your private memory when they conflict.\n")
                    append(teamBrief)
                    append('\n')
                    append("</team-brief>")
                }
                if (botMemory.isNotEmpty() && teamBrief.isNotEmpty()) {
                    append("\nLayer priority when they conflict: team brief > private memory > persona.")
                }
                if (droppedChars > 0) {
                    append("\n(已截断 ")
                    append(droppedChars)
                    append(" 字：优先保留团队背景，其次 Bot 私有记忆)")
                }
            }
        }

        fun truncate(
            i: Int,
            s: String,
        ): String {
            if (s.length <= i) return s
            if (i <= 0) return ""
            val slice = s.substring(0, i)
            // The cut moves back to the slice's first newline only when that newline lies past
            // half the budget: i = 10 on "abcdefg\nhijk…" cuts at 7 and returns "abcdefg", while a
            // newline at 3 keeps all 10 characters.
            val lastNewline = slice.indexOf('\n')
            return if (lastNewline > i / 2) slice.substring(0, lastNewline) else slice
        }
}
