package com.priviren.app.security.license

/** Context passed to feature gates: features plus optional license id and expiry. */
data class LicenseContext private constructor(
    val features: Set<LicenseFeature>,
    val licenseId: String?,
    val expiresAt: Long?,
) {
    /**
     * The private constructor forces creation through of, whose copy shields the context from
     * later edits to the caller's set.
     */
    companion object {
        /** Creates a context holding its own copy of [features]. */
        fun of(
            features: Set<LicenseFeature>,
            licenseId: String? = null,
            expiresAt: Long? = null,
        ): LicenseContext = LicenseContext(
            features = features.toSet(),
            licenseId = licenseId,
            expiresAt = expiresAt,
        )
    }
}
