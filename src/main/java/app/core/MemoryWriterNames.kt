package app.core

/**
 * [MemoryWriter.replaceBotMemory] under the name TeamBotSaver calls it by (StateContinuation, the
 * compiled state of that function, calls it storeBotMemory): replaces the bot's private memory with
 * [content] (an empty content clears it). Its result is always a [MemoryWriteResult].
 */
suspend fun MemoryWriter.storeBotMemory(botId: String, content: String, reason: String): MemoryWriteResult =
    replaceBotMemory(botId, content, reason) as MemoryWriteResult

/**
 * [MemoryWriter.replaceTeamBrief] under the name and parameter names TeamRoomLoader calls it by:
 * replaces the room's brief with [markdown] (an empty text clears it), [updatedBy] as the write's
 * reason ("user" for the editor). Its result is always a [MemoryWriteResult].
 */
suspend fun MemoryWriter.storeTeamBrief(teamId: String, markdown: String, updatedBy: String): MemoryWriteResult =
    replaceTeamBrief(teamId, markdown, updatedBy) as MemoryWriteResult

/**
 * The handle shown for a brief's author (TeamRoomLoader, after a save): as the brief screen's
 * resolveBotHandle does, only an author "bot:<id>" is looked up, and a failed lookup, an unknown
 * bot or any other author ("user") gives null.
 */
suspend fun lookupTeamBotHandle(writer: MemoryWriter, updatedBy: String?): String? {
    if (updatedBy == null || updatedBy.isBlank() || updatedBy == "user" || !updatedBy.startsWith("bot:")) {
        return null
    }
    return runCatching { writer.repository.teamBotRepository.findBot(updatedBy.removePrefix("bot:")) }.getOrNull()?.handle
}
