package app.core

/**
 * [MemoryWriter.replaceBotMemory] under the name TeamBotSaver calls it by (StateContinuation, the
 * compiled state of that function, calls it storeBotMemory): replaces the bot's private memory with
 * [content] (an empty content clears it). Its result is always a [MemoryWriteResult].
 */
suspend fun MemoryWriter.storeBotMemory(botId: String, content: String, reason: String): MemoryWriteResult =
    replaceBotMemory(botId, content, reason) as MemoryWriteResult
