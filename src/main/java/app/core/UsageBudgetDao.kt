/*
 * Stores and reads usage budgets keyed by scope and period through the database helpers. The
 * database and both statements are assigned after construction and must be set before any call.
 */
package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.UsageBudgetEntity

/** Budgets per (scope, period); built field by field in AppDatabase_Impl. */
class UsageBudgetDao {
    lateinit var database: AppDatabase_Impl
    lateinit var queryStatement: SqlStatements
    lateinit var secondQueryStatement: SqlStatements
    /**
     * Lazy, so database is not read until the first upsert runs.
     */
    private val insertAdapter by lazy { MultiEntityInsertAdapter(database, 7) }

    suspend fun upsert(budget: UsageBudgetEntity) = database.write { insertAdapter.insert(budget) }

    /**
     * Mode 1 of UsageBudgetQuery yields one entity or null; getAll uses mode 0 for a list.
     */
    suspend fun get(scope: String, period: String): UsageBudgetEntity? =
        database.readWith("SELECT * FROM usage_budgets WHERE scope = ? AND period = ?", scope, period) { UsageBudgetQuery(this, it, 1) } as UsageBudgetEntity?

    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(scope: String): List<UsageBudgetEntity> =
        database.readWith("SELECT * FROM usage_budgets WHERE scope = ?", scope) { UsageBudgetQuery(this, it, 0) } as List<UsageBudgetEntity>

    suspend fun markSoftWarned(periodKey: String?, budgetVersion: Int, scope: String, period: String): Int =
        database.update(queryStatement, periodKey, budgetVersion, scope, period)

    suspend fun deleteScope(scope: String): Int = database.update(secondQueryStatement, scope)
}
