package app.core

/**
 * Executes [text] on [chat] with the default command mode.
 */
internal suspend fun sendCommandJob(chat: Callbacks, text: String) {
    // The mode is fixed, so callers cannot choose another one here.
    chat.execute(DefaultCommandMode, text)
}
