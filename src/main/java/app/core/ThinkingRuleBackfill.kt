package app.core

import com.priviren.app.data.db.ProviderDatabase_Impl
import com.priviren.app.data.db.ProviderThinkingRuleEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that inserts the given thinking rules whose ids are not
 * stored yet and then refreshes the rules in [settings]. Returns the counts
 * of inserted and skipped rules.
 */
internal fun thinkingRuleBackfill(
    rules: ArrayList<ThinkingRuleSnapshot>,
    settings: SettingsStore,
): suspend CoroutineScope.() -> Pair<Int, Int> = backfill@{
    val dao = settings.thinkingRuleDao
    // Empty input returns 0 to 0 without reading the dao or calling refreshRules.
    if (rules.isEmpty()) {
        return@backfill 0 to 0
    }
    // existingIds is not updated inside the loop, so only ids stored before this call are counted
    // as skipped.
    val existingIds = dao.loadRules().map { it.id }.toSet()
    var inserted = 0
    var skipped = 0
    for (rule in rules) {
        if (rule.id in existingIds) {
            skipped++
            continue
        }
        // Blank or empty-object parameters are stored as null.
        var params: String? = rule.paramsJson
        if (rule.paramsJson.isBlank() || rule.paramsJson == "{}") {
            params = null
        }
        val entity = ProviderThinkingRuleEntity(
            rule.id,
            rule.name,
            rule.pattern,
            rule.kind,
            rule.description,
            params,
            null,
            rule.priority,
        )
        // Each rule has its own transaction, so a failure partway through leaves the earlier rules
        // stored and skips refreshRules.
        AppHelpers2.performSuspendingTransaction(
            dao.database as ProviderDatabase_Impl,
            DaoTransactionBlock(dao, 14, entity),
        )
        inserted++
    }
    settings.refreshRules()
    inserted to skipped
}
