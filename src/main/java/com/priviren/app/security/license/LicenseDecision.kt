package com.priviren.app.security.license

/** What [LicenseGate] decides for one feature: the feature may be used, or it is restricted. */
enum class LicenseDecision {
    Allowed,
    Restricted,
}
