package app.core

/**
 * Reads every thinking rule stored for a provider id and returns their ids; a failed
 * lookup returns an empty list.
 */
class ThinkingRuleIdLoader(
    private val store: SettingsStore,
    private val providerId: String,
) {

    /** Fetches the matching rule ids, returning empty on failure. */
    suspend fun run(): List<String> =
        runCatching { store.ruleDao.findRulesForProvider(providerId).map { it.id } }
            .getOrDefault(emptyList())
}
