package app.core

/**
 * Result of creating a recharge order (see RechargeApi.parseRechargeOrder and RechargeService):
 * failed results are FailedState5; Pending and Unknown carry no data.
 */
interface OrderResult {
    object Pending : OrderResult
    object Unknown : OrderResult
}
