/*
 * Reads and writes the provider tables through ProviderDatabase_Impl. Each write runs inside
 * database.write, using one of six insert adapters or a compiled DELETE. Each list read passes its
 * SQL and bound arguments to ProviderQueryCallable, under a number that names the table. Deletes
 * return the affected row count of their last statement, and the list reads are ordered by
 * sort_order.
 */
package app.core

import com.priviren.app.data.db.ProviderAgentLoopIdEntity
import com.priviren.app.data.db.ProviderConfigMetaEntity
import com.priviren.app.data.db.ProviderDatabase_Impl
import com.priviren.app.data.db.ProviderInstanceEntity
import com.priviren.app.data.db.ProviderModelEntryEntity
import com.priviren.app.data.db.ProviderModelGroupEntity
import com.priviren.app.data.db.ProviderThinkingRuleEntity

/** The provider database's DAO: instances, their model entries and groups, loop ids, meta and thinking rules. */
class ProviderDao(@JvmField val database: ProviderDatabase_Impl) {
    /**
     * One adapter per table, created with the DAO and shared by every write to that table below.
     */
    @JvmField val insertInstance = AppEntityInsertAdapter(database, 13)
    @JvmField val insertModelEntry = AppEntityInsertAdapter(database, 14)
    @JvmField val insertModelGroup = AppEntityInsertAdapter(database, 15)
    @JvmField val insertAgentLoopId = AppEntityInsertAdapter(database, 16)
    @JvmField val insertConfigMeta = AppEntityInsertAdapter(database, 17)
    @JvmField val insertThinkingRule = AppEntityInsertAdapter(database, 18)

    suspend fun upsertInstance(instance: ProviderInstanceEntity) = database.write { insertInstance.insert(instance) }

    /** Reads a list through ProviderQueryCallable, whose [kind] names the table (0 instances, 1 entries, 2 groups, 3 loop ids, 4 meta, 6 rules). */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> list(kind: Int, sql: String, vararg args: Any?): List<T> = database.readWith(sql, *args) { ProviderQueryCallable(this, it, kind) } as List<T>

    /**
     * Instances with equal sort_order fall back to creation time, so their order is stable.
     */
    suspend fun getInstances(): List<ProviderInstanceEntity> = list(0, "SELECT * FROM provider_instances ORDER BY sort_order ASC, created_at ASC")

    /**
     * No row with this id gives null.
     */
    suspend fun getInstance(id: String): ProviderInstanceEntity? = database.queryOne("SELECT * FROM provider_instances WHERE id = ?", id)

    /** Its model entries go with it (ON DELETE CASCADE); its thinking rules are removed here. */
    suspend fun deleteInstance(id: String): Int = database.write {
        // Rules are removed first and in the same write as the instance, so no rule outlives it.
        // The result is the instance delete's count, 1 or 0, not the number of rules removed.
        database.compileStatement("DELETE FROM provider_thinking_rules WHERE provider_instance_id = ?").also { bindArgs(it, id) }.executeUpdateDelete()
        database.compileStatement("DELETE FROM provider_instances WHERE id = ?").also { bindArgs(it, id) }.executeUpdateDelete()
    }

    /**
     * All entries go in one write, so a batch lands together.
     */
    suspend fun upsertModelEntries(entries: List<ProviderModelEntryEntity>) = database.write { insertModelEntry.insert(entries) }

    suspend fun getModelEntries(instanceId: String): List<ProviderModelEntryEntity> =
        list(1, "SELECT * FROM provider_model_entries WHERE provider_instance_id = ? ORDER BY sort_order ASC", instanceId)

    /**
     * Returns 0 when no entry has this id.
     */
    suspend fun deleteModelEntry(id: String): Int = database.write {
        database.compileStatement("DELETE FROM provider_model_entries WHERE id = ?").also { bindArgs(it, id) }.executeUpdateDelete()
    }

    suspend fun upsertModelGroup(group: ProviderModelGroupEntity) = database.write { insertModelGroup.insert(group) }

    suspend fun deleteModelGroup(id: String): Int = database.write {
        database.compileStatement("DELETE FROM provider_model_groups WHERE id = ?").also { bindArgs(it, id) }.executeUpdateDelete()
    }

    /**
     * Not filtered by instance: every group of every provider comes back.
     */
    suspend fun getModelGroups(): List<ProviderModelGroupEntity> = list(2, "SELECT * FROM provider_model_groups ORDER BY sort_order ASC")

    suspend fun replaceAgentLoopIds(kind: String, ids: List<ProviderAgentLoopIdEntity>) = database.write {
        // Delete and insert share one write, so the kind's list is replaced as a whole, and an
        // empty list just clears that kind. Other kinds are left unchanged.
        database.compileStatement("DELETE FROM provider_agent_loop_ids WHERE kind = ?").also { bindArgs(it, kind) }.executeUpdateDelete()
        insertAgentLoopId.insert(ids)
    }

    suspend fun getAgentLoopIds(kind: String): List<ProviderAgentLoopIdEntity> =
        list(3, "SELECT * FROM provider_agent_loop_ids WHERE kind = ? ORDER BY sort_order ASC", kind)

    suspend fun putMeta(key: String, value: String?) = database.write { insertConfigMeta.insert(ProviderConfigMetaEntity(key, value)) }

    /**
     * Null both when the key has no row and when its row holds a null value.
     */
    suspend fun getMeta(key: String): String? = list<ProviderConfigMetaEntity>(4, "SELECT * FROM provider_config_meta WHERE `key` = ?", key).firstOrNull()?.value

    suspend fun upsertThinkingRule(rule: ProviderThinkingRuleEntity) = database.write { insertThinkingRule.insert(rule) }

    suspend fun deleteThinkingRule(id: String): Int = database.write {
        database.compileStatement("DELETE FROM provider_thinking_rules WHERE id = ?").also { bindArgs(it, id) }.executeUpdateDelete()
    }

    /** Stores the given rules of one provider instance with their new sort orders, in one transaction. */
    suspend fun reorderProviderThinkingRulesForProvider(instanceId: String, rules: List<ProviderThinkingRuleEntity>) = database.write {
        // Rules of other instances are dropped before the insert, and each written rule keeps the
        // sort order it carries.
        insertThinkingRule.insert(rules.filter { it.providerInstanceId == instanceId })
    }

    /**
     * Same query as getThinkingRules, ordered by sort_order.
     */
    suspend fun findRulesForProvider(instanceId: String): List<ProviderThinkingRuleEntity> = getThinkingRules(instanceId)

    suspend fun getThinkingRules(instanceId: String): List<ProviderThinkingRuleEntity> =
        list(6, "SELECT * FROM provider_thinking_rules WHERE provider_instance_id = ? ORDER BY sort_order ASC", instanceId)
}
