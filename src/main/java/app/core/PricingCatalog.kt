package app.core

/**
 * Per-provider model prices that TaggedHandler.findModelPricing looks up. [providerPricing] maps a
 * catalog key to that catalog's prices and is null while no catalog is loaded (findModelPricing then
 * finds no price). [PROVIDER_NAMES] lists, per provider name, the catalog keys searched first.
 */
object PricingCatalog {
    @JvmField
    val PROVIDER_NAMES: Map<String, List<String>> = mapOf(
        "Anthropic" to listOf("anthropic"),
        "Google" to listOf("google"),
        "OpenAI" to listOf("openai"),
        "OpenRouter" to listOf("openrouter"),
    )

    @Volatile
    var providerPricing: Map<String, ProviderPricing>? = null
}

/** One catalog's prices, keyed by model id. */
data class ProviderPricing(@JvmField val models: Map<String, ModelPricing>)

/** A model's catalog prices in micros per million tokens; null when the catalog gives none. */
data class ModelPricing(
    @JvmField val inputCost: Double?,
    @JvmField val outputCost: Double?,
    @JvmField val cacheReadCost: Double?,
    @JvmField val cacheWriteCost: Double?,
)

/** The prices findModelPricing found, before rounding. */
data class TokenPrices(
    @JvmField val inputCost: Double?,
    @JvmField val outputCost: Double?,
    @JvmField val cacheReadCost: Double?,
    @JvmField val cacheWriteCost: Double?,
)

/** A model's prices in whole micros per million tokens, as the usage ledger records them. */
data class ModelCosts(
    @JvmField val inputPrice: Int?,
    @JvmField val outputPrice: Int?,
    @JvmField val cacheReadPrice: Int?,
    @JvmField val cacheWritePrice: Int?,
)

object PricingRounding {
    /** Rounds a price to the nearest whole number (half up); null stays null. */
    @JvmStatic
    fun toRoundedInt(value: Double?): Int? = value?.let { Math.round(it).toInt() }
}
