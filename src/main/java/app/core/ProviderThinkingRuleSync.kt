/*
 * Deletes the thinking rule stored under providerId, renumbers the rules for ruleKey in their
 * existing order, writes them back and refreshes ThinkingRuleRegistry.
 */
package app.core

class ProviderThinkingRuleSync(private val repository: SettingsStore, private val providerId: String, private val ruleKey: String) {

    suspend fun run() {
        repository.thinkingRuleDao.deleteThinkingRule(providerId)
        val rules = repository.thinkingRuleDao.getThinkingRules(ruleKey)
        // Sort orders 2, 5, 9 become 0, 1, 2, closing gaps while keeping relative order.
        val reordered = rules.sortedBy { it.sortOrder }
            .mapIndexed { index, rule -> rule.copy(sortOrder = index) }
        repository.thinkingRuleDao.reorderProviderThinkingRulesForProvider(ruleKey, reordered)
        ThinkingRuleRegistry.put(ruleKey, repository.thinkingRulesFor(ruleKey))
    }
}
