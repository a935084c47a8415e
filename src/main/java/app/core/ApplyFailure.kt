package app.core

/** A reflection batch refused at proposal [index] (0-based; the batch size for a whole-batch refusal) with code [op] and [message]. */
data class ApplyFailure(
    @JvmField val index: Int,
    @JvmField val op: String,
    @JvmField val message: String,
) : ApplyResult
