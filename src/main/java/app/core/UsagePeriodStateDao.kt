/*
 * Stores period state rows per scope and period and reads either the newest one or the one for a
 * given period key.
 */
package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.UsagePeriodStateEntity

class UsagePeriodStateDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val insertAdapter = MultiEntityInsertAdapter(database, 10)

    suspend fun upsert(state: UsagePeriodStateEntity) = database.write { insertAdapter.insert(state) }

    /** The state of the latest period key. */
    suspend fun get(scope: String, period: String): UsagePeriodStateEntity? =
        database.queryOne("SELECT * FROM usage_period_state WHERE scope = ? AND period = ? ORDER BY updated_at DESC LIMIT 1", scope, period)

    /**
     * Matches the exact period key with no ordering, unlike the overload that takes the newest row
     * by updated_at.
     */
    suspend fun get(scope: String, period: String, periodKey: String): UsagePeriodStateEntity? =
        database.queryOne("SELECT * FROM usage_period_state WHERE scope = ? AND period = ? AND period_key = ?", scope, period, periodKey)
}
