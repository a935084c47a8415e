package app.core

/**
 * How the recharge screen can pay (RechargeScreenKt.RechargeScreen, which reads it as PaymentMode, and the card body
 * RechargeScreen): live payment, test payment (no real charge) or none. The screen picks LIVE when the server's config
 * enables payment, TEST when only test mode is on, DISABLED otherwise.
 */
enum class RechargeMode {
    LIVE,
    TEST,
    DISABLED,
}
