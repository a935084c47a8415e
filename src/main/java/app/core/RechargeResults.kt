package app.core

/** The billing server refused the account token (401). */
object AuthFailure : QuotaResult

/** RechargeApi.parseRechargeConfig's result: ConfigSuccess, or FailureResult with the server's error. */
interface RechargeConfigResult {
    /** The server has no recharge configured. */
    object Missing : RechargeConfigResult
}

/** The recharge settings: tokens bought per yuan (null when unknown), whether payment is on, test mode. */
data class RechargeConfig(
    @JvmField val tokensPerYuan: Long?,
    @JvmField val paymentEnabled: Boolean,
    @JvmField val testMode: Boolean,
)

/** The recharge settings were read. */
data class ConfigSuccess(@JvmField val config: RechargeConfig) : RechargeConfigResult

/** A recharge order was created. */
data class OrderSuccess(@JvmField val order: RechargeOrder) : OrderResult
