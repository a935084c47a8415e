package app.core

import java.util.concurrent.ConcurrentHashMap

/**
 * The thinking rules in force, by provider instance id: ProviderThinkingRuleSync puts a provider's
 * stored rules here again after it changed them.
 */
object ThinkingRuleRegistry {
    private val rules = ConcurrentHashMap<String, List<ThinkingRule>>()

    /**
     * The minor version of a Gemini 3 model id (GeminiProvider reads group 1 to pick a Flash
     * model's lowest thinking level). The pattern itself is not in the sources: this one reads
     * the number after "gemini-3.".
     */
    @JvmField
    val versionRegex = Regex("gemini-3\\.(\\d+)")

    fun put(providerId: String, providerRules: List<ThinkingRule>) {
        rules[providerId] = providerRules
    }
}
