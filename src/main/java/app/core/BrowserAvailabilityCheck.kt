package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class BrowserAvailabilityCheck(
    private val context: Context,
    private val checker: WeChatPayParams,
) {
    /**
     * Sends the payment request and maps the awaited payment state to an
     * availability; a failed send cancels the wait and reports pending.
     */
    suspend fun check(scope: CoroutineScope): BrowserAvailability {
        // The wait starts before the send, so the listener is already in place when a result
        // arrives.
        val deferred = scope.async { PaymentResultBus.awaitResult() }
        if (WeChatPayLauncher.sendPayment(context, checker).isFailure) {
            deferred.cancel()
            return BrowserAvailability.Pending
        }

        // errCode -2 maps to Unavailable; every other failure code maps to Pending.
        return when (val state = deferred.await()) {
            is PaymentState.OkResult -> BrowserAvailability.Available
            is PaymentState.FailedState ->
                if (state.errCode == -2) BrowserAvailability.Unavailable else BrowserAvailability.Pending
        }
    }
}
