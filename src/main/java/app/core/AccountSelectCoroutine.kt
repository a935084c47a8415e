/*
 * Picks an account for use and marks it active. A requested id wins when it is present in a copied
 * snapshot of store.accounts; otherwise it takes the first account not in use, then asks
 * store.pickAccount, then polls. Once an account is chosen, its pending job is cancelled, it is
 * stamped as in use, its id becomes selectedId, and the snapshot is written back. An account still
 * flagged as needing its first blank page gets that page reset exactly once.
 */
package app.core

import java.util.Date
import kotlinx.coroutines.delay

suspend fun accountSelectCoroutine(store: AlertBuilder, accountId: Int?): Tab? {
    var snapshot = CollectionUtils.copyOf(store.accounts.value)
    // The requested id is honoured only if it matches an account; an unknown id falls through to
    // automatic selection.
    val account = if (accountId != null && snapshot.isNotEmpty() && snapshot.any { it.id == accountId }) {
        snapshot.first { it.id == accountId }
    } else {
        var picked = snapshot.firstOrNull { !it.inUse }
        if (picked == null) picked = store.pickAccount(null, snapshot)
        if (picked == null) {
            // Poll every 250 ms for up to 20 s until an account becomes available.
            var waited = 0L
            // At a 250 ms step this allows at most 80 polls, with a fresh snapshot taken on each
            // one.
            val maxWaitMs = 20_000L
            while (waited < maxWaitMs) {
                AnimationFactory.delay(250)
                waited += 250
                snapshot = CollectionUtils.copyOf(store.accounts.value)
                picked = snapshot.firstOrNull { !it.inUse }
                if (picked == null) picked = store.pickAccount(null, snapshot)
                if (picked != null) break
            }
        }
        // If polling times out, the first account in the last snapshot is used, whether or not it
        // is in use. The result is null only when that snapshot is empty.
        picked ?: CollectionUtils.firstOf(snapshot)
    }
    if (account != null) {
        account.job?.cancel(null)
        account.job = null
        account.inUse = true
        account.lastActivityDate = Date()
        store.selectedId.value = account.id
        store.accounts.value = snapshot
    }
    // The flag is cleared before resetBlankPage runs, so the reset is not repeated on a later
    // selection.
    if (account != null && account.needsInitialBlankPage) {
        account.needsInitialBlankPage = false
        account.manager.resetBlankPage()
    }
    return account
}
