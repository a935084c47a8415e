/*
 * Loads and converts rules stored under key; any failure returns an empty list.
 */
package app.core

private class LoadThinkingRulesTask(
    private val repository: ThinkingRuleRepository,
    private val key: String,
) {
    suspend operator fun invoke(): List<ThinkingRule> = runCatching { repository.ruleDao.load(key).map { it.toThinkingRule() } }.getOrElse { emptyList() }
}
