/*
 * Calls TeamBotSaver directly against the container's memory repository and database, with no UI.
 * Two bots are seeded, one with memory turned off, and one memory line is written for the other.
 * The same five state holders go to both save calls. The first call empties the memory and resets
 * the holders, and the second shows the refusal for the memory-off bot.
 */
package app.core

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.TeamBotEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Clearing a bot's private memory from its editor (TeamBotSaver through the container's
 * MemoryWriter): the memory is emptied and the editor's inputs reset; a bot whose memory is off is
 * refused with the writer's message.
 */
@RunWith(RobolectricTestRunner::class)
class BotMemoryClearTest {
    private val app: AetherApp = ApplicationProvider.getApplicationContext()
    private val writer = app.container.teamMemoryRepository

    @Test fun clearEmptiesTheMemoryAndRefusesAMemoryOffBot() = runBlocking {
        val bots = app.container.database.teamBotDao()
        bots.upsert(TeamBotEntity(id = "bot-m", handle = "keeper", name = "Keeper", role = "notes", createdAt = 1, updatedAt = 1))
        bots.upsert(TeamBotEntity(id = "bot-off", handle = "quiet", name = "Quiet", role = "none", memoryEnabled = 0, createdAt = 1, updatedAt = 1))
        // The session row exists so the memory entry's session source refers to a stored session.
        app.container.database.chatDao().insertSession(ChatSessionEntity(id = "s-m", modelId = "m", createdAt = 1, updatedAt = 5, botId = "bot-m"))
        writer.writeBotMemory("bot-m", null, "The user writes in French.", "said so", null, MemorySource("session", "s-m"), "s-m", null)
        // One stored line loads back as a single "- " bullet.
        assertEquals("- The user writes in French.", writer.loadBotMemory("bot-m"))

        // Every holder starts at a non-reset value, so each change after save() is observable.
        val error = mutableStateOf<Any?>("old error")
        val input = mutableStateOf<Any?>("draft")
        val size = mutableStateOf<Any?>(3)
        val result = mutableStateOf<Any?>(null)
        val saving = mutableStateOf<Any?>(true)
        TeamBotSaver(writer, mutableStateOf(bots.getTeamBotById("bot-m")), error, input, size, result, saving).save()
        assertEquals("", writer.loadBotMemory("bot-m"))
        // After clearing, the error and input are empty, size moves from 3 to 4, the result is
        // "clear" and saving ends.
        assertEquals(listOf<Any?>("", "", 4, "clear", false), listOf(error.value, input.value, size.value, result.value, saving.value))

        TeamBotSaver(writer, mutableStateOf(bots.getTeamBotById("bot-off")), error, input, size, result, saving).save()
        // The refusal carries the writer's message, and size stays at 4 because nothing was
        // cleared.
        assertEquals(true, (result.value as String).contains("memory_enabled=0"))
        assertEquals(4, size.value)
    }
}
