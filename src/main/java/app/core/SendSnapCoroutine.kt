package app.core

import androidx.compose.runtime.MutableState

/** If the last message is from the user, records the send time and sends the snapshot marker through [source]. */
suspend fun sendSnap(
    source: MessageSender,
    messages: MutableState<Any?>,
    lastSendTime: MutableState<Any?>,
    sendingFlag: MutableState<Any?>,
) {
    val g = sheetMinWidth
    // With no messages, nothing is recorded or sent.
    val last = (messages.value as List<*>).lastOrNull() as ChatMessage? ?: return
    val trimmed = last.role == "user"
    if (!trimmed) return
    // The time is recorded and the flag cleared before the send.
    lastSendTime.value = System.currentTimeMillis()
    sendingFlag.value = false
    val msg = "LE(messages.size)USER-SEND-SNAP"
    source.send(msg, 0, 0)
}
