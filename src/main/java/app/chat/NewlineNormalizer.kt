/*
 * Starts the owner at 80 by 24 with the path unless it is already running, then waits half a
 * second and writes the text with every line break turned into a carriage return. Null or blank
 * text returns right after the start step, so nothing is written.
 */
package app.chat

import kotlinx.coroutines.delay

class NewlineNormalizer(
    private val owner: NormalizerOwner,
    private val path: String,
    private val text: String?
) {
    suspend fun run() {
        if (owner.runState.value != RunState.RUNNING) {
            owner.start(80, 24, path)
        }

        if (text.isNullOrBlank()) return

        delay(500)
        // Every line break is sent as '\r'; "\r\n" collapses to a single '\r'.
        val normalized = buildString(text.length) {
            var i = 0
            while (i < text.length) {
                when (val c = text[i]) {
                    '\n' -> append('\r')
                    '\r' -> {
                        append('\r')
                        // Example: "a\r\nb\nc" becomes "a\rb\rc". The bounds check lets a '\r' at
                        // the very end of the text be handled without reading past it.
                        if (i + 1 < text.length && text[i + 1] == '\n') i++
                    }
                    else -> append(c)
                }
                i++
            }
        }

        owner.write(normalized.toByteArray())
    }
}
