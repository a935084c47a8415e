/*
 * Sets the chat's target to input, then passes a selector over chat with 1 and an update block
 * wrapping block to one call.
 */
package app.core

private suspend fun StateUpdateContinuation(chat: ChatSession, input: Any?, block: Function4<*, *, *, *, *>) {
    chat.setTarget(input)
    val selector = SliderStateSelector(chat, 1)
    val update = StateUpdateBlock(block, chat, null)
    androidx.compose.material3.internal.a_2.a(selector, update)
}
