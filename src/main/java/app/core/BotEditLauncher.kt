/*
 * Archives the bot at serverUrl, then runs onDone; a null serverUrl throws before either happens.
 */
package app.core

class BotEditLauncher(
    private val client: BotRepository,
    private val serverUrl: String?,
    private val onDone: () -> Unit,
) {
    suspend fun launch() {
        client.archiveBot(serverUrl!!, ScreenType.BOT_EDIT_SCREEN)
        onDone.invoke()
    }
}
