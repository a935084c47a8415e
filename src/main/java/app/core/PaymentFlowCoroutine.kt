/*
 * Runs a paid order from start to finish. It fetches a token on the IO dispatcher, creates an
 * order, parses its payment parameters and launches the payment app, then polls the view model for
 * a status. Every outcome, including progress, is reported through uiState.error.
 */
package app.core

import org.json.JSONObject
import app.core.SuspendRunner as CoroutineLauncher
import app.core.FetchTokenTask as RefreshCoroutine2
import app.core.SuspendRunner as AnimationFactory
import kotlinx.coroutines.delay

suspend fun paymentFlowCoroutine(viewModel: SkillManifestViewModel, orderRequest: OrderRequest) {
    val token = CoroutineLauncher.runOn(DispatcherHolder2.io, RefreshCoroutine2(viewModel, null)) as String?
    val uiState = viewModel.uiState
    // A missing or blank token stops the flow before any order is created.
    if (token == null || StringUtils.isBlank(token)) {
        uiState.value = uiState.value.copy(error = "请先登录")
        return
    }
    val manifestOwner = viewModel.manifestFetcher
    val orderId = orderRequest.id
    // The sub-id is the current epoch milliseconds with a "sub-" prefix.
    val subId = FormatUtils.prefixedId(System.currentTimeMillis(), "sub-")
    val create = CreateOrderCall(orderId, subId, manifestOwner, token, null)
    val createOrderResult = CoroutineLauncher.runOn(DispatcherHolder2.io, create) as JSONObject?
    val orderNo = createOrderResult?.optJSONObject("order")?.optString("orderId") ?: ""
    val status = createOrderResult?.optJSONObject("order")?.optString("status") ?: ""
    // A null result here means the response held no usable payParams, which leads to the
    // unconfigured-channel message.
    val payParams = OAuthUtils.parsePayRequest(createOrderResult?.optJSONObject("payParams"))
    if (createOrderResult == null) {
        uiState.value = uiState.value.copy(error = "下单失败，请稍后重试")
    } else if (payParams == null) {
        uiState.value = uiState.value.copy(error = FormatUtils.joinParts("支付渠道未开放（服务端未配置）：订单 ", orderNo, "（", status, "）暂无法完成支付"))
    } else {
        val sendPayment = WeChatPayLauncher.sendPayment(viewModel.context, payParams)
        // A failed launch is reported with the exception's message, and no polling is done.
        val paymentError = ResultWrapper.exceptionOrNull(sendPayment)
        if (paymentError != null) {
            uiState.value = uiState.value.copy(error = Strings.concat("调起微信支付失败：", paymentError.message))
        } else {
            viewModel.uiState.value = viewModel.uiState.value.copy(error = StringBuilders.buildMessage("已调起微信支付（订单 ", orderNo, "）。权益以服务端回调为准，正在确认…"))
            // Re-check the order state every 3 s, up to 6 times.
            var attempt = 0
            val maxAttempts = 6
            if (attempt < maxAttempts) {
                AnimationFactory.delay(3_000)
                // The trace runs a 3 s wait, refresh 1, then wait and refresh again through
                // refresh 6. After refresh 6, attempt reaches 6 and the loop breaks with no
                // further wait, so about 18 s pass in total.
                while (true) {
                    viewModel.refresh(true)
                    // Any non-null status ends the flow early, and the timeout message is not
                    // written.
                    if (viewModel.uiState.value.status != null) return
                    attempt++
                    if (attempt >= maxAttempts) break
                    AnimationFactory.delay(3_000)
                }
            }
            viewModel.uiState.value = viewModel.uiState.value.copy(error = "仍未收到服务端的到账结果；稍后可重进本页刷新。")
        }
    }
}
