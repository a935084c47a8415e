package app.core

import java.util.concurrent.ConcurrentHashMap

/**
 * The thinking rules in force, by provider instance id: ProviderThinkingRuleSync puts a provider's
 * stored rules here again after it changed them.
 */
object ThinkingRuleRegistry {
    private val rules = ConcurrentHashMap<String, List<ThinkingRule>>()

    fun put(providerId: String, providerRules: List<ThinkingRule>) {
        rules[providerId] = providerRules
    }
}
