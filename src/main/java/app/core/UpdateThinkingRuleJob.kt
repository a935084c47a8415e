/*
 * Inserts or replaces one thinking rule in a provider's stored list and renumbers sort orders by
 * position. It then saves the list in a database transaction, reloads the provider's active rules
 * into the filter and returns the rule id.
 */
package app.core

import com.priviren.app.data.db.ProviderDatabase_Impl
import java.util.UUID
import kotlinx.serialization.json.add

/**
 * Inserts or replaces the rule, renumbers the sort orders and saves the
 * provider's rules in one transaction.
 */
class UpdateThinkingRuleJob(
    private val dao: SettingsStore,
    private val providerKey: String,
    private val explicitId: String?,
    private val rule: ThinkingRule,
) {
    suspend fun run(): String {
        val chatSession = dao.chatSession
        val existing = chatSession.getRules(providerKey).toMutableList()
        // A freshly generated UUID will in practice match no stored rule, so the rule is inserted
        // as new.
        val ruleId = explicitId ?: UUID.randomUUID().toString()
        val index = existing.indexOfFirst { it.id == ruleId }
        // A replaced rule keeps its list position and passes its old sort order as the fallback.
        if (index >= 0) {
            existing[index] = AppUtils.toProviderThinkingRuleEntity(
                domainRule = rule,
                explicitId = ruleId,
                providerKey = providerKey,
                sortOrderFallback = existing[index].sortOrder,
            )
        } else {
            existing.add(
                0,
                AppUtils.toProviderThinkingRuleEntity(
                    domainRule = rule,
                    explicitId = ruleId,
                    providerKey = providerKey,
                    sortOrderFallback = 0,
                ),
            )
        }
        // Sort orders follow list position: a new rule put ahead of two rules ordered 0 and 1 gets
        // 0, and they become 1 and 2.
        val reordered = existing.mapIndexed { newIdx, r -> r.copy(sortOrder = newIdx) }
        DbTransactions.performSuspending(
            chatSession.db as ProviderDatabase_Impl,
            DaoBlock(
                27,
                chatSession,
                providerKey,
                reordered,
                false,
            ),
        )
        // The filter is refilled after the transaction so it reads the rules just saved.
        ProviderFilter.instance.put(providerKey, dao.activeRules(providerKey))
        return ruleId
    }
}
