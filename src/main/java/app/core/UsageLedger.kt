/*
 * Records the cost of each model call as a ledger row, writing to the store first and falling back
 * to a JSONL spill when the store write fails. A call is either written as a pending row while its
 * usage is unknown and later settled, or written already settled in one step; both paths build a
 * record and hand it to the same write-or-spill path. replaySpill later moves spilled records back
 * into the store, with backoff between passes. Health moves between NORMAL, SPILL_ONLY and
 * DEGRADED as writes succeed or fail, and each change is logged and passed to healthListener.
 */
package app.core

import app.core.UsageSink as Dispatcher
import app.core.named.UsageLedgerRecord
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong

/**
 * 成本台账写入层：把一次模型调用的原始用量记录成一条 [UsageLedgerRecord]，
 * 优先写入 [store]；写入失败时退到 JSONL spill，spill 不可写则记 lost 日志并降级。
 * 两阶段：[recordPending] 在用量未知时写 pending（estimated_micros 保底），
 * [settle] 拿到用量后按真值结清；spill 重放按 status 分派。
 * 写失败只记日志并转 spill，不向调用方抛出（取消除外）。
 */
class UsageLedger(
    private val store: UsageLedgerRepository,
    private val spill: JsonlSpillStore?,
    private val pricing: TaggedHandler,
    private val logger: (String) -> Unit,
    private val healthListener: (LedgerHealth) -> Unit,
    private val clientTag: () -> String?,
) : Dispatcher {
    private var estMicros = 0L
    /**
     * Supplies createdAt and settledAt for ledger rows and the times on gap records.
     */
    private val clock: () -> Long = { System.currentTimeMillis() }
    /**
     * Shared counter appended to both one-shot invocation ids and gap ids, so two ids made in the
     * same nanoTime tick still differ.
     */
    private val sequence = AtomicLong(0)

    /**
     * Volatile so that a health change made by one writer is seen by concurrent writers; setHealth
     * compares against it to fire only on real transitions.
     */
    @Volatile
    private var health: LedgerHealth = LedgerHealth.NORMAL

    /**
     * Waits in milliseconds before each retry pass of replaySpill; the pass count is capped at the
     * array's size.
     */
    private val retryDelays = longArrayOf(60_000, 120_000, 300_000, 900_000, 900_000)

    /**
     * Used after a store failure. With no spill the record is only logged as lost and health drops
     * to DEGRADED. A failed append does the same. A successful append becomes SPILL_ONLY, after
     * older records the spill reports as dropped are summed into one gap record.
     */
    private suspend fun spillRecord(record: UsageLedgerRecord) {
        if (spill == null) {
            setHealth(LedgerHealth.DEGRADED)
            logger("usage-ledger-lost id=${record.invocationId} estimated=${record.estimatedMicros}")
            return
        }
        val outcome = spill.append(record)
        if (!outcome.success) {
            setHealth(LedgerHealth.DEGRADED)
            logger("usage-ledger-lost id=${record.invocationId} estimated=${record.estimatedMicros}")
            return
        }
        if (outcome.dropped.isNotEmpty()) writeGapRecord(outcome.dropped)
        setHealth(LedgerHealth.SPILL_ONLY)
    }

    /**
     * First phase of a call: writes a pending row with zero tokens and tokenStatus missing, so the
     * call is counted even if settle never runs.
     */
    override suspend fun recordPending(event: TelemetryEvent, invocationId: String, priceKey: String, catalogVersion: String) {
        val modelId = event.modelId
        // A lookup that throws is treated the same as a model with no pricing.
        val pricing = runCatching { this.pricing.findModelPricing(priceKey, modelId) }.getOrNull()
        val nowMillis = clock()
        val origin = event.origin.label
        val modelName = UsageMath.catalogDisplayName(modelId, priceKey)
        // A failing clientTag only leaves messageId null and does not stop the write.
        val client = runCatching { clientTag() }.getOrNull()
        val priceStatus = UsageMath.priceStatusFor(modelId, pricing)
        // Included-plan and free models reserve 0; any other status reserves the fixed default of
        // 20_000 micros as estimatedMicros.
        val estimated = if (priceStatus == PriceStatus.INCLUDED_PLAN || priceStatus == PriceStatus.FREE) 0L else ESTIMATED_MICROS_DEFAULT.coerceAtLeast(0L)
        writeRecord(
            UsageLedgerRecord(
                invocationId = invocationId,
                createdAt = nowMillis,
                settledAt = null,
                status = "pending",
                source = origin,
                roomId = event.roomId,
                roomName = event.roomName,
                taskId = event.taskId,
                botId = event.botId,
                sessionId = event.sessionId,
                providerInstanceId = event.providerInstanceId,
                providerType = event.providerType,
                modelId = modelId,
                priceKey = priceKey,
                catalogVersion = catalogVersion,
                modelDisplayName = modelName,
                messageId = client,
                inputTokens = 0,
                outputTokens = 0,
                cacheCreationTokens = 0,
                cacheReadTokens = 0,
                reasoningTokens = null,
                tokenStatus = "missing",
                priceStatus = priceStatus.label,
                inputPriceMicrosPerMTok = pricing?.inputPrice,
                outputPriceMicrosPerMTok = pricing?.outputPrice,
                cacheWritePriceMicrosPerMTok = pricing?.cacheWritePrice,
                cacheReadPriceMicrosPerMTok = pricing?.cacheReadPrice,
                costMicros = 0,
                estimatedMicros = estimated,
                priceOverflow = 0,
            )
        )
    }

    /**
     * Inserts a new row. Success restores NORMAL, including from SPILL_ONLY. Any other exception
     * is logged and the record goes to spillRecord, so callers never see store errors.
     */
    private suspend fun writeRecord(record: UsageLedgerRecord) {
        try {
            store.insertLedgerEntry(record)
            // insert 成功即健康恢复（含从 spill_only 回 normal）
            if (health != LedgerHealth.NORMAL) setHealth(LedgerHealth.NORMAL)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine stops instead of having its
            // record spilled.
            throw e
        } catch (e: Exception) {
            logger("usage-ledger-write-failed id=${record.invocationId} error=${e::class.java.simpleName}:${e.message}")
            spillRecord(record)
        }
    }

    /**
     * 读取 JSONL spill 并逐条重放：pending 记录直接 insert，其余先 update、未命中再 insert。
     * 全部成功后从 spill 清掉已重放的记录；否则 spill 只保留失败记录（以及重放期间新 spill 的记录），按 [retryDelays] 退避重试，最多尝试 5 次。
     */
    suspend fun replaySpill(wait: suspend (Long) -> Unit): ReplayResult {
        // With no spill configured there is nothing to replay and health is left as it is.
        val spillStore = spill ?: return ReplayResult(0, 0, 0)
        var replayed = 0
        var attempts = 0
        while (true) {
            val records = mutableListOf<UsageLedgerRecord>()
            // Reading happens under the spill store's lock so that an append cannot interleave
            // with the read. The rollover file is read before the current file.
            synchronized(spillStore) {
                var bad = 0
                listOf(spillStore.rolloverFile(), spillStore.file).forEach { file ->
                    if (!file.exists()) return@forEach
                    try {
                        // Lines that fail to parse are counted and skipped. A file that fails to
                        // read is logged, and the other file is still read.
                        file.forEachLine(Charsets.UTF_8) { line ->
                            runCatching { UsageLedgerRecord.fromJson(line) }
                                .onSuccess { records += it }
                                .onFailure { bad += 1 }
                        }
                    } catch (e: Exception) {
                        spillStore.log("spill-read-failed file=${file.name} error=${e::class.java.simpleName}:${e.message}")
                    }
                }
                if (bad > 0) spillStore.log(buildString {
                    append("spill-bad-lines n=")
                    append(bad)
                })
            }
            // An empty spill ends replay with NORMAL health and the count replayed in earlier
            // passes.
            if (records.isEmpty()) {
                setHealth(LedgerHealth.NORMAL)
                return ReplayResult(replayed, attempts, 0)
            }
            // The first pass runs at once; a later pass waits retryDelays[attempts - 1]. For
            // example, the second pass waits 60_000 and the fourth waits 300_000.
            if (attempts > 0) wait(retryDelays[(attempts - 1).coerceAtMost(retryDelays.size - 1)])
            attempts++
            val failed = mutableListOf<UsageLedgerRecord>()
            var ok = 0
            records.forEach { record ->
                try {
                    /**
                     * Pending rows are inserted directly. Any other row tries an update first,
                     * which replaces a pending row already in the store, and is inserted only when
                     * no row matched.
                     */
                    if (record.status == "pending") store.insertLedgerEntry(record)
                    else if (!store.updateLedgerEntry(record)) store.insertLedgerEntry(record)
                    ok += 1
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    failed += record
                }
            }
            replayed += ok
            // On full success, clearReplayed drops this pass's records but keeps any spilled
            // meanwhile.
            if (failed.isEmpty()) {
                clearReplayed(spillStore, records, failed)
                logger("usage-ledger-replayed n=${records.size}")
                setHealth(LedgerHealth.NORMAL)
                return ReplayResult(replayed, attempts, 0)
            }
            // After the fifth pass the replay gives up and returns the failed count. The spill is
            // not rewritten on this path, so every record read in this pass stays in it.
            if (attempts >= retryDelays.size) {
                logger("usage-ledger-write-failed attempts=$attempts n=${failed.size}")
                return ReplayResult(replayed, attempts, failed.size)
            }
            // spill 只保留失败记录和重放期间新 spill 的记录，留给下一轮重试
            clearReplayed(spillStore, records, failed)
        }
    }

    /**
     * Under the store's lock, empties the spill of the [replayed] records read for this pass and
     * appends [failed] again, so a record spilled while the pass wrote to the store is kept.
     */
    private fun clearReplayed(spillStore: JsonlSpillStore, replayed: List<UsageLedgerRecord>, failed: List<UsageLedgerRecord>) = synchronized(spillStore) {
        // Rereads both files and removes the records this pass read. For example, if the pass read
        // A and B, B failed, and C was spilled meanwhile, added is {C}, and the spill is rewritten
        // as B then C.
        val added = listOf(spillStore.rolloverFile(), spillStore.file).filter { it.exists() }.flatMap { runCatching { it.readLines(Charsets.UTF_8) }.getOrDefault(emptyList()) }
            .mapNotNull { runCatching { UsageLedgerRecord.fromJson(it) }.getOrNull() } - replayed.toSet()
        spillStore.clear()
        (failed + added).forEach { spillStore.append(it) }
    }

    /**
     * Sums the records the spill dropped into one gap row. The token total is taken as a Long.
     * Micros use costMicros when positive, else estimatedMicros; for example, a pending 20_000
     * estimate plus a settled 350 gives 20_350.
     */
    private suspend fun writeGapRecord(records: List<UsageLedgerRecord>) {
        if (records.isEmpty()) return
        val tokenTotal = records.sumOf { (it.inputTokens + it.outputTokens + it.cacheCreationTokens + it.cacheReadTokens).toLong() }
        val microTotal = records.sumOf { if (it.costMicros > 0) it.costMicros else it.estimatedMicros }
        val record = UsageGapRecord(
            id = "gap_${System.nanoTime()}_${sequence.incrementAndGet()}",
            createdAt = clock(),
            count = records.size,
            tokens = tokenTotal,
            micros = microTotal,
            firstCreatedAt = records.minOf { it.createdAt },
            lastCreatedAt = records.maxOf { it.createdAt },
        )
        estMicros += microTotal
        // A failed gap insert is only logged; the summary line below is logged either way.
        runCatching { store.insertGap(record) }
            .onFailure { logger("usage-ledger-gap-failed count=${record.count}") }
        logger("usage-ledger-gap count=${record.count} estTokens=${record.tokens} estMicros=${record.micros}")
    }

    /**
     * Same-state calls return early, so the log line and the listener fire once per change. An
     * exception from the listener is ignored.
     */
    private fun setHealth(next: LedgerHealth) {
        if (next == health) return
        val old = health
        health = next
        logger("usage-ledger-health from=${old.label} to=${next.label}")
        runCatching { healthListener(next) }
    }

    /**
     * Second phase: updates the pending row with real usage. If the update throws, the settled
     * entry is spilled without an insert attempt. If the update finds no row, it is inserted
     * through writeRecord.
     */
    private suspend fun settleRecord(
        event: TelemetryEvent,
        invocationId: String,
        priceKey: String,
        catalogVersion: String,
        usage: LLMUsage?,
    ) {
        val entry = buildRecord(this, event, invocationId, priceKey, catalogVersion, usage)
        val updated = try {
            store.updateLedgerEntry(entry)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger("usage-ledger-settle-failed id=$invocationId error=${e::class.java.simpleName}:${e.message}")
            spillRecord(entry)
            return
        }
        if (!updated) writeRecord(entry)
    }

    /**
     * One-step path with no pending row: a fresh id and a settled record, inserted.
     */
    suspend fun recordUsage(event: TelemetryEvent, priceKey: String, catalogVersion: String, usage: LLMUsage?) {
        val invocationId = "one_${System.nanoTime()}_${sequence.incrementAndGet()}"
        writeRecord(buildRecord(this, event, invocationId, priceKey, catalogVersion, usage))
    }

    override suspend fun settle(
        event: TelemetryEvent,
        invocationId: String,
        priceKey: String,
        catalogVersion: String,
        usage: LLMUsage?,
    ) = this.settleRecord(event, invocationId, priceKey, catalogVersion, usage)

    companion object {
        private const val ESTIMATED_MICROS_DEFAULT = 20_000L
        private const val PRICE_MICROS_DENOMINATOR = 1_000_000L

        // Takes the ledger so it can reach the instance's pricing, clock and clientTag.
        private fun buildRecord(
            ledger: UsageLedger,
            event: TelemetryEvent,
            invocationId: String,
            priceKey: String,
            catalogVersion: String,
            usage: LLMUsage?,
        ): UsageLedgerRecord {
            val modelId = event.modelId
            val pricing = runCatching { ledger.pricing.findModelPricing(priceKey, modelId) }.getOrNull()
            val counts = UsageMath.tokenCounts(usage)
            // Order matters: missing usage wins over an included-plan model. FREE needs zero input
            // and output prices, with a null cache price counted as 0. PARTIAL is chosen when a
            // nonzero token count has no price.
            val priceStatus = when {
                usage == null -> PriceStatus.UNKNOWN_PRICE
                modelId != null && modelId in UsageMath.includedPlanModels -> PriceStatus.INCLUDED_PLAN
                pricing == null -> PriceStatus.UNKNOWN_PRICE
                pricing.inputPrice == 0 && pricing.outputPrice == 0 && (pricing.cacheWritePrice ?: 0) == 0 && (pricing.cacheReadPrice ?: 0) == 0 -> PriceStatus.FREE
                counts.inputTokens > 0 && pricing.inputPrice == null -> PriceStatus.PARTIAL
                counts.outputTokens > 0 && pricing.outputPrice == null -> PriceStatus.PARTIAL
                counts.cacheReadTokens > 0 && pricing.cacheReadPrice == null -> PriceStatus.PARTIAL
                counts.cacheCreationTokens > 0 && pricing.cacheWritePrice == null -> PriceStatus.PARTIAL
                else -> PriceStatus.KNOWN
            }
            val cost = if (priceStatus == PriceStatus.UNKNOWN_PRICE || priceStatus == PriceStatus.INCLUDED_PLAN || priceStatus == PriceStatus.FREE || pricing == null) {
                CostEstimate(costMicros = 0L, costPartial = false)
            } else {
                val raw = CostAccumulator()
                val partial = BooleanBox()
                UsageMath.accumulateCost(raw, partial, counts.inputTokens, pricing.inputPrice)
                UsageMath.accumulateCost(raw, partial, counts.outputTokens, pricing.outputPrice)
                UsageMath.accumulateCost(raw, partial, counts.cacheReadTokens, pricing.cacheReadPrice)
                UsageMath.accumulateCost(raw, partial, counts.cacheCreationTokens, pricing.cacheWritePrice)
                // The raw sum is divided by 1_000_000, rounding half up and saturating near
                // Long.MAX_VALUE. For example, 2_500_000 gives 3 and 1_499_999 gives 1.
                if (raw.value <= 0) CostEstimate(costMicros = 0L, costPartial = false) else CostEstimate(
                    costMicros = ((if (raw.value > Long.MAX_VALUE - PRICE_MICROS_DENOMINATOR / 2) Long.MAX_VALUE else raw.value + PRICE_MICROS_DENOMINATOR / 2) / PRICE_MICROS_DENOMINATOR),
                    costPartial = partial.value,
                )
            }
            val tokenStatus = if (usage != null) TokenStatus.REPORTED else TokenStatus.MISSING
            val counts2 = UsageMath.tokenCounts(usage)
            val nowMillis = ledger.clock()
            // Settled rows carry the same time for createdAt and settledAt and an estimatedMicros
            // of 0. priceOverflow is 1 when the cost sum was marked partial.
            return UsageLedgerRecord(
                invocationId = invocationId,
                createdAt = nowMillis,
                settledAt = nowMillis,
                status = "settled",
                source = event.origin.label,
                roomId = event.roomId,
                roomName = event.roomName,
                taskId = event.taskId,
                botId = event.botId,
                sessionId = event.sessionId,
                providerInstanceId = event.providerInstanceId,
                providerType = event.providerType,
                modelId = modelId,
                priceKey = priceKey,
                catalogVersion = catalogVersion,
                modelDisplayName = UsageMath.catalogDisplayName(modelId, priceKey),
                messageId = runCatching { ledger.clientTag() }.getOrNull(),
                inputTokens = counts2.inputTokens,
                outputTokens = counts2.outputTokens,
                cacheCreationTokens = counts2.cacheCreationTokens,
                cacheReadTokens = counts2.cacheReadTokens,
                reasoningTokens = counts2.reasoningTokens,
                tokenStatus = tokenStatus.label,
                priceStatus = priceStatus.label,
                inputPriceMicrosPerMTok = pricing?.inputPrice,
                outputPriceMicrosPerMTok = pricing?.outputPrice,
                cacheWritePriceMicrosPerMTok = pricing?.cacheWritePrice,
                cacheReadPriceMicrosPerMTok = pricing?.cacheReadPrice,
                costMicros = cost.costMicros,
                estimatedMicros = 0,
                priceOverflow = if (cost.costPartial) 1 else 0,
            )
        }
    }
}
