package app.core

/** How recharging works for this device: the quota to show and where it came from, whether recharge is enabled, and whether it falls back to the alternate channel. */
data class RechargeChannelState(
    @JvmField val quota: Long?,
    @JvmField val source: QuotaSource,
    @JvmField val enabled: Boolean,
    @JvmField val fallback: Boolean,
)
