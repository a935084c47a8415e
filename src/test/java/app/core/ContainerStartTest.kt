package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Application builds and initializes its service container in onCreate (one object under all the
 * names its callers use), and the container's start replays the usage a former process left in the
 * ledger's spill file into the ledger.
 */
@RunWith(RobolectricTestRunner::class)
class ContainerStartTest {
    private val app: AetherApp = ApplicationProvider.getApplicationContext()

    @Test fun applicationBuildsItsContainer() = runBlocking {
        assertTrue(app.initialized)
        val container = app.container
        for (alias in listOf(app.services, app.appContainer, app.graph, app.dataModule, app.core)) assertSame(container, alias)
        // The container's repositories sit on the app database: a chat saved through it is read back.
        val session = container.chatRepository.createSession("chat", "Hello", false)
        container.chatRepository.insertMessage(session.id, "user", "[]")
        assertEquals(1, container.chatRepository.getMessages(session.id).size)
    }

    @Test fun startReplaysSpilledUsageIntoTheLedger() = runBlocking {
        // A usage record that an earlier process could not write to the ledger stays in the spill file.
        val spillFile = File(app.filesDir, "usage-ledger-pending.jsonl")
        val record = UsageLedgerRecord(
            "inv-1", System.currentTimeMillis(), null, "settled", "chat", "room-1", "Room", "task-1", "bot-1", "s-1", null,
            "p-1", "openai", "gpt-x", "GPT X", "openai", "v1", 120, 30, 0, 0, null, "reported", "known",
            null, null, null, null, 4_200L, 0L, 0,
        )
        assertTrue(JsonlSpillStore(spillFile, { System.currentTimeMillis() }).append(record).success)

        // The next start of the container replays it.
        val restarted = AppServices(app)
        restarted.initialize()
        val deadline = System.currentTimeMillis() + 10_000
        var rows = restarted.usageLedgerRepository.queryLedger("room-1", null, null, 10)
        while (rows.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            rows = restarted.usageLedgerRepository.queryLedger("room-1", null, null, 10)
        }
        assertEquals(listOf("inv-1"), rows.map { it.invocationId })
        assertEquals(4_200L, rows.single().costMicros)
        assertEquals(mapOf("task-1" to 4_200L), app.container.usageLedgerRepository.getCostByTask("room-1"))
    }

    @Test fun aSecondRolloverReportsTheRecordsItDrops() {
        // The live file passes its cap while an older rollover file still holds a record: that record goes, and is reported.
        val store = JsonlSpillStore(File(app.filesDir, "usage-rollover-test.jsonl"), {})
        val record = UsageLedgerRecord(
            "inv-old", 1L, null, "settled", "chat", "room-1", "Room", "task-1", "bot-1", "s-1", null,
            "p-1", "openai", "gpt-x", "GPT X", "openai", "v1", 120, 30, 0, 0, null, "reported", "known",
            null, null, null, null, 4_200L, 0L, 0,
        )
        store.rolloverFile().writeText(store.json.encodeToString(UsageLedgerRecord.Companion.serializer(), record) + "\n")
        store.file.writeText("x".repeat(2 * 1024 * 1024) + "\n")
        assertEquals(listOf("inv-old"), store.append(record).dropped.map { it.invocationId })
    }
}
