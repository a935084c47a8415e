/*
 * Runs UsageLedgerRepository against the database from AppDatabase.getInstance, with a logs list
 * that collects its messages. Tests build ledger records with reply and then check one result
 * each: the row after insert and update, the day totals and the period high-water mark, the
 * outcomes UsageBudget gives, what a spill replay leaves in its file, and the cost UsageLedger
 * settles at catalog prices. Tests that set shared state, the database instance or the pricing
 * catalog, reset it afterwards.
 */
package app.core

import androidx.test.core.app.ApplicationProvider
import app.core.named.UsageLedgerRecord
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.UsageBudgetEntity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.time.ZoneId

/** The usage ledger job on the app database: a chat reply is recorded, settled, summed and checked against the budgets. */
@RunWith(RobolectricTestRunner::class)
class UsageLedgerRepositoryTest {
    /**
     * JUnit makes a new instance for every test, so each test reads this field again; close clears
     * AppDatabase.INSTANCE first.
     */
    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
    private val logs = mutableListOf<String>()
    /**
     * The trailing lambda is the repository's logger, and its lines go into logs.
     */
    private val repository = UsageLedgerRepository(
        db.usageLedgerDao(), db.usageBudgetDao(), db.usagePeriodStateDao(), db.usageLedgerGapDao(), db.teamMemberDao(),
    ) { logs += it }
    /**
     * Every record and the day window computed from this one timestamp fall in the same day.
     */
    private val now = System.currentTimeMillis()

    @After fun close() { AppDatabase.INSTANCE = null }

    /**
     * Builds invocation inv-1 in either state. With status pending, settledAt is null, the token
     * status is missing and the estimate is 20_000. Any other status is settled at now, with
     * reported tokens and no estimate.
     */
    private fun reply(status: String, input: Int, output: Int, cost: Long) = UsageLedgerRecord(
        invocationId = "inv-1", createdAt = now, settledAt = if (status == "pending") null else now, status = status, source = "chat",
        roomId = null, roomName = null, taskId = null, botId = null, sessionId = "s1", messageId = "m1", providerInstanceId = "p1",
        providerType = "openai", modelId = "gpt-x", modelDisplayName = "GPT X", priceKey = "openai:gpt-x", catalogVersion = "1",
        inputTokens = input, outputTokens = output, cacheCreationTokens = 0, cacheReadTokens = 0, reasoningTokens = null,
        tokenStatus = if (status == "pending") "missing" else "reported", priceStatus = "known",
        inputPriceMicrosPerMTok = 2_000_000, outputPriceMicrosPerMTok = 7_000_000, cacheReadPriceMicrosPerMTok = null,
        cacheWritePriceMicrosPerMTok = null, costMicros = cost, estimatedMicros = if (status == "pending") 20_000 else 0, priceOverflow = 0,
    )

    @Test fun chatReplyIsRecordedSettledAndSummed() = runBlocking {
        // A new invocation id is stored and reported as true.
        assertTrue(repository.insertLedgerEntry(reply("pending", 0, 0, 0)))
        assertFalse(repository.insertLedgerEntry(reply("pending", 0, 0, 0))) // the invocation is already recorded
        // Turns the pending row into the settled one: 1_200 input tokens plus 300 output tokens,
        // at a cost of 4_500 micros.
        assertTrue(repository.updateLedgerEntry(reply("settled", 1_200, 300, 4_500)))
        assertFalse(repository.updateLedgerEntry(reply("settled", 1_200, 300, 4_500))) // no pending row is left

        // single() also shows that the insert and the update left one row for session s1, not two.
        val row = repository.queryLedger(null, null, "s1", 10).single()
        assertEquals("settled", row.status)
        assertEquals(1_500, row.inputTokens + row.outputTokens)

        // Today's window in the system zone, which contains now. The totals sum the cost of 4_500
        // and the tokens 1_200 + 300 = 1_500.
        val day = calculateBoundaries(PeriodKind.DAY, now, ZoneId.systemDefault())
        assertEquals(UsageTotals(unpricedCalls = 0, costMicros = 4_500, tokens = 1_500), repository.getUsageTotals(day.start, day.end, null))
        // Advancing the global day clock returns the period state with the spend so far as its
        // high-water mark. getPeriodState then reads the same value back, which shows it was
        // stored.
        assertEquals(4_500L, repository.advancePeriodClock("global", PeriodKind.DAY, now).highWaterMicros)
        assertEquals(4_500L, repository.getPeriodState("global", "day")!!.highWaterMicros)
    }

    @Test fun budgetsBlockAtTheHardLimitAndWarnOnceAtTheSoftLimit() = runBlocking {
        repository.insertLedgerEntry(reply("settled", 1_200, 300, 4_500))
        // The last argument is the clock the budget reads, and here it is fixed at 0L.
        val budget = UsageBudget(repository, { logs += it }) { 0L }
        val budgets = db.usageBudgetDao()

        budgets.upsert(UsageBudgetEntity("global", "day", softLimitMicros = 1_000, hardLimitMicros = 4_000, updatedAt = now))
        // A spend of 4_500 is past the hard limit of 4_000, so the outcome is an amount decision
        // that carries both numbers.
        val blocked = budget.checkBudgetNow(null) as BudgetDecision
        assertEquals(BudgetKind.AMOUNT, blocked.kind)
        assertEquals(4_500L to 4_000L, blocked.spent to blocked.limit)
        assertTrue(BudgetMessages.describeDecision(blocked).contains("（全局 · 今日）")) // the global day limit is named in the notice

        // Raising the hard limit to 10_000 puts 4_500 under it but still over the soft limit of
        // 1_000.
        budgets.upsert(UsageBudgetEntity("global", "day", softLimitMicros = 1_000, hardLimitMicros = 10_000, updatedAt = now))
        assertTrue(budget.checkBudgetNow(null) is SoftLimitDecision)
        assertEquals(BudgetOutcome.NoLimit, budget.checkBudgetNow(null)) // warned once for this period and budget version

        // A room id with no stored room is denied.
        assertEquals(BudgetOutcome.Denied, budget.checkBudgetNow("no-such-room"))
    }

    @Test fun theAppsClockIsNotCountedAsSpend() = runBlocking {
        repository.insertLedgerEntry(reply("settled", 1_200, 300, 4_500))
        // With the real clock, the same spend of 4_500, under a hard limit of 10_000 and a soft
        // limit of 0, gives NoLimit.
        val budget = UsageBudget(repository, { logs += it }) { System.currentTimeMillis() } // as AppServices builds it
        db.usageBudgetDao().upsert(UsageBudgetEntity("global", "day", softLimitMicros = 0, hardLimitMicros = 10_000, updatedAt = now))
        assertEquals(BudgetOutcome.NoLimit, budget.checkBudgetNow(null))
    }

    /** A record spilled while a replay writes the records it read stays in the spill for the next replay. */
    @Test fun aRecordSpilledDuringAReplayStaysInTheSpill() = runBlocking {
        val spill = JsonlSpillStore(File.createTempFile("spill", ".jsonl"), { })
        spill.append(reply("pending", 0, 0, 0))
        // UNDISPATCHED runs replaySpill on this thread up to its first suspension before the next
        // append runs. With the default start, runBlocking would not begin it until join, and the
        // append would come before the replay read the file.
        val replay = launch(start = CoroutineStart.UNDISPATCHED) { UsageLedger(repository, spill, TaggedHandler.INSTANCE, { }, { }, { null }).replaySpill { } }
        spill.append(reply("settled", 1_200, 300, 4_500)) // the replay is inside its store write here
        replay.join()
        // The pending record the replay read is gone from the file. The settled record appended
        // during the replay is still there.
        assertEquals(listOf("settled"), spill.file.readLines().map { UsageLedgerRecord.fromJson(it).status })
    }

    /** The ledger writer (UsageLedger): a pending row before the call, then settled with the reported usage at the model's prices. */
    @Test fun ledgerWriterRecordsAndSettlesACall() = runBlocking {
        // Sets the shared catalog. The third and fourth prices are the cache read and cache write
        // prices, as the row's columns checked below show.
        PricingCatalog.providerPricing = mapOf("openai" to ProviderPricing(mapOf("gpt-x" to ModelPricing(2_000_000.0, 8_000_000.0, 1_000_000.0, 4_000_000.0))))
        try {
            val ledger = UsageLedger(repository, null, TaggedHandler.INSTANCE, { logs += it }, { }, { null })
            val call = TelemetryEvent(TelemetryEventType.CHAT, sessionId = "s1", providerInstanceId = "p1", providerType = "openai", modelId = "gpt-x")
            // Writes the pending row for inv-2 before any usage is known.
            ledger.recordPending(call, "inv-2", "gpt-x", "1")
            val pending = repository.queryLedger(null, null, "s1", 10).single()
            assertEquals(listOf("pending", "chat", "known"), listOf(pending.status, pending.source, pending.priceStatus))
            assertEquals(20_000L, pending.estimatedMicros)

            // Updates the same row, so the query below still finds exactly one.
            ledger.settle(call, "inv-2", "gpt-x", "1", LLMUsage(1_000, 500, 100, 2_000, 0, null))
            val row = repository.queryLedger(null, null, "s1", 10).single()
            assertEquals("settled", row.status)
            // 1_000 input at 2, 500 output at 8, 2_000 cache reads at 1 and 100 cache writes at 4 micros per 1k tokens
            assertEquals(8_400L, row.costMicros)
            // The cache prices on the row come from the catalog entry set above.
            assertEquals(listOf(1_000_000, 4_000_000), listOf(row.cacheReadPriceMicrosPerMTok, row.cacheWritePriceMicrosPerMTok))
        } finally {
            // Setting it back to null keeps this catalog from reaching later tests, even when an
            // assertion fails.
            PricingCatalog.providerPricing = null
        }
    }
}
