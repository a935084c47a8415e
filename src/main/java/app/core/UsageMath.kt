package app.core

/**
 * UsageLedger's arithmetic: a call's token counts, its cost from a model's prices ([ModelCosts], in
 * micros per million tokens) and the price status of a row whose usage is not known yet.
 */
object UsageMath {
    /**
     * Models whose calls a plan covers, recorded as INCLUDED_PLAN at no cost. The first commit carries
     * no such list, so no model is in it.
     */
    val includedPlanModels: Set<String> = emptySet()

    /** The model name a ledger row shows: the model id, or the price key when the id is blank. */
    fun catalogDisplayName(modelId: String, priceKey: String): String = modelId.ifBlank { priceKey }

    /**
     * The price status of a pending row, before any usage is known: included-plan models first, then
     * no price found, then a price list of zeros (FREE); any other price list is KNOWN.
     */
    fun priceStatusFor(modelId: String, pricing: ModelCosts?): PriceStatus = when {
        modelId in includedPlanModels -> PriceStatus.INCLUDED_PLAN
        pricing == null -> PriceStatus.UNKNOWN_PRICE
        pricing.inputPrice == 0 && pricing.outputPrice == 0 && (pricing.cacheWritePrice ?: 0) == 0 && (pricing.cacheReadPrice ?: 0) == 0 -> PriceStatus.FREE
        else -> PriceStatus.KNOWN
    }

    /** The token counts of [usage]; without usage every count is 0 and the reasoning tokens are unknown. */
    fun tokenCounts(usage: LLMUsage?): TokenCounts =
        if (usage == null) TokenCounts(0, 0, 0, 0, null)
        else TokenCounts(usage.inputTokens, usage.outputTokens, usage.cacheCreationInputTokens ?: 0, usage.cacheReadInputTokens ?: 0, usage.reasoningTokens)

    /**
     * Adds [tokens] at [price] micros per million tokens to [raw] as tokens times price (the caller
     * divides by 1_000_000 once). No tokens or no price adds nothing; a missing price shows in the
     * price status instead. A sum past Long.MAX_VALUE stays at Long.MAX_VALUE and sets [overflow].
     */
    fun accumulateCost(raw: CostAccumulator, overflow: BooleanBox, tokens: Int, price: Int?) {
        if (tokens <= 0 || price == null || price <= 0) return
        try {
            raw.value = Math.addExact(raw.value, tokens.toLong() * price)
        } catch (e: ArithmeticException) {
            raw.value = Long.MAX_VALUE
            overflow.value = true
        }
    }
}

/** Token counts of one call as the ledger stores them. */
data class TokenCounts(
    val inputTokens: Int,
    val outputTokens: Int,
    val cacheCreationTokens: Int,
    val cacheReadTokens: Int,
    val reasoningTokens: Int?,
)

/** The running cost of one call in micros times 1_000_000, before the final division. */
class CostAccumulator {
    @JvmField var value: Long = 0L
}

/** Result of UsageLedger.replaySpill: records written back, passes made, records left in the spill. */
data class ReplayResult(val replayed: Int, val attempts: Int, val failed: Int)
