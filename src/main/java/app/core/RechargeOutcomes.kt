package app.core

/** Creating a recharge order: the billing server refused the account token (401). */
object RechargeUnauthorized : OrderResult

/** Creating a recharge order: recharging is not configured on the server (503 or "pay_not_configured"). */
object RechargeNotConfigured : OrderResult

/** What RechargeService.submitRecharge and checkOrder report to the recharge screen. */
sealed interface RechargeSubmitOutcome {
    /** No account token: nothing was sent. */
    object Skipped : RechargeSubmitOutcome

    /** The billing server refused the account token. */
    object Pending : RechargeSubmitOutcome

    /** Recharging is not configured on the server. */
    object Unknown : RechargeSubmitOutcome

    data class Failure(val message: String) : RechargeSubmitOutcome

    /** The order is not settled yet; the caller can check [orderId] again later. */
    data class Confirming(val quota: Long?, val orderId: String) : RechargeSubmitOutcome

    data class Success(val quota: Long?) : RechargeSubmitOutcome

    object PaymentCancelled : RechargeSubmitOutcome
}

/** What the payment gateway (WeChat Pay) reports after it was asked to pay an order. */
sealed interface RechargePaymentOutcome {
    object Completed : RechargePaymentOutcome

    object NotConfirmed : RechargePaymentOutcome

    data class Failure(val message: String?) : RechargePaymentOutcome
}
