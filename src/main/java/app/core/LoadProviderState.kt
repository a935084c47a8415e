/*
 * Fetches a provider's budget and usage pair off the main thread, then publishes it into Compose
 * state.
 */
package app.core
import androidx.compose.runtime.MutableState

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程加载 provider 状态，完成后写回预算与用量明细，并将加载标记置为 false。
 */
suspend fun loadProviderState(
    budgetState: MutableState<BudgetState?>,
    modelBreakdown: MutableState<UsageBreakdown?>,
    secretsLoaded: MutableState<Boolean>,
    context: Context,
    providerId: String
) {
    val result = withContext(Dispatchers.IO) {
        loadBudgetState(context, providerId)
    }
    // A null result clears both budget and breakdown instead of keeping the old values.
    budgetState.value = result?.first
    modelBreakdown.value = result?.second
    // Cleared after both values are written, whether or not a result was found.
    secretsLoaded.value = false
}
