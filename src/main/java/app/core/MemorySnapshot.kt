package app.core

/**
 * One memory entry as it is rendered: entries sort by [tag] (the sort key), then [id]; a
 * "section" renders under its [heading], a "bullet" as a list item, "raw" as it is.
 */
class MemorySnapshot(
    @JvmField val id: String,
    @JvmField val kind: String,
    @JvmField val heading: String?,
    @JvmField val text: String,
    @JvmField val tag: Long,
) {
    companion object {
        /**
         * The rendered memory: entries by sort key then id, a bullet as "- text", a section as
         * "## heading" over its text, raw text unchanged; joined with a blank line, trailing
         * whitespace trimmed.
         */
        @JvmStatic
        fun render(items: List<MemorySnapshot>): String =
            items.sortedWith(compareBy<MemorySnapshot>({ it.tag }, { it.id }))
                .joinToString("\n\n") {
                    when (it.kind) {
                        "bullet" -> "- " + it.text.trim()
                        "section" -> "## " + (it.heading ?: "").trim() + "\n" + it.text.trim()
                        else -> it.text
                    }
                }
                .trimEnd()
    }
}
