/*
 * Runs a recharge: reads the channel config, creates an order, passes unpaid orders to the payment
 * gateway, then polls order status until a final state or a timeout. Without a token, each entry
 * point returns early, either as Skipped or with the local quota. A PAID status first runs the
 * optional quota refresh, whose errors are swallowed, before Success is returned. Exceptions from
 * the onOrderCreated and refreshQuota callbacks never change the outcome.
 */
package app.core

import java.util.Locale
import kotlinx.coroutines.delay

internal class RechargeService(
    private val client: RechargeApi,
    private val paymentGateway: suspend (WeChatPayParams) -> RechargePaymentOutcome,
    private val refreshQuota: suspend () -> Unit = {},
    private val onOrderCreated: (String) -> Unit = {}
) {
    // Runs a single status check on an existing order: a final status maps through
    // checkPaymentStatus, an auth failure gives Pending, and anything else stays Confirming.
    suspend fun checkOrder(token: String?, orderId: String): RechargeSubmitOutcome {
        if (token.isNullOrBlank()) return RechargeSubmitOutcome.Skipped
        return when (val status = client.fetchOrderStatus(orderId, token)) {
            is QuotaStatus -> checkPaymentStatus(status, status.quota)
                ?: RechargeSubmitOutcome.Confirming(quota = status.quota, orderId = orderId)
            AuthFailure -> RechargeSubmitOutcome.Pending
            else -> RechargeSubmitOutcome.Confirming(quota = null, orderId = orderId)
        }
    }

    suspend fun resolveChannel(token: String?, localQuota: Long?): RechargeChannelState {
        if (token.isNullOrBlank()) {
            return RechargeChannelState(
                quota = localQuota,
                source = if (localQuota != null) QuotaSource.Local else QuotaSource.None,
                enabled = true,
                fallback = false
            )
        }
        // A server quota wins over the local one, and the payment flags come from the server; on
        // any other result, payment is enabled and fallback is off.
        return when (val config = client.fetchRechargeConfig(token)) {
            is ConfigSuccess -> {
                val data = config.config
                when {
                    data.tokensPerYuan != null -> RechargeChannelState(
                        quota = data.tokensPerYuan,
                        source = QuotaSource.Server,
                        enabled = data.paymentEnabled,
                        fallback = data.testMode
                    )

                    localQuota != null -> RechargeChannelState(
                        quota = localQuota,
                        source = QuotaSource.Local,
                        enabled = data.paymentEnabled,
                        fallback = data.testMode
                    )

                    else -> RechargeChannelState(
                        quota = null,
                        source = QuotaSource.None,
                        enabled = data.paymentEnabled,
                        fallback = data.testMode
                    )
                }
            }
            // RechargeConfigResult.Missing or a FailureResult
            else -> RechargeChannelState(
                quota = localQuota,
                source = if (localQuota != null) QuotaSource.Local else QuotaSource.None,
                enabled = true,
                fallback = false
            )
        }
    }

    suspend fun submitRecharge(
        token: String?,
        amount: Double,
        idempotencyKey: String,
        isTestToken: Boolean
    ): RechargeSubmitOutcome {
        if (token.isNullOrBlank()) return RechargeSubmitOutcome.Skipped
        val orderOutcome = client.createOrder(token, amount, idempotencyKey)
        val order = when (orderOutcome) {
            is OrderSuccess -> orderOutcome.order
            RechargeUnauthorized -> return RechargeSubmitOutcome.Pending
            RechargeNotConfigured -> return RechargeSubmitOutcome.Unknown
            else -> return RechargeSubmitOutcome.Failure("充值失败，请稍后重试")
        }
        // Errors thrown by the order callback are discarded, and the flow continues.
        runCatching { onOrderCreated(order.orderId) }
        // An order already PAID at creation skips the gateway and polling, and only refreshes
        // quota.
        if (!order.status.equals("PAID", ignoreCase = true)) {
            // An unpaid order on a test token fails at once, with no payment attempted.
            if (isTestToken) return RechargeSubmitOutcome.Failure("测试订单未结算，请稍后重试")
            val params = order.payParams ?: return RechargeSubmitOutcome.Failure("充值下单缺少支付参数，请稍后重试")
            // A failed payment call is treated as not confirmed and still polled.
            val paymentOutcome = runCatching { paymentGateway(params) }.getOrElse { RechargePaymentOutcome.NotConfirmed }
            // A completed payment polls for a shorter window: 6000 ms gives 3 checks, while 20000
            // ms gives 10.
            val pollTimeoutMs = when (paymentOutcome) {
                RechargePaymentOutcome.Completed -> RechargeConstants.QuotaRefreshTimeoutMs
                RechargePaymentOutcome.NotConfirmed,
                is RechargePaymentOutcome.Failure -> RechargeConstants.PollTimeoutMs
            }
            return queryWithRetry(token, order, timeoutMs = pollTimeoutMs)
        }
        awaitQuotaRefresh()
        return RechargeSubmitOutcome.Success(order.quota)
    }

    private suspend fun queryWithRetry(token: String, order: RechargeOrder, timeoutMs: Long): RechargeSubmitOutcome {
        var quota = order.quota
        // attempts = timeout / interval, with at least 1. For example, 20000 / 2000 gives 10
        // checks with 9 waits of 2000 ms, because no delay follows the last check.
        val attempts = (timeoutMs / RechargeConstants.PollIntervalMs).coerceAtLeast(1)
        repeat(attempts.toInt()) { index ->
            when (val status = client.fetchOrderStatus(order.orderId, token)) {
                is QuotaStatus -> {
                    // A null quota in the status keeps the last known value, starting from the
                    // order's own quota.
                    quota = status.quota ?: quota
                    // The first final status ends polling; null means polling continues.
                    checkPaymentStatus(status, quota)?.let { return it }
                }
                // An auth failure stops polling with Pending, while a status error just moves on
                // to the next attempt.
                AuthFailure -> return RechargeSubmitOutcome.Pending
                is StatusError -> Unit
            }
            if (index < attempts - 1) {
                delay(RechargeConstants.PollIntervalMs)
            }
        }
        // Timed out without a final status, so the result is Confirming with the last quota and
        // the order id for a later checkOrder call.
        return RechargeSubmitOutcome.Confirming(quota = quota, orderId = order.orderId)
    }

    private suspend fun awaitQuotaRefresh() {
        runCatching { refreshQuota() }
    }

    private suspend fun checkPaymentStatus(status: QuotaStatus, quota: Long?): RechargeSubmitOutcome? {
        // Locale.ROOT makes uppercasing independent of the device locale, so "paid" becomes
        // "PAID".
        val normalized = status.status.uppercase(Locale.ROOT)
        return when {
            normalized == "PAID" -> {
                awaitQuotaRefresh()
                RechargeSubmitOutcome.Success(quota = quota)
            }
            normalized in CANCELLED_STATUSES -> RechargeSubmitOutcome.PaymentCancelled
            normalized in FAILED_STATUSES -> RechargeSubmitOutcome.Failure("支付未成功，请重试")
            else -> null
        }
    }

    companion object {
        private val FAILED_STATUSES = setOf("FAILED", "REFUNDED", "EXPIRED")
        /**
         * Both spellings of cancelled are accepted, and CLOSED also counts as a cancellation.
         */
        private val CANCELLED_STATUSES = setOf("CANCELLED", "CANCELED", "CLOSED")
    }
}

internal object RechargeConstants {
    /**
     * Wait between successive status checks; the timeouts below are divided by it to get attempt
     * counts.
     */
    val PollIntervalMs: Long = 2000L
    val PollTimeoutMs: Long = 20000L
    val QuotaRefreshTimeoutMs: Long = 6000L
}
