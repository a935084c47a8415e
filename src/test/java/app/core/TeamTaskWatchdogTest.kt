/*
 * Drives the container's task watchdog by hand instead of waiting for its timer. Setup registers a
 * provider pointed at the local LlmStandInServer, a chief and a writer bot on that model, a room,
 * and a writer task with a 1 s first-output ETA and a redispatch fallback that nothing ever
 * executes. Two sweepTasks calls bracket the ETA window. The test then polls the task store for a
 * second attempt that reaches done, and polls the chief's room session for a message carrying the
 * timeout reason.
 */
package app.core

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.priviren.app.AetherApp
import com.priviren.app.data.db.TeamBotEntity
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The container's task watchdog (TeamTaskWatchdog, built in AppServices.initialize) sweeps as its timer does: a running
 * task past twice its first-output ETA with no end is timed out with the reason, the chief hears of it, and its
 * fallback (redispatch) gives the member a second attempt, which runs through the member's model, the LLM stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TeamTaskWatchdogTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val app = MainActivityRule()
    /**
     * The provider saved below reads this server's address through baseUrl(), and the key passed
     * here must match the one given to updateApiKey.
     */
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() = server.close()

    /**
     * Polls up to 200 times, each miss costing a compose idle wait plus 50 ms (about 10 s); it
     * never fails by itself, so the assertions after it report a timeout.
     */
    private fun until(done: () -> Boolean) = repeat(200) { if (!done()) { compose.waitForIdle(); Thread.sleep(50) } }

    @Test fun aStalledTaskTimesOutAndIsRedispatched() {
        val container = (app.start(compose).application as AetherApp).container
        val (roomId, stalled) = runBlocking {
            val store = container.providerRepository
            // Writes to the provider store only after its loading job has finished, waiting at
            // most 5 s.
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
            val bots = container.database.teamBotDao()
            bots.upsert(TeamBotEntity(id = "chief", handle = "chief", name = "Chief", role = "Lead", isDefault = 1, isLeader = 1,
                providerInstanceId = "p1", modelId = "stand-in-claude", createdAt = 1L, updatedAt = 1L))
            bots.upsert(TeamBotEntity(id = "writer", handle = "writer", name = "Writer", role = "Copywriter",
                providerInstanceId = "p1", modelId = "stand-in-claude", createdAt = 1L, updatedAt = 1L))
            // The cast assumes the roster is accepted; any other RosterResult throws here.
            val room = (container.teamProjectRepository.createGroupRoom("Launch", listOf("writer"), "chief", "manual") as RosterResult.RoomCreated).room
            // Marked running with nothing running it: it stalls.
            val task = (container.teamTaskRepository.createTask(room.id, "chief", "writer", null, "Draft the outline", null,
                deliverablePath = null, acceptance = null, firstOutputEtaSeconds = 1, fallback = "redispatch") as DispatchedTask).task
            room.id to task
        }
        // The watchdog is nullable on the container, so this fails at once if the container did
        // not build one.
        val watchdog = container.teamTaskWatchdog!!
        // Just after creation the task is still inside its window, so the sweep times out nothing.
        assertEquals(0, runBlocking { watchdog.sweepTasks() })
        // 2100 ms exceeds twice the 1 s ETA (2 s), so the next sweep treats the task as stalled.
        Thread.sleep(2100)
        assertEquals(1, runBlocking { watchdog.sweepTasks() })
        val timedOut = runBlocking { container.teamTaskRepository.getTaskById(stalled.id) }!!
        assertEquals("timeout", timedOut.status)
        // The error is also the assertion message, so a mismatch prints the reason the watchdog
        // wrote.
        assertTrue(timedOut.error, timedOut.error!!.contains("eta=1s"))
        // The redispatch is a new task row with attempt 2, which reaches done only after the
        // writer's model answers through the server.
        until { runBlocking { container.teamTaskRepository.listTasksByRoom(roomId) }.any { it.attempt == 2 && it.status == "done" } }
        // single() also proves the room holds exactly two tasks: the timed-out one and its
        // redispatch.
        val second = runBlocking { container.teamTaskRepository.listTasksByRoom(roomId) }.single { it.id != stalled.id }
        assertEquals(listOf("done", "writer", "Draft the outline"), listOf(second.status, second.toBotId, second.instruction))
        // The timeout notice goes to the chief's session for this room, which is looked up here.
        val chiefSession = runBlocking { container.teamProjectRepository.createBotSession(roomId, "chief") }!!
        until { runBlocking { container.chatRepository.getMessages(chiefSession) }.any { it.partsJson.contains("eta=1s") } }
        // This assertion, not until, is what fails if the notice never arrives.
        assertTrue(runBlocking { container.chatRepository.getMessages(chiefSession) }.any { it.partsJson.contains("eta=1s") })
    }
}
