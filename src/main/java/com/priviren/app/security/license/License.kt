package com.priviren.app.security.license

/** License payload: id, device binding hash, enabled features and validity window. */
data class License(
    val licenseId: String,
    val deviceFingerprintHash: String,
    val features: Set<LicenseFeature>,
    val issuedAt: Long,
    val expiresAt: Long,
    val version: Int,
)
