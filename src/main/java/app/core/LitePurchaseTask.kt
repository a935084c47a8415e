/*
 * Runs a monthly lite purchase. It first gets an id token off the main thread, then submits the
 * order through a retrying runner. Each outcome is mapped to a user message in shared Compose
 * state, and loadingState is cleared on every path that returns normally.
 */
package app.core
import androidx.compose.runtime.MutableState as MutableState2

import android.content.Context
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LitePurchaseTask(
    private val context: Context,
    private val messageState: MutableState2<String?>,
    private val loadingState: MutableState2<Boolean>,
    private val vipState: MutableState2<Boolean>,
    private val resultHolder: MutableState2<app.core.PurchaseResult?>,
) {
    suspend fun run() {
        val idToken = withContext(Dispatchers.IO) {
            SpeechModelInitCoroutine(context)
        }
        // A missing or blank token stops here, before any order is created.
        if (idToken.isNullOrBlank()) {
            messageState.value = "请先登录账号"
            loadingState.value = false
            return
        }

        // Generated once before the runner starts, so it stays fixed for the whole execute call.
        val idempotencyKey = "lite-${UUID.randomUUID()}"
        val service = PurchaseService(context)
        val invoker = PurchaseInvoker(context)
        val retryRunner = RetryRunner(BackoffPolicy(maxAttempts = 4), invoker, service)

        // Each branch only sets state. On success, the account status is checked again and stored
        // in resultHolder for whoever observes it.
        when (retryRunner.execute(idToken, idempotencyKey, "lite_monthly")) {
            app.core.OrderSucceeded -> {
                messageState.value = "已开通 PriviRen 轻享"
                vipState.value = false
                val result = app.core.AetherUtil.checkAccountStatus(context)
                resultHolder.value = result
            }
            app.core.NotLoggedIn -> {
                messageState.value = "请先登录账号"
            }
            app.core.PaymentNotConfigured -> {
                messageState.value = "支付渠道未开放（服务端未配置），请稍后再试"
            }
            app.core.PaymentCancelled -> {
                messageState.value = "支付已取消"
            }
            app.core.PaymentPending -> {
                messageState.value = "支付确认中，稍后自动到账；也可点「刷新」再查"
            }
            is app.core.OrderFailedState -> {
                messageState.value = "下单失败，请稍后重试"
            }
        }
        // Reached after every branch, so loading ends whatever the order outcome was.
        loadingState.value = false
    }
}
