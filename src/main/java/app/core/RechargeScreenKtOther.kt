// pollOrderStatus and createRechargeFlow of RechargeScreenKt.kt (app/core/RechargeScreenKt.kt), moved here unchanged:
// the WeChat Pay checkout they drive (CheckoutRequest, CheckoutResult, CheckoutTimeout, CheckoutResultWaiter,
// CheckoutHandler, CheckoutOptions, CheckoutLauncher, CheckoutAccountProvider, CheckoutStateUpdater) is in no file, and
// only ResultContinuation3 (out) calls pollOrderStatus. They move back once those classes exist.
@file:JvmName("RechargeScreenKtOther")

package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

suspend fun pollOrderStatus(context: Context, request: CheckoutRequest): CheckoutResult {
    // 180000 ms is three minutes. On expiry, CheckoutTimeout is returned instead of an exception.
    val maxWaitMs = 180_000L
    return withTimeoutOrNull(maxWaitMs, CheckoutResultWaiter(context, request, null)) ?: CheckoutTimeout
}

fun createRechargeFlow(
    context: Context,
    instance: ProviderInstance?,
    loggedIn: State<Boolean>,
    swipeToDismissBoxState: MutableState<Any?>,
    scope: CoroutineScope,
    checkoutState: MutableState<Any?>,
): CheckoutHandler {
    val shunt = CheckoutOptions()
    return CheckoutHandler(
        shunt,
        CheckoutLauncher(context, null),
        CheckoutAccountProvider(null, loggedIn, swipeToDismissBoxState, instance, context),
        CheckoutStateUpdater(scope, 0, checkoutState),
    )
}
