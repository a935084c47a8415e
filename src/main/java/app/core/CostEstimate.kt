package app.core

/** Estimated cost of a usage record in micros; costPartial when part of the usage had no known price. */
data class CostEstimate(
    @JvmField val costMicros: Long,
    @JvmField val costPartial: Boolean,
)
