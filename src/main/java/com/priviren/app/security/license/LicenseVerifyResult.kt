package com.priviren.app.security.license

/** Outcome of [LicenseVerifier.verify]: a genuine license, or the reason it is rejected. */
sealed class LicenseVerifyResult {
    data class Valid(val license: License) : LicenseVerifyResult()

    data class Invalid(val reason: LicenseInvalidReason) : LicenseVerifyResult()
}
