package com.priviren.app.security.license

/** Why a stored or offered license is not valid. */
enum class LicenseInvalidReason {
    CLOCK_ROLLBACK_DETECTED,
    LICENSE_PERSIST_FAILED,
    EVER_HAD_VALID_PERSIST_FAILED,
    STORAGE_DECRYPT_FAILED,
    MALFORMED,
    SIGNATURE_INVALID,
    DEVICE_MISMATCH,
    UNSUPPORTED_VERSION,
}
