/*
 * Runs an AccountStoreUpdate for this account's id on the main dispatcher, suspending until it
 * finishes.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AccountSyncer(
    private val account: AccountEntry,
    private val store: AccountStore,
) {
    suspend fun sync() {
        withContext(Dispatchers.Main, AccountStoreUpdate(store, account.id, null))
    }
}
