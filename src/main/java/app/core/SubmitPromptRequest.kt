/*
 * Looks up a chat session, using the given string as its id.
 */
package app.core

suspend fun submitPromptRequest(
    model: ChatRepository,
    prompt: String
): Any? {
    return model.dao.getSessionById(prompt)
}
