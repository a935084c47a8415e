package app.core

/**
 * The recharge screen's remembered session (RechargeScreenKt reads it as RechargeSession; the card body RechargeScreen
 * receives it): the order and checkout in progress, both cleared when a payment succeeds.
 */
class RechargeState {
    var currentOrder: Any? = null
    var currentCheckout: Any? = null
}
