/*
 * Writes the given bytes to the terminal session as input.
 */
package app.core

class SendBytesCoroutine(private val sender: TerminalSession, private val bytes: ByteArray) {
    suspend fun run() {
        sender.writeInput(bytes)
    }
}
