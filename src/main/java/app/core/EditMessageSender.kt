package app.core

// Sends the "EDIT-MSG" command with both numeric arguments set to zero.
class EditMessageSender(
    private val client: suspend (String, Int, Int) -> Any?,
) {
    suspend fun send() {
        // Every call goes straight to the handler, with no local state or checks.
        client("EDIT-MSG", 0, 0)
    }
}
